/*
 * Binds the search results of one rank category into a RecyclerView and pages more rows in through
 * a footer loader. The adapter shares the caller's RankParams: each load-more call moves
 * params.start to the last row's sort_number and posts the params as JSON, and only the reply's
 * rows for params.category_id are appended. Each rank row shows position, name, heat and hit
 * count, and its action button either asks the user to subscribe first, sends a hit request or
 * shares the column. A successful hit updates the bean, sends a local broadcast and re-binds the
 * row, which plays a one-shot score animation.
 */
package cn.torvavel.android.sail.list.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.model.PromoteResponse;
import cn.torvavel.android.sail.list.model.RankParams;
import cn.torvavel.android.sail.list.model.RankResponse;
import cn.torvavel.android.sail.list.model.RankTitleSail;
import cn.torvavel.android.sail.list.model.RankTypeTitleSail;
import cn.torvavel.android.sail.list.rank.RankListRequest;
import cn.torvavel.android.sail.list.rank.request.HitRankRequest;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.APICallBack;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareManager;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.ui.dialog.RankTipDialog;
import com.selrovel.core.utils.ToastUtils;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.load.LoadingCallBack;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMore;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果展示适配器
 */
public class SearchAdapter extends BaseRecyclerAdapter implements LoadMoreListener<RankResponse>, OnItemClickListener {

    /**
     * View type ids returned by getAbsItemViewType and switched on in onAbsCreateViewHolder; other
     * data types fall through to the base adapter.
     */
    private static final int TYPE_TITLE = 800;
    private static final int TYPE_RANK = 801;

    /**
     * Same object the fragment built, not a copy, so the start value written by onLoadMore is also
     * seen by the fragment's reference.
     */
    private RankParams params;

    /**
     * Handed to each RankViewHolder when it is created, so it has to be set before the
     * RecyclerView starts creating holders; SearchFragment calls setMarkable before setAdapter.
     */
    private boolean markable;

    private FooterLoadMoreV2<RankResponse> loadMore;

    /**
     * The list is the adapter's backing data. The footer loader is added as a footer view so it
     * sits after the data rows, and the adapter registers itself for row clicks.
     */
    public SearchAdapter(RecyclerView mRecyclerView, List list, RankParams params) {
        super(list);
        this.params = params;
        this.loadMore = new FooterLoadMoreV2<>(mRecyclerView, this);
        addFooterView(this.loadMore.getItemView());
        setOnItemClickListener(this);
    }

