/*
 * Binds ArticleHolder's cover image and title text views to their views in the row layout, looked
 * up by id and checked against the expected widget type. unbind nulls both fields and drops the
 * target reference first. A repeated unbind therefore throws IllegalStateException instead of
 * clearing the fields again.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.robot.R;

public class ArticleHolder_ViewBinding implements Unbinder {
    private ArticleHolder target;

    @UiThread
    public ArticleHolder_ViewBinding(ArticleHolder target, View source) {
        this.target = target;

        target.coverImg = Utils.findRequiredViewAsType(source, R.id.article_content_cover_img, "field 'coverImg'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.article_content_content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImg = null;
        target.contentTv = null;
    }
}
