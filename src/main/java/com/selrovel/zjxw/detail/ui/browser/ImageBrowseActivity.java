/*
 * Shows a list of picture URLs one per page in a view pager, starting at a given index. onCreate
 * takes the URLs and start index from the intent extras. It prefers an ArrayList under "urls" with
 * "index" and falls back to an array under "image_urls" with "image_index". The pager builds a
 * preview fragment for each URL when asked, onPageSelected keeps the page counter current, and the
 * download button saves the current picture to the pictures directory.
 */
package com.selrovel.zjxw.detail.ui.browser;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;
import cn.torvavel.news.biz.core.utils.ApkDownloader;
import cn.torvavel.news.biz.core.utils.StoragePaths;

import com.selrovel.core.utils.GalleryUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.atlas.DetailImagePreviewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片浏览 (/detail/ImageBrowseActivity): the pictures a web page ("urls", "index") or a video's picture
 * list ("image_urls", "image_index") hands over, one a page, with the page number and a save button.
 */
public class ImageBrowseActivity extends DailyActivity implements ViewPager.OnPageChangeListener {
    HackyViewPager mPager;
    TextView indicator;
    TextView tottleNum;

    /**
     * Starts empty, so with neither extra present the pager has no pages and the counter reads 1
     * and /0.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_image_browse);
        ButterKnife.bind(this);
        int index = 0;
        Bundle extras = getIntent().getExtras();
        // The "urls" list wins when both forms are present; getInt returns 0 for a missing index
        // key, so paging then starts at the first picture.
        if (extras != null && extras.getStringArrayList("urls") != null) {
            urls = extras.getStringArrayList("urls");
            index = extras.getInt("index");
        } else if (extras != null && extras.getStringArray("image_urls") != null) {
            // Arrays.asList gives a fixed-size list backed by the array; here it is only read.
            urls = Arrays.asList(extras.getStringArray("image_urls"));
            index = extras.getInt("image_index");
        }
        // A state pager adapter keeps fragments only for pages near the current one and saves the
        // state of the ones it drops, which suits long picture lists.
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Fragment getItem(int position) {
                return DetailImagePreviewFragment.newInstance(null, urls.get(position), false, null);
            }
        });
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(index);
        // setCurrentItem reports no selection when the index equals the current page (0), so the
        // counter is set directly; for other indexes it may be set twice with the same values.
        onPageSelected(index);
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are shown counting from 1: position 0 of 5 pictures reads "1" and "/5".
        indicator.setText(String.valueOf(position + 1));
        tottleNum.setText("/" + urls.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_download && !ClickGuard.isFastClick() && !urls.isEmpty()) {
            // The current page's URL goes through StoragePaths.stripImageQuery before download;
            // the listener reports the result by toast and, on success, hands the saved path to
            // the gallery.
            ApkDownloader.getInstance().setSaveDir(StoragePaths.getPicturesDir())
                    .setListener(new ApkDownloader.DownloadListener() {
                        @Override
                        public void onError(String msg) {
                            ToastUtil.showTextToast(ImageBrowseActivity.this, "保存失败");
                        }

                        @Override
                        public void onSuccess(String path) {
                            ToastUtil.showTextToast(ImageBrowseActivity.this, "保存成功");
                            GalleryUtils.notifyGallery(path);
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    }).download(StoragePaths.stripImageQuery(urls.get(mPager.getCurrentItem())));
        }
    }
}
