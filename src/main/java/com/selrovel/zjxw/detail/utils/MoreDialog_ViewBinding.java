/*
 * Binds a MoreDialog to its layout. The constructor looks up the collect icon, the three font-size
 * radio buttons and their group, the preview text, the grid list and two layouts by id and stores
 * them in the dialog's fields. It then routes clicks on the collect, feedback and close views to
 * the dialog's onClick. unbind() reverses all of this and may be called only once.
 */
package com.selrovel.zjxw.detail.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class MoreDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private MoreDialog target;

  /**
   * The three clickable views are kept so that unbind() can remove their listeners.
   */
  private View viewCollect;

  private View viewFeedBack;

  private View viewClose;

  @UiThread
  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the field, when the id is absent from source or
    // has another type, so the layout must contain every id looked up here.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_module_core_more_collect, "field 'ivCollect'", ImageView.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_module_core_more_set_font_size_small, "field 'rbSmall'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_module_core_more_set_font_size_normal, "field 'rbNormal'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_module_core_more_set_font_size_big, "field 'rbBig'", RadioButton.class);
    target.rgSetFontSize = Utils.findRequiredViewAsType(source, R.id.rg_module_core_more_set_font_size, "field 'rgSetFontSize'", RadioGroup.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_module_core_more_set_font_size_preview, "field 'tvPreview'", TextView.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.gridlist, "field 'mRecyleView'", RecyclerView.class);
    target.fontRelativeLayout = Utils.findRequiredViewAsType(source, R.id.ry_font, "field 'fontRelativeLayout'", RelativeLayout.class);
    target.previewLineLayout = Utils.findRequiredViewAsType(source, R.id.ly_preview, "field 'previewLineLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_module_core_more_collect, "method 'onClick'");
    viewCollect = view;
    // DebouncingOnClickListener drops a click that arrives right after another, and doClick
    // forwards the rest. target is declared final so these anonymous listeners can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_more_feed_back, "method 'onClick'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_close, "method 'onClick'");
    viewClose = view;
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
    // target is copied to a local so the field can be nulled first; a second call then finds null
    // and throws.
    MoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollect = null;
    target.rbSmall = null;
    target.rbNormal = null;
    target.rbBig = null;
    target.rgSetFontSize = null;
    target.tvPreview = null;
    target.mRecyleView = null;
    target.fontRelativeLayout = null;
    target.previewLineLayout = null;

    // Clearing the listeners releases the anonymous classes, which hold a reference to the dialog.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
