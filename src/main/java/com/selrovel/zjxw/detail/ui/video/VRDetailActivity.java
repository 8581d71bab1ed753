/*
 * Plays a VR video article through the shared DailyVRManager singleton instead of the parent's
 * player. bindVideo builds share data and a player builder from the article, hides the cover
 * views, and then either swaps the existing player's source or initializes and starts a new
 * player. The lifecycle overrides then act on the manager: they pause on stop, resume only when
 * the manager still holds this page's URL, stop on a new intent, and release on destroy. Because
 * the manager is shared, these calls act on whatever player it currently holds.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.BannerBean;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.UmengShareBean;

import com.utovr.player.UVMediaType;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.analytics.AnalysisCallback;
import com.selrovel.zjxw.detail.utils.ArticleUtils;

import daily.zjrb.com.daily_vr.player.DailyVRManager;

public class VRDetailActivity extends VideoDetailActivity {

    @Override
    protected void bindVideo(ArticleBean data) {
        videoUrl = data.getVideo_url();
        String doc_title = data.getDoc_title();
        String firstPic = detailBean.getArticle().getFirstPic();

        // The share image prefers getWechat_pic_url and falls back to the first picture when that
        // URL is empty.
        UmengShareBean shareBean = UmengShareBean.getInstance().setSingle(false)
                .setNewsCard(true)
                .setCardUrl(detailBean.getArticle().getCard_url())
                .setArticleId(detailBean.getArticle().getId() + "")
                .setImgUri(TextUtils.isEmpty(detailBean.getArticle().getWechat_pic_url()) ? detailBean.getArticle().getFirstPic() : detailBean.getArticle().getWechat_pic_url())
                .setTextContent(detailBean.getArticle().getSummary())
                .setTitle(detailBean.getArticle().getDoc_title())
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTargetUrl(detailBean.getArticle().getUrl())
                .setEventName("NewsShare")
                .setShareType("文章");
        mVideoContainer.setVisibility(View.VISIBLE);

        // Any URL containing ".m3u8" anywhere, for example one ending in "/live/index.m3u8", is
        // treated as an HLS stream; every other URL, such as "clip.mp4", is played as MP4.
        UVMediaType type = videoUrl.contains(".m3u8") ? UVMediaType.UVMEDIA_TYPE_M3U8 : UVMediaType.UVMEDIA_TYPE_MP4;

        DailyVRManager.Builder builder = new DailyVRManager.Builder(getActivity());
        builder.setImageUrl(firstPic)
                .setPlayUrl(videoUrl)
                .setMediaType(type)
                .setVertical(ArticleUtils.isVerticalVideo(data))
                .setUmengShareBean(shareBean)
                .setTitle(doc_title)
                .setHeaderType(2)
                .setData(detailBean.getArticle())
                .setAnalyCallBack(new AnalysisCallback() {
                    @Override
                    public void onFullscreenChange(boolean fullscreen) {
                        // The bottom comment bar is hidden in fullscreen and shown again on exit;
                        // the null check covers layouts that lack it.
                        View bottom = findViewById(R.id.ly_bottom_comment);
                        if (bottom == null) return;
                        if (fullscreen) {
                            bottom.setVisibility(View.GONE);
                        } else {
                            bottom.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setAutoPlayWithWifi(true)
                .setData(detailBean.getArticle())
                .setPlayContainer(mVideoContainer);
        // The cover image, play icon, shadow and title belong to the non-VR header, so they are
        // hidden and the container holds only the VR player.
        ivPlay.setVisibility(View.GONE);
        viewCoverShadow.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        ivImage.setVisibility(View.GONE);

        // An existing player only receives the new media type and URL, while a missing one is
        // initialized from the builder and started with false.
        if (DailyVRManager.getInstance().getPlayer() != null) {
            DailyVRManager.getInstance().getPlayer().setSource(builder.getMediaType(), builder.getPlayUrl());
        } else {
            DailyVRManager.getInstance().init(builder);
            DailyVRManager.getInstance().start(false);
        }

    }

    /**
     * Left empty, so this page never shows the parent's banner.
     */
    @Override
    protected void bindBanner(BannerBean bannerBean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DailyVRManager.getInstance().release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (DailyVRManager.getInstance().getPlayer() != null) {
            DailyVRManager.getInstance().getPlayer().stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 此处添加启动播放
        if (!TextUtils.isEmpty(videoUrl)
                && DailyVRManager.getInstance().getBuilder() != null
                && TextUtils.equals(DailyVRManager.getInstance().getBuilder().getPlayUrl(), videoUrl)
                && DailyVRManager.getInstance().getPlayer() != null) {
            // Comparing the manager's URL with videoUrl keeps this page from resuming a player
            // that another page has since pointed at a different video.
            DailyVRManager.getInstance().resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DailyVRManager.getInstance().pause();
    }

}
