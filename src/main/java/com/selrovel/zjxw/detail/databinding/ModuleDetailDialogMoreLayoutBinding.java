/*
 * Binds the more dialog layout. It holds a close button, a grid list, collect and feedback
 * entries, and a font size picker made of a radio group, three radio buttons, a preview line and
 * two size icons. inflate delegates to bind, which resolves fifteen children in order and throws
 * naming the first absent one. The binding only holds references. It sets no listeners, adapter or
 * checked state, so all behavior must be wired by the code that owns the binding.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailDialogMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * This is a plain RecyclerView. The binding gives it no adapter or layout manager, so it shows
   * nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final ImageView fontBigIcon;

  @NonNull
  public final ImageView fontSmallIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final RadioButton fontSizeBigButton;

  @NonNull
  public final RadioButton fontSizeNormalButton;

  @NonNull
  public final RadioButton fontSizeSmallButton;

  /**
   * The group and its three buttons are separate fields. bind does not check that the buttons sit
   * inside the group, only that each id resolves somewhere under the root.
   */
  @NonNull
  public final RadioGroup fontSizeGroup;

  @NonNull
  public final RelativeLayout fontLayout;

  @NonNull
  public final TextView fontPreviewText;

  private ModuleDetailDialogMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull RecyclerView gridList, @NonNull ImageView fontBigIcon,
      @NonNull ImageView fontSmallIcon, @NonNull ImageView collectIcon,
      @NonNull ImageView feedbackIcon, @NonNull LinearLayout collectLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout previewLayout,
      @NonNull RadioButton fontSizeBigButton, @NonNull RadioButton fontSizeNormalButton,
      @NonNull RadioButton fontSizeSmallButton, @NonNull RadioGroup fontSizeGroup,
      @NonNull RelativeLayout fontLayout, @NonNull TextView fontPreviewText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gridList = gridList;
    this.fontBigIcon = fontBigIcon;
    this.fontSmallIcon = fontSmallIcon;
    this.collectIcon = collectIcon;
    this.feedbackIcon = feedbackIcon;
    this.collectLayout = collectLayout;
    this.feedbackLayout = feedbackLayout;
    this.previewLayout = previewLayout;
    this.fontSizeBigButton = fontSizeBigButton;
    this.fontSizeNormalButton = fontSizeNormalButton;
    this.fontSizeSmallButton = fontSizeSmallButton;
    this.fontSizeGroup = fontSizeGroup;
    this.fontLayout = fontLayout;
    this.fontPreviewText = fontPreviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailDialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root is inflated detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailDialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below so that bind
    // receives the dialog root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_dialog_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailDialogMoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A missing id stops the chain at that point. The exception names only the first gap, even
      // when several views are absent.
      id = R.id.btn_dialog_close;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gridlist;
      RecyclerView gridList = rootView.findViewById(id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.iv_font_big;
      ImageView fontBigIcon = rootView.findViewById(id);
      if (fontBigIcon == null) {
        break missingId;
      }

      id = R.id.iv_font_small;
      ImageView fontSmallIcon = rootView.findViewById(id);
      if (fontSmallIcon == null) {
        break missingId;
      }

      // collectIcon and feedbackIcon are looked up before their LinearLayout containers. A missing
      // container is therefore reported only after both icons were found.
      id = R.id.iv_module_core_more_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_module_core_more_feed_back;
      ImageView feedbackIcon = rootView.findViewById(id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.ll_module_core_more_collect;
      LinearLayout collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_more_feed_back;
      LinearLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.ly_preview;
      LinearLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      // All three font size buttons must resolve. A layout that drops one fails bind even though
      // the group is present.
      id = R.id.rb_module_core_more_set_font_size_big;
      RadioButton fontSizeBigButton = rootView.findViewById(id);
      if (fontSizeBigButton == null) {
        break missingId;
      }

      id = R.id.rb_module_core_more_set_font_size_normal;
      RadioButton fontSizeNormalButton = rootView.findViewById(id);
      if (fontSizeNormalButton == null) {
        break missingId;
      }

      id = R.id.rb_module_core_more_set_font_size_small;
      RadioButton fontSizeSmallButton = rootView.findViewById(id);
      if (fontSizeSmallButton == null) {
        break missingId;
      }

      id = R.id.rg_module_core_more_set_font_size;
      RadioGroup fontSizeGroup = rootView.findViewById(id);
      if (fontSizeGroup == null) {
        break missingId;
      }

      id = R.id.ry_font;
      RelativeLayout fontLayout = rootView.findViewById(id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.tv_module_core_more_set_font_size_preview;
      TextView fontPreviewText = rootView.findViewById(id);
      if (fontPreviewText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException after
      // all fifteen lookups succeeded.
      return new ModuleDetailDialogMoreLayoutBinding((LinearLayout) rootView, closeButton, gridList,
          fontBigIcon, fontSmallIcon, collectIcon, feedbackIcon, collectLayout, feedbackLayout,
          previewLayout, fontSizeBigButton, fontSizeNormalButton, fontSizeSmallButton, fontSizeGroup,
          fontLayout, fontPreviewText);
    }
    // For example, if rb_module_core_more_set_font_size_normal is missing, id stays at that value.
    // The small button, the group, ry_font and the preview text are never searched, and the normal
    // button's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
