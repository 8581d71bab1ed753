/*
 * Opens the service screen: onCreate sets the layout before ButterKnife binds to it, because
 * binding needs the views to exist; onBack closes the activity.
 */
package cn.torvavel.news.service;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;

/**
 * 服务
 */
public class ServiceActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_service);
        ButterKnife.bind(this);
    }

    void onBack() {
        finish();
    }
}
