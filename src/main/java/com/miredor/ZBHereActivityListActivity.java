/*
 * Shows the list for one "here" entry by placing HereListFragment in the content frame, under a
 * header whose text comes from the launching intent. Callers use start, which packs the here id
 * and title as extras and slides the screen in from the right. onCreate then hides the progress
 * container and swaps in the fragment, and the left menu button finishes with the mirrored slide.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miredor.g.HereListFragment;
import com.miredor.views.ProgressBarView;

/**
 * 这里-活动列表页
 */
public class ZBHereActivityListActivity extends BaseActivity implements View.OnClickListener {
    private long activityId;
    protected ProgressBarView progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_base_content);
        initHeader(true);

        progressBar = (ProgressBarView) findViewById(R.id.progress_container);
        findViewById(R.id.btn_left_menu).setOnClickListener(this);

        // start puts no ACTIVITY_ID extra, so a screen opened through it reads 0 here.
        activityId = getActivityId();
        loadContent();
    }

    public static void start(Activity activity, String hereId, String title) {
        Intent intent = new Intent(activity, ZBHereActivityListActivity.class);
        intent.putExtra("tag_here_id", hereId);
        intent.putExtra("title", title);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    private void loadContent() {
        findViewById(R.id.progress_container).setVisibility(View.GONE);

        final String hereId = getIntent().getStringExtra("tag_here_id");
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("title"));
        // The here id goes to the fragment unchanged and is null if the intent lacks tag_here_id.
        HereListFragment fragment = HereListFragment.newInstance(hereId);
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in content_frame before adding the new
        // one.
        t.replace(R.id.content_frame, fragment);
        t.commit();
    }

    private long getActivityId() {
        // The extras are read only while the cached value is 0 or less, so a stored 0 is looked up
        // again on every call.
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
        switch (v.getId()){
            case R.id.btn_left_menu:
                finish();
                // Called right after finish so the closing plays the reverse of the slide used in
                // start.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
                break;
        }
    }

}
