/*
 * Binds one article to a short-video row. Each bindView builds a new player manager from the
 * article's video url, its first-frame cover and the row's container. It then hands the manager to
 * the listener so the list can drive playback, and loads a blurred cover into the thumbnail view.
 * Pausing stops playback and also sets the article's preload-cancel flag when the article has one.
 */
package com.obribex.dailyplayer.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.callback.ShortVideoListener;
import com.obribex.dailyplayer.short_video.ShortVideoPlayerManager;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;

public class VerticalVideoHolder extends BaseShortVideoHolder<ArticleBean> {
    private ImageView thumbView;
    private FrameLayout containerView;
    private Analytics analytics;

    /**
     * May be null; in that case no one is told about new players.
     */
    private ShortVideoListener listener;

    public VerticalVideoHolder(@NonNull ViewGroup parent, ShortVideoListener listener) {
        super(parent, R.layout.module_player_item_short_video);
        this.listener = listener;
        thumbView = itemView.findViewById(R.id.thumb);
        containerView = itemView.findViewById(R.id.container);
    }

    @Override
    public void bindView() {
        final ArticleBean articleBean = getData();

        // A new manager replaces the previous one on every bind. The subclass adds a legacy
        // analytics submit on video start, but only when an analytics object is set.
        playerManager = new ShortVideoPlayerManager() {
            @Override
            public void onVideoStart() {
                super.onVideoStart();
                if (analytics != null) {
                    analytics.submitLegacy();
                }
            }

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        };
        ShortVideoPlayerManager.Builder builder = new ShortVideoPlayerManager.Builder(itemView.getContext());
        builder.setPlayUrl(articleBean.getVideo_url());
        builder.setPlayContainer(containerView);
        builder.setData(articleBean);
        builder.setFirstFrame(articleBean.getFirst_cover());
        // The builder must be filled in before attachBuilder, which takes the url, container, data
        // and first frame from it.
        playerManager.attachBuilder(builder);
        if (listener != null) {
            listener.onPlayerAttached(playerManager);
        }
        //加载封面
        String thumb = mData.urlByIndex(0);
        // Only the article's first image url serves as the cover; an empty or null url leaves the
        // thumbnail untouched.
        if (!TextUtils.isEmpty(thumb)) {
            VideoCacheManager.getInstance().loadBlurImage(thumb, thumbView);
        }
    }

    @Override
    public void pausePlayer() {
        super.pausePlayer();
        // The flag is optional on the article, hence the null check; super has already stopped
        // playback by this point.
        if (mData.getPreloadCancled() != null) {
            mData.getPreloadCancled().set(true);
        }
    }


}
