/*
 * Binds the item_redpacket_list layout: a RelativeLayout root with a divider view, two ImageViews
 * (iv_left, iv_rule), a RedPacketButton (tv_btn_status) and four TextViews for date, description,
 * name and progress. Both inflate overloads end in bind, which resolves the eight children in a
 * fixed order and builds the binding only when every one is present. A missing child ends binding
 * with a NullPointerException naming the first absent id, and later ids in the order are not
 * checked.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.redpacket.RedPacketButton;

public final class ItemRedpacketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView ruleIcon;

  /**
   * Typed as RedPacketButton, so the view under tv_btn_status must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RedPacketButton statusButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progress;

  private ItemRedpacketListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView leftIcon, @NonNull ImageView ruleIcon, @NonNull RedPacketButton statusButton,
      @NonNull TextView date, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView progress) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.ruleIcon = ruleIcon;
    this.statusButton = statusButton;
    this.date = date;
    this.desc = desc;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedpacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind requires. A
    // true flag then adds that root to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_redpacket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedpacketListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so on break the variable holds exactly the failing
    // id. For example, with divider and iv_left present but iv_rule absent, the exception names
    // iv_rule and the lookups from tv_btn_status onward are skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ruleIcon = rootView.findViewById(id);
      if (ruleIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_status;
      RedPacketButton statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The eight children are passed in the same order they
      // were looked up.
      return new ItemRedpacketListBinding((RelativeLayout) rootView, divider, leftIcon, ruleIcon,
          statusButton, date, desc, name, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
