/*
 * Login screen top bar: inflates module_biz_layout_top_bar_login and gives iv_top_bar_back the
 * shared back handler, keeping no other views.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.R;

public class LoginTopBarHolder extends TopBarViewHolder {

    public LoginTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        bindBackButton(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar_login;
    }
}
