/*
 * Turns the user-center tip-function item layout into typed references: a LinearLayout root and
 * two TextViews, functionName and functionTip. inflate produces the tree from the layout resource
 * and calls bind. bind resolves function_name, then function_tip, returning the binding when both
 * exist. When one is missing, it throws with that resource's name.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemUserCenterTipFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView functionName;

  @NonNull
  public final TextView functionTip;

  private ModuleUserItemUserCenterTipFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView functionName, @NonNull TextView functionTip) {
    this.rootView = rootView;
    this.functionName = functionName;
    this.functionTip = functionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemUserCenterTipFunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemUserCenterTipFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. parent still
    // supplies the layout parameters the root is measured with.
    View root = inflater.inflate(R.layout.module_user_item_user_center_tip_function, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemUserCenterTipFunctionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.function_name;
      TextView functionName = rootView.findViewById(id);
      if (functionName == null) {
        break missingId;
      }

      // Both fields are TextViews, so a view with this id of another class throws
      // ClassCastException instead of returning null.
      id = R.id.function_tip;
      TextView functionTip = rootView.findViewById(id);
      if (functionTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ModuleUserItemUserCenterTipFunctionBinding((LinearLayout) rootView, functionName,
          functionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
