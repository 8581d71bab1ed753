/*
 * Top bar for the scan result screen: inflates module_biz_layout_scaner_result_top_bar, shows the
 * given name as its title and binds the back view.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

/**
 * 扫码结果页面标题栏
 */

public class ScanResultTopBarHolder extends TopBarViewHolder{
    TextView title;

    public ScanResultTopBarHolder(ViewGroup parent, Activity activity, String name) {
        super(parent, activity);
        title = findView(R.id.tv_top_bar_title);
        // The title is set only here; this class has no title setter, so later changes need
        // findView(R.id.tv_top_bar_title).
        title.setText(name);
        bindBackButton(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_scaner_result_top_bar;
    }
}
