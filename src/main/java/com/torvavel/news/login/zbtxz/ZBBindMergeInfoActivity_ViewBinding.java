/*
 * Wires ZBBindMergeInfoActivity's views in ButterKnife style: it looks up two layouts and two
 * buttons by id, stores them in the activity's fields and routes both button clicks to the
 * activity's onClick. The click views are kept so that unbind can detach their listeners and clear
 * every field; a second unbind throws.
 */
package com.torvavel.news.login.zbtxz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.login.R;

public class ZBBindMergeInfoActivity_ViewBinding implements Unbinder {
  private ZBBindMergeInfoActivity target;

  private View quitView;
  private View bindView;



  @UiThread
  public ZBBindMergeInfoActivity_ViewBinding(ZBBindMergeInfoActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBBindMergeInfoActivity_ViewBinding(final ZBBindMergeInfoActivity target, View source) {
    this.target = target;

    // The required lookups fail at bind time if a view is missing or has the wrong type, instead
    // of leaving a null field.
    target.mInfoTop = Utils.findRequiredViewAsType(source, R.id.user_info_top, "field 'mInfoTop'", LinearLayout.class);
    target.mInfoBottom = Utils.findRequiredViewAsType(source, R.id.user_info_bottom, "field 'mInfoBottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'mBtnQuit' and method 'onClick'");
    target.mBtnQuit = Utils.castView(view, R.id.tv_quit, "field 'mBtnQuit'", Button.class);
    quitView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly in succession, so a double
    // tap on quit or bind reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mBtnBind' and method 'onClick'");
    target.mBtnBind = Utils.castView(view, R.id.tv_bind, "field 'mBtnBind'", Button.class);
    bindView = view;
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
    ZBBindMergeInfoActivity target = this.target;
    // The nulled target acts as the already-unbound flag, so calling unbind twice throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTop = null;
    target.mInfoBottom = null;
    target.mBtnQuit = null;
    target.mBtnBind = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so it is no longer
    // kept alive through its views.
    quitView.setOnClickListener(null);
    quitView = null;
    bindView.setOnClickListener(null);
    bindView = null;

  }
}
