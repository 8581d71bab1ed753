/*
 * Wraps a RelativeLayout holding two images, exposed as ivNotPrise and ivPrise. inflate creates
 * the tree, and bind finds both images by id, iv_not_prise first. bind throws with the first id
 * absent, so a returned binding holds both.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizWidgetZanViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotPrise;

  @NonNull
  public final ImageView ivPrise;

  private ModuleBizWidgetZanViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotPrise, @NonNull ImageView ivPrise) {
    this.rootView = rootView;
    this.ivNotPrise = ivNotPrise;
    this.ivPrise = ivPrise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizWidgetZanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizWidgetZanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root; a requested
    // attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_widget_zan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizWidgetZanViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_not_prise;
      ImageView ivNotPrise = rootView.findViewById(id);
      if (ivNotPrise == null) {
        break missingId;
      }

      id = R.id.iv_prise;
      ImageView ivPrise = rootView.findViewById(id);
      if (ivPrise == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout.
      return new ModuleBizWidgetZanViewBinding((RelativeLayout) rootView, ivNotPrise, ivPrise);
    }
    // Example: with iv_not_prise present and iv_prise absent, id holds R.id.iv_prise and
    // getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
