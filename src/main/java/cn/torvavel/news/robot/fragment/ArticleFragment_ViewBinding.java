/*
 * Binds ArticleFragment's mRecyler to the base_recyler view of the inflated layout and sets it
 * back to null on unbind. unbind clears its target reference before clearing the field, so a
 * second call finds no target and throws IllegalStateException rather than running again.
 */
package cn.torvavel.news.robot.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.robot.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        target.mRecyler = Utils.findRequiredViewAsType(source, R.id.base_recyler, "field 'mRecyler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyler = null;
    }
}
