/*
 * Finds the top bar views of the more-links detail page in the constructor and updates them from a
 * DraftDetailBean or through the two hide methods. bindArticleState decides which menus appear and
 * sets their selected states, while bindCommentCount fills in the comment number. Both read the
 * bean's article, but only bindArticleState tolerates a missing bean or article.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.TopBarViewHolder;

import com.selrovel.zjxw.detail.R;

/**
 * 更多链接文章详情页头部view辅助类
 *
 */
public class BrowserLinkTopBarHolder extends TopBarViewHolder {

    ViewGroup titleBar;
    ImageView backIcon;
    ImageView closeIcon;
    ImageView settingMenu;
    ImageView commentMenu;
    TextView commentCountView;
    ViewGroup commentContainer;
    ImageView prisedMenu;
    ImageView favoriteMenu;

    /**
     * The casts assume each id maps to a view of that type in the layout. The back icon id is
     * passed to the base class's bindBackButton.
     */
    public BrowserLinkTopBarHolder(ViewGroup rootView, Activity activityContext) {
        super(rootView, activityContext);
        titleBar = (ViewGroup) findView(R.id.layout_title_bar);
        backIcon = (ImageView) findView(R.id.iv_back);
        closeIcon = (ImageView) findView(R.id.iv_close);
        settingMenu = (ImageView) findView(R.id.menu_setting);
        commentMenu = (ImageView) findView(R.id.menu_comment);
        commentCountView = (TextView) findView(R.id.tv_comments_num);
        commentContainer = (ViewGroup) findView(R.id.comment_container);
        prisedMenu = (ImageView) findView(R.id.menu_prised);
        favoriteMenu = (ImageView) findView(R.id.menu_favorite);
        bindBackButton(R.id.iv_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_browser_link;
    }

    /**
     * INVISIBLE keeps the count's space in the layout, unlike hideSettingMenu, which uses GONE and
     * lets the menu's space collapse.
     */
    public void hideCommentCount() {
        commentCountView.setVisibility(View.INVISIBLE);
    }

    public void hideSettingMenu() {
        settingMenu.setVisibility(View.GONE);
    }

    /**
     * Prefers the preformatted count string. If that is empty, it shows the numeric count only
     * when it is above zero and otherwise clears the text. For example, an empty string with a
     * count of 12 shows 12, and with a count of 0 shows nothing. The bean and its article must be
     * non-null here.
     */
    public void bindCommentCount(DraftDetailBean draftDetailBean) {
        if (!TextUtils.isEmpty(draftDetailBean.getArticle().getComment_count_general())) {
            commentCountView.setText(draftDetailBean.getArticle().getComment_count_general());
        } else {
            if (draftDetailBean.getArticle().getComment_count() > 0) {
                commentCountView.setText(String.valueOf(draftDetailBean.getArticle().getComment_count()));

            } else {
                commentCountView.setText("");

            }
        }
    }


    /**
     * A null bean or article hides the like and comment controls and leaves the favorite menu's
     * selected state as it was. A comment level of 0 also hides the comment container.
     */
    public void bindArticleState(DraftDetailBean draftDetailBean) {
        if (draftDetailBean != null && draftDetailBean.getArticle() != null && draftDetailBean.getArticle().isLike_enabled()) {
            prisedMenu.setVisibility(View.VISIBLE);
            prisedMenu.setSelected(draftDetailBean.getArticle().isLiked());
        } else {
            prisedMenu.setVisibility(View.GONE);

        }
        if (draftDetailBean != null && draftDetailBean.getArticle() != null && draftDetailBean.getArticle().getComment_level() != 0) {
            commentContainer.setVisibility(View.VISIBLE);
        } else {
            commentContainer.setVisibility(View.GONE);
        }
        if (draftDetailBean != null && draftDetailBean.getArticle() != null) {
            favoriteMenu.setSelected(draftDetailBean.getArticle().isFollowed());
        }
    }

}
