/*
 * Turns a notification item layout into typed references: a LinearLayout root holding content and
 * reply TextViews, a pics LinearLayout, and three ImageViews icon1 to icon3. inflate loads the
 * layout resource and passes its root to bind. bind looks up the six children by id in a fixed
 * order, stopping at the first missing one and throwing with its resource name. When all six are
 * found, it builds the binding.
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

public final class ModuleUserNotifyItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout pics;

  @NonNull
  public final TextView reply;

  /**
   * Parameters are positional, and icon1 to icon3 share a type. Swapping two of those arguments
   * would still compile but bind the wrong ImageViews.
   */
  private ModuleUserNotifyItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull LinearLayout pics, @NonNull TextView reply) {
    this.rootView = rootView;
    this.content = content;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.pics = pics;
    this.reply = reply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserNotifyItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserNotifyItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so inflate returns the layout's root rather than parent. Any
    // attaching is done by the following addView.
    View root = inflater.inflate(R.layout.module_user_notify_item_text, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserNotifyItemTextBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Lookup order is iv_1, iv_2, iv_3, ll_pics, tv_content, tv_reply, unlike the constructor's
    // argument order. For example, a layout lacking both iv_2 and tv_reply reports only iv_2.
    missingId: {
      id = R.id.iv_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout pics = rootView.findViewById(id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      // content is the first argument though it is looked up fifth. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ModuleUserNotifyItemTextBinding((LinearLayout) rootView, content, icon1, icon2,
          icon3, pics, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
