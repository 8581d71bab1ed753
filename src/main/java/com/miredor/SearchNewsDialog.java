/*
 * Hosts SearchFragment full-screen inside a generic fragment container. It hides the soft keyboard
 * when the user touches down outside the focused input. It also styles the status bar to match day
 * or night theme.
 */
package com.miredor;

import android.os.Bundle;
import android.view.MotionEvent;

import com.miredor.fragment.SearchFragment;
import com.miredor.utils.StatusBarUtils;
import com.miredor.utils.ThemeUtils;
import com.miredor.utils.TouchUtils;

public class SearchNewsDialog extends BaseActivity {

    SearchFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureWindow(true);
        // The fragment is created and attached only on first creation. After a restore,
        // searchFragment stays null, so the keyboard hiding below is skipped.
        if (savedInstanceState == null) {
            searchFragment = SearchFragment.newInstance();
            getSupportFragmentManager().a()
                    .a(R.id.fragment_container, searchFragment)
                    .b();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // TouchUtils decides from the focused view and the touch position whether the keyboard
            // should go. The event is always passed on afterwards, so normal touch handling
            // continues.
            if (TouchUtils.shouldHideKeyboard(getCurrentFocus(), ev)) {
                if (searchFragment != null) {
                    searchFragment.hideKeyboard();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void applyStatusBarStyle() {
        // The second argument is true in day mode and false in night mode. The bar colour comes
        // from the theme's main_bg attribute.
        StatusBarUtils.setStatusBarStyle(this, !ThemeUtils.isNightMode(), false, ThemeUtils.getAttrColor(this, R.attr.main_bg));
    }
}
