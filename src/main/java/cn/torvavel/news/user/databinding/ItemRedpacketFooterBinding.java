/*
 * Binds the item_redpacket_footer layout, a LinearLayout root holding an ImageView (iv_footer) and
 * a TextView (tv_hint), exposed as icon and hint. bind looks the children up in that order and
 * stops at the first absent one, so each failing call reports a single missing id.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ItemRedpacketFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hint;

  private ItemRedpacketFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.icon = icon;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedpacketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedpacketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redpacket_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedpacketFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a break exits with it still naming the view that
    // was not found. For example, if iv_footer is present but tv_hint is not, the message names
    // tv_hint.
    missingId: {
      id = R.id.iv_footer;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      return new ItemRedpacketFooterBinding((LinearLayout) rootView, icon, hint);
    }
    // getResourceName yields the package, type and entry name, which reads more clearly in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
