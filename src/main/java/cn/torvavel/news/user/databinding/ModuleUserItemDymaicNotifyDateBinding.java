/*
 * Binds module_user_item_dymaic_notify_date, which has a FrameLayout root and a single TextView
 * under tv_time, exposed as time. Inflation goes through inflate, an optional manual addView, then
 * bind, which throws a NullPointerException carrying the tv_time resource name when that view
 * cannot be found.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemDymaicNotifyDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView time;

  private ModuleUserItemDymaicNotifyDateBinding(@NonNull FrameLayout root, @NonNull TextView time) {
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemDymaicNotifyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemDymaicNotifyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to; with attachToParent true it
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.module_user_item_dymaic_notify_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemDymaicNotifyDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after tv_time is found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-ID error.
      return new ModuleUserItemDymaicNotifyDateBinding((FrameLayout) rootView, time);
    }
    // Only the tv_time lookup can break out of the block, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
