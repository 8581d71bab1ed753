/*
 * Wraps a layout whose RatioFrameLayout root holds a check box and an image, exposed as typed
 * final fields. inflate creates the tree, and bind finds the two children by id, check box first.
 * bind throws with the name of the first child absent, so a returned binding has both.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.ratio.RatioFrameLayout;

public final class ModuleBizLocalMediaSelectBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivPicture;

  private ModuleBizLocalMediaSelectBinding(@NonNull RatioFrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLocalMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLocalMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root; a non-null parent
    // only lends layout params until addView attaches it.
    View root = inflater.inflate(R.layout.module_biz_local_media_select, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLocalMediaSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the message: with both children absent, only check_box is reported.
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RatioFrameLayout.
      return new ModuleBizLocalMediaSelectBinding((RatioFrameLayout) rootView, checkBox, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
