/*
 * Shows the user's columns. It reuses or adds a MyColumnFragment in the container, gives it a type
 * argument and pairs it with a column presenter and model. The top bar's title and that type both
 * come from the type query parameter of the launching URI.
 */
package com.selrovel.daily.subscription.my;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.daily.news.R;
import com.selrovel.daily.subscription.more.column.ColumnPresenterImpl;

public class MyColumnActivity extends DailyActivity {

    private int columnType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity_my_subscription);

        MyColumnFragment fragment = (MyColumnFragment) getSupportFragmentManager().findFragmentById(R.id.my_subscription_container);
        // A fragment restored by the manager is reused as is, so arguments are set only on a newly
        // created one, while the presenter is built on every onCreate.
        if (fragment == null) {
            fragment = new MyColumnFragment();
            Bundle args = new Bundle();
            args.putInt("type", columnType);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.my_subscription_container, fragment)
                    .commit();
        }

        new ColumnPresenterImpl(fragment, new MyColumnModel());
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        String title;

        Uri uri = getIntent().getData();
        String type = uri.getQueryParameter("type");
        // Stores the type for the fragment argument. A missing or non-numeric parameter makes
        // parseInt throw; 1 picks the first title and any other value the second.
        columnType = Integer.parseInt(type);
        if(columnType == 1) {
            title = "我的关注";
        } else {
            title = "我的订阅";
        }

        return TopBarFactory.createDefault(container, this, title).getView();
    }
}
