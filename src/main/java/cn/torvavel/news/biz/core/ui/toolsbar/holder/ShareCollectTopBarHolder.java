/*
 * Top bar with a title, share and collect icons, inflated from module_biz_layout_top_bar1. After
 * super() inflates the layout, the constructor caches the views by id and binds iv_top_bar_back to
 * the shared back handler. Callers attach their own listeners to the icons through the getters.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

public class ShareCollectTopBarHolder extends TopBarViewHolder {

    FrameLayout titleBar;
    TextView title;
    ImageView shareIcon, collectIcon;


    public ShareCollectTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        titleBar = findView(R.id.layout_title_bar);
        title = findView(R.id.tv_top_bar_title);
        bindBackButton(R.id.iv_top_bar_back);
        shareIcon = findView(R.id.iv_top_share);
        collectIcon = findView(R.id.iv_top_collect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar1;
    }

    public ImageView getCollectIcon() {
        return collectIcon;
    }

    public FrameLayout getTitleBar() {
        return titleBar;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }

    public TextView getTitle() {
        return title;
    }

    public void clearTitleBarBackground() {
        // 0 is the ARGB value with zero alpha, so the bar background becomes fully transparent
        // rather than black.
        titleBar.setBackgroundColor(0);
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    /**
     * Applies to whatever view is passed in, not only the views of this bar.
     */
    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
