/*
 * Binds the module_user_item_message_date layout: a LinearLayout root, a plain View under
 * date_holder_top_margin and a TextView under tv_time. The inflate overloads inflate the layout,
 * optionally attach it and call bind. bind looks the two views up in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class ModuleUserItemMessageDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView time;

  private ModuleUserItemMessageDateBinding(@NonNull LinearLayout root, @NonNull View topMargin,
      @NonNull TextView time) {
    this.root = root;
    this.topMargin = topMargin;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.module_user_item_message_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemMessageDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.date_holder_top_margin;
      // topMargin is typed as View, so any view class under this ID passes. tv_time must be a
      // TextView, and a view of another type there fails with ClassCastException at the
      // assignment.
      View topMargin = rootView.findViewById(id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ModuleUserItemMessageDateBinding((LinearLayout) rootView, topMargin, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
