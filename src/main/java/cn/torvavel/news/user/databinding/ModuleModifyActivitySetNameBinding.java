/*
 * Binds the set-name layout, module_modify_activity_set_name, to a FitWindowsLinearLayout root
 * with a DiyEditText under set_name_input_name and a TextView under set_name_submit. It follows
 * the same sequence as the other bindings: inflate, then bind. bind checks the views in a fixed
 * order and fails on the first absent one, so a returned instance never holds a null field.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DiyEditText;
import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleModifyActivitySetNameBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final DiyEditText setNameInputName;

  @NonNull
  public final TextView setNameSubmit;

  private ModuleModifyActivitySetNameBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull DiyEditText setNameInputName, @NonNull TextView setNameSubmit) {
    this.rootView = rootView;
    this.setNameInputName = setNameInputName;
    this.setNameSubmit = setNameSubmit;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleModifyActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached tree: there is no container to derive layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleModifyActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is the literal false, so the inflater never attaches. Only the explicit
    // addView does, which keeps the returned root the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.module_modify_activity_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleModifyActivitySetNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both views are absent, only
      // set_name_input_name is named, because the block is left at the first null.
      id = R.id.set_name_input_name;
      DiyEditText setNameInputName = rootView.findViewById(id);
      if (setNameInputName == null) {
        break missingId;
      }

      id = R.id.set_name_submit;
      TextView setNameSubmit = rootView.findViewById(id);
      if (setNameSubmit == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must also be a FitWindowsLinearLayout
      // for the cast to hold.
      return new ModuleModifyActivitySetNameBinding((FitWindowsLinearLayout) rootView,
          setNameInputName, setNameSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
