/*
 * Hosts the settings screen: onCreate sets the module_user_secondary_setting layout as content,
 * and onCreateTopBar supplies the top bar.
 */
package cn.torvavel.news.user.secondary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;

public class SecondarySettingActivity extends DailyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_secondary_setting);
    }

    @Override
    protected View onCreateTopBar(ViewGroup topBarHolder) {
        // The shared factory builds the bar with this activity and a settings title; only its view
        // is returned as the top bar.
        return ToolsBarHolderFactory.createDailyTopBar(topBarHolder, this, "设置").getView();
    }
}
