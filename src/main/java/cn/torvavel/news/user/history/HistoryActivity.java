/*
 * Shows the browsing history: reuses or adds the history fragment, creates its presenter, and
 * supplies a top bar with the title 浏览记录.
 */
package cn.torvavel.news.user.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;

/**
 * 浏览记录: hosts HistoryFragment with its presenter and model.
 */
public class HistoryActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_history);
        // Looking up the fragment first avoids adding a second copy when the activity is recreated
        // with its fragments restored.
        HistoryFragment fragment = (HistoryFragment) getSupportFragmentManager().findFragmentById(R.id.history_fragment_container);
        if (fragment == null) {
            fragment = new HistoryFragment();
            // commitNow attaches the fragment right away, before the presenter is built on it.
            getSupportFragmentManager().beginTransaction().add(R.id.history_fragment_container, fragment).commitNow();
        }
        new HistoryPresenterImpl(fragment, new HistoryModelImpl());
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, "浏览记录").getView();
    }
}
