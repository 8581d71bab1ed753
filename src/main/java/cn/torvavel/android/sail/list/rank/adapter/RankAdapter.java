/*
 * Adapts one category's ranked columns into a list with a title placeholder at data index 0, one
 * row per column and a load-more footer. The footer calls loadMore, which requests the page after
 * the last row's sort_number, and onLoadSuccess appends the matching category's columns and trims
 * them to rank_max_num. RankViewHolder binds a row and handles its action button. A column not yet
 * hit is hit, behind a follow prompt when it is unsubscribed, and a column already hit is shared.
 * A successful hit is broadcast so the fragment's receiver can raise the count and trigger the
 * animation. Clicking a row navigates to the column's url and sends an analytics event.
 */
package cn.torvavel.android.sail.list.rank.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.torvavel.android.sail.list.rank.task.HitRankRequest;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import com.selrovel.core.utils.ToastUtils;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ApiCallback;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.ui.dialog.RankTipDialog;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreStateCallback;
import com.selrovel.core.recycleView.RecyclerListeners;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankAdapter extends BaseRecyclerAdapter implements LoadMoreListener<RankResponse>, RecyclerListeners.OnItemClickListener {
    private RankParams params;
    private FooterLoadMoreV2<RankResponse> footer; // 底栏

    /**
     * View types for the title and column rows; any other entry falls back to the superclass type.
     */
    private static final int TYPE_TITLE = 800;
    private static final int TYPE_RANK = 801;
    /**
     * Handed to each RankViewHolder when it is created, so it only affects holders created after
     * it is set; the fragment sets it before attaching the adapter.
     */
    private boolean markable; // 是否显示排名变化状态

    public RankAdapter(RecyclerView recyclerView, List<RankResponse.RankCategorysBean.RankColumnsBean> beans, RankParams rankParams) {
        super(beans);
        this.params = rankParams;
        // The placeholder shifts the columns to start at data index 1. The row binding shows the
        // adapter position as the rank, so the first column displays 1.
        getDataList().add(0, new RankTypeTitleSail());
        // 底栏
        footer = new FooterLoadMoreV2<>(recyclerView, this);
        addFooterView(footer.getItemView());
        // 设置监听
        setOnItemClickListener(this);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object sail = getItemData(position);
        if (sail instanceof RankTypeTitleSail) {
            return TYPE_TITLE;
        } else if (sail instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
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
                return new RankViewHolder(parent, this, markable, R.layout.sail_list_rank_type_item);
        }
        return null;
    }

    @Override
    public void onLoadSuccess(RankResponse data, LoadMoreStateCallback callback) {
        // A null response or null category list returns without setting any footer state.
        if (data == null || data.rank_categorys == null) {
            return;
        }
        for (RankResponse.RankCategorysBean category : data.rank_categorys) {
            if (params.category_id == category.id) {
                addData(category.rank_columns, true);
                // State 0 is kept only when the server reports more and the size, which includes
                // the title, is within rank_max_num. Otherwise the list is trimmed and state 2 is
                // set.
                if (category.has_more && getDataSize() <= category.rank_max_num) {
                    callback.setState(0);
                } else {
                    // 超出最大排名数的条目截掉（下标0为标题）
                    if (getDataSize() > category.rank_max_num) {
                        // Keeps indices 0 through rank_max_num, that is the title plus
                        // rank_max_num columns. With a maximum of 50 and 61 entries, subList(51,
                        // 61) is removed and 51 entries remain.
                        List list = getDataList().subList(category.rank_max_num + 1, getDataSize());
                        getDataList().removeAll(list);
                    }
                    callback.setState(2);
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
    public void loadMore(LoadCallback<RankResponse> callback) {
        // The last entry decides the next page; when only the title is present, nothing is
        // requested.
        Object sail = getItemData(getDataSize() - 1);
        if (sail instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            RankListRequest request = new RankListRequest(callback);
            RankResponse.RankCategorysBean.RankColumnsBean bean = (RankResponse.RankCategorysBean.RankColumnsBean) sail;
            // params is the same object the fragment holds, so the start written here also changes
            // the fragment's own params.
            params.start = bean.sort_number;
            try {
                // On a JSONException the stack trace is only printed, and no request is sent.
                request.exe(new JSONObject(JsonUtils.toJson(params)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int p) {
        // Only column rows navigate; the title and the footer are ignored.
        Object sail = getItemData(p);
        if (sail instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            RankResponse.RankCategorysBean.RankColumnsBean column = (RankResponse.RankCategorysBean.RankColumnsBean) sail;

            // 跳转到订阅号详情页
            Bundle bundle = new Bundle();
            bundle.putString("from_type", "home_page");
            // Opens the column's url, with from_type marking the entry point.
            Nav.with(itemView.getContext()).setExtras(bundle).toPath(column.url);

            // 埋点
            new Analytics.AnalyticsBuilder(itemView.getContext(), "500003", "", false)
                    .setEventName("点击订阅号条目")
                    .setPageType("所有排名页面")
                    .setColumnID(String.valueOf(column.column_id))
                    .setColumnName(column.name)
                    .setObjectType(ObjectType.C90).build().send();
        }

    }

    /**
     * Binds one ranked column and handles its action button. Hit requests, share and the hit
     * broadcast all start from this holder.
     */
    static class RankViewHolder extends BaseRecyclerViewHolder<RankResponse.RankCategorysBean.RankColumnsBean> implements View.OnClickListener {
        private RankAdapter adapter;
        private TextView indexView;
        private ImageView stateView; // 红箭头
        private ImageView iconView;
        private TextView titleView;
        private TextView hotView;
        private TextView actionView;
        private TextView scoreView;
        private TextView hitCountView; // 拉票数，分享数
        /**
         * Copied from the adapter's markable when the holder is created, and it decides whether
         * the arrow is visible.
         */
        private boolean showState;

        public RankViewHolder(@NonNull ViewGroup parent, RankAdapter adapter, boolean showState, int layoutResId) {
            super(parent, layoutResId);
            this.adapter = adapter;
            indexView = itemView.findViewById(R.id.rank_index);
            stateView = itemView.findViewById(R.id.rank_state);
            iconView = itemView.findViewById(R.id.rank_icon);
            titleView = itemView.findViewById(R.id.rank_title);
            hotView = itemView.findViewById(R.id.rank_hot);
            actionView = itemView.findViewById(R.id.rank_action);
            hitCountView = itemView.findViewById(R.id.rank_hit_count);
            itemView.findViewById(R.id.rank_action_container).setOnClickListener(this);
            scoreView = itemView.findViewById(R.id.rank_score);
            this.showState = showState;
        }

        @Override
        public void bindData() {
            RankResponse.RankCategorysBean.RankColumnsBean bean = getData();

            com.selrovel.core.common.glide.GlideApp.with(itemView.getContext()).load(bean.pic_url)
                    .apply(cn.torvavel.news.biz.core.image.ImageOptions.defaultOptions())
                    .into(iconView);

            int drawableResId = R.drawable.rank_other_background;
            // Holds a resolved color value and not a resource id; white is kept for the top three.
            int textColorResId = itemView.getResources().getColor(R.color._ffffff);
            // The adapter position is used as the displayed rank. Positions 1 to 3 get their own
            // backgrounds, and every other position keeps the default background with grey text.
            int index = getAdapterPosition();

            int arrowResId;
            // 设置红箭头状态
            if (bean.new_on_rank) {
                arrowResId = R.drawable.sail_rank_new;
            } else if (bean.changed_rank > 0) {
                arrowResId = R.drawable.sail_rank_up;
            } else if (bean.changed_rank < 0) {
                arrowResId = R.drawable.sail_rank_down;
            } else {
                arrowResId = R.drawable.sail_rank_no_change;
            }
            stateView.setImageResource(arrowResId);
            // INVISIBLE keeps the arrow's space so the row layout stays the same whether or not it
            // is shown.
            stateView.setVisibility(showState ? View.VISIBLE : View.INVISIBLE);

            switch (index) {
                case 1:
                    drawableResId = R.drawable.rank_first_background;
                    break;
                case 2:
                    drawableResId = R.drawable.rank_second_background;
                    break;
                case 3:
                    drawableResId = R.drawable.rank_three_background;
                    break;
                default:
                    textColorResId = itemView.getResources().getColor(R.color._bfbfbf);
                    break;
            }

            indexView.setBackgroundResource(drawableResId);
            indexView.setTextColor(textColorResId);
            indexView.setText(String.valueOf(index));
            titleView.setText(bean.name);
            hotView.setText(String.valueOf(bean.current_value));
            actionView.setText(bean.rank_hited ? "拉票" : "打榜"); // 设置打榜还是拉票
            hitCountView.setText(getHitCountText(bean)); // 设置拉票数或分享量

            // The flag is set by the fragment's receiver and cleared here, so a later rebind of
            // the same column does not replay the animation.
            if (bean.isShowAnimation) {
                playScoreAnimation();
                bean.isShowAnimation = false;
            }
        }

        private String getHitCountText(RankResponse.RankCategorysBean.RankColumnsBean bean) {
            // 有格式化好的数量就直接使用；否则超过1万显示1万+
            String hitCountText = TextUtils.isEmpty(bean.hit_rank_count_general) ? (bean.hit_rank_count > 10000 ? "1万+" : String.valueOf(bean.hit_rank_count)) :
                    bean.hit_rank_count_general;
            return hitCountText;
        }

        /**
         * Plays for 1 second as the label rises from 0 to -50, fades in and scales to 1.2, then
         * for 0.6 seconds as it moves on to -70 and fades out.
         */
        private void playScoreAnimation() {
            scoreView.setVisibility(View.VISIBLE);

            ObjectAnimator animatorUp = ObjectAnimator.ofFloat(scoreView, "translationY", 0f, -50f);
            animatorUp.setDuration(1000); // 设置动画持续时间
            // scoreView透明动画
            ObjectAnimator animatorUpAlpha = ObjectAnimator.ofFloat(scoreView, "alpha", 0f, 1f);
            animatorUpAlpha.setDuration(1000);
            // 放大动画
            ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(scoreView, "scaleX", 1f, 1.2f);
            animatorScaleX.setDuration(1000);
            ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(scoreView, "scaleY", 1f, 1.2f);
            animatorScaleY.setDuration(1000);
            // 将上升动画组合到AnimatorSet中
            AnimatorSet animatorUpAll = new AnimatorSet();
            animatorUpAll.playTogether(animatorUp, animatorUpAlpha, animatorScaleX, animatorScaleY);
            // translation动画
            ObjectAnimator animatorFly = ObjectAnimator.ofFloat(scoreView, "translationY", -50f, -70f);
            animatorFly.setDuration(600);
            // 透明动画
            ObjectAnimator animatorFadeOut = ObjectAnimator.ofFloat(scoreView, "alpha", 1f, 0.0f);
            animatorFadeOut.setDuration(600);
            // 组合动画
            AnimatorSet animatorFade = new AnimatorSet();
            animatorFade.playTogether(animatorFly, animatorFadeOut);
            // 总动画
            AnimatorSet all = new AnimatorSet();
            all.play(animatorUpAll).before(animatorFade);
            all.start();
        }

        @Override
        public void onClick(View v) {
            Object object = getData();
            if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
                RankResponse.RankCategorysBean.RankColumnsBean bean = (RankResponse.RankCategorysBean.RankColumnsBean) object;
                // A column not yet hit is hit: an unsubscribed column first shows the follow
                // dialog, whose OK button sends the request, while a subscribed column sends it at
                // once. The "A0061" event is sent on every such click, whatever the dialog choice.
                // A column already hit is shared.
                if (!bean.rank_hited) {
                    if (!bean.subscribed) {
                        // 弹出关注dialog
                        RankTipDialog.Builder builder = new RankTipDialog.Builder()
                                .setCancelText("取消")
                                .setOkText("继续打榜")
                                .setTitle("打榜需要先完成关注")
                                .setOnCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 取消点击事件
                                        new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                                .setEventName("点击取消打榜")
                                                .setPageType("弹框")
                                                .build().send();
                                    }
                                })
                                .setOnOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the OK button leads to the hit request; cancelling
                                        // sends just its analytics event.
                                        subscribeColumn(v.getContext(), bean.column_id);
                                        // 继续打榜点击事件
                                        new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                                .setEventName("点击继续打榜")
                                                .setPageType("弹框")
                                                .build().send();
                                    }
                                });
                        RankTipDialog tipDialog = new RankTipDialog(v.getContext());
                        tipDialog.setBuilder(builder);
                        tipDialog.show();
                    } else {
                        // 打榜
                        subscribeColumn(v.getContext(), bean.column_id);
                    }

                    // 打榜点击埋点
                    new Analytics.AnalyticsBuilder(v.getContext(), "A0061", "", false)
                            .setEventName("点击打榜")
                            .setPageType("所有排名页面")
                            .setColumnID(String.valueOf(bean.column_id))
                            .setColumnName(bean.name)
                            .setObjectType(ObjectType.C90).build().send();
                } else {
                    // 拉票
                    shareRank(bean);
                    // 拉票点击埋点
                    new Analytics.AnalyticsBuilder(v.getContext(), "A0062", "", false)
                            .setEventName("点击拉票")
                            .setPageType("所有排名页面")
                            .setColumnID(String.valueOf(bean.id))
                            .setColumnName(bean.name)
                            .setObjectType(ObjectType.C90).build().send();
                }
            }
        }

        private void subscribeColumn(Context context, long columnId) {
            // Sends a HitRankRequest for the column, with a callback bound to this holder's
            // current data.
            new HitRankRequest(new HitRankCallback(context)).exe(columnId);
        }

        private class HitRankCallback extends ApiCallback<PromoteResponse> {
            private Context context;
            /**
             * Captured when the request starts, so the result is applied to the column that was
             * clicked even if the holder is rebound meanwhile.
             */
            private final RankResponse.RankCategorysBean.RankColumnsBean hitColumn = getData();

            public HitRankCallback(Context context) {
                this.context = context;
            }

            @Override
            public void onSuccess(PromoteResponse response) {
                ToastUtils.show(itemView.getContext(), response.toast);

                final RankResponse.RankCategorysBean.RankColumnsBean column = hitColumn;
                // The model is marked as hit at once, so the next bind shows the share action.
                column.rank_hited = true;

                // The text is updated only if the holder still shows the same column. The
                // broadcast is sent in either case, so the fragment adds delta_count and triggers
                // the animation.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getData() == column) {
                            actionView.setText(column.rank_hited ? "拉票" : "打榜"); // 设置打榜还是拉票
                            hitCountView.setText(getHitCountText(column)); // 设置拉票数或分享量
                        }
                        sendHitBroadcast(context, column.column_id, response.delta_count);
                    }
                });
            }

            @Override
            public void onError(String message, int code) {
                // For error code 53003 the server message is shown; every other code gets a
                // generic failure toast.
                if (code == 53003) {
                    ToastUtils.show(itemView.getContext(), message);
                } else {
                    ToastUtils.show(itemView.getContext(), "打榜失败");
                }

            }
        }

        /**
         * The action and the "id" (long) and "score" (int) extras match what the fragment's
         * receiver reads.
         */
        public void sendHitBroadcast(Context context, long columnId, int score) {
            Intent intent = new Intent("hit_rank_success");
            intent.putExtra("id", columnId);
            intent.putExtra("score", score);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        private void shareRank(RankResponse.RankCategorysBean.RankColumnsBean bean) {
            // 分享弹窗
            String title = String.format("我正在为起航号“%s”拉赞助力，快来和我一起为它加油！", bean.name);
            // Content is null when description is empty. Otherwise it is built from the name, not
            // from the description.
            String content = TextUtils.isEmpty(bean.description) ? null : String.format("点击查看起航号“%s”榜上排名", bean.name);
            OutSizeAnalyticsBean analyticsSize = OutSizeAnalyticsBean.getInstance()
                    .setPageType("所有排名页面")
                    .setColumn_id(String.valueOf(bean.id))
                    .setColumn_name(bean.name)
                    .setObjectType(ObjectType.C90);
            UmengShareBean shareBean = UmengShareBean.getInstance()
                    .setAnalyticsBean(analyticsSize)
                    .setCardPageType("卡片详情")
                    .setSingle(false)
                    .setTitle(title)
                    .setTextContent(content)
                    .setTargetUrl(TextUtils.isEmpty(bean.rank_share_url) ? "https://news.example/" : bean.rank_share_url)
                    .setShareType("栏目")
                    .setNewsCard(false)
                    .setCardUrl(bean.rank_card_url);
            // pic_url is used as the share image when it is present.
            if (!StringUtils.isEmpty(bean.pic_url)) {
                shareBean.setImgUri(bean.pic_url);
            } else {
                shareBean.setPicId(R.mipmap.ic_launcher);
            }
            shareBean.setPicId(R.mipmap.ic_launcher);
            // 分享
            ShareHelper.getInstance().share(shareBean);
        }
    }

    /**
     * Holds the title placeholder row; its layout needs no data, so bindData does nothing.
     */
    static class TitleViewHolder extends BaseRecyclerViewHolder<RankTitleSail> {

        public TitleViewHolder(@NonNull ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void bindData() {

        }
    }

}
