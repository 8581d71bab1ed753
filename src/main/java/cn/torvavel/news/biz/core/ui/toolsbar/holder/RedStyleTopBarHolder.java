/*
 * Red styled top bar whose right side holds optional share and collect icons. The base holder
 * inflates module_biz_layout_top_bar_red_style using the activity's decor view only as the layout
 * parent. The view is not attached, so callers still have to place getView() themselves. The
 * constructor flags set the initial visibility of the right layout and both icons, and the setters
 * change each one later.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

public class RedStyleTopBarHolder extends TopBarViewHolder {
    TextView title;
    ImageView shareIcon;
    ImageView collectIcon;
    LinearLayout rightLayout;

    public RedStyleTopBarHolder(Activity activity) {
        // The shorter overloads default any missing flag to false.
        this(activity, false, false);
    }

    public RedStyleTopBarHolder(Activity activity, boolean isShare) {
        this(activity, isShare, false);
    }

    public RedStyleTopBarHolder(Activity activity, boolean isShare, boolean isCollect) {
        super((ViewGroup) activity.getWindow().getDecorView(), activity);
        initViews();
        // With both flags false, the whole right layout is hidden and the icons keep whatever
        // visibility the layout gives them. With isShare true and isCollect false, the right
        // layout and share icon become VISIBLE and collect becomes GONE.
        if (!isShare && !isCollect) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(isShare ? View.VISIBLE : View.GONE);
            collectIcon.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        }
    }

    private void initViews() {
        title = findView(R.id.tv_top_bar_title);
        bindBackButton(R.id.iv_top_bar_back);
        shareIcon = findView(R.id.iv_top_share);
        collectIcon = findView(R.id.iv_top_collect);
        rightLayout = findView(R.id.right_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar_red_style;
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
