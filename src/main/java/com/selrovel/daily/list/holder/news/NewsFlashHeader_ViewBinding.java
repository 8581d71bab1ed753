/*
 * Binds a NewsFlashHeader's scroll layout, count text and current-page text from the source view
 * into its fields, and unbind nulls all three.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

public class NewsFlashHeader_ViewBinding implements Unbinder {
    private NewsFlashHeader target;

    @UiThread
    public NewsFlashHeader_ViewBinding(NewsFlashHeader target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, so the header
        // can use the fields straight after binding.
        target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'vScrollLayout'", VerticalScrollLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFlashHeader target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vScrollLayout = null;
        target.tvCount = null;
        target.tvCurrent = null;
    }
}
