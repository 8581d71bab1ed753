/*
 * Shows floating entries over a channel page: a user upload float, a banner and an invite float.
 * Two load paths exist, picked by localFloat, which every constructor turns on. In that mode
 * loadFloatWindow first asks ChannelRecommendListTask for channelId's recommendation and feeds it
 * to fetchResponse, which keeps it if it has index windows and otherwise runs a default request;
 * on error the default request runs straight away. The result is stored and passed to
 * handleResponse on the main thread. While showUserUploadFloat has set wenshangChannel,
 * handleResponse keeps the upload float visible beside banner and invite; otherwise it hides that
 * float and defers to the parent view.
 */
package com.selrovel.daily.news.ui.widget;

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
import cn.torvavel.news.biz.core.data.news.ChannelFloatWindowBean;
import cn.torvavel.news.biz.core.data.news.FloatWindowBean;
import cn.torvavel.news.biz.core.data.news.FloatWindowResponse;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.ChannelRecommendListTask;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.daily.local.LocalFragment;
import com.selrovel.daily.news.R;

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
    /**
     * Holds the latest float-window load so a new load can cancel it.
     */
    private Disposable disposable;
    /**
     * True while the user upload float is shown; handleResponse then keeps rlFloat visible instead
     * of deferring to the parent.
     */
    private boolean wenshangChannel = false;
    /**
     * Per column id, whether the user closed the upload float. It is kept in memory for the view's
     * lifetime, so a closed float stays hidden when the column is shown again.
     */
    private Map<String,Boolean> closedFlags =new HashMap<>();
    /**
     * Last result delivered by loadFloatWindow in local mode, exposed through
     * getFloatWindowResponse.
     */
    private FloatWindowResponse floatWindowResponse;
    private String channelId;
    private Fragment parentFragment;


    public ChannelWidgetView(Context context) {
        super(context);
        // Set after super so every new instance starts on the local load path.
        localFloat=true;
    }

    public ChannelWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        localFloat=true;
    }

    public ChannelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localFloat=true;
    }

    /**
     * Emits the recommendation result for channelId once on success. On cancel nothing is emitted;
     * an error fails the stream, so loadFloatWindow falls back to the default request.
     */
    private Observable<FloatWindowResponse> getLocalInfoObservable() {
        return Observable.create(new ObservableOnSubscribe<FloatWindowResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<FloatWindowResponse> emitter) throws Exception {
                new ChannelRecommendListTask(new LoadCallback<FloatWindowResponse>() {
                    @Override
                    public void onSuccess(FloatWindowResponse response) {
                        // No completion is signalled here; the chain ends when the next load
                        // disposes it.
                        emitter.onNext(response);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String message, int code) {
                        // tryOnError does not throw if the stream was already disposed; the error
                        // triggers the onErrorResumeNext fallback.
                        emitter.tryOnError(new Exception(message));
                    }
                }).setTag(this).exe(1, channelId);
            }
        });
    }

    /**
     * Shows or hides the user upload float for a column. A null bean hides it. A column seen for
     * the first time is recorded as not closed, and a closed column hides the float and clears
     * wenshangChannel.
     */
    public void showUserUploadFloat(String columnId, ChannelFloatWindowBean bean) {
        if (bean == null) {
            rlFloat.setVisibility(View.GONE);
            return;
        }
        if (!closedFlags.containsKey(columnId)) {
            closedFlags.put(columnId, false);
        }
        if (!closedFlags.get(columnId)) {
            wenshangChannel = true;
            ivCancelUserUpload.setVisibility(bean.isCloseable() ? VISIBLE : GONE);
            rlFloat.setVisibility(View.VISIBLE);
            // The fallback icon serves as both placeholder and error image, and nothing is written
            // to Glide's disk cache for this image.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.zjnews_floating_brokenews_icon).error(R.mipmap.zjnews_floating_brokenews_icon);
            ivUserUpload.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Shows the fallback icon right away, centred without being scaled up, until the load
            // finishes.
            ivUserUpload.setImageDrawable(ivUserUpload.getResources().getDrawable(R.mipmap.zjnews_floating_brokenews_icon));
            ImageLoader.with(getContext()).load(bean.getImage_url()).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ivUserUpload.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ivUserUpload.setImageDrawable(ivUserUpload.getResources().getDrawable(R.mipmap.zjnews_floating_brokenews_icon));
                    // Returning true marks the image as set here, so Glide leaves the view to
                    // these callbacks.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ivUserUpload.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivUserUpload.setImageDrawable(resource);
                    return true;
                }
            }).into(ivUserUpload);
            rlFloat.setVisibility(View.VISIBLE);
            rlFloat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping with an empty or null URL does nothing.
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        Nav.fromContext(v.getContext()).to(bean.getUrl());
                    }
                }
            });
            ivCancelUserUpload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks only this column closed, so later calls with the same columnId take
                    // the hiding branch.
                    closedFlags.put(columnId,true);
                    wenshangChannel = false;
                    rlFloat.setVisibility(View.GONE);
                }
            });
            // In local mode the float is also passed to setChildTop.
            if (localFloat) {
                setChildTop(rlFloat);
            }
        } else {
            wenshangChannel = false;
            rlFloat.setVisibility(View.GONE);
        }
    }

    public boolean isLocalMode() {
        return localFloat;
    }
    public boolean isBannerVisible(){
        return rlBanner.getVisibility()==VISIBLE;
    }

    /**
     * In local mode, runs the local-then-default chain and hands each result to handleResponse;
     * otherwise the parent's load runs. Returns at once when getContext() is null.
     */
    @Override
    public void loadFloatWindow() {
        if (getContext() == null) {
            return;
        }
        // Disposing the previous load stops a slower, earlier result from overwriting a newer one.
        if (disposable != null) {
            disposable.dispose();
        }
        if (localFloat) {
            // A local result with index windows is emitted unchanged. An empty one goes to the
            // default request, and a local error reaches that same request through
            // fetchResponse(null).
            disposable = getLocalInfoObservable()
                    .flatMap(new Function<FloatWindowResponse, ObservableSource<FloatWindowResponse>>() {
                        @Override
                        public ObservableSource<FloatWindowResponse> apply(@NonNull FloatWindowResponse floatWindowResponse) throws Exception {
                            return fetchResponse(floatWindowResponse);
                        }
                    }).onErrorResumeNext(fetchResponse(null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FloatWindowResponse>() {
                        @Override
                        public void accept(FloatWindowResponse response) throws Exception {
                            ChannelWidgetView.this.floatWindowResponse=response;
                            handleResponse(response);
                        }
                    });
        } else {
            super.loadFloatWindow();
        }
    }

    /**
     * After the parent shows the banner, local mode tells a LocalFragment parent to refresh its
     * banner visibility and then updates the bottom margin; other fragment types are skipped.
     */
    @Override
    protected void showBanner(FloatWindowBean bean) {
        super.showBanner(bean);
        if (localFloat) {
            if (parentFragment != null) {
                if (parentFragment instanceof LocalFragment){
                    LocalFragment fragment= (LocalFragment) parentFragment;
                    fragment.updateBannerVisibility();
                }
            }
            updateBottomMargin();
        }
    }
    public void setShowCityPosition(boolean showCityPosition){

    }


    public FloatWindowResponse getFloatWindowResponse() {
        return floatWindowResponse;
    }

    /**
     * Invite and banner start hidden, so only those the response carries reappear. With
     * wenshangChannel set, a null response leaves both hidden, yet moveTopableChildren still runs.
     * Otherwise rlFloat is hidden and the parent handles the response.
     */
    @Override
    protected void handleResponse(FloatWindowResponse response) {
        rlUserInvite.setVisibility(GONE);
        rlBanner.setVisibility(GONE);
        if (wenshangChannel) {
            rlFloat.setVisibility(View.VISIBLE);
            if (response != null){
                if (response.getFloat_window() != null) {
                    showBanner(response.getFloat_window());
                }else{
                    rlBanner.setVisibility(GONE);
                }
                if (response.getInvitationFloatBean() != null) {
                    showUserInvite(response.getInvitationFloatBean());
                }else{
                    rlUserInvite.setVisibility(GONE);
                }
            }
            moveTopableChildren(response);
        } else {
            rlFloat.setVisibility(View.GONE);
            super.handleResponse(response);
        }

    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setWenshangChannel(boolean wenshangChannel) {
        this.wenshangChannel = wenshangChannel;
    }
    /**
     * Shows or hides all three containers together, without checking whether each one has content.
     */
    public void setFloatVisible(boolean visible){
         if (visible){
             rlUserInvite.setVisibility(VISIBLE);
             rlBanner.setVisibility(VISIBLE);
             rlFloat.setVisibility(VISIBLE);
         }else{
             rlUserInvite.setVisibility(GONE);
             rlBanner.setVisibility(GONE);
             rlFloat.setVisibility(GONE);
         }
    }
    /**
     * Reloads straight away because the mode decides which load path runs.
     */
    @Override
    public void setLocalFloat(boolean localFloat) {
        super.setLocalFloat(localFloat);
        loadFloatWindow();
    }

    public void setParentFragment(Fragment baseFragment) {
        this.parentFragment = baseFragment;
    }
    public void setRlBannerVisible(boolean visible){
        if (rlBanner!=null){
            rlBanner.setVisibility(visible?VISIBLE:GONE);
        }
    }
    /**
     * Outside local mode the parent handles the close; in local mode a LocalFragment parent
     * records a skipped city instead. Both paths hide the banner and send an analytics event whose
     * id and name depend on localFloat.
     */
    @Override
    protected void onBannerClose() {
        if (!localFloat) {
            super.onBannerClose();
        } else {
            if (parentFragment instanceof LocalFragment){
                LocalFragment localFragment= (LocalFragment) parentFragment;
                localFragment.addSkippedCity();
            }
        }
        rlBanner.setVisibility(GONE);
        new Analytics.AnalyticsBuilder(getContext(), localFloat? "210017" : "210011", "", false)
                .setEventName(localFloat?"点击关闭浮窗":"点击关闭用户报料弹框").setPageType("弹框").build().send();
    }

    /**
     * Treats a response as empty when the response, its float window or that window's index window
     * list is null, or when the list has no items. For example, a float window with an empty index
     * list gives true.
     */
    private boolean isEmptyResponse(FloatWindowResponse floatWindowResponse) {
        if (floatWindowResponse == null) {
            return true;
        }
        if (floatWindowResponse.getFloat_window() == null) {
            return true;
        }
        if (floatWindowResponse.getFloat_window().getIndex_window() == null || floatWindowResponse.getFloat_window().getIndex_window().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-empty cached response is re-emitted and keeps localFloat on. Otherwise a default
     * request runs, and its success turns localFloat off, so later loads take the parent's path.
     * An error re-emits a non-null cached response and completes.
     */
    private Observable<FloatWindowResponse> fetchResponse(FloatWindowResponse cached) {
        return Observable.create(new ObservableOnSubscribe<FloatWindowResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<FloatWindowResponse> emitter) throws Exception {
                // Local mode is turned back on here because an earlier default request may have
                // turned it off.
                if (!isEmptyResponse(cached)) {
                    localFloat=true;
                    emitter.onNext(cached);
                } else {
                    request = new ChannelRecommendListTask(new LoadCallback<FloatWindowResponse>() {
                        @Override
                        public void onSuccess(FloatWindowResponse rsp) {
                            localFloat=false;
                            emitter.onNext(rsp);
                        }
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onError(String errCode, int errMsg) {
                            // With no cached result the stream just completes, so handleResponse
                            // is not called and the views keep their current state.
                            if (cached != null) {
                                emitter.onNext(cached);
                            }
                            emitter.onComplete();
                        }
                    }).setTag(this).exe();
                }
            }
        });
    }


}
