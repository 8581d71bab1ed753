/*
 * Binds the password-login screen's views to fields of ZBPasswordLoginActivity and sends their
 * clicks to its onClick. The constructor finds each view by id under a root view, casts it to the
 * widget type the field expects, and stores it on the target. For five of the views it also keeps
 * a reference here and attaches a click listener. unbind must be called only once afterwards; it
 * nulls the target's fields, removes the listeners and drops the kept references.
 */
package com.torvavel.news.login.zbtxz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.login.R;

public class ZBPasswordLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private ZBPasswordLoginActivity target;

    /**
     * Kept only so unbind can remove the listeners; the password field gets no listener, so it has
     * no entry here.
     */
    private View accountTextView;
    private View loginView;
    private View verificationView;
    private View forgetPasswordView;
    private View seeView;

    @UiThread
    public ZBPasswordLoginActivity_ViewBinding(ZBPasswordLoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZBPasswordLoginActivity_ViewBinding(final ZBPasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.dt_account_text, "field 'etAccountText' and method 'onClick'");
        target.etAccountText = Utils.castView(view, R.id.dt_account_text, "field 'etAccountText'", EditText.class);
        accountTextView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap leads to one
        // onClick call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onClick, so the activity must tell the views
                // apart by v's id.
                target.onClick(v);
            }
        });
        // Bound only as a field; taps on the password box are not routed to onClick.
        target.etPasswordText = Utils.findRequiredViewAsType(source, R.id.et_password_text, "field 'etPasswordText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_verification_btn, "field 'tvVerification' and method 'onClick'");
        target.tvVerification = Utils.castView(view, R.id.tv_verification_btn, "field 'tvVerification'", TextView.class);
        verificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password_btn, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password_btn, "field 'tvForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.verification_code_see_btn, "field 'ivSee' and method 'onClick'");
        target.ivSee = Utils.castView(view, R.id.verification_code_see_btn, "field 'ivSee'", ImageView.class);
        seeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZBPasswordLoginActivity target = this.target;
        // A second unbind fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccountText = null;
        target.etPasswordText = null;
        target.tvLogin = null;
        target.tvVerification = null;
        target.tvForgetPassword = null;
        target.ivSee = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        accountTextView.setOnClickListener(null);
        accountTextView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        verificationView.setOnClickListener(null);
        verificationView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        seeView.setOnClickListener(null);
        seeView = null;
    }
}
