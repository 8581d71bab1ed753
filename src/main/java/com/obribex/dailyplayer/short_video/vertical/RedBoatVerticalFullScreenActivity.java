/*
 * Reuses the local full-screen pager for a list supplied by the caller. startWithList puts the
 * list into ArticleListHolder's cached articles, where the parent's initData reads it, passes the
 * starting article as the data extra and opens this screen's route. The footer is turned off.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.app.Activity;
import android.os.Bundle;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.ArticleListHolder;

import java.util.List;

public class RedBoatVerticalFullScreenActivity extends LocalVerticalFullScreenActivity {

    public static void startWithList(Activity context, ArticleBean articleBean, List<ArticleBean> articleList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", articleBean);
        ArticleListHolder.getInstance().setCachedArticles(articleList);
        Nav.fromContext(context).setExtras(bundle).to("/short/video/vertical/RedBoatVerticalFullScreenActivity");

    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

}
