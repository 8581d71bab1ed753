/*
 * Binds the full-screen dialog layout, giving typed access to its close icon, message text and
 * title text under a LinearLayout root. Both inflate methods end in bind, which resolves the three
 * children in a fixed order and throws naming the first absent id.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailDialogFullscreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ModuleDetailDialogFullscreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailDialogFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root is inflated detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailDialogFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching follows separately so that
    // bind gets the dialog root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_dialog_fullscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailDialogFullscreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_dialog_fullscreen_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The message is looked up before the title. If both are missing, only
      // tv_dialog_fullscreen_message is reported.
      id = R.id.tv_dialog_fullscreen_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fullscreen_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ModuleDetailDialogFullscreenLayoutBinding((LinearLayout) rootView, closeIcon,
          messageText, titleText);
    }
    // Only a break leads here. For example, if btn_dialog_fullscreen_close is missing, neither
    // text view is searched and that close id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
