/*
 * Builds the top bar for a comment detail screen. The base holder inflates
 * module_biz_layout_top_comment_detail, then the constructor looks up the title, share, subscribe
 * and frame views by id and keeps them for callers to read or change. The view with id
 * iv_top_bar_back gets the shared back handler, which lets the activity intercept the click before
 * onBackPressed runs.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public class CommentDetailTopBarHolder extends TopBarViewHolder {

    FitWindowsRelativeLayout titleBar;
    TextView title;
    ImageView shareIcon;
    ImageView subscribeIcon;
    FitWindowsRelativeLayout titleFrame;
    ImageView subscribeText;

    public CommentDetailTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        // These lookups must come after super(), which is where the layout is inflated; an id
        // missing from the layout leaves its field null.
        titleBar = findView(R.id.layout_title_bar);
        title = findView(R.id.tv_top_bar_title);
        shareIcon = findView(R.id.iv_top_share);
        subscribeIcon = findView(R.id.iv_top_subscribe_icon);
        titleFrame = findView(R.id.frl_title);
        subscribeText = findView(R.id.tv_top_bar_subscribe_text);
        bindBackButton(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_comment_detail;
    }

    public FitWindowsRelativeLayout getTitleFrame() {
        return titleFrame;
    }

    public ImageView getSubscribeIcon() {
        return subscribeIcon;
    }

    public ImageView getShareIcon() {
        return shareIcon;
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

    /**
     * Acts on whatever view is passed in, not only the views of this bar.
     */
    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
