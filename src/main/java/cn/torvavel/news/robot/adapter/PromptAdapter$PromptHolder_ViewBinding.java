/*
 * Fills a PromptHolder's three view fields from views found by ID under the given root, and nulls
 * them again on unbind. A missing ID throws an exception naming the field, and a second unbind
 * throws.
 */
package cn.torvavel.news.robot.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.robot.R;

public class PromptAdapter$PromptHolder_ViewBinding implements Unbinder {
    private PromptAdapter.PromptHolder target;

    @UiThread
    public PromptAdapter$PromptHolder_ViewBinding(PromptAdapter.PromptHolder target, View source) {
        this.target = target;

        target.leftView = Utils.findRequiredView(source, R.id.view_left, "field 'leftView'");
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.bottomtab_content_tv, "field 'contentTv'", TextView.class);
        target.rightView = Utils.findRequiredView(source, R.id.view_right, "field 'rightView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target before the fields makes any later call fail the null check.
        PromptAdapter.PromptHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftView = null;
        target.contentTv = null;
        target.rightView = null;
    }
}
