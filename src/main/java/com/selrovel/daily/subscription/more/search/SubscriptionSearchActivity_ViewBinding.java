/*
 * Binds the search activity's views by id, wires its clear and cancel buttons to the activity's
 * onViewClicked, and undoes all of it on unbind. The one-argument constructor binds against the
 * window's decor view, while the two-argument one does the lookups under a given root. The two
 * clickable views are kept in fields so that unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package com.selrovel.daily.subscription.more.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class SubscriptionSearchActivity_ViewBinding implements Unbinder {

    private SubscriptionSearchActivity target;
    private View ivCrossView;
    private View tvCancelView;

    @UiThread
    public SubscriptionSearchActivity_ViewBinding(SubscriptionSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionSearchActivity_ViewBinding(final SubscriptionSearchActivity target, View view) {
        this.target = target;

        // Each required lookup throws if the id is not found under the root view, and the quoted
        // text names the field in that error message.
        target.etInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'etInput'",
                EditText.class);
        View view1 = Utils.findRequiredView(view, R.id.iv_cross, "field 'ivCross' and method 'onViewClicked'");
        target.ivCross = Utils.castView(view1, R.id.iv_cross, "field 'ivCross'",
                ImageView.class);
        ivCrossView = view1;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession; both buttons
        // hand the clicked view to the same onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view2, R.id.tv_cancel, "field 'tvCancel'",
                TextView.class);
        tvCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.moreContainer = Utils.findRequiredViewAsType(view, R.id.more_container, "field" +
                " 'moreContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionSearchActivity target = this.target;
        // A second unbind throws because the first call clears target; clearing it before the
        // field resets marks the bindings as gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.ivCross = null;
        target.tvCancel = null;
        target.moreContainer = null;

        ivCrossView.setOnClickListener(null);
        ivCrossView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
