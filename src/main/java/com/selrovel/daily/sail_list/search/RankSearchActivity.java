/*
 * Runs the rank search screen, which has a search box, a clear button and a cancel button, and
 * shows results in a SearchFragment inside a container. Pressing the keyboard's search action
 * trims the input and stores it as keyword. A non-empty keyword then replaces any earlier result
 * fragment with a new one, built from the launching intent's extras plus the keyword, and sends an
 * analytics event. The keyword is saved with the instance state, and on restore a non-empty
 * keyword runs the search again. Clearing empties the box and removes the result fragment found by
 * its tag, and the text watcher shows the clear button only while the box holds text.
 */
package com.selrovel.daily.sail_list.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

public class RankSearchActivity extends DailyActivity implements TextView.OnEditorActionListener, View.OnClickListener, TextWatcher {

    public static final String KEYWORD_EXTRA = "keyword";

    /**
     * Tag under which the result fragment is added, so that onClick can find and remove the same
     * fragment later.
     */
    private static final String SEARCH_FRAGMENT_TAG = "search";
    private EditText searchInput;
    private ImageView closeButton;

    /**
     * The last searched keyword. It is null after clearing, and it is saved and restored across
     * recreation.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_search);

        findViewById(R.id.sail_search_cancel).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.sail_search_input);
        closeButton = (ImageView) findViewById(R.id.sail_search_close);
        closeButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput(searchInput);
            }
        }, 500);

        searchInput.addTextChangedListener(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring runs the search again, so a recreated screen rebuilds its result fragment. An
        // empty or absent keyword leaves the screen without results.
        keyword = savedInstanceState.getString(KEYWORD_EXTRA);
        if (!TextUtils.isEmpty(keyword))
            startSearch(keyword);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEYWORD_EXTRA, keyword);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString(KEYWORD_EXTRA, keyword);
    }

    private void startSearch(String keyword) {
        SearchFragment fragment = new SearchFragment();
        // The fragment's arguments start from the intent's extras, because SearchFragment reads
        // rank_time, type_id, begin_date and end_date from them; the keyword is added on top.
        Bundle arguments = getIntent().getExtras();
        arguments.putString(KEYWORD_EXTRA, keyword);
        fragment.setArguments(arguments);
        // replace swaps out any earlier result fragment, so only one result list is shown at a
        // time. commitAllowingStateLoss does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.sail_search_container, fragment, SEARCH_FRAGMENT_TAG).commitAllowingStateLoss();

        new Analytics.AnalyticsBuilder(this, "A0013", "", false)
                .setEventName("订阅号搜索")
                .setPageType("所有排名页面")
                .setSearchWord(keyword)
                .build()
                .send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the clear and cancel views have this listener, so any view other than the clear
        // button is the cancel button, which closes the screen and hides the keyboard.
        if (v.equals(closeButton)) {
            searchInput.setText(null);
            keyword = null;
            Fragment searchFragment = getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
            if (searchFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
            }
        } else {
            finish();
            DensityUtils.hideSoftInput(searchInput);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty trimmed query consumes the search action and starts nothing. A non-empty query
        // starts a search and returns false, so the action is not consumed.
        if (v == searchInput && actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                return true;
            }
            startSearch(keyword);
        }
        return false;
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }
}
