/*
 * Process-wide singleton that switches the main screen's tab fragments in one container by tag.
 * Each fragment is created on first use and afterwards shown or hidden. The last shown fragment is
 * kept in currentFragment and hidden on the next switch, but only when it belongs to the same
 * FragmentManager. It also forwards activity results to every fragment in a manager, and asks the
 * fragment under a given tag to refresh when it is a DailyFragment.
 */
package com.torvavel.news.launcher;

import android.content.Intent;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.user.home.UserCenterFragment;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.daily.find.FindContainerFragment;
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader;
import com.selrovel.daily.local.LocalFragment;
import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.news.ui.fragment.NewsSpecialFragment;
import com.selrovel.daily.video.VideoDeployFragment;

import java.util.List;

/**
 * Tab内容 Fragment 管理器
 */
public class TabFragmentManager {

    private static final TabFragmentManager INSTANCE = new TabFragmentManager();
    /**
     * Shared across activities; the manager check in switchTab keeps a fragment from an older
     * manager from being hidden through a new one.
     */
    private Fragment currentFragment;

    private TabFragmentManager() {
    }

    public static TabFragmentManager getInstance() {
        return INSTANCE;
    }

    /**
     * 创建 Fragment
     */
    private Fragment createFragment(String fragTag) {
        Fragment fragment = null;
        // Tags other than the six listed fall through and return null, which switchTab treats as a
        // stop.
        switch (fragTag) {
            case "home": //首页fragment
                fragment = new HomeFragment();
                break;
            case "special": //号
                fragment = new NewsSpecialFragment();
                break;
            case "local": //本地
                fragment = new LocalFragment();
                break;
            case "video": //视频
                fragment = new VideoDeployFragment();
                break;
            case "discovery": //发现
                fragment = new FindContainerFragment();
                break;
            case "user/center": //用户中心
                fragment = new UserCenterFragment();
                break;
        }
        return fragment;
    }

    /**
     * 将 onActivityResult 分发给所有 Fragment
     */
    public void dispatchActivityResult(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        List<Fragment> list = manager.getFragments();
        // Every fragment in the manager receives the result, hidden ones included, not only the
        // current tab.
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = list.get(i);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 刷新 fragment
     */
    public void notifyFragmentRefresh(FragmentManager manager, String currentTabTag) {
        // A missing fragment or one that is not a DailyFragment is silently ignored.
        Fragment fragment = manager.findFragmentByTag(currentTabTag);
        if (fragment instanceof DailyFragment) {
            ((DailyFragment) fragment).notifyRefresh();
        }
    }

    /**
     * 切换Tab
     */
    protected void switchTab(FragmentManager supportFragmentManager, @IdRes int resId, String fragmentTag) {
        //隐藏首页二楼
        FloorRefreshHeader.Companion.getInstance().hideSecondFloor();

        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentTag);//获取Fragment

        //balance Fragment setUserVisibleHint(true) & setUserVisibleHint(false)
        for (int i = 0; i < supportFragmentManager.getFragments().size(); i++) {
            Fragment item = supportFragmentManager.getFragments().get(i);
            // Only the target gets true; when the tab has not been created yet, every existing
            // fragment is set to false.
            item.setUserVisibleHint(item == fragment);
        }

        // A newly created fragment is added visible. An existing one is shown.
        if (fragment == null) {//Fragment不存在
            fragment = createFragment(fragmentTag);//创建Fragment
            // For an unknown tag this returns after every fragment was already marked not visible,
            // and currentFragment is left unchanged.
            if (fragment == null) {
                return;
            }
            // commit is asynchronous, so a new fragment's view may not exist yet when findViewById
            // runs below; the null check on the header covers that.
            supportFragmentManager.beginTransaction().add(resId, fragment, fragmentTag).commit();//添加Fragment
        } else {
            supportFragmentManager.beginTransaction().show(fragment).commit();//显示当前Fragment
        }

        // Skips hiding when the same tab is reselected and when the remembered fragment belongs to
        // a different FragmentManager.
        if (currentFragment != null && currentFragment != fragment && currentFragment.getFragmentManager() == supportFragmentManager) {
            supportFragmentManager.beginTransaction().hide(currentFragment).commit();//隐藏上一个Fragment
        }
        //重置头部布局的展开状态
        if (fragment instanceof DailyFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            DailyCoordinatorLayout coordinatorLayout = (DailyCoordinatorLayout) baseFragment.findViewById(R.id.head_view);
            if (coordinatorLayout != null) {
                // The header is expanded on every DailyFragment tab except LocalFragment, where it
                // is collapsed.
                coordinatorLayout.setExpanded(coordinatorLayout.appBarLayout, !(baseFragment instanceof LocalFragment));
            }
        }

        currentFragment = fragment;

        //大首页开启其他tab后置为false
        if (!fragmentTag.equals("home")) {
            // Leaving home turns floor refresh off, and nothing in this method turns it back on
            // when switching to home.
            FloorRefreshHeader.Companion.getInstance().setCanRefresh(false);
        }
    }
}
