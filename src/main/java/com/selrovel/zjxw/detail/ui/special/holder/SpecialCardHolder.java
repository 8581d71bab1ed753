/*
 * Binds one ArticleBean into a special-topic card whose width is a fixed share of the screen, and
 * turns taps on its controls into listener callbacks, a column subscription request, or navigation
 * to a column page. bindView first hides every type-specific overlay, then shows only the ones the
 * document type needs (live state blocks, video play icon and duration, atlas marker). It then
 * fills the title, source line, time, channel, collect and praise icons and the subscribe button.
 * The subscribed flag lives in mData and is flipped only after the subscription request succeeds,
 * and the button is redrawn from that flag. Share, praise and collect go to the listener given at
 * construction and are ignored when it is null.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.model.type.LiveState;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.widget.transform.CornerTransform;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.TimeUtils2;
import com.selrovel.daily.list.task.ColumnSubscribeTask;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

/**
 * Desc: 专题页 单条 Card 卡片
 */
public class SpecialCardHolder extends BaseRecyclerViewHolder<ArticleBean> {

    /**
     * Share of screen width used for each card; on a 1080 px wide screen the card gets (int)(1080
     * * 0.77) = 831 px.
     */
    private static final float CARD_WIDTH_RATIO = 0.77f;
    // 活动直播结束
    @BindView(R2.id.ll_live_state_end)
    ConstraintLayout llLiveStateEnd;
    //活动预告
    @BindView(R2.id.ll_live_state_preview)
    LinearLayout ll_live_state_preview;
    //直播中
    @BindView(R2.id.ll_living)
    LinearLayout llLive;
    /**
     * Holds the column logo and name; its visibility, set in bindView, also decides whether header
     * or name taps open the column page.
     */
    @BindView(R2.id.cl_channel)
    ConstraintLayout clChannel;
    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.video_icon)
    ImageView ivPlay;
    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_channel)
    TextView tvChannel;
    @BindView(R2.id.tv_read_number)
    TextView tvReadNumber;
    @BindView(R2.id.iv_header)
    ImageView ivHeader;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.collection)
    ImageView ivCollect;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.praise)
    ImageView praise;
    @BindView(R2.id.root)
    ConstraintLayout root;
    @BindView(R2.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R2.id.tv_lived_people)
    TextView tv_lived_people;
    @BindView(R2.id.tv_preview_prople)
    TextView tv_preview_prople;
    @BindView(R2.id.tv_living_people)
    TextView tv_living_people;
    @BindView(R2.id.iv_dosubscribe)
    ImageView ivDosubscribe;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    /**
     * May be null; every use below checks it first.
     */
    private CardActionListener listener;

    public SpecialCardHolder(ViewGroup parent, CardActionListener listener) {
        super(DensityUtils.inflate(R.layout.module_detail_special_card_group_item, parent, false));
        // Must run before adjustRootWidth, because root is only assigned by the binding.
        ButterKnife.bind(this, itemView);
        adjustRootWidth();
        this.listener = listener;
    }

    /**
     * 根据屏幕适配卡片宽度
     */
    private void adjustRootWidth() {
        // The cast truncates the fraction. The width is written into the existing LayoutParams
        // during construction, before the view is laid out, so no setLayoutParams call is made.
        int cardWidth = (int) (DensityUtils.getScreenWidth() * CARD_WIDTH_RATIO);
        root.getLayoutParams().width = cardWidth;
    }

    /**
     * Dispatches on the view id. The binding class registers these listeners using R ids, so the
     * R.id comparisons below match the R2 ids in the annotation.
     */
    @OnClick({R2.id.iv_share, R2.id.praise, R2.id.collection, R2.id.ll_subscribe, R2.id.iv_header, R2.id.tv_name})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share) {
            if (listener != null) listener.onShare(mData);

        } else if (id == R.id.praise) {
            // A praise tap is reported as an item click with the position, and no like state is
            // changed here.
            notifyItemClicked();

        } else if (id == R.id.collection) {
            // getAdapterPosition returns NO_POSITION (-1) if the holder is no longer tied to an
            // adapter item, and the listener gets that value as is.
            if (listener != null) listener.onCollect(mData, getAdapterPosition());

        } else if (id == R.id.ll_subscribe) {
            // Requests the opposite of the current flag, so a tap while unsubscribed asks to
            // subscribe. The holder is passed as the task tag. The flag changes only in onSuccess,
            // and failures are left to the toast callback.
            new ColumnSubscribeTask(new ToastErrorCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    mData.setColumn_subscribed(!mData.isColumn_subscribed());
                    // Redraws from the new flag. For example, subscribing turns false into true,
                    // and setSubscribeState(false) then hides the button and marks it selected.
                    setSubscribeState(!mData.isColumn_subscribed());
                }
            }).setTag(this).exe(mData.getColumn_id(), !mData.isColumn_subscribed());

            // Sent as soon as the tap happens, before the request finishes, so it is logged even
            // if the subscription fails.
            Analytics.create(itemView.getContext(), "A0014"
                    , "专题详情页", false)
                    .eventName("订阅号订阅")
                    .objectId(String.valueOf(mData.getMlf_id()))
                    .selfObjectId(String.valueOf(mData.getId()))
                    .objectShortName(mData.getList_title())
                    .url(mData.getUrl())
                    .channelId(mData.getChannel_id())
                    .channelName(mData.getChannel_name())
                    .columnId(mData.getColumn_id())
                    .columnName(mData.getColumn_name())
                    .objectType("C90").build().send();
        } else if (id == R.id.iv_header || id == R.id.tv_name) {
            // bindView makes this block INVISIBLE when both column logo and name are empty, so
            // this check skips navigation for cards without a column.
            if (clChannel.getVisibility() == View.VISIBLE) {
                Bundle bundle = new Bundle();
                // The column id goes to the column route under the key "id".
                bundle.putSerializable("id", mData.getColumn_id());

                Nav.fromContext(itemView.getContext())
                        .setExtras(bundle)
                        .to("/native/column.html");

                // Logged after navigation has been started, and only when the channel block was
                // visible.
                Analytics.create(itemView.getContext(), "800031", "专题详情页", false)
                        .eventName("点击进入栏目详情页")
                        .objectId(String.valueOf(mData.getMlf_id()))
                        .selfObjectId(String.valueOf(mData.getId()))
                        .objectShortName(mData.getList_title())
                        .url(mData.getUrl())
                        .channelId(mData.getChannel_id())
                        .channelName(mData.getChannel_name())
                        .columnId(mData.getColumn_id())
                        .columnName(mData.getColumn_name())
                        .objectType(ObjectType.C90)
                        .build().send();
            }
        }
    }

    /**
     * Shared by the praise tap and passes the current adapter position.
     */
    private void notifyItemClicked() {
        if (listener != null) listener.onItemClick(mData, getAdapterPosition());
    }

    /**
     * Both callers pass the negation of isColumn_subscribed. An unsubscribed column therefore gets
     * a visible, unselected button, and a subscribed one gets a hidden, selected button.
     */
    private void setSubscribeState(boolean subscribed) {
        llSubscribe.setSelected(!subscribed);
        llSubscribe.setVisibility(subscribed ? View.VISIBLE : View.GONE);
    }


    /**
     * Called from bindView only for LIVE documents, after all three state blocks were hidden
     * there. It shows the one block that matches live_status, and any other status leaves all
     * three hidden.
     */
    private void bindLiveState() {

        if (mData.getLive_status() == LiveState.PLAYBACK) {//已结束
            llLive.setVisibility(View.GONE);
            llLiveStateEnd.setVisibility(View.VISIBLE);
            ll_live_state_preview.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);
            tvLiveTime.setVisibility(View.GONE);
            // live_duration must hold a whole number, since Long.parseLong throws
            // NumberFormatException on other text. Unlike the video branch in bindView, the value
            // is formatted without scaling.
            if (mData.getLive_duration() != null && !TextUtils.isEmpty(mData.getLive_duration())) {
                tvLiveTime.setVisibility(View.VISIBLE);
                tvLiveTime.setText(TextFormatUtils.formatDuration(Long.parseLong(mData.getLive_duration())));
                TextViewUtils.applyStyle(tvLiveTime);
            }
            // An empty count clears the TextView.
            if (!TextUtils.isEmpty(mData.getRead_count_general())) {
                tv_lived_people.setText(mData.getRead_count_general());

            } else {
                tv_lived_people.setText("");
            }

        } else if (mData.getLive_status() == LiveState.DOING) {
            llLive.setVisibility(View.VISIBLE);
            ll_live_state_preview.setVisibility(View.GONE);
            llLiveStateEnd.setVisibility(View.GONE);
            // The text is reset on every bind, so a recycled holder never shows the previous
            // item's count.
            if (!TextUtils.isEmpty(mData.getRead_count_general())) {
                tv_living_people.setText(mData.getRead_count_general());
            } else {
                tv_living_people.setText("");
            }

        } else if (mData.getLive_status() == LiveState.PREVIEW) {
            ll_live_state_preview.setVisibility(View.VISIBLE);
            llLiveStateEnd.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);

            // There is no else branch, so an empty notice leaves whatever text the view already
            // had.
            if (!TextUtils.isEmpty(mData.live_notice)) {
                tv_preview_prople.setText(mData.getLive_notice());
            }
        }
    }

    @Override
    public void bindView() {
        // A null mData leaves all views as they were.
        if (null != mData) {
            //设置封面
            if (mData.getDoc_type() == DocType.SPECIAL) {
                // Special documents take their cover from the subject picture, and every other
                // type takes it from the first picture.
                ImageLoader.with(ivCover).load(mData.getFirstSubjectPic()).apply(ImageOptions.defaultOptions())
                        .centerCrop().into(ivCover);
            } else {
                ImageLoader.with(ivCover).load(mData.getFirstPic()).apply(ImageOptions.defaultOptions())
                        .centerCrop().into(ivCover);
            }
            // Holders are recycled, so every overlay is hidden first. Each branch below then turns
            // on only what its document type needs.
            ivImg.setVisibility(View.GONE);
            llLiveStateEnd.setVisibility(View.GONE);
            ll_live_state_preview.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);

            // For LIVE documents, bindLiveState chooses which live state block to show.
            if (mData.getDoc_type() == DocType.LIVE) { // 直播
                ivPlay.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
                bindLiveState();
            } else if (mData.getDoc_type() == DocType.VIDEO || mData.getDoc_type() == DocType.VIDEO_VR) {
                //视频
                llLive.setVisibility(View.GONE);
                llLiveStateEnd.setVisibility(View.GONE);
                ll_live_state_preview.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                tvDuration.setVisibility(View.VISIBLE);
                // The duration is multiplied by 1000 before formatting; for example, 75 becomes
                // 75000.
                tvDuration.setText(TextFormatUtils.formatDuration(mData.getVideo_duration() * 1000));
                TextViewUtils.applyStyle(tvDuration);
            } else if (mData.getDoc_type() == DocType.ATLAS) {//图集
                // Only atlas documents show the ivImg marker.
                ivImg.setVisibility(View.VISIBLE);
                llLiveStateEnd.setVisibility(View.GONE);
                ll_live_state_preview.setVisibility(View.GONE);
                llLive.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
            } else {
                llLiveStateEnd.setVisibility(View.GONE);
                ll_live_state_preview.setVisibility(View.GONE);
                llLive.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
            }

            //设置标题
            tvContent.setText(TextUtils.isEmpty(mData.getList_title()) ? mData.getDoc_title() : mData.getList_title());
            // A null or empty column name becomes "" rather than leaving the old text.
            tvName.setText(TextUtils.isEmpty(mData.getColumn_name()) ? "" : mData.getColumn_name());
            // The placeholder icon is shown while the logo loads and also when loading fails,
            // including for an empty logo URL.
            ImageLoader.with(ivHeader).load(mData.getColumn_logo())
                    .apply(new RequestOptions().transform(new CornerTransform(ivHeader.getContext())))
                    .placeholder(R.mipmap.ic_top_bar_redboat_icon).error(R.mipmap.ic_top_bar_redboat_icon)
                    .into(ivHeader);

            //如果没有所属来源则不显示文字
            if (TextUtils.isEmpty(mData.getColumn_logo()) && TextUtils.isEmpty(mData.getColumn_name())) {
                // INVISIBLE keeps the block's space in the layout, unlike GONE, and it makes
                // onClick skip column navigation.
                clChannel.setVisibility(View.INVISIBLE);
            } else {
                clChannel.setVisibility(View.VISIBLE);
            }

            //拼装来源和记者
            StringBuffer buffer = new StringBuffer();
            // For native live items, source and reporter are joined with no separator, so source
            // "A" and reporter "B" give "AB".
            if (mData.isNative_live()) {
                buffer.append(TextUtils.isEmpty(mData.getSource()) ? "" : mData.getSource());
                // Without native live info, only the source is used.
                if (mData.getNative_live_info() != null)
                    buffer.append(!TextUtils.isEmpty(mData.getNative_live_info().getReporter()) ? mData.getNative_live_info().getReporter() : "");
            } else {
                // Source "X" and author "Y" give "X 记者：Y", and an empty source gives "记者：Y".
                buffer.append(TextUtils.isEmpty(mData.getSource()) ? "" : mData.getSource() + " ");
                buffer.append(!TextUtils.isEmpty(mData.getAuthor()) ? "记者：" + mData.getAuthor() : "");
            }
            tvOther.setText(buffer.toString());
            // The line is hidden when both parts are empty.
            tvOther.setVisibility(TextUtils.isEmpty(buffer.toString()) ? View.GONE : View.VISIBLE);


            //设置时间
            tvTime.setText(TimeUtils2.format(mData.getPublished_at(), "yyyy-M-d HH:mm"));
            //设置来源BLOCK
            tvChannel.setVisibility(View.GONE);
            // Hidden by default, and shown only when a source channel name exists, so recycled
            // holders never keep the old channel.
            if (!TextUtils.isEmpty(mData.getSource_channel_name())) {
                tvChannel.setVisibility(View.VISIBLE);
                tvChannel.setText(mData.getSource_channel_name());
            }
            //不显示阅读数
            tvReadNumber.setVisibility(View.GONE);

            //设置是否收藏
            ivCollect.setImageDrawable(ivCollect.getResources().getDrawable(mData.isFollowed() ? R.mipmap.ic_star_select : R.mipmap.ic_star_unselect));
            // Special documents hide the praise icon, while the icon still reflects isLiked for
            // the others.
            praise.setVisibility(mData.getDoc_type() == DocType.SPECIAL ? View.GONE : View.VISIBLE);
            praise.setImageDrawable(praise.getResources().getDrawable(mData.isLiked() ? R.mipmap.zjnews_news_praise_after_icon : R.mipmap.zjnews_news_praise_icon));

            // Uses the same negated call as the subscribe success path, so the first bind and
            // later toggles draw the button the same way.
            setSubscribeState(!mData.isColumn_subscribed());
        }

    }

    /**
     * Receives share, praise (as onItemClick) and collect taps; subscribe and column navigation
     * are handled inside the holder.
     */
    public interface CardActionListener {
        void onItemClick(ArticleBean mData, int adapterPosition);

        void onShare(ArticleBean mData);

        void onCollect(ArticleBean mData, int adapterPosition);
    }

}
