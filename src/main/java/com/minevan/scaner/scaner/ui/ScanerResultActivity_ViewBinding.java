/*
 * Binds the result activity's one text view by id and sets it back to null on unbind, which is
 * allowed once only.
 */
package com.minevan.scaner.scaner.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minevan.scaner.scaner.R;

public class ScanerResultActivity_ViewBinding implements Unbinder {
    private ScanerResultActivity target;

    @UiThread
    public ScanerResultActivity_ViewBinding(ScanerResultActivity target) {
        // Searches the whole window through its decor view, so the content layout must already be
        // set or the lookup of the result text view fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanerResultActivity_ViewBinding(ScanerResultActivity target, View source) {
        this.target = target;

        target.tvTextResult = Utils.findRequiredViewAsType(source, R.id.tv_text_result, "field 'tvTextResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanerResultActivity target = this.target;
        // Guards against a second unbind, which would otherwise look like a valid clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTextResult = null;
    }
}
