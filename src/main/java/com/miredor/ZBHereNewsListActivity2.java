/*
 * Opens a news list in one of three ways, decided in loadContent by which extras the intent
 * carries. startWithHere passes a here id and navigation name, startWithColumn passes a Column,
 * and an intent with neither falls back to a fragment built from a "nav" extra. Each branch also
 * hands the rootNav navigation to its fragment. The left menu button closes the screen with the
 * reverse slide.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.miredor.g.NewsListFragment;
import com.miredor.m.NavigationUtils;
import com.miredor.model.Column;
import com.miredor.model.ZBNavigation;
import com.miredor.views.ProgressBarView;

/**
 * 这里-新闻列表页
 */
public class ZBHereNewsListActivity2 extends BaseActivity implements View.OnClickListener {
    private long activityId;
    protected ProgressBarView progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_base_content);
        initHeader(true);

        progressBar = (ProgressBarView) findViewById(R.id.progress_container);
        findViewById(R.id.btn_left_menu).setOnClickListener(this);

        // Neither start method puts ACTIVITY_ID, so screens opened through them read 0 here.
        activityId = getActivityId();
        loadContent();
    }



    /**
     * 外部导航跳转
     *
     * @param activity 上下文
     */
    public static void startWithColumn(Activity activity, ZBNavigation navigation, Column column) {
        Intent intent = new Intent(activity, ZBHereNewsListActivity2.class);
        intent.putExtra("rootNav", navigation);
        intent.putExtra("column", column);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }


    /**
     * If hereId is null, the stored extra is null and loadContent skips the here branch; with no
     * column either, it reaches the nav fallback.
     */
    public static void startWithHere(Activity activity, ZBNavigation navigation, String hereId, String navName) {
        Intent intent = new Intent(activity, ZBHereNewsListActivity2.class);
        intent.putExtra("rootNav", navigation);
        intent.putExtra("hereID", hereId);
        intent.putExtra("navName", navName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }


    private void loadContent() {
        findViewById(R.id.progress_container).setVisibility(View.GONE);

        ZBNavigation nav = (ZBNavigation) (getIntent().getSerializableExtra("rootNav"));
        // hereID is tested first, so an intent carrying both hereID and column uses the here
        // branch. A String extra is Serializable, so getSerializableExtra finds it.
        if (getIntent().getSerializableExtra("hereID") != null) {
            String hereId = getIntent().getStringExtra("hereID");
            String navName = getIntent().getStringExtra("navName");
            ((TextView) findViewById(R.id.header_title)).setText(navName);
            NewsListFragment fragment = NewsListFragment.newInstance(nav, hereId, navName);
            android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.content_frame, fragment);
            t.commit();
        } else if (getIntent().getSerializableExtra("column") != null) {
            Column column = (Column) getIntent().getSerializableExtra("column");
            ((TextView) findViewById(R.id.header_title)).setText(column.getName());
            NewsListFragment fragment = NewsListFragment.newInstanceForColumn(nav,column);
            android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.content_frame, fragment);
            t.commit();
        } else {
            // Neither start method in this class puts a "nav" extra. Unlike the other branches,
            // this one leaves the header title unset.
            Fragment fragment = NavigationUtils.createFragment((ZBNavigation) getIntent().getSerializableExtra("nav"), true, nav);
            android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.content_frame, fragment);
            t.commit();
        }
    }

    private long getActivityId() {
        // The cached id is replaced from extras only while it is 0 or less.
        if (activityId <= 0) {
            activityId = getIntent().getExtras().getLong("ACTIVITY_ID");
        }
        return activityId;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left_menu:
                finish();
                // Runs after finish so the exit slides opposite to the entry.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
                break;
        }
    }

}
