/*
 * Shows proposed words in two four-column grids, one for news labels and one for cities, lets the
 * user toggle them and submits the chosen ids through the presenter. The presenter arrives through
 * onResult, is asked to load in onActivityCreated and is disposed in onDestroy. selectedWords
 * holds the same bean objects the adapters show, so a tap flips the shared selected flag and
 * updates the list together.
 */
package cn.torvavel.news.user.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.selrovel.core.utils.UIUtils;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends Fragment implements RecommendContract.RecommendView, AdapterView.OnItemClickListener {

    /**
     * Set by onResult from the presenter's constructor; every lifecycle and click handler below
     * assumes it is non-null.
     */
    private RecommendContract.RecommendActions presenter;
    /**
     * Values of a word's type field; words of any other type are not shown in either grid.
     */
    private static final int TYPE_NEWS_LABEL = 1;
    private static final int TYPE_CITY = 2;
    @BindView(R2.id.recommend_news_label_gridView)
    GridView mNewsLabelView;
    @BindView(R2.id.recommend_city_gridView)
    GridView mCitiesView;

    /**
     * Words currently selected, seeded from the server's selected flags in showProposalWords and
     * updated by onItemClick; their ids form the submitted list.
     */
    private List<RecommendResponse.DataBean.ProposalWordListBean> selectedWords = new ArrayList<>();


    @Override
    public void showSubmitSuccess() {
        Toast.makeText(UIUtils.getContext(), "设置成功", Toast.LENGTH_SHORT).show();
        // Closes the host activity once the save succeeds.
        getActivity().finish();
    }

    @Override
    public void onResult(RecommendContract.RecommendActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProposalWords(RecommendResponse.DataBean response) {
        // The flatMap is used only for its side effect of collecting words already marked
        // selected; groupBy then splits by type, and toList waits for each group to end before
        // building its grid's adapter. Nothing here switches threads, so both grids are set up
        // before this method returns.
        Flowable.fromIterable(response.proposal_word_list)
                .flatMap(new Function<RecommendResponse.DataBean.ProposalWordListBean, Publisher<RecommendResponse.DataBean.ProposalWordListBean>>() {
                    @Override
                    public Publisher<RecommendResponse.DataBean.ProposalWordListBean> apply(@NonNull RecommendResponse.DataBean.ProposalWordListBean o) throws Exception {
                        if (o.selected) {
                            selectedWords.add(o);
                        }
                        return Flowable.just(o);
                    }
                })
                .groupBy(new Function<RecommendResponse.DataBean.ProposalWordListBean, Integer>() {
                    @Override
                    public Integer apply(@NonNull RecommendResponse.DataBean.ProposalWordListBean o) throws Exception {
                        return o.type;
                    }
                }).subscribe(new Consumer<GroupedFlowable<Integer, RecommendResponse.DataBean.ProposalWordListBean>>() {
            @Override
            public void accept(GroupedFlowable<Integer, RecommendResponse.DataBean.ProposalWordListBean> group) throws Exception {
                // getKey returns an Integer that is unboxed for the comparison; for example a word
                // of type 2 goes to mCitiesView.
                if (group.getKey() == TYPE_NEWS_LABEL) {
                    group.toList().subscribe(new Consumer<List<RecommendResponse.DataBean.ProposalWordListBean>>() {
                        @Override
                        public void accept(List<RecommendResponse.DataBean.ProposalWordListBean> proposalWordListBeans) throws Exception {
                            RecommendAdapter2 newsAdapter = new RecommendAdapter2(proposalWordListBeans);
                            mNewsLabelView.setAdapter(newsAdapter);
                            mNewsLabelView.setNumColumns(4);
                        }
                    });
                } else if (group.getKey() == TYPE_CITY) {
                    group.toList().subscribe(new Consumer<List<RecommendResponse.DataBean.ProposalWordListBean>>() {
                        @Override
                        public void accept(List<RecommendResponse.DataBean.ProposalWordListBean> proposalWordListBeans) throws Exception {
                            RecommendAdapter2 cityAdapter = new RecommendAdapter2(proposalWordListBeans);
                            mCitiesView.setAdapter(cityAdapter);
                            mCitiesView.setNumColumns(4);
                        }
                    });
                }
            }
        });
    }

    @OnClick(R2.id.recommend_no_setting)
    public void noSetting(View v) {
        // The analytics event is still sent after the presenter asks the activity to finish, since
        // finish only schedules the close.
        presenter.skipSetting(v);
        //统计
        new Analytics.AnalyticsBuilder(getContext(), "100010", "AppTabClick", false)
                .setEventName("点击“暂不设置”")
                .setPageType("设置页")
                .setObjectName("暂不设置推荐")
                .build().send();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the word load now that the view exists and the presenter is attached.
        presenter.dispatch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_recommend,container,false);
        // Binding fills the grid fields, so it must precede the listener calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this, view);
        mCitiesView.setOnItemClickListener(this);
        mNewsLabelView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // run disposes the presenter's pending load so its result is not delivered to a destroyed
        // fragment.
        presenter.run();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped bean is the same object held in selectedWords, so toggling its flag and
        // redrawing keep the grid and the list in step, and remove drops the instance added for
        // it.
        RecommendResponse.DataBean.ProposalWordListBean item = ((RecommendResponse.DataBean.ProposalWordListBean) parent.getAdapter().getItem(position));
        item.selected = !item.selected;
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        if (item.selected) {
            selectedWords.add(item);
        } else selectedWords.remove(item);

    }

    @OnClick(R2.id.recommend_set_finish)
    public void onSelectedFinish(View v) {
        // Submits only when something is selected; for selected ids 3 and 7 the presenter receives
        // "3,7". With nothing selected a toast asks the user to pick tags.
        if (selectedWords != null && selectedWords.size() != 0) {
            List<String> ids = new ArrayList<>(selectedWords.size());
            List<String> words = new ArrayList<>(selectedWords.size());
            for (int i = 0; i < selectedWords.size(); i++) {
                ids.add(String.valueOf(selectedWords.get(i).id));
                words.add(selectedWords.get(i).content);
            }
            String opinion_ids = TextUtils.join(",", ids);
            presenter.submitSelection(v, opinion_ids);

            //统计
            new Analytics.AnalyticsBuilder(getContext(), "100009", "AppTabClick", false)
                    .setEventName("点击完成推荐词设置")
                    .setPageType("设置页").setAction("推荐词")
                    .setObjectName("推荐词")
                    .build().send();
        } else {
            Toast.makeText(UIUtils.getContext(), "请选择你想要的标签", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadError(String msg) {
    }

    @Override
    public void showSubmitError(String msg, int code) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adapter for one grid; it reads the shared beans directly, so notifyDataSetChanged after a
     * toggle is enough to redraw the selected state.
     */
    static class RecommendAdapter2 extends BaseAdapter {
        private List<RecommendResponse.DataBean.ProposalWordListBean> items;

        public RecommendAdapter2(List<RecommendResponse.DataBean.ProposalWordListBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty grid.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecommendResponse.DataBean.ProposalWordListBean word = items.get(position);
            // Recycled rows are reused, and only their text and selected state are reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, null);
            }
            TextView contentView = (TextView) convertView.findViewById(R.id.item_recommend_content_view);
            contentView.setText(word.content);
            // setSelected sets the TextView's selected drawable state, which is how a chosen word
            // looks different.
            contentView.setSelected(word.selected);
            return convertView;
        }
    }
}
