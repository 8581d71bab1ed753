/*
 * Shows a list of hot news inside a fragment. onCreateView inflates the layout, binds the views,
 * prepares the list and starts a rank-list load. The load's callback creates or refreshes the
 * adapter. Tapping an item turns the adapter's data into an audio playlist and opens the tapped
 * article. The adapter is shared between the load callback and the click handler, and it carries
 * the only item click listener, so item clicks can only arrive after a successful load.
 */
package com.selrovel.zjxw.detail.ui.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.news.DraftHotTopNewsBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.task.ArticleRankListTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.atlas.AtlasDetailActivity;
import com.selrovel.zjxw.detail.ui.normal.adapter.EmptyStateListNewAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmptyStateFragment extends DailyFragment implements OnItemClickListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and null before it.
     */
    @BindView(R2.id.lv_notice)
    RecyclerView lvNotice;
    @BindView(R2.id.ly_container)
    FitWindowsLinearLayout mContainer;
    @BindView(R2.id.layout_title_bar)
    FitWindowsFrameLayout viewGroup;
    /**
     * Created lazily by the first successful load and reused afterwards.
     */
    EmptyStateListNewAdapter adapter;
    /**
     * Last playlist built in onItemClick from the adapter's whole data.
     */
    protected List<ArticleBean> audioList;


    /**
     * Latest list from a successful load; each load replaces it.
     */
    private List<DraftHotTopNewsBean.HotNewsBean> articleList;

    /**
     * 加载
     */
    private void loadHotNews() {
        // The task is tagged with this fragment, given the load view holder that replaceLoad
        // builds from mContainer, and then started by exe.
        new ArticleRankListTask(new LoadCallback<DraftHotTopNewsBean>() {

            @Override
            public void onSuccess(DraftHotTopNewsBean data) {
                // A null result or a null article list leaves whatever the list already shows.
                if (data == null) {
                    return;
                }

                articleList = data.getArticle_list();
                if (articleList != null) {
                    // The first successful load creates and attaches the adapter. Later loads
                    // reuse it, attach it to the current list view and refresh in place, so the
                    // click listener is set only once.
                    if (adapter == null) {
                        adapter = new EmptyStateListNewAdapter(articleList);
                        adapter.setOnItemClickListener(EmptyStateFragment.this);
                        lvNotice.setAdapter(adapter);
                    } else {
                        adapter.setData(articleList);
                        if (lvNotice.getAdapter() != adapter) {
                            lvNotice.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String tips, int code) {
                // Shows the error text as a toast and leaves the list unchanged.
                ToastUtil.showTextToast(UiUtils.getContext(), tips);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mContainer)).exe();

    }

    /**
     * Takes no arguments; the fragment carries no state into its view.
     */
    public static EmptyStateFragment create() {
        return new EmptyStateFragment();
    }

    private void initView() {
        // Shows the title bar only when the topmost activity is an AtlasDetailActivity or has
        // exactly the class name given; otherwise the bar keeps the visibility set in the layout.
        // The second check compares a name string, so it stops matching if that class is renamed.
        if (UiUtils.getTopActivity() instanceof AtlasDetailActivity || (UiUtils.getTopActivity() != null && UiUtils.getTopActivity().getClass().getName().equals("com.selrovel.zjxw.detail.ui.topic.ActivityTopicActivity"))) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        lvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        ListSpaceDivider divider = new ListSpaceDivider(0.5,
                R.color._dddddd_343434, true, true);
        lvNotice.addItemDecoration(divider);
    }

    /**
     * Keeps the ArticleBean items with a non-empty audio URL, in their order, and skips all other
     * elements. The result is never null. For example, a list of an ArticleBean with a URL, an
     * ArticleBean with an empty URL and a non-ArticleBean returns one element.
     */
    public List<ArticleBean> getAudioArticleList(List data) {
        List<ArticleBean> audioArticleList = new ArrayList<>();
        if (data == null) {
            return audioArticleList;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) data.get(i);
                if (!TextUtils.isEmpty(article.getAudio_url())) {
                    audioArticleList.add(article);
                }
            }
        }
        return audioArticleList;
    }

    @OnClick(R2.id.iv_top_bar_back)
    public void onClick(View view) {
        // Returns early when ClickGuard reports a repeated click.
        if (ClickGuard.isRepeatedClick()) return;
        int resId = view.getId();
        // Only the top bar's back button is handled; it finishes the hosting activity.
        if (resId == R.id.iv_top_bar_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView and loadHotNews, because both use the bound list view,
        // title bar and container.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.module_detail_fragment_empty, container, false);
        ButterKnife.bind(this, view);
        initView();
        loadHotNews();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Returns early when ClickGuard reports a repeated click, so a quick double tap opens one
        // article.
        if (ClickGuard.isRepeatedClick()) return;

        // The playlist is built from the whole list, not just the tapped item. The shared playlist
        // is replaced only when at least one audio article is found; otherwise it stays as it was.
        // The tapped item is opened in either case.
        audioList = getAudioArticleList(adapter.getData());
        if (audioList != null && !audioList.isEmpty()) {
            AudioPlaybackManager.setSharedPlaylist(audioList);
        }
        NewsNavigator.openFromFragment(this, adapter.getData(position));
    }
}
