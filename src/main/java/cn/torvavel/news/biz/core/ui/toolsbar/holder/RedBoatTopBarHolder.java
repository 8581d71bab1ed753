/*
 * Top bar with a title, a more icon and subscribe controls, inflated from
 * module_biz_layout_top_redboat. The constructor caches each view by id once super() has inflated
 * the layout. The back view at iv_top_bar_back is bound but not kept in a field. Callers use the
 * getters to attach listeners or change content, and setTitle writes straight to the cached title
 * view.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public class RedBoatTopBarHolder extends TopBarViewHolder {

    FitWindowsRelativeLayout titleBar;
    TextView title;
    ImageView moreIcon;
    ImageView subscribeIcon;
    FitWindowsRelativeLayout titleFrame;
    ImageView subscribeText;


    public RedBoatTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        titleBar = findView(R.id.layout_title_bar);
        title = findView(R.id.tv_top_bar_title);
        moreIcon = findView(R.id.iv_top_more);
        subscribeIcon = findView(R.id.iv_top_subscribe_icon);
        titleFrame = findView(R.id.frl_title);
        subscribeText = findView(R.id.tv_top_bar_subscribe_text);
        // Binding goes through findView, so the layout must contain this id; a missing view would
        // make setOnClickListener throw NullPointerException.
        bindBackButton(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_redboat;
    }

    public FitWindowsRelativeLayout getTitleBar() {
        return titleBar;
    }

    public FitWindowsRelativeLayout getTitleFrame() {
        return titleFrame;
    }

    public ImageView getSubscribeIcon() {
        return subscribeIcon;
    }

    public ImageView getMoreIcon() {
        return moreIcon;
    }

    public ImageView getSubscribeText() {
        return subscribeText;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
