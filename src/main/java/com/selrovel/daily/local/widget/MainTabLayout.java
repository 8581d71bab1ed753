/*
 * Horizontal bar of equal-width tabs that swaps fragments in a container. A TabAdapter supplies,
 * per position, a TabInfo pairing a tab view with a fragment class and arguments. The layout keeps
 * these in the tabs map and tracks the current position in selectedIndex. Taps and direct calls
 * both go through setSelected, which shows or creates the chosen fragment, hides the old one,
 * updates view selection and notifies the listener. Fragments are switched only if setHost ran
 * before a selection; otherwise just the tab views change state.
 */
package com.selrovel.daily.local.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class MainTabLayout extends LinearLayout implements View.OnClickListener {

    public static final String KEY_SELECTED_INDEX = "selected_index";
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * -1 means no host container is set, which turns off fragment switching in setSelected.
     */
    private int containerId = -1;
    private Map<Integer, TabInfo> tabs = new HashMap<>();

    /**
     * -1 means no tab selected yet, so the first selection has no old fragment or view to clear.
     */
    private Integer selectedIndex = -1;

    private TabAdapter adapter;
    private OnTabSelectedListener onSelectedListener;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout(context, attrs);
    }

    /**
     * Builds views only for positions not already in tabs, so calling it again after the count
     * grows appends just the new tabs. Weight 1 gives every tab an equal share of the width, and
     * each view goes in at child index i.
     */
    private void updateTabs() {
        if (adapter != null && adapter.getCount() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (!tabs.containsKey(i)) {
                    TabInfo tabInfo = adapter.createTab(i, this);
                    tabs.put(i, tabInfo);
                    View tabView = tabInfo.view;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    }
                    params.weight = 1;
                    tabView.setOnClickListener(this);
                    addView(tabView, i, params);
                }
            }
        }
    }

    private void setupLayout(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Null until the tab has been selected at least once with a host set, because fragments are
     * created lazily.
     */
    public Fragment getFragment(int position) {
        return tabs.get(position) != null ? tabs.get(position).fragment : null;
    }

    public View getTabView(int position) {
        return tabs.get(position) != null ? tabs.get(position).view : null;
    }

    /**
     * The adapter must be set before setSelected, which returns early while adapter is null.
     */
    public void bindAdapter(TabAdapter adapter, int selectedIndex) {
        this.adapter = adapter;
        updateTabs();
        setSelected(selectedIndex);
    }

    public OnTabSelectedListener getOnSelectedListener() {
        return onSelectedListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Call before bindAdapter or setAdapter so that the initial selection already creates its
     * fragment.
     */
    public void setHost(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void onClick(View v) {
        for (@SuppressWarnings("Convert2Diamond") Map.Entry<Integer, TabInfo> entry : tabs.entrySet()) {
            // Tapping the tab that is already selected does nothing, so its fragment is not
            // re-shown and the listener is not called.
            if (v == entry.getValue().view && selectedIndex != entry.getKey()) {
                setSelected(entry.getKey());
            }
        }
    }

    public void setAdapter(TabAdapter adapter) {
        bindAdapter(adapter, 0);
    }

    public void setOnSelectedListener(OnTabSelectedListener listener) {
        onSelectedListener = listener;
    }

    /**
     * Negative input becomes 0 and larger input wraps: with 4 tabs, 5 selects 1 and -3 selects 0.
     */
    public void setSelected(int selected) {
        if (adapter == null)
            return;
        selected = selected < 0 ? 0 : selected;
        selected %= adapter.getCount();
        if (context != null && fragmentManager != null && containerId != -1) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            TabInfo tabInfo = tabs.get(selected);
            // 1,获取/ 新建 fragment
            if (tabInfo.fragment == null
                    && null == (tabInfo.fragment = fragmentManager.findFragmentByTag(String.valueOf(selected)))) {
                tabInfo.fragment = Fragment.instantiate(context, tabInfo.fragmentClass.getName(), tabInfo.arguments);
                ft.add(containerId, tabInfo.fragment, String.valueOf(selected));
            } else {
                ft.show(tabInfo.fragment);
            }
            // 隐藏旧的fragment
            if (selectedIndex != -1 && selectedIndex != selected) {
                TabInfo tabInfoOld = tabs.get(selectedIndex);
                if (tabInfoOld.fragment != null) {
                    ft.hide(tabInfoOld.fragment);
                }
            }
            // Allowing state loss lets a switch happen after the host saved its state, at the cost
            // of that change not surviving a restore.
            ft.commitAllowingStateLoss();
        }

        // 3,陈列 view 切换
        View view;
        if ((view = tabs.get(selected).view) != null) {
            view.setSelected(true);
        }
        View oldView = tabs.get(selectedIndex) == null ? null : tabs.get(selectedIndex).view;
        // The old view is cleared only when the index changes, so reselecting the same tab keeps
        // it marked.
        if (oldView != null && selectedIndex != selected) {
            oldView.setSelected(false);
        }

        // 4,缓存
        selectedIndex = selected;

        // Fires on every call that gets this far, including a direct call that reselects the
        // current tab.
        if (onSelectedListener != null) {
            onSelectedListener.onTabSelected(selected);
        }
    }

    /**
     * One tab's view, fragment class and arguments; fragment stays null until setSelected first
     * creates or finds it.
     */
    public static final class TabInfo {
        private final View view;
        private final Class<?> fragmentClass;
        private final Bundle arguments;
        private Fragment fragment;

        public TabInfo(View view, Class<?> fragmentClass, Bundle arguments) {
            this.view = view;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }

    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * getCount must stay in step with createTab, which is called once for each position from 0 to
     * getCount minus 1 that has no tab yet.
     */
    public interface TabAdapter {
        int getCount();

        TabInfo createTab(int position, ViewGroup parent);
    }
}
