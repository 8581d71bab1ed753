/*
 * Assigns BottomNewsWidget's view fields from children found by id in a source view, and clears
 * them again on unbind.
 */
package com.torvavel.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.launcher.R;

public class BottomNewsWidget_ViewBinding implements Unbinder {
    private BottomNewsWidget target;

    @UiThread
    public BottomNewsWidget_ViewBinding(BottomNewsWidget target) {
        // The one-argument form uses the widget itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public BottomNewsWidget_ViewBinding(BottomNewsWidget target, View source) {
        this.target = target;

        // Each lookup is required: a missing or wrongly typed child throws, and the quoted field
        // name goes into the error message.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", LauncherSpanTextView.class);
        target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'linearLayout'", LinearLayout
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomNewsWidget target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.ivLive = null;
        target.linearLayout = null;
    }
}
