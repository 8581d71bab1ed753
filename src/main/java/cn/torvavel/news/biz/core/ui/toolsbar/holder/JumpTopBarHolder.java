/*
 * Top bar with back, share and a jump text view around a title, inflated from
 * module_biz_layout_top_bar2. After super() inflates the layout, the constructor caches each view
 * by id. iv_top_bar_back is both stored as backIcon and bound to the shared back handler, so
 * getBackIcon() hands out a view whose listener is already set.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public class JumpTopBarHolder extends TopBarViewHolder {

    FitWindowsFrameLayout titleBar;
    TextView title, jumpView;
    ImageView shareIcon, backIcon;

    public JumpTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        titleBar = findView(R.id.layout_title_bar);
        title = findView(R.id.tv_top_bar_title);
        // findView takes its type from the field, so the view at this id must be a TextView or a
        // subclass, or the assignment throws ClassCastException.
        jumpView = findView(R.id.iv_top_jump);
        shareIcon = findView(R.id.iv_top_share);
        backIcon = findView(R.id.iv_top_bar_back);
        bindBackButton(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar2;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public FitWindowsFrameLayout getTitleBar() {
        return titleBar;
    }

    public TextView getJumpView() {
        return jumpView;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
