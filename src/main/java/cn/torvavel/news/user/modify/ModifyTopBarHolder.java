/*
 * Top-bar holder for the modify screens. After the base holder is built, it looks up the title-bar
 * frame and the left, title and right text views, and sets the left text view up as the back
 * button. Getters expose those views, and setters change the bar background and the title's text
 * and color.
 */
package cn.torvavel.news.user.modify;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.biz.core.ui.toolsbar.holder.TopBarViewHolder;
import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public class ModifyTopBarHolder extends TopBarViewHolder {

    private FitWindowsFrameLayout titleBarLayout;
    private TextView titleView;
    private TextView rightView;
    private TextView leftView;

    public ModifyTopBarHolder(ViewGroup viewParent, Activity activity) {
        super(viewParent, activity);
        // The casts assume the layout from getLayoutId holds these IDs with these view types; a
        // wrong type throws ClassCastException.
        titleBarLayout = (FitWindowsFrameLayout) findView(R.id.layout_title_bar);
        titleView = (TextView) findView(R.id.tv_top_bar_title);
        rightView = (TextView) findView(R.id.tv_top_bar_right);
        leftView = (TextView) findView(R.id.tv_top_bar_left);
        bindBackButton(R.id.tv_top_bar_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.modify_top_bar_layout;
    }

    /**
     * Returns the same view as getLeftTextView.
     */
    public TextView getLeftView() {
        return leftView;
    }

    public FitWindowsFrameLayout getTitleBarLayout() {
        return titleBarLayout;
    }

    public TextView getLeftTextView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Takes a color value, not a resource ID.
     */
    public void setTitleBarBackground(int backgroundColor) {
        titleBarLayout.setBackgroundColor(backgroundColor);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
