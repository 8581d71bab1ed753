/*
 * Gives typed access to the module_biz_layout_top_bar_red_style tree: back, collect and share
 * icons, a LinearLayout found at R.id.right_layout, and a title, under a FitWindowsFrameLayout
 * root. Both inflate overloads pass the inflated root to bind. bind looks up the five children in
 * order and builds the instance only when every one is found. The root is reachable only through
 * getRoot, with no container field.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizLayoutTopBarRedStyleBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutTopBarRedStyleBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView topBarBack, @NonNull ImageView collectIcon, @NonNull ImageView shareIcon,
      @NonNull LinearLayout rightLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.collectIcon = collectIcon;
    this.shareIcon = shareIcon;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBarRedStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBarRedStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives the layout's own root. The root is
    // then attached to parent by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar_red_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBarRedStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is back, collect, share, right_layout, title. The first null breaks out with id
    // still holding that view's id for the message below.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after all five lookups succeed, so a root of another type throws
      // ClassCastException rather than NullPointerException.
      return new ModuleBizLayoutTopBarRedStyleBinding((FitWindowsFrameLayout) rootView, topBarBack,
          collectIcon, shareIcon, rightLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
