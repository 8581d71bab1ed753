/*
 * Binds the single-text toast layout, module_modify_set_toast: a LinearLayout root holding a
 * TextView under indicator_toast_text. inflate produces the tree and bind pulls out the text view.
 * With one lookup, the only failure bind can report is that this id is missing.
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

public final class ModuleModifySetToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorToastText;

  private ModuleModifySetToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indicatorToastText) {
    this.rootView = rootView;
    this.indicatorToastText = indicatorToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleModifySetToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleModifySetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true, the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.module_modify_set_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleModifySetToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator_toast_text;
      TextView indicatorToastText = rootView.findViewById(id);
      // Because there is just one lookup, a missing view here always reports indicator_toast_text.
      if (indicatorToastText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleModifySetToastBinding((LinearLayout) rootView, indicatorToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
