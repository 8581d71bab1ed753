/*
 * Shows a swipeable full-screen preview of images whose paths arrive as an intent extra, opening
 * at a given index, with a counter such as 3/5. The path list and the ImageViews built from it are
 * kept index for index, and deleting removes the current entry from both and records its path. The
 * back button returns the deleted paths as an OK result, or no result if nothing was deleted.
 */
package cn.torvavel.news.user.press;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.user.R;

import com.selrovel.core.common.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserPressPreviewActivity extends DailyActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent keys: EXTRA_POSITION is the starting index, EXTRA_VALUES is the path list, and
     * EXTRA_DELETE_VALUES carries the deleted paths back.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_VALUES = "values";
    public static final String EXTRA_DELETE_VALUES = "delete_values";

    @BindView(R.id.user_center_press_image_preview_container)
    ViewPager mViewPager;
    @BindView(R.id.user_center_press_preview_number)
    TextView mNumView;

    /**
     * Zero-based index of the page on screen, set in onCreate and onPageSelected and read by
     * onDelete and the counter.
     */
    private int currentPosition;

    private ArrayList<String> imagePaths;
    /**
     * Stays null until the first delete, which is why onBack checks it before setting a result.
     */
    private ArrayList<String> deletedPaths;

    private List<View> pageViews;

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);

        // A missing position extra falls back to the first page.
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The values extra must be present: a missing extra gives null here, and the size call
        // below would then throw.
        imagePaths = getIntent().getStringArrayListExtra(EXTRA_VALUES);

        pageViews = new ArrayList<>(imagePaths.size());
        mViewPager = (ViewPager) findViewById(R.id.user_center_press_image_preview_container);

        for (String path : imagePaths) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);

            imageView.setLayoutParams(layoutParams);

            ImageLoader.with(imageView).load(path).into(imageView);

            pageViews.add(imageView);
        }
        // The adapter gets pageViews itself, not a copy, so removals in onDelete change what it
        // reports.
        mViewPager.setAdapter(new PreviewAdapter(pageViews));
        mViewPager.addOnPageChangeListener(this);

        mViewPager.setCurrentItem(currentPosition);

        // The counter is one-based: currentPosition 2 with five paths shows 3/5.
        mNumView.setText(String.format("%d/%d", currentPosition + 1, imagePaths.size()));
    }

    @OnClick(R.id.user_center_press_preview_back)
    public void onBack() {
        // With no deletions the activity finishes without setResult, so the caller sees the
        // default canceled result.
        if (deletedPaths != null && deletedPaths.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DELETE_VALUES, deletedPaths);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @OnClick(R.id.user_center_press_preview_delete)
    public void onDelete() {
        if (imagePaths.isEmpty()) {
            return;
        }
        // Removing the same index from pageViews and imagePaths keeps the two lists aligned.
        pageViews.remove(currentPosition);
        String key = imagePaths.remove(currentPosition);
        if (deletedPaths == null) {
            deletedPaths = new ArrayList<>();
        }
        deletedPaths.add(key);
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild its
        // pages, so the removed image leaves the screen.
        mViewPager.getAdapter().notifyDataSetChanged();
        mNumView.setText(String.format("%d/%d", currentPosition + 1, imagePaths.size()));
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        mNumView.setText(String.format("%d/%d", currentPosition + 1, imagePaths.size()));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    static class PreviewAdapter extends PagerAdapter {

        private List<View> pages;

        public PreviewAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
