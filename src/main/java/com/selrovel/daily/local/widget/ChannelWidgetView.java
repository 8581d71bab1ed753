/*
 * Extends the shared float-window view with a per-channel mode. While localFloat is set,
 * loadFloatWindow first requests the window for channelId. If that answer has no index window, or
 * the request fails, it falls back to the general window request and clears localFloat, so later
 * loads take the inherited path. The chosen response is stored on the main thread and passed to
 * showWidgets, which shows the channel's own float area when wenshangChannel is set and otherwise
 * defers to the superclass. showFloat fills that float area from a ChannelFloatWindowBean and
 * remembers, per channel, whether the user closed it.
 */
package com.selrovel.daily.local.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadingCallBack;
import com.selrovel.daily.local.LocalFragment;
import com.selrovel.daily.local.R;
import com.selrovel.daily.news.bean.ChannelFloatWindowBean;
import com.selrovel.daily.news.bean.FloatWindowBean;
import com.selrovel.daily.news.bean.FloatWindowResponse;
import com.selrovel.daily.news.task.FloatWindowTask;
import com.selrovel.daily.news.ui.widget.WidgetAddView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChannelWidgetView extends WidgetAddView {
    private String channelId;
    private FloatWindowResponse response;
    /**
     * Maps each channel id to whether its float was closed. Entries are added only by showFloat
     * and are never removed, so a closed channel's float stays hidden on later calls.
     */
    private Map<String, Boolean> closedChannels = new HashMap<>();
    private Fragment parentFragment;

    public ChannelWidgetView(Context context) {
        super(context);
        // Each constructor starts in local mode, so the first load requests the channel-specific
        // window.
        localFloat = true;
    }

    public ChannelWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        localFloat = true;
    }

    public ChannelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localFloat = true;
    }

    /**
     * Subscription of the running load. loadFloatWindow disposes it before starting another, so an
     * older result no longer reaches showWidgets.
     */
    private Disposable disposable;
    /**
     * Set by showFloat when the channel float is shown and cleared when it is closed. showWidgets
     * uses it to choose between the channel float area and the inherited widgets.
     */
    private boolean wenshangChannel = false;


    public void setShowCityPosition(boolean show) {
    }

    /**
     * A null response, a missing float window, and a null or empty index window list all count as
     * nothing to show.
     */
    private boolean isNoFloatWindow(FloatWindowResponse response) {
        if (response == null) {
            return true;
        }
        if (response.getFloat_window() == null) {
            return true;
        }
        return response.getFloat_window().getIndex_window() == null || response.getFloat_window().getIndex_window().isEmpty();
    }

    /**
     * 这里主要是用于判断当前地区的地方频道浮窗是否获取到
     */
    private Observable<FloatWindowResponse> fetchFloatWindow(FloatWindowResponse response) {
        return Observable.create(new ObservableOnSubscribe<FloatWindowResponse>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<FloatWindowResponse> emitter) throws Exception {
                // A channel answer that has an index window is passed through and keeps local
                // mode. Otherwise the general window request runs.
                if (isNoFloatWindow(response)) {
                    loadTask = new FloatWindowTask(new LoadingCallBack<FloatWindowResponse>() {
                        @Override
                        public void onSuccess(FloatWindowResponse response) {
                            // The fallback succeeded, so local mode is dropped. Later
                            // loadFloatWindow calls go to the superclass path until
                            // setLocalFloat(true) is called.
                            localFloat = false;
                            emitter.onNext(response);
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(String error, int code) {
                            // If the general request fails, a non-null response is still emitted,
                            // and then the stream completes.
                            if (response != null) {
                                emitter.onNext(response);
                            }
                            emitter.onComplete();
                        }
                    }).setTag(this).exe();
                } else {
                    localFloat = true;
                    emitter.onNext(response);
                }
            }
        });

    }

    private Observable<FloatWindowResponse> getLocalInfoObservable() {
        return Observable.create(new ObservableOnSubscribe<FloatWindowResponse>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<FloatWindowResponse> emitter) throws Exception {
                new FloatWindowTask(new LoadingCallBack<FloatWindowResponse>() {
                    @Override
                    public void onSuccess(FloatWindowResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String error, int code) {
                        // A failed channel request becomes a stream error, which loadFloatWindow
                        // replaces with fetchFloatWindow(null).
                        emitter.tryOnError(new Exception(error));
                    }
                }).setTag(this).exe(1, channelId);
            }
        });
    }

    @Override
    public void loadFloatWindow() {
        if (getContext() == null) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (localFloat) {
            // Each channel response is handed to fetchFloatWindow through L1. Any upstream error
            // is replaced by fetchFloatWindow(null), which sees a null response and goes straight
            // to the general request.
            disposable = getLocalInfoObservable()
                    .L1(new Function<FloatWindowResponse, ObservableSource<FloatWindowResponse>>() {
                        @Override
                        public ObservableSource<FloatWindowResponse> apply(@NonNull FloatWindowResponse floatWindowResponse) throws Exception {
                            return fetchFloatWindow(floatWindowResponse);
                        }
                    })
                    .onErrorResumeNext(fetchFloatWindow(null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FloatWindowResponse>() {
                        @Override
                        public void accept(FloatWindowResponse response) throws Exception {
                            ChannelWidgetView.this.response = response;
                            showWidgets(response);
                        }
                    });
        } else {
            super.loadFloatWindow();
        }
    }

    @Override
    protected void showBanner(FloatWindowBean floatWindowBean) {
        super.showBanner(floatWindowBean);
        // In local mode the parent LocalFragment is told the banner appeared and the layout is
        // refreshed. The instanceof check already excludes null.
        if (localFloat) {
            if (parentFragment != null && (parentFragment instanceof LocalFragment)) {
                ((LocalFragment) parentFragment).onBannerShown();
            }
            updateLayout();
        }
    }

    @Override
    protected void showWidgets(FloatWindowResponse response) {
        // Both sub-areas are hidden first, so parts missing from the new response do not stay
        // visible from an earlier one.
        rlUserInvite.setVisibility(GONE);
        rlBanner.setVisibility(GONE);
        if (wenshangChannel) {
            rlFloat.setVisibility(VISIBLE);
            if (response != null) {
                if (response.getFloat_window() != null) {
                    showBanner(response.getFloat_window());
                } else {
                    rlBanner.setVisibility(GONE);
                }
                if (response.getInvitationFloatBean() != null) {
                    showUserInvite(response.getInvitationFloatBean());
                } else {
                    rlUserInvite.setVisibility(GONE);
                }
            }
            // rlFloat is shown and bindFloat is called even when response is null; only the banner
            // and invite depend on the response.
            bindFloat(response);
        } else {
            rlFloat.setVisibility(GONE);
            super.showWidgets(response);
        }
    }

    public FloatWindowResponse getFloatWindowResponse() {
        return response;
    }

    @Override
    protected void onCloseBanner() {
        // Outside local mode the inherited close handling runs, while in local mode only the
        // LocalFragment is notified. In both cases the banner is hidden and a close event is sent,
        // with its code and name chosen by the mode.
        if (!localFloat) super.onCloseBanner();
        else {
            if (parentFragment instanceof LocalFragment) {
                ((LocalFragment) parentFragment).onBannerClosed();
            }
        }
        rlBanner.setVisibility(GONE);
        new Analytics.AnalyticsBuilder(getContext(), localFloat ? "210017" : "210011", "", false)
                .setEventName(localFloat ? "点击关闭浮窗" : "点击关闭用户报料弹框").setPageType("弹框").build().send();
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setFloatVisible(boolean visible) {
        rlUserInvite.setVisibility(visible ? VISIBLE : GONE);
        rlBanner.setVisibility(visible ? VISIBLE : GONE);
        rlFloat.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setLocalFloat(boolean localFloat) {
        super.setLocalFloat(localFloat);
        // Changing the mode reloads at once, so the stored response and the shown widgets follow
        // the new mode.
        loadFloatWindow();
    }

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void setWenshangChannel(boolean wenshangChannel) {
        this.wenshangChannel = wenshangChannel;
    }

    public boolean isLocalChannel() {
        return localFloat;
    }

    public void setRlBannerVisible(boolean visible) {
        if (rlBanner != null) {
            rlBanner.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isBannerVisible() {
        return rlBanner.getVisibility() == VISIBLE;
    }

    public void showFloat(final String channelId, final ChannelFloatWindowBean bean) {
        // A null bean only hides the float and leaves closedChannels and wenshangChannel
        // unchanged.
        if (bean == null) {
            rlFloat.setVisibility(View.GONE);
            return;
        }
        // The first time a channel is seen it is recorded as open. The key is then always present,
        // so unboxing on the next line cannot hit null, and a null channelId is a valid HashMap
        // key.
        if (!closedChannels.containsKey(channelId)) {
            closedChannels.put(channelId, false);
        }
        if (!closedChannels.get(channelId)) {
            wenshangChannel = true;
            ivCancelUserUpload.setVisibility(bean.isCloseable() ? View.VISIBLE : View.GONE);
            rlFloat.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.zjnews_floating_brokenews_icon)
                    .error(R.mipmap.zjnews_floating_brokenews_icon);
            // The bundled icon is shown centred until the remote image arrives, and again if
            // loading fails.
            ivUserUpload.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivUserUpload.setImageDrawable(ivUserUpload.getResources().getDrawable(R.mipmap.zjnews_floating_brokenews_icon));
            GlideApp.with(getContext())
                    .load(bean.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ivUserUpload.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            ivUserUpload.setImageDrawable(ivUserUpload.getResources().getDrawable(R.mipmap.zjnews_floating_brokenews_icon));
                            // Returning true from both callbacks tells Glide the listener has
                            // handled the result, so the listener sets the drawable itself instead
                            // of the target doing it.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A loaded image is fitted to the view, unlike the centred fallback
                            // icon.
                            ivUserUpload.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ivUserUpload.setImageDrawable(drawable);
                            return true;
                        }
                    })
                    .B1();
            rlFloat.setVisibility(View.VISIBLE);
            rlFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does nothing when the url is empty.
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        String str2Uri = bean.getUrl();

                        Nav.with(view.getContext())
                                .to(str2Uri);
                    }
                }
            });
            ivCancelUserUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured channelId is marked closed, so later showFloat calls for that
                    // channel take the else branch and keep the float hidden.
                    ChannelWidgetView.this.closedChannels.put(channelId, true);
                    wenshangChannel = false;
                    rlFloat.setVisibility(View.GONE);
                }
            });
            if (localFloat) {
                setChildTop(rlFloat);
            }
        } else {
            // A closed channel also clears wenshangChannel, so showWidgets falls back to the
            // inherited widgets.
            wenshangChannel = false;
            rlFloat.setVisibility(View.GONE);
        }
    }
}
