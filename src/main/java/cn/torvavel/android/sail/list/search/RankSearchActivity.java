/*
 * Hosts a search box for rankings: typing toggles a clear button, and the IME search action trims
 * the text and, if it is not empty, swaps a SearchFragment into the container and logs an
 * analytics event. The fragment gets the intent's extras plus the keyword as its arguments. The
 * keyword is kept in the activity so it can be saved and replayed after recreation. The clear
 * button drops both the text and the results, while the cancel button closes the page.
 */
package cn.torvavel.android.sail.list.search;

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

import cn.torvavel.android.sail.list.R;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.core.utils.KeyboardUtils;

/**
 * 排行搜索页面。
 * @see SearchFragment 排行搜索结果页面
 */
public class RankSearchActivity extends DailyActivity implements TextView.OnEditorActionListener
        , View.OnClickListener, TextWatcher{
    /**
     * Tag under which the result fragment is added, so the clear button can find and remove it
     * again.
     */
    private static final String SEARCH_TAG = "search";
    /**
     * Bundle key used both for saved state and for the fragment arguments; SearchFragment reads
     * the keyword back with the same key.
     */
    public static final String KEYWORD_EXTRA = "keyword";

    /**搜索输入框*/
    private EditText searchInput;
    /**清除搜索框内容按钮*/
    private ImageView closeButton;

    /**搜索关键字*/
    private String keyword;

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_search);
        findViewById(R.id.sail_search_cancel)
                .setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.sail_search_input);
        closeButton = findViewById(R.id.sail_search_close);
        closeButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(this);
        // The keyboard is requested 500 ms after creation rather than at once, through a Handler
        // bound to the looper of the thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(
                        searchInput);
            }

        }, 500);
        searchInput.addTextChangedListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action from this input is handled. An empty or whitespace-only entry
        // returns true, consuming the action so no search starts; a real keyword starts a search
        // and returns false, so the default IME handling still runs.
        if (v == searchInput && actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                return true;
            } else {
                startSearch(keyword);
            }
            return false;
        }
        return false;
    }
    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null or empty saved keyword means no search was showing, so nothing is replayed;
        // otherwise the results are rebuilt by running the search again.
        keyword = savedInstanceState.getString(KEYWORD_EXTRA);

        if (!TextUtils.isEmpty(keyword)) {
            startSearch(keyword);
        }
    }
    private void startSearch(String keyword) {
        Fragment fragment = new SearchFragment();
        // The fragment's arguments are the activity's intent extras with the keyword added, so
        // values the intent carries, such as rank_time, type_id and the date range, reach
        // SearchFragment.
        Bundle bundle = getIntent().getExtras();
        bundle.putString(KEYWORD_EXTRA, keyword);
        fragment.setArguments(bundle);
        // replace drops any earlier results fragment in the container; commitAllowingStateLoss
        // lets the commit go through even when it runs after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sail_search_container, fragment, SEARCH_TAG)
                .commitAllowingStateLoss();

        new Analytics.AnalyticsBuilder(this, "A0013", "", false)
                .setEventName("订阅号搜索")
                .setPageType("所有排名页面")
                .setSearchWord(keyword)
                .build()
                .send();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the keyword, possibly null, lets onRestoreInstanceState rerun the search; the
        // persistable overload below stores it the same way.
        outState.putString(KEYWORD_EXTRA, keyword);
    }

    @Override
    public void onSaveInstanceState(Bundle outState,PersistableBundle persistentState) {
        super.onSaveInstanceState(outState,persistentState);
        outState.putString(KEYWORD_EXTRA, keyword);
    }

    @Override
    public void onClick(View v) {
        // Only the clear and cancel views have this listener, so any view that is not closeButton
        // is treated as cancel.
        if(v.equals(closeButton)){
            searchInput.setText(null);
            // Resetting keyword means a later save stores null, so restoring will not bring back
            // the cleared search.
            keyword = null;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(SEARCH_TAG);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }else{
            finish();
            KeyboardUtils.hideSoftInput(searchInput);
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
        // INVISIBLE rather than GONE keeps the button's space in the layout while the input is
        // empty.
        if(s.length() > 0 ){
            closeButton.setVisibility(View.VISIBLE);
        }else{
            closeButton.setVisibility(View.INVISIBLE);
        }
    }
}
