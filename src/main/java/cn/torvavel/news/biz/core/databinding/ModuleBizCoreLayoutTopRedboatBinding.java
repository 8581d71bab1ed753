/*
 * Inflates a layout rooted in a FitWindowsFrameLayout, or binds one that is already built, and
 * keeps typed references to its title bar, back and share images, circular subscribe icon and two
 * text views. Both inflate overloads end in bind, which resolves the children in declaration order
 * and throws on the first one that is absent. A binding is immutable once built, and every field
 * refers to a view inside the root's tree.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.selrovel.core.ui.widget.CircleImageView;

public final class ModuleBizCoreLayoutTopRedboatBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final FitWindowsRelativeLayout titleLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final CircleImageView subscribeIcon;

  /**
   * This refers to the root view again, not to a separate child: bind passes the same cast
   * rootView for both root and rootLayout.
   */
  @NonNull
  public final FitWindowsFrameLayout rootLayout;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView titleText;

  private ModuleBizCoreLayoutTopRedboatBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull FitWindowsRelativeLayout titleLayout, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull CircleImageView subscribeIcon,
      @NonNull FitWindowsFrameLayout rootLayout, @NonNull TextView subscribeText,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.subscribeIcon = subscribeIcon;
    this.rootLayout = rootLayout;
    this.subscribeText = subscribeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleBizCoreLayoutTopRedboatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopRedboatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, so the value returned is always the inflated
    // root. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_core_layout_top_redboat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopRedboatBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise fail with the missing view's resource name.
    int id;
    // When a lookup returns null, break skips the constructor call and drops to the throw that
    // follows this block, with id left at the failed lookup.
    missingId: {
      id = R.id.frl_title;
      FitWindowsRelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      // findViewById infers CircleImageView from the assignment, so a view with this ID of another
      // class throws ClassCastException here instead of yielding null.
      CircleImageView subscribeIcon = rootView.findViewById(id);
      if (subscribeIcon == null) {
        break missingId;
      }

      FitWindowsFrameLayout rootLayout = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_subscribe_text;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups have found a view, so none of the
      // non-null fields can be null.
      return new ModuleBizCoreLayoutTopRedboatBinding((FitWindowsFrameLayout) rootView, titleLayout,
          backImage, shareImage, subscribeIcon, rootLayout, subscribeText, titleText);
    }
    // For example, if only tv_top_bar_title is absent, id equals R.id.tv_top_bar_title and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
