/*
 * Feeds the rank search result list: column items drawn by RankViewHolder, title items drawn by
 * TitleViewHolder, and a footer that loads further pages. Paging reuses the fragment's RankParams.
 * It sets start to the sort_number of the last column and sends a RankRequest; the response
 * category matching params.category_id is appended and decides whether more pages remain. Tapping
 * a row opens the column's url. Tapping a row's action area shares the column, shows a subscribe
 * dialog whose confirm button sends the hit, or sends a PromoteRequest directly. A successful hit
 * updates the column in place, sends a local hit_rank_success broadcast and flags the item so that
 * its next bind plays a score animation.
 */
package com.selrovel.daily.sail_list.search;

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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.model.PromoteResponse;
import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.data.model.RankTitleSail;
import cn.torvavel.news.biz.core.data.model.RankTypeTitleSail;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.dialog.RankTipDialog;

import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.rank.RankRequest;
import com.selrovel.daily.sail_list.rank.promote.PromoteRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行列表 adapter
 */
public class SearchAdapter extends BaseRecyclerAdapter implements LoadMoreable<RankResponse>,
        OnItemClickListener {

    /**
     * View type codes for title rows and column rows; any other item falls back to the base
     * adapter's type.
     */
    private static final int TYPE_TITLE = 800;
    private static final int TYPE_RANK = TYPE_TITLE + 1;
    private FooterLoadMoreV2<RankResponse> footerLoadMore;
    /**
     * Passed to each RankViewHolder when it is created, so it must be set before the list starts
     * creating rows.
     */
    private boolean markable;

    /**
     * The same object the fragment built. onLoadMore writes start into it before each page
     * request.
     */
    private RankParams params;

    public SearchAdapter(RecyclerView recyclerView, List data, RankParams params) {
        super(data);
        this.params = params;
        // The footer is given this adapter as its LoadMoreable, so its page loads go through
        // onLoadMore and onLoadMoreSuccess.
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        setOnItemClickListener(this);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object object = getData(position);
        if (object instanceof RankTypeTitleSail) {
            return TYPE_TITLE;
        } else if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            return TYPE_RANK;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public void onLoadMoreSuccess(RankResponse response, LoadMoreHelper helper) {
        // Only the category whose id equals params.category_id is used. Its rank_columns are
        // appended, and has_more sets the footer to idle or no-more. If no category matches,
        // nothing is added and the footer state stays unchanged.
        for (RankResponse.RankCategorysBean bean : response.rank_categorys) {
            if (params.category_id == bean.id) {
                addData(bean.rank_columns, true);
                if (!bean.has_more) {
                    helper.setState(LoadMoreHelper.TYPE_NO_MORE);
                } else {
                    helper.setState(LoadMoreHelper.TYPE_IDLE);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setMarkable(boolean markable) {
        this.markable = markable;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE: {
                return new TitleViewHolder(parent, R.layout.sail_list_rank_type_title_item);
            }
            case TYPE_RANK: {
                return new RankViewHolder(parent, this, markable, R.layout.sail_list_rank_search_item);
            }
        }
        return null;
    }

    @Override
    public void onItemClick(final View view, int position) {
        Object data = getData(position);
        if (data instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            RankResponse.RankCategorysBean.RankColumnsBean bean = (RankResponse.RankCategorysBean.RankColumnsBean) data;
            Bundle extras = new Bundle();
            extras.putString("from_type", "home_page");
            Nav.fromContext(view.getContext()).setExtras(extras).to(bean.url);
        }
    }

    @Override
    public void onLoadMore(LoadCallback<RankResponse> callback) {
        // The next page starts from the last item's sort_number, so the last data item must be a
        // column for this cast. For example, if the last shown column has sort_number 20,
        // params.start becomes 20 before the whole params object is serialized into the request.
        params.start = ((RankResponse.RankCategorysBean.RankColumnsBean) getData(getDataSize() - 1)).sort_number;
        try {
            // params is turned into JSON text by JsonUtils and parsed into a JSONObject. On a
            // JSONException the stack trace is printed and no request is made.
            new RankRequest(callback).exe(new JSONObject(JsonUtils.toJson(params)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one rank column row and handles its action area. The action depends on rank_hited and
     * subscribed: it shares the column, asks for subscription first, or sends a hit.
     */
    static class RankViewHolder extends BaseRecyclerViewHolder<RankResponse.RankCategorysBean.RankColumnsBean> implements View.OnClickListener {

        private TextView rankIndex;
        private ImageView rankIcon;
        private TextView rankTitle;
        private TextView rankHitCount;
        private TextView rankHot;
        private TextView rankAction;
        private TextView rankScore;
        private ImageView rankState;

        private boolean markable;

        private SearchAdapter adapter;

        public RankViewHolder(@NonNull ViewGroup parent, SearchAdapter adapter, boolean markable, @LayoutRes int resId) {
            super(parent, resId);
            this.adapter = adapter;

            rankIndex = itemView.findViewById(R.id.rank_index);
            rankState = itemView.findViewById(R.id.rank_state);
            rankIcon = itemView.findViewById(R.id.rank_icon);
            rankTitle = itemView.findViewById(R.id.rank_title);
            rankHot = itemView.findViewById(R.id.rank_hot);
            rankAction = itemView.findViewById(R.id.rank_action);
            rankHitCount = itemView.findViewById(R.id.rank_hit_count);
            itemView.findViewById(R.id.rank_action_container).setOnClickListener(this);
            rankScore = itemView.findViewById(R.id.rank_score);

            this.markable = markable;
        }

        /**
         * A non-empty hit_rank_count_general from the server is shown as is. Otherwise
         * hit_rank_count is shown as a plain number up to 10000 and as 1万+ above that, so 10000
         * shows as 10000 and 10001 as 1万+.
         */
        private String getHitCountText(RankResponse.RankCategorysBean.RankColumnsBean bean) {
            String count;
            if (TextUtils.isEmpty(bean.hit_rank_count_general)) {
                int hitRankCount = bean.hit_rank_count;
                if (hitRankCount > 10000) {
                    count = "1万+";
                } else {
                    count = String.valueOf(hitRankCount);
                }
            } else {
                count = bean.hit_rank_count_general;
            }
            return count;
        }

        /**
         * The score label first rises 50 px while fading in and growing to 1.2 times its size over
         * one second. It then rises another 20 px while fading out over 0.6 seconds, so it ends
         * invisible.
         */
        private void playScoreAnimation() {
            rankScore.setVisibility(View.VISIBLE);
            ObjectAnimator translate0Y = ObjectAnimator.ofFloat(rankScore, "translationY", 0, -50).setDuration(1000);
            ObjectAnimator alpha0 = ObjectAnimator.ofFloat(rankScore, "alpha", 0, 1).setDuration(1000);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(rankScore, "scaleX", 1, 1.2f).setDuration(1000);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(rankScore, "scaleY", 1, 1.2f).setDuration(1000);

            AnimatorSet zoomInSet = new AnimatorSet();
            zoomInSet.playTogether(translate0Y, alpha0, scaleX, scaleY);

            ObjectAnimator translateY = ObjectAnimator.ofFloat(rankScore, "translationY", -50, -70).setDuration(600);
            ObjectAnimator Alpha = ObjectAnimator.ofFloat(rankScore, "alpha", 1, 0).setDuration(600);
            AnimatorSet zoomOutSet = new AnimatorSet();
            zoomOutSet.playTogether(translateY, Alpha);

            AnimatorSet finalSet = new AnimatorSet();
            // before makes the fade-out set start only after the whole zoom-in set has finished.
            finalSet.play(zoomInSet).before(zoomOutSet);
            finalSet.start();
        }

        @Override
        public void bindView() {
            final RankResponse.RankCategorysBean.RankColumnsBean data = getData();

            GlideApp.with(itemView.getContext()).load(data.pic_url)
                    .apply(ImageOptions.defaultOptions())
                    .into(rankIcon);

            // Ranks 1 to 3 each get their own background with white text; any other rank keeps the
            // default background and uses grey text.
            int rankBackgroundResId = R.drawable.rank_other_background;
            int rankColor = itemView.getResources().getColor(R.color._ffffff);
            int rank = data.current_rank;
            switch (rank) {
                case 1: {
                    rankBackgroundResId = R.drawable.rank_first_background;
                    break;
                }
                case 2: {
                    rankBackgroundResId = R.drawable.rank_second_background;
                    break;
                }
                case 3: {
                    rankBackgroundResId = R.drawable.rank_three_background;
                    break;
                }
                default: {
                    rankColor = itemView.getResources().getColor(R.color._bfbfbf);
                    break;
                }
            }

            // A column that is not on the rank ignores this styling: it gets the default
            // background, grey 14sp text and the label 未上榜 instead of a number. Ranked columns use
            // 16sp.
            rankIndex.setBackgroundResource(data.on_rank? rankBackgroundResId : R.drawable.rank_other_background);
            rankIndex.setTextColor(data.on_rank? rankColor : itemView.getResources().getColor(R.color._bfbfbf));
            int textSize = data.on_rank? 16 : 14;
            rankIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            rankIndex.setText(data.on_rank? String.valueOf(rank) : "未上榜");
            rankTitle.setText(data.name);
            rankHot.setText(String.valueOf(data.current_value));
            // rank_hited chooses the action label, matching onClick: a column already hit offers
            // sharing, and a column not yet hit offers hitting.
            rankAction.setText(data.rank_hited ? "拉票" : "打榜");
            rankHitCount.setText(getHitCountText(data));
            // isShowAnimation is set after a successful hit. The next bind plays the animation
            // once and clears the flag.
            if (data.isShowAnimation) {
                data.isShowAnimation = false;
                playScoreAnimation();
            }
        }

        /**
         * The callback is built here, while the holder is still bound to the column being hit, so
         * it captures that column.
         */
        private void hitRank(Context context, long columnId) {
            PromoteRequest request = new PromoteRequest(new HitRankCallback(context));
            request.exe(columnId);
        }

        private class HitRankCallback extends EmptyLoadCallback<PromoteResponse> {
            private Context context;
            /**
             * Captured when the callback is created, so a response still updates the column that
             * was hit even if the holder has been rebound to another item since.
             */
            private final RankResponse.RankCategorysBean.RankColumnsBean hitColumn = getData();

            public HitRankCallback(Context context) {
                this.context = context;
            }

            @Override
            public void onSuccess(final PromoteResponse response) {
                ToastUtil.showTextToast(itemView.getContext(), response.toast);
                // The column bound when the hit was sent is marked hit locally and hit_rank_count
                // grows by 2. For example, 9999 becomes 10001, which then shows as 1万+.
                final RankResponse.RankCategorysBean.RankColumnsBean column = hitColumn;
                column.rank_hited = true;
                column.hit_rank_count +=2;
                // The view updates are posted to the item view. notifyItemChanged at the holder's
                // current position rebinds the row, and because isShowAnimation was just set,
                // bindView plays the score animation.
                itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                rankAction.setText(column.rank_hited ? "拉票" : "打榜");
                                rankHitCount.setText(getHitCountText(column));
                                column.isShowAnimation = true;
                                // The broadcast carries the server's delta_count as the score,
                                // separate from the local increase of 2. The context stored at
                                // send time is used to send it.
                                sendHitRankBroadcast(context, column.column_id, response.delta_count);
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
            }

            @Override
            public void onError(String message, int statusCode) {
                // Status 53003 shows the server's own message; every other error shows a fixed
                // failure text.
                if (statusCode == 53003) {
                    ToastUtil.showTextToast(itemView.getContext(), message);
                } else {
                    ToastUtil.showTextToast(itemView.getContext(), "打榜失败");
                }
            }
        }

        /**
         * Receivers registered for hit_rank_success through LocalBroadcastManager get the column
         * id under id and the score under score. The broadcast stays within the app process.
         */
        public void sendHitRankBroadcast(Context context, long columnId, int score) {
            Intent intent = new Intent("hit_rank_success");
            intent.putExtra("id", columnId);
            intent.putExtra("score", score);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onClick(View v) {
            // A column already hit is shared and logged. An unsubscribed column gets a
            // confirmation dialog whose right button sends the hit. A subscribed column not yet
            // hit is hit at once.
            Object object = getData();
            if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
                final RankResponse.RankCategorysBean.RankColumnsBean column = (RankResponse.RankCategorysBean.RankColumnsBean) object;
                if (column.rank_hited) {
                    /* 分享 */
                    shareRankCard(column);
                    new Analytics.AnalyticsBuilder(itemView.getContext(), "A0062", "", false)
                            .setEventName("点击拉票")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(column.column_id))
                            .setColumnName(column.name)
                            .setObjectType(ObjectType.C90)
                            .build()
                            .send();
                } else if (!column.subscribed) {
                    /* 先订阅 */
                    RankTipDialog.Builder builder = new RankTipDialog.Builder()
                            .setLeftText("取消")
                            .setRightText("继续打榜")
                            .setMessage("打榜需要先完成订阅")
                            .setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                            .setEventName("点击取消打榜")
                                            .setPageType("弹框")
                                            .build().send();
                                }
                            })
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hitRank(v.getContext(), column.column_id);
                                    new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                            .setEventName("点击继续打榜")
                                            .setPageType("弹框")
                                            .build().send();
                                }
                            });

                    RankTipDialog dialog = new RankTipDialog(v.getContext());
                    dialog.bindData(builder);
                    dialog.show();

                    new Analytics.AnalyticsBuilder(v.getContext(), "A0061", "", false)
                            .setEventName("点击打榜")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(column.column_id))
                            .setColumnName(column.name)
                            .setObjectType(ObjectType.C90)
                            .build()
                            .send();
                } else {
                    hitRank(v.getContext(), column.column_id);
                }
            }
        }

        /**
         * Builds the share text from the column name. The secondary text is set only when the
         * column has a description and is null otherwise. An empty rank_share_url falls back to a
         * fixed portal address.
         */
        private void shareRankCard(RankResponse.RankCategorysBean.RankColumnsBean bean) {
            String title = String.format("我正在为起航号“%s”拉赞助力，快来和我一起为它加油！", bean.name);
            String content = TextUtils.isEmpty(bean.description) ? null : String.format("点击查看起航号“%s”榜上排名", bean.name);

            // The share analytics take the column id from bean.id, while hits and broadcasts use
            // column_id.
            OutSizeAnalyticsBean outSizeAnalyticsBean = OutSizeAnalyticsBean.getInstance()
                    .setPageType("搜索页")
                    .setColumn_id(String.valueOf(bean.id))
                    .setColumn_name(bean.name)
                    .setObjectType(ObjectType.C90);

            UmengShareBean shareBean = UmengShareBean.getInstance()
                    .setAnalyticsBean(outSizeAnalyticsBean)
                    .setCardPageType("卡片详情")
                    .setSingle(false)
                    .setTitle(title)
                    .setTextContent(content)
                    .setTargetUrl(TextUtils.isEmpty(bean.rank_share_url) ? "https://portal.example/" : bean.rank_share_url)
                    .setShareType("栏目")
                    .setNewsCard(false)
                    .setCardUrl(bean.rank_card_url);
            if (!TextUtils.isEmpty(bean.pic_url)) {
                shareBean.setImgUri(bean.pic_url);
            } else {
                shareBean.setPicId(R.mipmap.ic_launcher);
            }
            shareBean.setPicId(R.mipmap.ic_launcher);
            ShareHelper.newInstance().share(shareBean);
        }
    }

    /**
     * Title rows bind nothing, so their layout is shown as inflated.
     */
    static class TitleViewHolder extends BaseRecyclerViewHolder<RankTitleSail> {

        public TitleViewHolder(@NonNull ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void bindView() {

        }
    }
}
