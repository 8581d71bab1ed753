/*
 * Fills SubscribeButton's checkbox field by looking up cb_subscribe under a source view. The
 * one-argument constructor uses the button itself as the source, and unbind clears the field
 * again.
 */
package cn.torvavel.news.biz.core.widget;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

public class SubscribeButton_ViewBinding implements Unbinder {
    private SubscribeButton target;

    @UiThread
    public SubscribeButton_ViewBinding(SubscribeButton target) {
        this(target, target);
    }

    @UiThread
    public SubscribeButton_ViewBinding(SubscribeButton target, View source) {
        this.target = target;
        target.cbSubscribe = Utils.findRequiredViewAsType(source, R.id.cb_subscribe, "field 'cbSubscribe'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeButton target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cbSubscribe = null;
    }
}
