/*
 * Holds a top bar with back, close, setting, comment and praise icons plus a comment count text,
 * inflated from module_biz_layout_top_bar4 by the base holder. The constructor caches each view by
 * id, but only iv_back gets a click listener here, the back handler from TopBarViewHolder. The
 * other icons do nothing until a caller fetches them through the getters and sets listeners.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public class CommentTopBarHolder extends TopBarViewHolder {

    FitWindowsFrameLayout titleBar;
    ImageView backIcon;
    ImageView closeIcon;
    ImageView settingIcon;
    ImageView commentIcon;
    TextView commentsNumView;

    ImageView praisedIcon;

    public CommentTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        titleBar = findView(R.id.layout_title_bar);
        // backIcon and the bound back button are the same view, so setting a listener on
        // getBackIcon() replaces the back handling, since a view keeps one click listener.
        backIcon = findView(R.id.iv_back);
        closeIcon = findView(R.id.iv_close);
        settingIcon = findView(R.id.menu_setting);
        commentIcon = findView(R.id.menu_comment);
        commentsNumView = findView(R.id.tv_comments_num);
        praisedIcon = findView(R.id.menu_prised);
        bindBackButton(R.id.iv_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar4;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public FitWindowsFrameLayout getTitleBar() {
        return titleBar;
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public ImageView getCommentIcon() {
        return commentIcon;
    }

    public ImageView getPraisedIcon() {
        return praisedIcon;
    }

    public ImageView getSettingIcon() {
        return settingIcon;
    }

    public TextView getCommentsNumView() {
        return commentsNumView;
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
