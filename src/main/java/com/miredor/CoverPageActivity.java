/*
 * Shows a cover image chosen from the start pages returned by StartPageRepository, then moves on
 * after a delay. onCreate wires the image and back-button listeners, then calls loadStartPage to
 * pick a page and warm the image cache. It then posts skipRunnable on the shared handler, with a
 * delay that depends on what was found. loadStartPage fills the startPage field that onCreate
 * reads afterwards, so it must run before those checks. finishSplash either closes the activity
 * when the splash ad manager is active or continues the launch, and onActivityResult closes it
 * once an ad result arrives.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.miredor.c.AdController;
import com.miredor.c.SplashAdManager;
import com.miredor.k.ActivityUtils;
import com.miredor.k.ImageCacheUtils;
import com.miredor.k.ImageUrlUtils;
import com.miredor.k.NetworkUtils;
import com.miredor.k.ServerTimeUtils;
import com.miredor.model.APIResultList;
import com.miredor.model.ZBStartPage;

import java.util.Collections;
import java.util.List;

/**
 * 启动后立即显示的封面页面
 */
public class CoverPageActivity extends BaseActivity {

    /**
     * The handler and runnable are kept as fields so that the same runnable instance posted by
     * scheduleNavigation can be removed again in onBackPressed.
     */
    Handler handler = new Handler();
    Runnable skipRunnable = new CoverPageSkipTask(this);

    // 广告控制器
    AdController adController;

    // 封皮广告页面
    ZBStartPage startPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUtils.setupActivity(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_page);

        ImageView ivStart = (ImageView) findViewById(R.id.iv_start_page);
        ivStart.setOnClickListener(new CoverPageImageClickListener(this));

        Button btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new CoverPageButtonClickListener(this));


        loadStartPage();

        if(startPage != null) {
            String url = "";
            if(startPage.getPage_image() != null) {
                url = ImageUrlUtils.resolveUrl(startPage.getPage_image().getUrl());
                ImageLoader.getInstance().displayImage(url, ivStart, ImageCacheUtils.buildDisplayOptions(0, true, null, ImageScaleType.NONE), new CoverPageImageLoadListener(this));
            }
            // The short 2000 ms wait is used when there is no image URL or its file is not in the
            // cache yet. With a cached image the wait is 5000 ms, and when the splash ad manager
            // is active nothing is posted here at all.
            if(url.equals("") || ImageCacheUtils.getCachedFile(url)==null) {
                scheduleNavigation(2000L);
            } else {
                if(!SplashAdManager.getInstance().isActive()) {
                    scheduleNavigation(5000);
                }
            }
        } else {
            // No start page qualified, so the runnable is posted with zero delay.
            scheduleNavigation(0);
        }
    }

    private void loadStartPage() {

        APIResultList<ZBStartPage> result = StartPageRepository.getStartPages();

        if(result != null && result.getResult() != null) {

            List<ZBStartPage> list = result.getResult();

            // Sorting uses ZBStartPage's own ordering, which also decides which entry counts as
            // the next one to preload below.
            Collections.sort(list);

            // 找到时间最新的一个来显示
            for(int i = 0; i < list.size(); i++) {
                ZBStartPage currentPage = list.get(i);
                // Pages without info are skipped, which guarantees that startPage always has info
                // when its publish time is compared on a later pass.
                if(currentPage.getPage_info()==null) continue;
                long publishAt = currentPage.getPage_info().getPublish_at();
                // Only pages already published by server time qualify, and the latest one wins.
                // For example, publish times 100, 300 and 500 at time 400 pick 300, and equal
                // times keep the earlier entry.
                if(publishAt < ServerTimeUtils.currentTime()) {
                    if (startPage == null) {
                        startPage = currentPage;
                    } else if(startPage.getPage_info().getPublish_at() < publishAt) {
                        startPage = currentPage;
                    }
                }
            }

            // 将当前最新的一条缓存起来，再把下一条也缓存起来
            if(startPage != null && startPage.getPage_image() != null) {
                String startPageImage = ImageUrlUtils.resolveUrl(startPage.getPage_image().getUrl());
                if(ImageCacheUtils.getCachedFile(startPageImage)==null) {
                    ImageCacheUtils.cacheImage(startPageImage, null);
                }

                // 预加载下一个
                int index = list.indexOf(startPage);
                // The neighbour after the chosen page in sorted order is cached only when such an
                // entry exists and the network is available.
                if(index < list.size()-1 && NetworkUtils.isNetworkAvailable()) {
                    ZBStartPage nextPage = list.get(index+1);
                    if(nextPage.getPage_image() != null) {
                        String nextStartPageImage = ImageUrlUtils.resolveUrl(nextPage.getPage_image().getUrl());
                        if(ImageCacheUtils.getCachedFile(nextStartPageImage)==null) {
                            ImageCacheUtils.cacheImage(nextStartPageImage, null);
                        }
                    }
                }
            }
        }
    }

    private void scheduleNavigation(long delayMillis) {
        handler.postDelayed(skipRunnable, delayMillis);
    }

    /**
     * 跳过封面：广告管理处于活动状态则直接关闭，否则继续启动流程
     */
    final void finishSplash() {
        if(SplashAdManager.getInstance().isActive()) {
            finish();
        } else {
            continueLaunch();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel the pending skip so that it cannot fire after back has closed the activity.
        handler.removeCallbacks(skipRunnable);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 789 is handled, and only while adController is
        // set.
        if(resultCode == RESULT_OK && requestCode == 789) {

            if(adController != null) {
                adController.handleAdResult();
                overridePendingTransition(R.anim.push_right_out, R.anim.push_left_in);
                finish();
            }

        }
    }
}
