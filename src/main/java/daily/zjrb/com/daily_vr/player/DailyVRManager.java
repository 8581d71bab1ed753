/*
 * Holds one VR playback at a time. init releases any previous player, creates a UVMediaPlayer and
 * a BaseController built from the builder, and adds the controller to the builder's container so
 * it fills it. The activity then calls start and forwards pause, resume and destroy. init sets
 * player, controller and builder together and release clears them together, so every method except
 * start does nothing when no playback is active.
 */
package daily.zjrb.com.daily_vr.player;

import android.app.Activity;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.UmengShareBean;

import com.selrovel.zjxw.detail.analytics.AnalysisCallback;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;

import daily.zjrb.com.daily_vr.PlaybackListener;
import daily.zjrb.com.daily_vr.controller.BaseController;

/**
 * The one VR player of the app: init(builder) puts a panorama player and its controller into the
 * builder's container (releasing the previous one); the page forwards its lifecycle here.
 */
public class DailyVRManager {

    /**
     * Created lazily on the first getInstance call and shared by all callers.
     */
    private static DailyVRManager instance;

    private Builder builder;
    private UVMediaPlayer player;
    /**
     * The view added to builder.playContainer; it receives the builder, the player and the
     * listener.
     */
    private BaseController controller;

    public static DailyVRManager getInstance() {
        if (instance == null) {
            instance = new DailyVRManager();
        }
        return instance;
    }

    public void init(Builder builder) {
        // Releasing first removes the previous controller from its container, so switching videos
        // never leaves two players.
        release();
        this.builder = builder;
        player = new UVMediaPlayer();
        // Only orientation changes are handled: each is forwarded as a fullscreen change to the
        // analytics callback when one is set, and every other event keeps its empty default.
        PlaybackListener listener = new PlaybackListener() {
            @Override
            public void onOrientationChanged(boolean toLand) {
                if (builder.getAnalyCallBack() != null) {
                    builder.getAnalyCallBack().onFullscreenChange(toLand);
                }
            }
        };
        controller = new BaseController(builder, player, builder.getContext(), builder.playContainer, listener);
        builder.playContainer.addView(controller, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Applies the mute choice and, if init did not start playing, shows the start or mobile hint. */
    public void start(boolean muted) {
        setMuted(muted);
        controller.resumeIfNeeded();
    }

    public void setMuted(boolean muted) {
        if (controller != null) {
            controller.setMuteState(muted);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.play();
        }
    }

    /**
     * The lifecycle hooks map straight onto pause and resume.
     */
    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    public void onDestroy() {
        release();
    }

    public void release() {
        if (player != null) {
            // The player is stopped and its toolbar hidden, with any pending hide cancelled,
            // before it is released.
            player.stop();
            player.setToolbarShow(false);
            player.cancelHideToolbar();
            player.release();
        }
        // builder is non-null whenever controller is, because init sets both; a null container
        // skips the removal.
        if (controller != null && builder.playContainer != null) {
            controller.release();
            builder.playContainer.removeView(controller);
        }
        // Clearing all three makes a second release, and any later pause or resume call, do
        // nothing.
        player = null;
        controller = null;
        builder = null;
    }

    public UVMediaPlayer getPlayer() {
        return player;
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Settings for one playback; the container must be set before init, because init adds the
     * controller to it.
     */
    public static class Builder {
        /**
         * The same activity is returned by getContext for the controller.
         */
        private final Activity context;
        private ViewGroup playContainer;
        private String playUrl;
        private UVMediaType mediaType;
        private boolean autoPlayWithWifi;
        private String imageUrl;
        private boolean vertical;
        private UmengShareBean umengShareBean;
        private String title;
        private int headerType;
        private ArticleBean data;
        private AnalysisCallback analyCallBack;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setPlayContainer(ViewGroup playContainer) {
            this.playContainer = playContainer;
            return this;
        }

        public Builder setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public Builder setMediaType(UVMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setAutoPlayWithWifi(boolean autoPlayWithWifi) {
            this.autoPlayWithWifi = autoPlayWithWifi;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder setUmengShareBean(UmengShareBean umengShareBean) {
            this.umengShareBean = umengShareBean;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHeaderType(int headerType) {
            this.headerType = headerType;
            return this;
        }

        public Builder setData(ArticleBean data) {
            this.data = data;
            return this;
        }

        public Builder setAnalyCallBack(AnalysisCallback analyCallBack) {
            this.analyCallBack = analyCallBack;
            return this;
        }

        public Activity getContext() {
            return context;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public UVMediaType getMediaType() {
            return mediaType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public ArticleBean getData() {
            return data;
        }

        public AnalysisCallback getAnalyCallBack() {
            return analyCallBack;
        }
    }
}
