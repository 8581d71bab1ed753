/*
 * Hosts the browsing-history screen: onCreate inflates its layout, sets the header title and makes
 * the left header button finish the activity, while launch opens the screen from any Context.
 */
package com.miredor.business.newshistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miredor.BaseActivity;
import com.miredor.R;

public class NewsHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_history);
        ((TextView) findViewById(R.id.header_title)).setText("浏览记录");
        findViewById(R.id.btn_left_menu).setOnClickListener(this::closeActivity);
    }

    private void closeActivity(View view) {
        finish();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, NewsHistoryActivity.class);
        context.startActivity(intent);
    }
}
