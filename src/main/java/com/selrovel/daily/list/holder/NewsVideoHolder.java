/*
 * A video list item that adds like controls and sharing to the inherited video layout. The
 * constructor inflates the video stub and wires the like icon and the count text to requestLike,
 * which sends a LikeRequest for the bound article. On success, incrementLikeCount marks the
 * article liked and raises the shown count. bindView hides the tag, formats the duration, shows or
 * hides the like controls from the article's like flag, and routes taps on the video container to
 * openDetailOrPlay. onViewClick shares the article and sends an analytics event.
 */
package com.selrovel.daily.list.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.dailyplayer.api.LikeRequest;
import com.obribex.dailyplayer.callback.ViewCallback;
import com.obribex.dailyplayer.utils.NumericUtils;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

public class NewsVideoHolder extends SuperVideoHolder implements ViewCallback{
    protected View videoView;
    private ZanView zanView;
    private TextView zanCountView;

    public NewsVideoHolder(ViewGroup parent) {
        super(parent);
        // Inflated once, in the constructor, because a ViewStub can be inflated only a single
        // time.
        videoView = mViewStubVideo.inflate();
        zanView = itemView.findViewById(R.id.zan_view);
        zanCountView= itemView.findViewById(R.id.tv_zan);
        zanView.setIcons(R.mipmap.zjnews_news_praise_after_icon, R.mipmap.zjnews_news_praise_icon);
        zanView.setVisibility(View.VISIBLE);
        zanCountView.setVisibility(View.VISIBLE);

        // Tapping the count asks for a like only when an article is bound and not yet liked. In
        // every other case, including no bound article, it shows the already-liked toast.
        zanCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && !mData.isLiked()) {
                    requestLike(v);
                } else {
                    ToastUtil.showTextToast(v.getContext(), "您已经赞过了");
                }
            }
        });
        // onPrise requests a like only for an unbound-safe, unliked article and otherwise does
        // nothing; onCancelPrise just shows the already-liked toast.
        zanView.setOnTouchingListener(new ZanView.OnPriseListener() {
            @Override
            public void onPrise(final View view) {
                if (mData != null && !mData.isLiked()) {
                    requestLike(view);
                }
            }

            @Override
            public void onCancelPrise(View view) {
                ToastUtil.showTextToast(view.getContext(), "您已经赞过了");
            }
        });

        tvTag.setVisibility(View.GONE);
    }


    /**
     * Updates the count after a successful like. A blank count or the placeholder 赞 becomes 1, and
     * the article stores 1赞. Otherwise the stored count has every 赞 removed and is parsed and
     * raised by one: 12赞 shows and stores 13. A count that NumericUtils rejects leaves the text
     * unchanged, though the article is still marked liked.
     */
    private void incrementLikeCount() {
            mData.setLiked(true);
            if( TextUtils.equals("赞",zanCountView.getText().toString()) ||TextUtils.isEmpty(zanCountView.getText().toString())){
                zanCountView.setText("1");
                mData.setLike_count_general("1赞");

                TextViewUtils.applyTextStyle(zanCountView);
                return;
            }

            String count="";
            if (mData != null &&  mData.getLike_count_general()!=null){
                count  =  mData.getLike_count_general().replace("赞","");
            }

            if(NumericUtils.isNumeric(count)) {
                try {
                    int likeCount = Integer.valueOf(count);
                    likeCount++;
                    zanCountView.setText(likeCount + "");
                    mData.setLike_count_general(likeCount + "");
                    TextViewUtils.applyTextStyle(zanCountView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Nothing is sent without a bound article. The holder itself is set as the request tag, and
     * both result callbacks ignore a null view.
     */
    private void requestLike(final View clickView) {
        if (mData == null) return;
        new LikeRequest(new LoadCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (clickView == null) return;
                ToastUtil.showTextToast(clickView.getContext(), "已点赞成功");
                zanView.setPrised(true);
                incrementLikeCount();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (clickView == null) return;
                // This error code gets the same toast as a success, but unlike onSuccess it
                // doesn't change the icon or the count.
                if (errorCode == 50013) {
                    ToastUtil.showTextToast(clickView.getContext(), "已点赞成功");
                } else {
                    ToastUtil.showTextToast(clickView.getContext(), errorMsg);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setTag(this).exe(
                mData.getId(), true, mData.getUrl());
    }

    @Override
    public void onViewClick( View v) {
        shareArticle(mData);
        Analytics.create(v.getContext(), "800018", "列表页", false)
                .eventName("点击分享")
                .build()
                .send();
    }

    @Override
    public void bindView() {
        super.bindView();

        if (mData == null) {
            return;
        }
        tvTag.setVisibility(View.GONE);
        // The duration is multiplied by 1000 before formatting, so 95 is passed as 95000. A value
        // of zero or below hides the label.
        if (mData.getVideo_duration() > 0) {
            tvDuration.setText(TextFormatUtils.formatDuration(mData.getVideo_duration() * 1000));
            tvDuration.setVisibility(View.VISIBLE);
            TextViewUtils.applyTextStyle(tvDuration);
        } else {
            tvDuration.setVisibility(View.GONE);
        }
        bindTagAndTitle(mTvTitle, null);

        mTvOther.setVisibility(View.GONE);

        // 点赞
        if (mData.isLike_enabled()) {
            zanView.setVisibility(View.VISIBLE);
            zanCountView.setVisibility(View.VISIBLE
            );

            // The values 0, 0赞 and empty map to the placeholder 赞. Any other value is shown with
            // every 赞 removed, so 12赞 shows as 12.
            String praiseText = mData.getLike_count_general();
            //文字点赞，点赞数改成文字
            if ("0".equals(praiseText) || "0赞".equals(praiseText) || TextUtils.isEmpty(praiseText)){
                praiseText="赞";
            }else if (!TextUtils.isEmpty(praiseText)){
                praiseText=praiseText.replace("赞","");
            }

            zanCountView.setText(praiseText);
            TextViewUtils.applyTextStyle(zanCountView);
            zanView.setPrised(mData.isLiked());
        } else {
            zanView.setVisibility(View.GONE);
            zanCountView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and calls the inherited openDetailOrPlay with
        // false.
        mVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailOrPlay(v, false);
            }
        });

    }

    @Override
    public void bindContent() {
        super.bindContent();
        // 字号缩放
        float scaleFont = FontSettings.getInstance().getFontSize();
        // The parent's bindContent runs first. With a non-zero font scale, the like count is then
        // sized in pixels from the XS base size.
        if (scaleFont != 0.0F) {
            zanCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFont * TextSizeHelper.TEXT_SIZE_XS);
        }
    }


    @Override
    protected boolean shouldShowLikeSuffix() {
        return false;
    }
}
