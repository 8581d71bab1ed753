/*
 * Shows the pictures handed over in an Intent as a swipeable full-screen pager that opens at a
 * given index and can save the picture currently shown. launch packs the list, start index and
 * news id into extras, and onCreate reads them back before attaching PhotoPagerAdapter, so
 * getCount already sees the list. Each page is a fresh PictureView that loads its own URL. With
 * two or more pictures the activity listens for page changes, so onPageSelected keeps position,
 * the page label and the view log in step. onClick then uses position to pick the URL to download.
 */
package com.miredor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miredor.log.LogUtil;
import com.miredor.util.ActivityNavigator;
import com.miredor.util.HashUtils;
import com.miredor.util.ImageConfig2;
import com.miredor.util.StorageUtils;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBPicture;
import com.miredor.views.BindableView;
import com.miredor.views.PhotoViewPager;
import com.miredor.views.PictureView;
import com.miredor.views.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 滑动查看大图
 */
public class PhotoViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * 所有图片对象
     */
    private List<ZBPicture> pictures;
    /**
     * 当前展示第几个图片，从0开始
     */
    private int position;
    /**
     * 图片总数和当前位置信息
     */
    private TextView pageNumberView;
    /**
     * newsId
     */
    private Long newsId;
    /**
     * 启动查看大图界面
     *
     * @param context   上下文
     * @param pictures  图集
     * @param position  位置
     */
    public static void launch(Context context, Long newsId, List<ZBPicture> pictures, int position) {
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        intent.putExtra("PHOTO_POSITION", position);
        // The cast succeeds only if the runtime list type is Serializable; the receiving side
        // reads it back with getSerializableExtra.
        intent.putExtra("PHOTO_VIEW_PICTURES", (Serializable) pictures);
        intent.putExtra("ZB_NEWS_ID", newsId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_pager);
        setupWindow(true);
        TextView downloadBtn = (TextView) findViewById(R.id.downloadBtn);
        //数据源
        pictures = (List<ZBPicture>) getIntent().getSerializableExtra("PHOTO_VIEW_PICTURES");
        position = getIntent().getIntExtra("PHOTO_POSITION", 0);
        // The Long is stored as a Serializable extra; a missing or null id reads back as 0.
        newsId = getIntent().getLongExtra("ZB_NEWS_ID", 0);
        PhotoViewPager photoViewPager = (PhotoViewPager) findViewById(R.id.photo_pager);
        photoViewPager.setAdapter(new PhotoPagerAdapter());//设置数据适配
        photoViewPager.setCurrentItem(position);//定位到当前图片位置
        // Logs the 1-based page number, so opening at index 0 uploads "1".
        LogInfo logInfo = LogUtil.createLog(10007, Integer.valueOf(302), null, null, (position + 1) + "");
        logInfo.getContent().put("newsId",newsId+"");
        LogUtil.upload(this, logInfo);
        //多图的情况下，显示页码
        if (!(pictures == null || pictures.isEmpty() || pictures.size() == 1)) {
            // The listener is registered only in this branch because onPageSelected writes to
            // pageNumberView, which is only looked up here. A single picture therefore never
            // updates position or the label.
            photoViewPager.addOnPageChangeListener(this);//注册ViewPager页面变化监听
            //页码控件
            pageNumberView = (TextView) findViewById(R.id.photo_number);
            //单页不显示页码
            pageNumberView.setText((position + 1) + "/" + pictures.size());//显示当前大图页码
        }

        //初始化点击事件
        BindableView downloadBtnView = (BindableView) ViewFinder.find(downloadBtn);
        downloadBtnView.setOnClick(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.downloadBtn:
                // position is the start index or the last selected page, so the download always
                // targets what is on screen.
                String imageUrl = pictures.get(position).getUrl();
                if(!TextUtils.isEmpty(imageUrl)){
                    int dot = imageUrl.lastIndexOf(".");
                    String prefix = dot < 0 ? imageUrl : imageUrl.substring(0, dot);
                    String ext = dot < 0 ? "" : imageUrl.substring(dot);
                    // A non-empty ext starts with ".", so a "?" can only appear at index 1 or later,
                    // and the test is > 0.
                    if(ext.indexOf("?")>0){
                        ext = ext.substring(0, ext.indexOf("?"));
                    }
                    // The dot was not in the last path segment, so there is no extension.
                    if(ext.indexOf("/")>=0){
                        prefix = imageUrl;
                        ext = "";
                    }
                    //文件名：链接前缀的哈希值加扩展名
                    String picName = HashUtils.hash(prefix) + ext;
                    File cacheDir = StorageUtils.getDownloadDir(this);
                    File file = new File(cacheDir, picName);
                    // The same URL always maps to the same file name, so an existing file means it
                    // was already saved; only its path is shown.
                    if (file.exists()) {
                        ToastUtils.showText("已保存至"+ file.getAbsolutePath());
                    } else {
                        ToastUtils.showText("图片下载中...");
                        ImageConfig2.download(null, imageUrl, file, new PhotoDownloadCallback(this, cacheDir), false);
                    }
                }
                break;
        }
    }

    /**
     * 图片查看适配器
     */
    class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        public View createPageView(ViewGroup container, int position) {
            // Every call builds a new view and starts loading; pages are not reused, and
            // destroyItem drops them.
            PictureView pictureView = new PictureView(container.getContext(), pictures.get(position));
            pictureView.loadImage(pictures.get(position).getUrl());
            container.addView(pictureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return pictureView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the page view itself as the key
            // object.
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the selection so a later download click saves this page rather than the starting
        // one.
        this.position = position;
        pageNumberView.setText((this.position + 1) + "/" + pictures.size());
        //更新统计 id=10007
        LogInfo logInfo = LogUtil.createLog(10007, Integer.valueOf(302), null, null, (position + 1) + "");
        logInfo.getContent().put("newsId",newsId+"");
        LogUtil.upload(PhotoViewPagerActivity.this, logInfo);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void onExit() {
        ActivityNavigator.exit(this, false);
    }

}
