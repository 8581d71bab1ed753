/*
 * Shows the notice-list screen: it inflates activity_notice_list, puts a fixed literal in the
 * header title, and finishes when the header's left button is tapped.
 */
package com.miredor.business.Discover.DiscoverNoticeList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miredor.BaseActivity;
import com.miredor.R;

public class DiscoverNoticeListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        TextView title = (TextView)findViewById(R.id.header_title);

        title.setText("公告栏");

        findViewById(R.id.btn_left_menu).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view){
        finish();
    }

    /**
     * Starts this screen with an explicit Intent that carries no extras.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context,DiscoverNoticeListActivity.class));
    }
}
