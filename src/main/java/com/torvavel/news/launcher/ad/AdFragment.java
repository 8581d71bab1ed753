/*
 * Hosts the splash ad pager. On attach it loads the ad response, starts caching video entries, and
 * may swap in a slot ad from the ad SDK. It then keeps only image entries and videos already in
 * the cache. The surviving list fills a ViewPager whose pages are AdTypeFragment instances, while
 * an empty list or any load error calls the host's finishAd instead. showNextAd advances the pages
 * and ends the sequence after the last one.
 */
package com.torvavel.news.launcher.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.AdResponse;
import cn.torvavel.news.biz.core.data.AdResponse.AdSplashBean;

import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.R2;
import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdFragment extends DailyFragment {
    /**
     * Bundle keys that AdTypeFragment.onCreate reads back: the serialized ad entry and whether it
     * is the only page.
     */
    public static final String DATA_AD_KEY = "data_ad";
    public static final String SINGLE_AD_KEY = "single_ad";
    @BindView(R2.id.ad_container)
    ViewPager mAdContainer;
    /**
     * Set to the host activity when it implements AdNavigator and null otherwise, so every call
     * through it is guarded.
     */
    private AdNavigator callback;
    /**
     * Holds the load subscription so onDestroy can cancel a load that is still running.
     */
    private Disposable loadDisposable;

    /**
     * 预加载视频广告
     */
    private void preloadImages(List<AdSplashBean> ads) {
        // Only view_type 1 entries with a non-empty pic_url that is not yet cached are queued;
        // image entries are skipped here.
        for (AdSplashBean adSplashBean : ads) {
            if (adSplashBean.view_type == 1 && !TextUtils.isEmpty(adSplashBean.pic_url) && !VideoCacheManager.getInstance().isCached(adSplashBean.pic_url)) {
                // Video
                VideoCacheManager.getInstance().preloadUrl(adSplashBean.pic_url);
            }
        }
    }

    /**
     * 预加载闪屏广告
     */
    private void preloadAds(AdResponse response) {
        // Both page lists are optional in the response, so each is checked before preloading.
        if (response == null) return;
        if (response.app_start_page_list != null) {
            preloadImages(response.app_start_page_list);
        }
        if (response.preloading_start_page_list != null) {
            preloadImages(response.preloading_start_page_list);
        }

    }

    /**
     * 切换到下一个广告
     */
    public void showNextAd() {
        int index = mAdContainer.getCurrentItem();
        // On the last page this calls finishAd, for example with 3 pages at index 2. With one page
        // nothing happens here, because a lone AdTypeFragment ends the sequence through its
        // countdown or playback end. It needs the adapter that the load result sets.
        if (index >= mAdContainer.getAdapter().getCount() - 1) {
            if (callback != null && mAdContainer.getAdapter().getCount() > 1) {
                callback.finishAd();
            }
        } else {
            // Posting moves the page change onto the view's message queue instead of running it
            // inside the caller; with 3 pages, index 0 moves to 1.
            mAdContainer.post(() -> mAdContainer.setCurrentItem(index + 1));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AdNavigator) {
            callback = (AdNavigator) context;
        }
        // Starts in onAttach; the work runs on the io scheduler and the result is delivered on the
        // main thread.
        loadDisposable = new AdRepository()
                .load()
                .switchIfEmpty(Flowable.just(new AdResponse()))
                .flatMap(adResponse -> {
                    // Preloading runs before the cache filter below, so a video that is not cached
                    // yet is dropped from this run while its download starts.
                    preloadAds(adResponse);//添加预加载
                    return Flowable.just(adResponse);
                })
                // is_adv_show_first 为 true 时先请求广告位广告
                .flatMap(adResponse -> {
                    // With a slot bean and is_adv_show_first set, the SDK request runs first and
                    // may replace the page list.
                    if (adResponse.getAdBean() != null && adResponse.is_adv_show_first) {
                        return Flowable.create(new AdResponseSubscriber(adResponse), BackpressureStrategy.BUFFER);
                    }
                    return Flowable.just(adResponse);
                }).flatMap(adResponse -> {
                    // A missing list becomes an empty one, so toList yields zero items and
                    // finishAd runs.
                    if (adResponse.app_start_page_list == null) {
                        adResponse.app_start_page_list = new ArrayList<>();
                    }
                    return Flowable.fromIterable(adResponse.app_start_page_list);
                })
                .filter(adBean -> {
                    // A video survives only when the cache already holds it; image entries always
                    // pass.
                    if (adBean.view_type == 1) {
                        return VideoCacheManager.getInstance().isCached(adBean.pic_url);
                    }
                    return true;
                })
                .toList().observeOn(
                        AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(
                ads -> {
                    if (ads.size() == 0) {
                        if (callback != null) {
                            callback.finishAd();
                        }
                    } else {
                        // Each remaining entry becomes one page.
                        mAdContainer.setAdapter(new AdPagerAdapter(ads));
                    }
                },
                e -> {
                    // Any failure, including a network error from the repository, ends the ad flow
                    // instead of showing anything.
                    if (callback != null) {
                        callback.finishAd();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.launcher_fragment_ad, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a load that is still running so its result does not set an adapter on a
        // destroyed fragment.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * Creates a fresh AdTypeFragment for each position and passes it the entry and whether the
     * list has at most one item.
     */
    private class AdPagerAdapter extends FragmentPagerAdapter {
        private final List<AdSplashBean> ads;

        public AdPagerAdapter(List<AdSplashBean> ads) {
            super(getChildFragmentManager());
            this.ads = ads;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new AdTypeFragment();
            AdSplashBean adSplashBean = ads.get(position);
            Bundle args = new Bundle();
            args.putSerializable(DATA_AD_KEY, adSplashBean);
            // singleAd is true for a one-item list; that page then drives the host countdown and
            // calls finishAd instead of onNext.
            args.putBoolean(SINGLE_AD_KEY, ads.size() <= 1);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Wraps the ad SDK's WELCOME-type request as a Flowable source, using the slot id from the
     * response's ad bean.
     */
    private class AdResponseSubscriber implements FlowableOnSubscribe<AdResponse> {
        private final AdResponse response;

        public AdResponseSubscriber(AdResponse response) {
            this.response = response;
        }

        @Override
        public void subscribe(FlowableEmitter<AdResponse> emitter) throws Exception {
            AdRequestBuilder.from(getActivity())
                    .setSlotId(String.valueOf(response.getAdBean().getAdv_place_id()))
                    .setAdType(AdType.WELCOME)
                    .setListener(new AdLoadListener() {
                        @Override
                        public void onLoadFailed(String msg, int code) {
                            // On failure the response passes through unchanged, so the server's
                            // own page list is used.
                            emitter.onNext(response);
                            emitter.onComplete();
                        }

                        @Override
                        public void onAdLoaded(AdModel adModel) {
                            // On success the SDK ad becomes a single image entry (view_type 0)
                            // that replaces the whole list.
                            AdSplashBean adSplashBean = new AdSplashBean();
                            adSplashBean.view_type = 0;
                            adSplashBean.pic_url = adModel.getImageUrlOne();
                            adSplashBean.url = adModel.getClickRouteUrl();
                            adSplashBean.label = adModel.getLabel();
                            if (response.app_start_page_list == null) {
                                response.app_start_page_list = new ArrayList<>();
                            }
                            response.app_start_page_list.clear();
                            response.app_start_page_list.add(adSplashBean);
                            // One emission followed by completion lets the next flatMap continue.
                            emitter.onNext(response);
                            emitter.onComplete();

                        }
                    })
                    .load();
        }
    }
}
