/*
 * Connects views inside an inflated layout to fields of a MoreDialogLink and sends clicks from ten
 * of those views to its single onClick method, then undoes both in unbind. The constructor looks
 * up each view by resource id in the source view. For clickable views it keeps a private reference
 * so unbind can later remove the listener. The object is meant to be built once and unbound once;
 * calling unbind a second time throws.
 */
package com.selrovel.zjxw.detail.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class MoreDialogLink_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as already cleared.
   */
  private MoreDialogLink target;

  /**
   * These private View fields hold every view that got a click listener. Collect, feed back and
   * close have no field on the target, so these fields are their only references here.
   */
  private View friendView;

  private View wechatView;

  private View qqView;

  private View spaceView;

  private View sinaView;

  private View dingDingView;

  private View cardView;

  private View collectView;

  private View feedBackView;

  private View closeView;

  @UiThread
  public MoreDialogLink_ViewBinding(final MoreDialogLink target, View source) {
    this.target = target;

    View view;
      // Bound as a field only, with no listener; taps on the collect row reach onClick through the
      // container bound further down.
      target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_module_core_more_collect, "field 'ivCollect'", ImageView.class);
      // One lookup serves two purposes, the typed field and the click listener, which is why the
      // description names both the field and onClick.
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_friend, "field 'llModuleCoreMeFriend' and method 'onClick'");
      target.llModuleCoreMeFriend = Utils.castView(view, R.id.ll_module_core_me_friend, "field 'llModuleCoreMeFriend'", LinearLayout.class);
      friendView = view;
      // The debouncing listener ignores repeated taps in quick succession before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              // Every listener forwards the tapped view to the same target.onClick, so that method
              // has to tell the rows apart by the view it receives.
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_wechat, "field 'llModuleCoreMeWechat' and method 'onClick'");
      target.llModuleCoreMeWechat = Utils.castView(view, R.id.ll_module_core_me_wechat, "field 'llModuleCoreMeWechat'", LinearLayout.class);
      wechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_qq, "field 'llModuleCoreMeQq' and method 'onClick'");
      target.llModuleCoreMeQq = Utils.castView(view, R.id.ll_module_core_me_qq, "field 'llModuleCoreMeQq'", LinearLayout.class);
      qqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_space, "field 'llModuleCoreMeSpace' and method 'onClick'");
      target.llModuleCoreMeSpace = Utils.castView(view, R.id.ll_module_core_me_space, "field 'llModuleCoreMeSpace'", LinearLayout.class);
      spaceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_sina, "field 'llModuleCoreMeSina' and method 'onClick'");
      target.llModuleCoreMeSina = Utils.castView(view, R.id.ll_module_core_me_sina, "field 'llModuleCoreMeSina'", LinearLayout.class);
      sinaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_dingding, "field 'llModuleCoreMeDingDing' and method 'onClick'");
      target.llModuleCoreMeDingDing = Utils.castView(view, R.id.ll_module_core_me_dingding, "field 'llModuleCoreMeDingDing'", LinearLayout.class);
      dingDingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_me_card, "field 'llModuleCoreMeCard' and method 'onClick'");
      target.llModuleCoreMeCard = Utils.castView(view, R.id.ll_module_core_me_card, "field 'llModuleCoreMeCard'", LinearLayout.class);
      cardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      // The card label is only assigned to a field; it gets no click handling.
      target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
      // The description mentions only the method because the target has no field for this row.
      view = Utils.findRequiredView(source, R.id.ll_module_core_more_collect, "method 'onClick'");
      collectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_module_core_more_feed_back, "method 'onClick'");
      feedBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
      // The close button follows the same path as the share rows; any dismissal logic lives in
      // target.onClick.
      view = Utils.findRequiredView(source, R.id.btn_dialog_close, "method 'onClick'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onClick(clicked);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the dialog's fields are still reachable
    // for nulling.
    MoreDialogLink target = this.target;
    // A second unbind fails at this point, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the dialog from holding the views after unbinding.
    target.ivCollect = null;
    target.llModuleCoreMeFriend = null;
    target.llModuleCoreMeWechat = null;
    target.llModuleCoreMeQq = null;
    target.llModuleCoreMeSpace = null;
    target.llModuleCoreMeSina = null;
    target.llModuleCoreMeDingDing = null;
    target.llModuleCoreMeCard = null;
    target.tvCard = null;

    // Each listener captures target, so removing it from the view drops the view's path back to
    // the dialog. Nulling the field afterwards drops this binding's own reference.
    friendView.setOnClickListener(null);
    friendView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    dingDingView.setOnClickListener(null);
    dingDingView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