    public void setMarkable(boolean markable) {
        this.markable = markable;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof RankTypeTitleSail) {
            return TYPE_TITLE;
        } else if (data instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            return TYPE_RANK;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleViewHolder(parent, R.layout.sail_list_rank_type_title_item);
            case TYPE_RANK:
                // markable is read at creation time, so a later setMarkable call does not reach
                // holders that already exist.
                return new RankViewHolder(parent, this, markable, R.layout.sail_list_rank_search_item);
        }
        // Any other view type gets no holder from this method.
        return null;
    }

    @Override
    public void onLoadMoreSuccess(RankResponse data, LoadMore footer) {
        // Only the category whose id equals params.category_id is used; if none matches, nothing
        // is appended and the footer state is left as it was.
        for (RankResponse.RankCategorysBean mRankCategorysBean : data.rank_categorys) {
            if (params.category_id != mRankCategorysBean.id) {
                continue;
            }
            addData(mRankCategorysBean.rank_columns, true);
            // has_more false sets footer state 2 and true sets state 0; the loop stops after the
            // first matching category.
            if (!mRankCategorysBean.has_more) {
                footer.setState(2);
            } else {
                footer.setState(0);
            }
            notifyDataSetChanged();
            break;
        }
    }

    @Override
    public void onLoadMore(LoadingCallBack<RankResponse> callBack) {
        // Precondition: the last data item must be a RankColumnsBean, since it is cast without a
        // check. Example: if the last shown row has sort_number 20, params.start becomes 20 and
        // the next request is sent with that start.
        RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean = (RankResponse.RankCategorysBean.RankColumnsBean) getData(getDataSize() - 1);
        params.start = rankColumnsBean.sort_number;
        try {
            // The params are serialized to JSON and the request reports back through callBack; on
            // JSONException only the stack trace is printed and no request is sent.
            new RankListRequest(callBack).exe(new JSONObject(JsonUtils.toJsonString(params)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Object data = getData(position);
        // Only rank rows navigate, opening the row's url with from_type set to home_page; title
        // rows ignore clicks.
        if (data instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            RankResponse.RankCategorysBean.RankColumnsBean bean = (RankResponse.RankCategorysBean.RankColumnsBean) data;

            Bundle bundle = new Bundle();
            bundle.putString("from_type", "home_page");
            Nav.with(view.getContext())
                    .setExtras(bundle)
                    .toPath(bean.url);
        }
    }

    /**
     * bindView is empty, so a title row shows its layout exactly as inflated.
     */
    static class TitleViewHolder extends BaseRecyclerViewHolder<RankTitleSail> {

        public TitleViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindView() {

        }
    }

    /**
     * Row holder for one ranked column; it binds the row's visuals and owns the action button,
     * which drives the hit request, subscribe prompt and share flow.
     */
    static class RankViewHolder extends BaseRecyclerViewHolder<RankResponse.RankCategorysBean.RankColumnsBean> implements View.OnClickListener {

        private SearchAdapter adapter;
        private boolean markable;

        private TextView rankIndex;
        private ImageView rankState;
        private ImageView rankIcon;
        private TextView rankTitle;
        private TextView rankHot;
        private TextView rankAction;
        private TextView rankHitCount;
        private TextView rankScore;

        public RankViewHolder(@NonNull ViewGroup parent, SearchAdapter adapter, boolean markable, int layoutId) {
            super(parent, layoutId);
            this.adapter = adapter;
            rankIndex = itemView.findViewById(R.id.rank_index);
            rankState = itemView.findViewById(R.id.rank_state);
            rankIcon = itemView.findViewById(R.id.rank_icon);
            rankTitle = itemView.findViewById(R.id.rank_title);
            rankHot = itemView.findViewById(R.id.rank_hot);
            rankAction = itemView.findViewById(R.id.rank_action);
            rankHitCount = itemView.findViewById(R.id.rank_hit_count);
            View action_container = itemView.findViewById(R.id.rank_action_container);
            action_container.setOnClickListener(this);
            rankScore = itemView.findViewById(R.id.rank_score);
            this.markable = markable;
        }

        @Override
        public void bindView() {
            final RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean = getData();

            ImageLoader.with(itemView.getContext())
                    .load(rankColumnsBean.pic_url)
                    .apply(ImageOptions.defaultOptions())
                    .into(rankIcon);

            // Rank 1, 2 and 3 get their own background with white text; any other rank gets the
            // default background and grey text. Example: current_rank 2 with on_rank true shows
            // the second background, white 16sp text and "2".
            int rankBg = R.drawable.rank_other_background;
            int rankTextColor = itemView.getResources().getColor(R.color._ffffff);
            switch (rankColumnsBean.current_rank) {
                case 1:
                    rankBg = R.drawable.rank_first_background;
                    break;

                case 2:
                    rankBg = R.drawable.rank_second_background;
                    break;

                case 3:
                    rankBg = R.drawable.rank_three_background;
                    break;

                default:
                    rankTextColor = itemView.getResources().getColor(R.color._bfbfbf);
                    break;
            }

            // Being off the rank overrides the switch above. Example: current_rank 2 with on_rank
            // false shows the default background, grey 14sp text and "未上榜".
            if (!rankColumnsBean.on_rank) {
                rankBg = R.drawable.rank_other_background;
            }
            rankIndex.setBackgroundResource(rankBg);

            if (!rankColumnsBean.on_rank) {
                rankTextColor = itemView.getResources().getColor(R.color._bfbfbf);
            }
            rankIndex.setTextColor(rankTextColor);

            if (rankColumnsBean.on_rank) {
                rankIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                rankIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            rankIndex.setText(rankColumnsBean.on_rank ? String.valueOf(rankColumnsBean.current_rank) : "未上榜");
            rankTitle.setText(rankColumnsBean.name);
            rankHot.setText(String.valueOf(rankColumnsBean.current_value));

            // A column already hit offers "拉票", which shares it; otherwise the button offers "打榜",
            // which sends a hit.
            rankAction.setText(rankColumnsBean.rank_hited ? "拉票" : "打榜");
            rankHitCount.setText(hitCountText(rankColumnsBean));

            // The flag is cleared before the animation plays, so it runs once per successful hit,
            // not on every later re-bind of the same item.
            if (rankColumnsBean.isShowAnimation) {
                rankColumnsBean.isShowAnimation = false;
                playScoreAnimation();
            }
        }

        /**
         * Three paths: not hit and not subscribed opens a confirm dialog whose OK sends the hit;
         * not hit but subscribed sends the hit at once; already hit shares the column. Each dialog
         * button and the share path log their own analytics event.
         */
        @Override
        public void onClick(View v) {
            Object object = getData();
            if (!(object instanceof RankResponse.RankCategorysBean.RankColumnsBean)) {
                return;
            }
            RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean = (RankResponse.RankCategorysBean.RankColumnsBean) object;

            if (!rankColumnsBean.rank_hited) {
                if (!rankColumnsBean.subscribed) {
                    final RankTipDialog.Builder builder = new RankTipDialog.Builder()
                            .setCancelText("取消")
                            .setOkText("继续打榜")
                            .setContent("打榜需要先完成订阅")
                            .setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                            .setEventName("点击取消打榜")
                                            .setPageType("弹框")
                                            .build()
                                            .send();
                                }
                            })
                            .setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hitRank(v.getContext(), rankColumnsBean.column_id);

                                    new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                            .setEventName("点击继续打榜")
                                            .setPageType("弹框")
                                            .build()
                                            .send();
                                }
                            });

                    RankTipDialog dialog = new RankTipDialog(v.getContext());
                    dialog.setBuilder(builder);
                    dialog.show();

                    // This click event is logged when the dialog opens, whatever the user picks
                    // next.
                    new Analytics.AnalyticsBuilder(v.getContext(), "A0061", "", false)
                            .setEventName("点击打榜")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(rankColumnsBean.column_id))
                            .setColumnName(rankColumnsBean.name)
                            .setObjectType(ObjectType.C90)
                            .build()
                            .send();

                } else {
                    hitRank(v.getContext(), rankColumnsBean.column_id);
                }
            } else {
                // 分享排行榜
                shareRank(rankColumnsBean);


                new Analytics.AnalyticsBuilder(itemView.getContext(), "A0062", "", false)
                        .setEventName("点击拉票")
                        .setPageType("搜索页")
                        .setColumnId(String.valueOf(rankColumnsBean.column_id))
                        .setColumnName(rankColumnsBean.name)
                        .setObjectType(ObjectType.C90)
                        .build()
                        .send();

            }
        }

        /**
         * 打榜
         */
        private void hitRank(Context context, long column_id) {
            // 去打榜
            new HitRankRequest(new HitRankCallback(context)).exe(column_id);
        }

        /**
         * Request callback that applies a successful hit to the row's bean and refreshes the row
         * on the UI thread.
         */
        private class HitRankCallback extends APICallBack<PromoteResponse> {

            private Context context;

            /**
             * Field initializers run while hitRank builds the callback, so this reads the holder's
             * item at send time, not when the reply arrives.
             */
            private final RankResponse.RankCategorysBean.RankColumnsBean hitBean = RankViewHolder.this.getData();

            public HitRankCallback(Context context) {
                this.context = context;
            }

            @Override
            public void onSuccess(PromoteResponse data) {
                ToastUtils.show(itemView.getContext(), data.toast);
                // Updates the item the holder was bound to when the request was sent.
                final RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean = hitBean;
                rankColumnsBean.rank_hited = true;
                // Example: a hit_rank_count of 5 becomes 7 and then shows as "7" through
                // hitCountText.
                rankColumnsBean.hit_rank_count += 2;
                // Posting to itemView runs the view updates on the UI thread, whatever thread the
                // callback arrives on.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        rankAction.setText(rankColumnsBean.rank_hited ? "拉票" : "打榜");
                        rankHitCount.setText(hitCountText(rankColumnsBean));
                        // The flag is set before notifyItemChanged so that the re-bind it triggers
                        // plays the score animation.
                        rankColumnsBean.isShowAnimation = true;
                        sendHitRankBroadcast(context, rankColumnsBean.column_id, data.delta_count);
                        adapter.notifyItemChanged(getAdapterPosition());
                    }
                });
            }

            @Override
            public void onError(String msg, int code) {
                // Code 53003 shows the server's message; any other code shows the fixed "打榜失败"
                // text.
                if (code == 53003) {
                    ToastUtils.show(itemView.getContext(), msg);
                } else {
                    ToastUtils.show(itemView.getContext(), "打榜失败");
                }
            }
        }

        /**
         * Sends the local broadcast action hit_rank_success with the column id and the score
         * gained; only receivers in this process, registered through LocalBroadcastManager, get
         * it.
         */
        public void sendHitRankBroadcast(Context context, long column_id, int delta_count) {
            Intent intent = new Intent("hit_rank_success");
            intent.putExtra("id", column_id);
            intent.putExtra("score", delta_count);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * 打榜次数显示文案
         */
        private String hitCountText(RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean) {
            // A server-formatted hit_rank_count_general text wins when present; otherwise the raw
            // count is shown, capped in wording: 10000 shows "10000" while 10001 shows "1万+".
            String hitCount;
            if (TextUtils.isEmpty(rankColumnsBean.hit_rank_count_general)) {
                int count = rankColumnsBean.hit_rank_count;
                hitCount = count > 10000 ? "1万+" : String.valueOf(count);
            } else {
                hitCount = rankColumnsBean.hit_rank_count_general;
            }
            return hitCount;
        }

        /**
         * 播放加值动画
         */
        private void playScoreAnimation() {
            // Phase one (1000 ms) moves the score view from 0 to -50 px, fades it in and scales it
            // from 1 to 1.2; phase two (600 ms) moves it from -50 to -70 px and fades it out,
            // about 1600 ms in all. The view stays VISIBLE at alpha 0 and scale 1.2 afterwards.
            rankScore.setVisibility(View.VISIBLE);

            // 上移，透明度1，放大
            ObjectAnimator translationY = ObjectAnimator.ofFloat(rankScore, "translationY", 0, -50);
            translationY.setDuration(1000);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(rankScore, "alpha", 0, 1);
            alpha.setDuration(1000);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(rankScore, "scaleX", 1, 1.2f);
            scaleX.setDuration(1000);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(rankScore, "scaleY", 1, 1.2f);
            scaleY.setDuration(1000);

            AnimatorSet set1 = new AnimatorSet();
            set1.playTogether(translationY, alpha, scaleX, scaleY);

            // 上移，透明度减小
            ObjectAnimator upward = ObjectAnimator.ofFloat(rankScore, "translationY", -50, -70);
            upward.setDuration(600);

            ObjectAnimator disappear = ObjectAnimator.ofFloat(rankScore, "alpha", 1, 0);
            disappear.setDuration(600);

            AnimatorSet set2 = new AnimatorSet();
            set2.playTogether(upward, disappear);

            AnimatorSet set = new AnimatorSet();
            // before() makes the fade-out phase start only after the rise phase ends.
            set.play(set1).before(set2);
            set.start();
        }

        /**
         * 分享排行榜
         */
        private void shareRank(RankResponse.RankCategorysBean.RankColumnsBean column) {
            // The content line is left null when the column has no description; otherwise it is a
            // fixed sentence built from the name.
            String title = String.format("我正在为起航号“%s”拉赞助力，快来和我一起为它加油！", column.name);
            String content = TextUtils.isEmpty(column.description) ? null :
                    String.format("点击查看起航号“%s”榜上排名", column.name);

            // 打点对象
            OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                    .setPageType("搜索页")
                    .setColumn_id(String.valueOf(column.id))
                    .setColumn_name(column.name)
                    .setObjectType(ObjectType.C90);

            // An empty rank_share_url falls back to the default target URL; the card URL is passed
            // as given.
            UmengShareBean bean = UmengShareBean.getInstance()
                    .setAnalyticsBean(analyticsBean)
                    .setCardPageType("卡片详情")
                    .setSingle(false)
                    .setTitle(title)
                    .setTextContent(content)
                    .setTargetUrl(TextUtils.isEmpty(column.rank_share_url) ? "https://news.example/" : column.rank_share_url)
                    .setShareType("栏目")
                    .setNewsCard(false)
                    .setCardUrl(column.rank_card_url);
            if (!TextUtils.isEmpty(column.pic_url)) {
                bean.setImgUri(column.pic_url);
            } else {
                bean.setPicId(R.mipmap.ic_launcher);
            }
            bean.setPicId(R.mipmap.ic_launcher);

            // The filled bean is handed to the shared ShareManager instance, which runs the share.
            ShareManager.getInstance().share(bean);
        }
    }
}
