/*
 * Shows the information list for one city by placing CityInfoListFragment in the content frame,
 * with the header text taken from the title extra. Callers use start, which stores the city id and
 * title and slides the screen in from the right; onCreate hides the progress container and adds
 * the fragment. The left menu button finishes with the mirrored slide.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miredor.g.CityInfoListFragment;
import com.miredor.views.ProgressBarView;

/**
 * 这里-信息列表页
 */
public class ZBHereInfoListActivity extends BaseActivity implements View.OnClickListener {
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

    public static void start(Activity activity, String cityId, String title) {
        Intent intent = new Intent(activity, ZBHereInfoListActivity.class);
        intent.putExtra("tag_city_id", cityId);
        intent.putExtra("title", title);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    private void loadContent() {
        findViewById(R.id.progress_container).setVisibility(View.GONE);


        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("title"));
        // The tag_city_id extra goes straight to the fragment and is null if the intent lacks it.
        CityInfoListFragment fragment = CityInfoListFragment.newInstance(getIntent().getStringExtra("tag_city_id"));
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in content_frame before adding this one.
        t.replace(R.id.content_frame, fragment);
        t.commit();
    }

    private long getActivityId() {
        // Extras are consulted only while the cached id is 0 or less, so a zero value is fetched
        // again on each call.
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
                // Runs after finish so the exit animation mirrors the slide-in from start.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
                break;
        }
    }

}
