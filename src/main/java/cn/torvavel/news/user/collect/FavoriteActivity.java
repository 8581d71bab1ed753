/*
 * Hosts two swipeable pages of saved content under a sliding tab strip. onCreate inflates the
 * layout, binds the tab strip and the view pager, and gives the pager an adapter that builds the
 * news favorites fragment at position 0 and the paper favorites fragment at position 1. It then
 * links the tab strip to the pager. The top bar comes from the shared daily top bar factory with a
 * fixed title.
 */
package cn.torvavel.news.user.collect;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

public class FavoriteActivity extends DailyActivity {
    @BindView(R2.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R2.id.favorite_content)
    ViewPager mViewPager;

    /**
     * Puts the activity_support_vertical_scroll flag into the intent extras, starting from a new
     * Bundle when the intent has none; putExtras merges it back, so later reads of getIntent() see
     * the flag.
     */
    public void enableVerticalScroll() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("activity_support_vertical_scroll", true);
        getIntent().putExtras(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_favorite);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout; before that the lookups would fail.
        ButterKnife.bind(this);
        // FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so
        // getItem runs only for a page that has no fragment yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new NewsFavoriteFragment();
                }
                if (position == 1) {
                    return new NewsPaperFavoriteFragment();
                }

                return null;
            }

            @Override
            public int getCount() {
                // The count of 2 matches the two positions handled in getItem and getPageTitle, so
                // the fallbacks after them are never reached through this pager.
                return 2;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "新闻";
                }
                if (position == 1) {
                    return "读报";
                }
                return "";
            }
        });
        // This runs after setAdapter, so the pager handed to the tab strip already has its two
        // pages and titles.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, "我的收藏").getView();
    }
}
