/*
 * Shows one ranking category as a scrolling list: a header row at position 0, then one row per
 * ranked column, with further pages added by a footer-driven load-more. FooterLoadMoreV2 calls
 * onLoadMore, which requests the page that starts from the last row's sort_number, and passes the
 * result to onLoadMoreSuccess. That method appends only the category whose id matches
 * rankParams.category_id and caps the list at rank_max_num rows. Tapping a row opens the column's
 * url. The action button inside a row either sends a hit request, showing a confirm dialog first
 * for unsubscribed columns, or opens sharing once the column has been hit. A successful hit
 * updates the shared model object, refreshes the row if it still shows that object, and sends the
 * score delta as a local broadcast.
 */
package com.selrovel.daily.sail_list.rank.adapter;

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

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.StringUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.rank.RankRequest;
import com.selrovel.daily.sail_list.rank.promote.PromoteRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankAdapter extends BaseRecyclerAdapter implements LoadMoreable<RankResponse>, OnItemClickListener {
    /**
     * View-type ids returned by getAbsItemViewType and switched on in onAbsCreateViewHolder; the
     * two must stay in step.
     */
    private static final int TYPE_TITLE = 800;
    private static final int TYPE_COLUMN = 801;

    /**
     * Owns the footer view and drives paging; it calls back into this adapter through the
     * LoadMoreable methods.
     */
    private FooterLoadMoreV2<RankResponse> footerLoadMore;

    /**
     * Request parameters shared by every page request; onLoadMore changes its start field in place
     * before each request.
     */
    private RankParams rankParams;

    /**
     * Read only when a column holder is created, so changing it later affects only holders made
     * afterwards.
     */
    private boolean showRankState;

    /**
     * The title item is inserted at index 0 of the data, so each column row's adapter position
     * equals its rank (the first column sits at position 1).
     */
    public RankAdapter(RecyclerView recyclerView, List<RankResponse.RankCategorysBean.RankColumnsBean> dataList, RankParams rankParams) {
        super(dataList);
        this.rankParams = rankParams;

        // add title
        RankTypeTitleSail titleItem = new RankTypeTitleSail();
        getData().add(0, titleItem);

        // Passing this adapter as the LoadMoreable means the footer's scroll trigger ends up in
        // onLoadMore and onLoadMoreSuccess below.
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        setOnItemClickListener(RankAdapter.this);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Only the header and column beans get custom types; any other object falls back to the
        // base adapter's type.
        Object object = getData(position);
        if (object instanceof RankTypeTitleSail) {
            return TYPE_TITLE;
        } else if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            return TYPE_COLUMN;
        }

        return super.getAbsItemViewType(position);
    }

    /**
     * Must be called before rows are created, because each RankViewHolder copies the flag in its
     * constructor.
     */
    public void setShowRankState(boolean showRankState) {
        this.showRankState = showRankState;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TITLE:
                viewHolder = new TitleViewHolder(parent, R.layout.sail_list_rank_type_title_item);
                break;
            case TYPE_COLUMN:
                viewHolder = new RankViewHolder(parent, this, showRankState, R.layout.sail_list_rank_type_item);
                break;
        }
        // Returns null for any view type other than the two handled above.
        return viewHolder;
    }

    /**
     * If no category matches rankParams.category_id, or data is null, nothing is added and the
     * helper state is left as it was.
     */
    @Override
    public void onLoadMoreSuccess(RankResponse data, LoadMoreHelper helper) {
        if (data != null && data.rank_categorys != null) {
            for (RankResponse.RankCategorysBean categorysBean : data.rank_categorys) {
                if (rankParams.category_id == categorysBean.id) {
                    addData(categorysBean.rank_columns, true);
                    // getDataSize counts the title row. Paging stays idle only while the server
                    // reports more and the list is within the limit. For example, with
                    // rank_max_num 50, a size of 50 (49 columns) stays idle, and a size of 51
                    // moves to no-more.
                    if (categorysBean.has_more && getDataSize() <= categorysBean.rank_max_num) {
                        helper.setState(LoadMoreHelper.TYPE_IDLE);
                    } else {
                        // 超出榜单上限的数据移除（首项为标题）
                        if (getDataSize() > categorysBean.rank_max_num + 1) {
                            // The indexes are offset by one for the title. For example, with
                            // rank_max_num 50 and 55 rows, the rows at 51..54 are removed, leaving
                            // the title plus 50 columns.
                            List removeList = getData().subList(categorysBean.rank_max_num + 1, getDataSize());
                            getData().removeAll(removeList);
                        }
                        // Reached either when the server has no more or when the cap is hit, so
                        // paging stops in both cases.
                        helper.setState(LoadMoreHelper.TYPE_NO_MORE);
                    }
                    // The whole list is refreshed because rows may have been both appended and
                    // removed.
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onLoadMore(LoadCallback<RankResponse> callback) {
        // When the last row is the title (no columns loaded yet), no request is sent and the
        // callback is never invoked.
        Object object = getData(getDataSize() - 1);
        if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            // The next page continues from the last loaded column's sort_number, written into the
            // shared rankParams.
            rankParams.start = ((RankResponse.RankCategorysBean.RankColumnsBean) getData(getDataSize() - 1)).sort_number;
            RankRequest request = new RankRequest(callback);
            try {
                // rankParams is serialized to JSON and then parsed back into a JSONObject for the
                // request. If parsing throws, the stack trace is printed and no request is sent.
                request.exe(new JSONObject(JsonUtils.toJson(rankParams)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Taps on the title row are ignored; only column rows navigate and report.
        Object object = getData(position);
        if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
            final RankResponse.RankCategorysBean.RankColumnsBean column = (RankResponse.RankCategorysBean.RankColumnsBean) object;
            Bundle data = new Bundle();
            data.putString("from_type", "home_page");
            // The from_type extra goes with the navigation to the column's url.
            Nav.fromContext(itemView.getContext()).setExtras(data).to(column.url);
            // 点击订阅号条目
            new Analytics.AnalyticsBuilder(itemView.getContext(), "500003", "", false)
                    .setEventName("点击订阅号条目")
                    .setPageType("所有排名页面")
                    .setColumnId(String.valueOf(column.column_id))
                    .setColumnName(column.name)
                    .setObjectType(ObjectType.C90)
                    .build().send();
        }
    }

    /**
     * Header row: its layout is static, so bindView has nothing to fill in.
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
     * One ranked column row. The row itself is clicked through the adapter's item listener, while
     * this holder handles only the action button inside it.
     */
    static class RankViewHolder extends BaseRecyclerViewHolder<RankResponse.RankCategorysBean.RankColumnsBean> implements View.OnClickListener {
        private RankAdapter adapter;
        private TextView indexText;
        private ImageView rankIcon;
        private ImageView stateIcon;
        private TextView titleText;
        private TextView hotText;
        private TextView actionText;
        private TextView hitCountText;
        private TextView scoreText;

        /**
         * Copied from the adapter when the holder is created; it decides whether the up/down/new
         * icon is visible.
         */
        private boolean showState;

        public RankViewHolder(@NonNull ViewGroup parent, RankAdapter adapter, boolean showState, int layoutId) {
            super(parent, layoutId);
            this.adapter = adapter;
            indexText = itemView.findViewById(R.id.rank_index);
            stateIcon = itemView.findViewById(R.id.rank_state);
            rankIcon = itemView.findViewById(R.id.rank_icon);
            titleText = itemView.findViewById(R.id.rank_title);
            hotText = itemView.findViewById(R.id.rank_hot);
            actionText = itemView.findViewById(R.id.rank_action);
            hitCountText = itemView.findViewById(R.id.rank_hit_count);
            // Only the action container gets this holder as its click listener, so taps elsewhere
            // on the row reach the adapter's onItemClick.
            itemView.findViewById(R.id.rank_action_container).setOnClickListener(this);
            scoreText = itemView.findViewById(R.id.rank_score);
            this.showState = showState;
        }

        @Override
        public void bindView() {
            // The same bean object held in the adapter's list, so changes to it here (such as
            // isShowAnimation) last across rebinds.
            final RankResponse.RankCategorysBean.RankColumnsBean columnsBean = getData();

            ImageLoader.with(itemView.getContext()).load(columnsBean.pic_url).apply(ImageOptions.defaultOptions()).into(rankIcon);

            int bg = R.drawable.rank_other_background;
            int textColor = itemView.getResources().getColor(R.color._ffffff);
            // 排名
            int index = getAdapterPosition();
            // 升降序状态
            int rankState;
            // new_on_rank takes priority over changed_rank. For example, changed_rank 3 shows the
            // up icon only when the column is not new.
            if (columnsBean.new_on_rank) {
                rankState = R.mipmap.sail_rank_new;
            } else {
                if (columnsBean.changed_rank > 0) {
                    rankState = R.mipmap.sail_rank_up;
                } else if (columnsBean.changed_rank < 0) {
                    rankState = R.mipmap.sail_rank_down;
                } else {
                    rankState = R.mipmap.sail_rank_no_change;
                }
            }
            stateIcon.setImageResource(rankState);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // the state is shown.
            stateIcon.setVisibility(showState ? View.VISIBLE : View.INVISIBLE);
            // 前三名使用不同背景，其余名次文字置灰
            switch (index) {
                // Positions 1 to 3 are the top three ranks because the title occupies position 0.
                case 1:
                    bg = R.drawable.rank_first_background;
                    break;
                case 2:
                    bg = R.drawable.rank_second_background;
                    break;
                case 3:
                    bg = R.drawable.rank_three_background;
                    break;
                default:
                    // Ranks from 4 on keep the default background and switch to the grey text
                    // colour.
                    textColor = itemView.getResources().getColor(R.color._bfbfbf);
                    break;
            }

            indexText.setBackgroundResource(bg);
            indexText.setTextColor(textColor);
            indexText.setText(String.valueOf(index));

            titleText.setText(columnsBean.name);
            hotText.setText(String.valueOf(columnsBean.current_value));

            // 未打榜显示打榜,否则显示拉票
            actionText.setText(columnsBean.rank_hited ? "拉票" : "打榜");
            // The hit count's text depends on the bean's fields; see formatHitCount.
            hitCountText.setText(formatHitCount(columnsBean));

            // The flag is cleared after playing, so the animation runs once per bean and does not
            // replay when the row is rebound on scroll.
            if (columnsBean.isShowAnimation) {
                playScoreAnimation();
                columnsBean.isShowAnimation = false;
            }
        }

        /**
         * Uses hit_rank_count_general when it is non-empty. Otherwise counts above 10000 show
         * "1万+": 12000 gives "1万+", while exactly 10000 gives "10000".
         */
        private String formatHitCount(RankResponse.RankCategorysBean.RankColumnsBean rankColumnsBean) {
            String text;
            // 优先显示接口的文字描述
            if (TextUtils.isEmpty(rankColumnsBean.hit_rank_count_general)) {
                if (rankColumnsBean.hit_rank_count > 10000) {
                    text = "1万+";
                } else {
                    text = String.valueOf(rankColumnsBean.hit_rank_count);
                }
            } else {
                text = rankColumnsBean.hit_rank_count_general;
            }

            return text;
        }

        /**
         * The score label first fades in while rising 50 px and growing to 1.2x over 1 s. It then
         * rises a further 20 px while fading out over 0.6 s, about 1.6 s in all. It ends invisible
         * because alpha is 0, even though its visibility stays VISIBLE.
         */
        private void playScoreAnimation() {
            // 第一段动画集合
            scoreText.setVisibility(View.VISIBLE);
            // 平移
            ObjectAnimator translationAnimator1 = ObjectAnimator.ofFloat(scoreText, "translationY", 0, -50f);
            translationAnimator1.setDuration(1000); // 设置经典时长为1秒

            // 透明度
            ObjectAnimator alphaObjectAnimator1 = ObjectAnimator.ofFloat(scoreText, "alpha", 0, 1f);
            alphaObjectAnimator1.setDuration(1000); // 设置经典时长为1秒

            // x轴上放大
            ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(scoreText, "scaleX", 1f, 1.2f);
            scaleXAnimator1.setDuration(1000);

            // y轴上放大
            ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(scoreText, "scaleY", 1f, 1.2f);
            scaleYAnimator1.setDuration(1000);

            AnimatorSet scoreAnimatorSet1 = new AnimatorSet();
            scoreAnimatorSet1.playTogether(translationAnimator1, alphaObjectAnimator1, scaleXAnimator1, scaleYAnimator1); // 同时播放多个属性的动画

            // 第二段动画集合
            // 平移
            ObjectAnimator translationAnimator2 = ObjectAnimator.ofFloat(scoreText, "translationY", -50f, -70f);
            translationAnimator2.setDuration(600); // 设置时长为0.6秒

            // 透明度
            ObjectAnimator alphaObjectAnimator2 = ObjectAnimator.ofFloat(scoreText, "alpha", 1f, 0f);
            alphaObjectAnimator2.setDuration(600); // 设置时长为0.6秒

            AnimatorSet scoreAnimatorSet2 = new AnimatorSet();
            scoreAnimatorSet2.playTogether(translationAnimator2, alphaObjectAnimator2); // 同时播放多个属性的动画

            AnimatorSet scoreAnimatorSet = new AnimatorSet();
            // play(...).before(...) chains the two sets so that the second starts only when the
            // first ends.
            scoreAnimatorSet.play(scoreAnimatorSet1).before(scoreAnimatorSet2);
            scoreAnimatorSet.start();
        }

        /**
         * 提交打榜请求
         *
         * @param context  上下文
         * @param bannerId 订阅号id
         */
        private void submitHit(Context context, long bannerId) {
            // 打榜回调
            PromoteCallback callback = new PromoteCallback(context);
            // 打榜
            PromoteRequest request = new PromoteRequest(callback);
            // The callback built above captures the row's bound bean at this moment, which is what
            // onSuccess later marks as hit.
            request.exe(bannerId);
        }

        /**
         * Not yet hit: subscribed columns are hit directly, while unsubscribed ones get a confirm
         * dialog whose right button submits the hit. Already hit: sharing opens instead.
         */
        @Override
        public void onClick(View v) {
            Object object = getData();
            if (object instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
                final RankResponse.RankCategorysBean.RankColumnsBean bean = (RankResponse.RankCategorysBean.RankColumnsBean) object;
                if (!bean.rank_hited) { // 未打榜状态进行打榜
                    if (!bean.subscribed) { // 未订阅先提示
                        // The left button only reports the cancel; the hit is sent only from the
                        // right button.
                        RankTipDialog.Builder builder = new RankTipDialog.Builder()
                                .setLeftText("取消")
                                .setRightText("继续打榜")
                                .setMessage("打榜需要先完成关注")
                                .setLeftListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 取消点击上报
                                        new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                                .setEventName("点击取消打榜")
                                                .setPageType("弹框")
                                                .build().send();
                                    }
                                })
                                .setRightListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitHit(v.getContext(), bean.column_id);
                                        // 继续打榜点击上报
                                        new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                                .setEventName("点击继续打榜")
                                                .setPageType("弹框")
                                                .build().send();
                                    }
                                });
                        RankTipDialog dialog = new RankTipDialog(v.getContext());
                        dialog.bindData(builder);
                        dialog.show();
                    } else {
                        // The click is reported below in both branches, including when only the
                        // dialog was shown.
                        submitHit(v.getContext(), bean.column_id);
                    }
                    // 点击打榜
                    new Analytics.AnalyticsBuilder(v.getContext(), "A0061", "", false)
                            .setEventName("点击打榜")
                            .setPageType("所有排名页面")
                            .setColumnId(String.valueOf(bean.column_id))
                            .setColumnName(bean.name)
                            .setObjectType(ObjectType.C90)
                            .build().send();
                } else {
                    // The vote-pull report below sends bean.id as the column id, while the hit
                    // report uses column_id.
                    shareRank(bean);
                    // 点击拉票
                    new Analytics.AnalyticsBuilder(v.getContext(), "A0062", "", false)
                            .setEventName("点击拉票")
                            .setPageType("所有排名页面")
                            .setColumnId(String.valueOf(bean.id))
                            .setColumnName(bean.name)
                            .setObjectType(ObjectType.C90)
                            .build().send();
                }
            }
        }

        /**
         * The title always uses the column's name. The middle text is set only when description is
         * non-empty and is null otherwise.
         */
        private void shareRank(RankResponse.RankCategorysBean.RankColumnsBean bean) {
            // 分享标题
            String shareTitle = String.format("我正在为起航号“%s”拉票助力，快来和我一起为它加油！", bean.name);
            // 分享中部文本
            String shareCenterText = TextUtils.isEmpty(bean.description) ? null : String.format("点击查看起航号“%s”榜上排名", bean.name);

            // 统计对象
            OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                    .setPageType("所有排名页面")
                    .setColumn_id(String.valueOf(bean.id))
                    .setColumn_name(bean.name)
                    .setObjectType(ObjectType.C90);
            // A fixed default target url is used when rank_share_url is empty.
            UmengShareBean shareBean = UmengShareBean.getInstance()
                    .setAnalyticsBean(analyticsBean)
                    .setCardPageType("卡片详情")
                    .setSingle(false)
                    .setTitle(shareTitle)
                    .setTextContent(shareCenterText)
                    .setTargetUrl(TextUtils.isEmpty(bean.rank_share_url) ? "https://news.example/" : bean.rank_share_url)
                    .setShareType("栏目")
                    .setNewsCard(false)
                    .setCardUrl(bean.rank_card_url);
            // The image uri is taken from pic_url when that is present; otherwise the launcher
            // icon is set.
            if (!StringUtils.isEmpty(bean.pic_url)) {
                shareBean.setImgUri(bean.pic_url);
            } else {
                shareBean.setPicId(R.mipmap.ic_launcher);
            }
            shareBean.setPicId(R.mipmap.ic_launcher);
            ShareHelper.newInstance().share(shareBean);
        }

        /**
         * A local broadcast stays inside the app. Receivers match the action "hit_rank_success"
         * and read "id" as a long and "score" as an int.
         */
        public void sendHitBroadcast(Context context, long columnId, int score) {
            Intent intent = new Intent("hit_rank_success");
            intent.putExtra("id", columnId);
            intent.putExtra("score", score);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * An inner (non-static) class, so it can reach this holder's views, getData and
         * formatHitCount.
         */
        private class PromoteCallback extends EmptyLoadCallback<PromoteResponse> {
            private Context context;
            /**
             * The field initializer runs when the callback is built, fixing the bean that was
             * bound at that moment even if the row is later reused.
             */
            private final RankResponse.RankCategorysBean.RankColumnsBean hitColumn = getData();

            public PromoteCallback(Context context) {
                this.context = context;
            }

            @Override
            public void onSuccess(PromoteResponse promoteResponse) {
                // The server's toast text is shown as-is.
                ToastUtil.showTextToast(itemView.getContext(), promoteResponse.toast);
                // The item bound when the hit was sent, even if the row has been rebound since.
                RankResponse.RankCategorysBean.RankColumnsBean bean = hitColumn;
                // 打榜成功 rank_hited改状态
                bean.rank_hited = true;
                // The view updates run through itemView.post, so they run on the UI thread after
                // the current pass.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Compares by reference: when the holder has since been rebound to another
                        // column, the visible row is left alone, but the broadcast below is still
                        // sent.
                        if (getData() == bean) {
                            actionText.setText(bean.rank_hited ? "拉票" : "打榜");
                            hitCountText.setText(formatHitCount(bean));
                        }
                        // 广播打榜成功
                        getOuter().sendHitBroadcast(context, bean.column_id, promoteResponse.delta_count);
                    }
                });
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // For this single code the server's message is shown; every other error shows a
                // generic failure text.
                if (errCode == 53003) {
                    ToastUtil.showTextToast(itemView.getContext(), errMsg);
                } else {
                    ToastUtil.showTextToast(itemView.getContext(), "打榜失败");
                }
            }

            /**
             * Inside the anonymous Runnable, "this" refers to the Runnable, so the enclosing
             * holder is reached through this method.
             */
            final RankViewHolder getOuter() {
                return RankViewHolder.this;
            }
        }
    }
}
