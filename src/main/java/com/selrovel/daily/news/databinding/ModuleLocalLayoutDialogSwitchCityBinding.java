/*
 * Gives typed access to the two buttons and the message text of the
 * module_local_layout_dialog_switch_city layout, whose root is a LinearLayout. inflate creates the
 * tree and passes it to bind. bind looks up btn_left, btn_right and tv_message in that order. The
 * first one not found ends the lookup and is named in the thrown NullPointerException, and the
 * immutable holder is built only when all three exist.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleLocalLayoutDialogSwitchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvMessage;

  private ModuleLocalLayoutDialogSwitchCityBinding(@NonNull LinearLayout root,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull TextView tvMessage) {
    this.root = root;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalLayoutDialogSwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalLayoutDialogSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_local_layout_dialog_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalLayoutDialogSwitchCityBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; if btn_left and btn_right are found but tv_message is
    // not, the message names tv_message.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; because the fields are final, the holder keeps these
      // exact view instances for its lifetime.
      return new ModuleLocalLayoutDialogSwitchCityBinding((LinearLayout) rootView, btnLeft, btnRight,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
