/*
 * Floating playback bar that is added to an activity's content view and mirrors the shared
 * AudioPlaybackManager. It registers once with the player: play-when-ready drives the play
 * button's selected state, the playing flag drives the rotating image, and playlist position
 * drives the next button. One ValueAnimator moves its width between three targets: a full width
 * that depends on whether next controls are shown, the view's minimum width when collapsed, and
 * zero when hidden. The instance itself is the Runnable posted on the main handler, so a pending
 * auto-collapse can be cancelled and rescheduled after each interaction.
 */
package com.obribex.dailyplayer.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.R;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

/**
 * 音频播放左右浮动
 *
 */
public class MediaSideFloat implements View.OnClickListener, View.OnTouchListener, Runnable {

    /**
     * Milliseconds of inactivity before the bar collapses, counted from the last button release or
     * attach.
     */
    private static final int AUTO_HIDE_DELAY = 5000;

    /**
     * Application context, because the same view is moved between activities in attachToActivity.
     */
    Context context;

    View rootView;
    View floatView;

    ImageView iconView;
    ImageView playView;
    ImageView nextView;
    View nextDivider;
    /**
     * Mirrors the isNone flag from the last player-type change and decides which full width
     * expand() restores.
     */
    private boolean controlsShown;
    /**
     * Full width with the next button shown, 157 dp.
     */
    private final int expandedWidth = DensityUtils.dp2px(157.0F);
    /**
     * Width used when next and its divider are gone, 121 dp; collapsing uses the view's minimum
     * width instead.
     */
    private final int collapsedWidth = DensityUtils.dp2px(121.0F);
    private final AudioPlaybackManager playerManager;

