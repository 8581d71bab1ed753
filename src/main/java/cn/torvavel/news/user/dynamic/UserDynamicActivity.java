/*
 * Hosts two pages, comments and notifications, in a `ViewPager`, with two text tabs whose selected
 * state follows the current page. Tapping a tab switches pages without animation and sends an
 * analytics click event; the back button finishes the activity. `onActivityResult` stores a
 * returned filter (day range or month) when the result matches `requestCode` and is OK.
 */
package cn.torvavel.news.user.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.callback.AbsOnPageChangeListener;
import cn.torvavel.news.user.R;

public class UserDynamicActivity extends DailyActivity {
    /**
     * Result code compared in `onActivityResult`; a result under another code is ignored.
     */
    public static int requestCode = 1001;
    @BindView(5138)
    ViewPager viewpager;
    @BindView(4737)
    TextView mTvComment;
    @BindView(4841)
    TextView mTvNotify;
    TabPagerAdapterImpl pagerAdapter;
    /**
     * -1 until a matching result arrives. Then 0 means `dayStart`/`dayEnd` were set and 1 means
     * `selectedMonth` was set.
     */
    int filterType = -1;
    long dayStart;
    long dayEnd;
    long selectedMonth;

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Returns no top bar; the layout supplies its own back button.
        return null;
    }

    private void initPager() {
        pagerAdapter = new TabPagerAdapterImpl(getSupportFragmentManager(), this);
        // Tab order fixes positions: comments at 0 and notifications at 1, matching
        // `onPageSelected` and the click handler.
        pagerAdapter.addTab(CommentFragment.class, "评论", null);
        pagerAdapter.addTab(NotifyFragment.class, "通知", null);
        viewpager.addOnPageChangeListener(new AbsOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                UserDynamicActivity.this.onPageSelected(i);
            }
        });
        viewpager.setAdapter(pagerAdapter);
        // The listener fires only on page changes, so the initial page's tab selection is applied
        // by hand here.
        onPageSelected(viewpager.getCurrentItem());
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (code == requestCode) {
            // A type other than 0 or 1 updates only `filterType` and leaves the stored dates as
            // they were.
            filterType = data.getIntExtra("type", -1);
            if (filterType == 0) {
                dayStart = data.getLongExtra("dayDate_start", 0);
                dayEnd = data.getLongExtra("dayDate_end", 0);
            } else if (filterType == 1) {
                selectedMonth = data.getLongExtra("monthDate", 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_state);
        ButterKnife.bind(this);
        initPager();
    }

    /**
     * For page 0 or 1 exactly one tab is marked selected.
     */
    public void onPageSelected(int i) {
        mTvComment.setSelected(i == 0);
        mTvNotify.setSelected(i == 1);
    }


    @OnClick({4737, 4841, 3864})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id to pick a tab or close the screen.
        int id = view.getId();
        if (id == R.id.tv_comment) {
            // The page listener updates tab selection, so only the page and the analytics event
            // are handled here.
            viewpager.setCurrentItem(0, false);

            Analytics.newBuilder(this, "700043", "AppTabClick", false)
                    .pageType("我的动态页")
                    .name("点击动态下评论tab")
                    .clickTabName("评论动态")
                    .build()
                    .send();
        } else if (id == R.id.tv_notify) {
            viewpager.setCurrentItem(1, false);

            Analytics.newBuilder(this, "700044", "AppTabClick", false)
                    .pageType("我的动态页")
                    .name("点击动态下通知tab")
                    .clickTabName("通知动态")
                    .build()
                    .send();
        } else if (id == R.id.iv_top_bar_back) {
            finish();
        }
    }
}
