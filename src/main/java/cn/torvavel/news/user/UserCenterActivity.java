/*
 * Shows the user center layout as a plain screen with the top bar turned off; onDestroy adds
 * nothing beyond the superclass.
 */
package cn.torvavel.news.user;

import android.os.Bundle;

import cn.torvavel.news.biz.core.DailyActivity;

public class UserCenterActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean isShowTopBar() {
        return false;
    }


}
