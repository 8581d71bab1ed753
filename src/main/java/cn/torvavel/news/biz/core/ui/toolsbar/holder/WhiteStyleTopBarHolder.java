/*
 * Same structure as RedStyleTopBarHolder but with the white layout, and built on
 * com.selrovel.core.base.toolbar.TopBarViewHolder instead of this package's base class. It passes
 * the activity's decor view, cast to ViewGroup, to its superclass. It then caches the title,
 * share, collect and right side views and calls bindBackButton on iv_top_bar_back. Constructor
 * flags set the initial visibility of the right layout and icons, and the setters change each one
 * afterwards.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

public class WhiteStyleTopBarHolder extends com.selrovel.core.base.toolbar.TopBarViewHolder {
    TextView title;
    ImageView shareIcon;
    ImageView collectIcon;
    LinearLayout rightLayout;

    public WhiteStyleTopBarHolder(Activity activity) {
        this(activity, false, false);
    }

    public WhiteStyleTopBarHolder(Activity activity, boolean isShare) {
        this(activity, isShare, false);
    }

    /**
     * With both flags false, the right layout is hidden and the icons stay as the layout sets
     * them. With isShare false and isCollect true, the right layout and collect icon are shown and
     * share is hidden.
     */
    public WhiteStyleTopBarHolder(Activity activity, boolean isShare, boolean isCollect) {
        super((ViewGroup) activity.getWindow().getDecorView(), activity);
        initViews();
        if (!isShare && !isCollect) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(isShare ? View.VISIBLE : View.GONE);
            collectIcon.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        }
    }

    private void initViews() {
        // Each result is cast to its field type, so a view of another type at that id throws
        // ClassCastException here.
        title = (TextView) findView(R.id.tv_top_bar_title);
        bindBackButton(R.id.iv_top_bar_back);
        shareIcon = (ImageView) findView(R.id.iv_top_share);
        collectIcon = (ImageView) findView(R.id.iv_top_collect);
        rightLayout = (LinearLayout) findView(R.id.right_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar_white_style;
    }

    public ImageView getCollectIcon() {
        return collectIcon;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }

    public TextView getTitle() {
        return title;
    }

    public void setCollectVisible(boolean visible) {
        collectIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightLayoutVisible(boolean visible) {
        rightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareVisible(boolean visible) {
        shareIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String str) {
        title.setText(str);
    }
}
