/*
 * Screen that shows either "my subscriptions" or "my follows", picking the mode from the launching
 * URI's type parameter, hosting one list fragment and binding a column presenter with its data
 * source to it.
 */
package com.torvavel.news.subscription.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;

import com.torvavel.news.subscription.R;
import com.torvavel.news.subscription.more.column.ColumnPresenter;
import com.selrovel.core.base.toolbar.TopBarFactory;

/**
 * @Description:我的订阅/我的关注
 */
public class MyColumnActivity extends DailyActivity {

    private int columnType; //0为我的订阅 1为我的关注

    @Override
    protected View onCreateTopBar(ViewGroup parentView) {
        // The type query parameter sets both the title and the fragment's mode; parseInt throws if
        // the parameter is missing or not numeric, so the launching URI must carry it, e.g. type=1
        // gives "我的关注".
        columnType = Integer.parseInt(getIntent().getData().getQueryParameter("type"));
        return TopBarFactory.createDefault(parentView, this, columnType==1?"我的关注":"我的订阅").getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity_my_subscription);

        // After recreation the fragment is restored into its container, so it is looked up first;
        // adding a new one unconditionally would stack a duplicate.
        MyColumnFragment fragment = (MyColumnFragment) getSupportFragmentManager().findFragmentById(R.id.my_subscription_container);
        if (fragment == null) {
            fragment = new MyColumnFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",columnType);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.my_subscription_container, fragment).commit();
        }
        // A presenter is created on every onCreate, including for a restored fragment, so the
        // fragment always has a presenter wired to the data source.
        new ColumnPresenter(fragment, new MyColumnDataSource());
    }
}
