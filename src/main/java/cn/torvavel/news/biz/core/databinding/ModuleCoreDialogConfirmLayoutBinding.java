/*
 * Wraps a layout whose LinearLayout root holds two button texts, a title text and a plain View,
 * exposed as typed final fields. inflate creates the tree, and bind resolves the four ids in a
 * fixed order. bind throws with the first id absent, so a returned binding has every field set.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleCoreDialogConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final View viewBtnLine;

  private ModuleCoreDialogConfirmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk, @NonNull TextView tvConfirmTitle,
      @NonNull View viewBtnLine) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.tvConfirmTitle = tvConfirmTitle;
    this.viewBtnLine = viewBtnLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreDialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreDialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself; attaching with a null parent would
    // throw NullPointerException in addView.
    View root = inflater.inflate(R.layout.module_core_dialog_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCoreDialogConfirmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if Button_Cancel is found but Button_OK is not, the break leaves id as
      // R.id.Button_OK and the message names it; tv_confirm_title is not looked up.
      id = R.id.Button_Cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.Button_OK;
      TextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = rootView.findViewById(id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.view_btnLine;
      // Typed as plain View, so whatever view carries view_btnLine is accepted without a cast.
      View viewBtnLine = rootView.findViewById(id);
      if (viewBtnLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ModuleCoreDialogConfirmLayoutBinding((LinearLayout) rootView, buttonCancel,
          buttonOk, tvConfirmTitle, viewBtnLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