    public MediaSideFloat(Context context) {
        // The parameter is reassigned too, so everything below, including inflation, uses the
        // application context.
        context = this.context = context.getApplicationContext();
        rootView = createView(LayoutInflater.from(context));

        playerManager = AudioPlaybackManager.getInstance();
        playerManager.setSwitchListener(new AudioPlaybackManager.OnPlayerTypeChangeListener() {

            @Override
            public void onPlayerTypeChanged(boolean isNone) {
                // A type change always reopens the bar, clearing collapsed first so the
                // scheduleHide below is not skipped.
                controlsShown = isNone;
                if (isNone) {
                    nextView.setVisibility(View.VISIBLE);
                    nextDivider.setVisibility(View.VISIBLE);
                } else {
                    nextView.setVisibility(View.GONE);
                    nextDivider.setVisibility(View.GONE);
                }
                collapsed = false;
                animateWidth(controlsShown ? expandedWidth : collapsedWidth);
                scheduleHide(AUTO_HIDE_DELAY);
            }
        });
        playerManager.addListener(new PlayerControl.PlayerListener() {

            // Last isPlaying value, kept because onPlayWhenReadyChanged receives no playing state
            // of its own.
            boolean playing;

            @Override
            public void onPlayingChanged(boolean isPlaying) {
                playing = isPlaying;
                // Selected means play-when-ready is on; only then does the rotating image follow
                // playing.
                if (playView.isSelected()) {
                    updateBufferState(playing);
                }
            }

            @Override
            public void onPlaylistChanged() {
                // A disabled next view keeps taps from reaching onClick when there is no next
                // track.
                nextView.setEnabled(playerManager.hasNextTrack());
            }

            @Override
            public void onProgress(long position, long duration) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady) {
                // Only a real change touches the views, which avoids reloading the GIF on repeated
                // callbacks.
                if (playView.isSelected() != playWhenReady) {
                    playView.setSelected(playWhenReady);
                    updateIcon(playWhenReady);
                    // Example: with playing true, play-when-ready turning false gives the static
                    // play image with rotation reset to 0.
                    if (playing) {
                        updateBufferState(playWhenReady);
                    }
                }
            }

            @Override
            public void onWindowChanged(int index) {
                nextView.setEnabled(playerManager.hasNextTrack());
            }

        });

    }

    /**
     * True while shrunk to minimum width; collapse() and expand() flip it, and scheduleHide does
     * nothing while it is set.
     */
    boolean collapsed = false;
    private ValueAnimator animator;

    private ValueAnimator animateWidth(final int target) {
        // Cancelling first keeps two animations from writing the width in turn. A cancelled hide
        // animation still fires onAnimationEnd, so its removal still runs.
        if (animator != null) animator.cancel();

        // Starts from the width on screen, so an interrupted animation continues from where it
        // stopped. If the width already equals target, no animator starts and the previous one is
        // returned.
        int current = floatView.getWidth();
        if (current != target) {
            animator = ObjectAnimator.ofInt(current, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the layout width and requests a layout pass, for example
                    // from 157 dp down to minimum width over 200 ms.
                    floatView.getLayoutParams().width = (int) animation.getAnimatedValue();
                    floatView.requestLayout();
                }

            });
            animator.start();
        }
        return animator;
    }

    /**
     * Brings the play button and icon in line with isPlaying() without waiting for a callback; the
     * rotating image is left as it is.
     */
    public void refresh() {
        boolean playWhenReady = playerManager.isPlaying();
        if (playView.isSelected() != playWhenReady) {
            playView.setSelected(playWhenReady);
            updateIcon(playWhenReady);
        }
    }

    private void updateIcon(boolean playing) {
        if (playing) {
            // While playing, the icon is an animated GIF decoded as ARGB_8888; otherwise it is the
            // static icon.
            ImageLoader.withView(iconView)
                    .applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                    .asGif()
                    .load(R.mipmap.module_media_side_float_icon_animation)
                    .into(iconView);
        } else {
            iconView.setImageResource(R.mipmap.module_media_side_float_icon);
        }
    }

    private ObjectAnimator rotateAnimator;

    private void updateBufferState(boolean playing) {
        if (playing) {
            playView.setImageResource(R.mipmap.module_media_side_float_icon_buffer);
            // The animator is made once, turning 360 degrees every 2000 ms at linear speed with no
            // end; later calls restart it.
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(playView, View.ROTATION.getName(), 0f, 360f);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.setDuration(2000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.start();
            } else {
                rotateAnimator.start();
            }
        } else {
            playView.setImageResource(R.drawable.module_media_side_float_play);
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
            // Rotation is reset so the static image is not left at the angle where the spin
            // stopped.
            playView.setRotation(0);
        }
    }

    private void collapse() {
        if (!collapsed) {
            collapsed = true;
            // Collapses to the minimum width declared on floatView, not to collapsedWidth.
            animateWidth(floatView.getMinimumWidth());
        }
    }

    private View createView(LayoutInflater inflater) {

        // A throwaway parent lets inflation apply the root's layout parameters without attaching
        // it.
        FrameLayout parent = new FrameLayout(inflater.getContext());

        final View root = inflater.inflate(R.layout.module_media_side_float_layout, parent, false);
        floatView = root.findViewById(R.id.float_view);
        iconView = (ImageView) root.findViewById(R.id.iv_icon);
        playView = (ImageView) root.findViewById(R.id.iv_play);
        nextView = (ImageView) root.findViewById(R.id.iv_next);
        nextDivider = root.findViewById(R.id.view_next_divider);


        // These touch listeners only reschedule the auto-collapse and return false, so clicks
        // still reach onClick.
        iconView.setOnTouchListener(MediaSideFloat.this);
        playView.setOnTouchListener(MediaSideFloat.this);
        nextView.setOnTouchListener(MediaSideFloat.this);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A press that reaches the root collapses the bar after 300 ms.
                    scheduleHide(300);
                }
                return false;
            }

        });

        iconView.setOnClickListener(this);
        playView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        root.findViewById(R.id.iv_close).setOnClickListener(this);
        return root;
    }

    private void scheduleHide(long delay) {
        if (!collapsed) {
            // Removing before posting keeps at most one pending collapse, so each call restarts
            // the countdown.
            DensityUtils.getMainHandler().removeCallbacks(this);
            DensityUtils.getMainHandler().postDelayed(this, delay);
        }
    }

    boolean attachToActivity(Activity activity) {
        // Nothing is shown until the player has an engine; false tells the caller the bar was not
        // attached.
        if (playerManager.peekEngine() != null) {
            ViewParent oldParent = rootView.getParent();
            FrameLayout content = (FrameLayout) activity.getWindow().findViewById(android.R.id.content);
            // The single view is taken out of any previous parent first, since a view can have
            // only one parent.
            if (oldParent != content) {
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(rootView);
                }
                content.addView(rootView);
            }
            // Each attach restarts the countdown, unless the bar is already collapsed.
            scheduleHide(AUTO_HIDE_DELAY);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Icon tap: a collapsed bar expands. Otherwise a local engine opens the audio page and
        // sends A0043, and any other engine collapses the bar.
        if (view.getId() == R.id.iv_icon) {
            if (collapsed) {
                expand();
            } else if (playerManager.isLocalEngine()) {
                // 去音频播放页
                if (ClickGuard.isRepeatClick()) {
                    return;
                }
                Nav.fromContext(context).toPath("/audio.html");
                ArticleBean articleBean = playerManager.getArticleAt(playerManager.getCurrentIndex());
                if (articleBean != null) {
                    Analytics.create(view.getContext(), "A0043", "音频悬浮控件", false)
                            .setMlfId(String.valueOf(articleBean.getMlf_id()))
                            .setArticleId(String.valueOf(articleBean.getId()))
                            .setTitle(articleBean.getDoc_title())
                            .setUrl(articleBean.getUrl())
                            .setChannelId(articleBean.getChannel_id())
                            .setChannelName(articleBean.getChannel_name())
                            .setColumnId(articleBean.getColumn_id())
                            .setColumnName(articleBean.getColumn_name())
                            .setPageCode("C51")
                            .build().send();
                }
            } else {
                collapse();
            }

        } else if (view.getId() == R.id.iv_play) {
            // The event is chosen after resume(): playing afterwards gives A0041 with the start
            // detail, otherwise A0042 with the pause detail. Without an article, the bare event is
            // still sent.
            playerManager.resume();
            String approach = "";
            String createTime = "";
            if (playerManager.isPlaying()) {
                approach = "A0041";
                createTime = "点击控件开始";
            } else {
                approach = "A0042";
                createTime = "点击控件暂停";
            }
            // 播放/暂停埋点
            ArticleBean articleBean = playerManager.getArticleAt(playerManager.getCurrentIndex());
            if (articleBean != null) {
                Analytics.create(view.getContext(), approach, "音频悬浮控件", false)
                        .setEventDetail(createTime)
                        .setMlfId(String.valueOf(articleBean.getMlf_id()))
                        .setArticleId(String.valueOf(articleBean.getId()))
                        .setTitle(articleBean.getDoc_title())
                        .setUrl(articleBean.getUrl())
                        .setChannelId(articleBean.getChannel_id())
                        .setChannelName(articleBean.getChannel_name())
                        .setColumnId(articleBean.getColumn_id())
                        .setColumnName(articleBean.getColumn_name())
                        .setPageCode("C51")
                        .build().send();
            } else {
                Analytics.create(view.getContext(), approach, "音频悬浮控件", false).build().send();
            }

        } else if (view.getId() == R.id.iv_next) {
            // 下一条埋点 A0048

            ArticleBean articleBean = playerManager.getArticleAt(playerManager.getCurrentIndex());
            // The event is sent before playNext, so it describes the article being left.
            if (articleBean != null) {
                Analytics.create(view.getContext(), "A0048", "音频悬浮控件", false)
                        .setMlfId(String.valueOf(articleBean.getMlf_id()))
                        .setArticleId(String.valueOf(articleBean.getId()))
                        .setTitle(articleBean.getDoc_title())
                        .setUrl(articleBean.getUrl())
                        .setChannelId(articleBean.getChannel_id())
                        .setChannelName(articleBean.getChannel_name())
                        .setColumnId(articleBean.getColumn_id())
                        .setColumnName(articleBean.getColumn_name())
                        .setPageCode("C51")
                        .build().send();
            }
            playerManager.playNext();
            playerManager.startPlayback();
        } else if (view.getId() == R.id.iv_close) {
            // 关闭埋点 A0040
            ArticleBean articleBean = playerManager.getArticleAt(playerManager.getCurrentIndex());
            if (articleBean != null) {
                Analytics.create(view.getContext(), "A0040", "音频悬浮控件", false)
                        .setMlfId(String.valueOf(articleBean.getMlf_id()))
                        .setArticleId(String.valueOf(articleBean.getId()))
                        .setTitle(articleBean.getDoc_title())
                        .setUrl(articleBean.getUrl())
                        .setChannelId(articleBean.getChannel_id())
                        .setChannelName(articleBean.getChannel_name())
                        .setColumnId(articleBean.getColumn_id())
                        .setColumnName(articleBean.getColumn_name())
                        .setPageCode("C51")
                        .build().send();
            } else {
                Analytics.create(view.getContext(), "A0040", "音频悬浮控件", false).build().send();
            }


            // Close is tracked first, then hide() removes the bar and stops the player.
            hide();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Releasing or cancelling a touch on a button pushes the collapse back to five seconds
        // from now.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleHide(AUTO_HIDE_DELAY);
        }
        return false;
    }

    public void hide() {
        // Shrinks to 0 and detaches when the animation ends. The player is stopped and released
        // even when the bar is not attached.
        if (rootView.getParent() instanceof ViewGroup) {
            ValueAnimator va = animateWidth(0);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewParent parent = rootView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(rootView);
                    }
                }
            });
        }
        playerManager.stopPlayback();
        playerManager.stopAndRelease();
    }

    void expand() {
        // Restores the width for the current control set; the countdown restarts even when the bar
        // is already expanded.
        if (collapsed) {
            collapsed = false;
            animateWidth(controlsShown ? expandedWidth : this.collapsedWidth);
        }
        scheduleHide(AUTO_HIDE_DELAY);
    }

    @Override
    public void run() {
        // Runs on the main handler when the countdown posted by scheduleHide ends.
        collapse();
    }

}
