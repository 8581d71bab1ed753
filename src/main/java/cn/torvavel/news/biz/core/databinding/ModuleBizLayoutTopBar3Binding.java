/*
 * Binds the module_biz_layout_top_bar3 tree, which has two FitWindowsRelativeLayout children under
 * a FitWindowsFrameLayout root, and exposes its back, share, download and subscribe icons and its
 * sub-title as typed fields. Either inflate overload produces the tree and passes it to bind. bind
 * looks up eight children in a fixed order and builds the instance only when all are found;
 * otherwise it throws a NullPointerException naming the missing id. The root is reachable only
 * through getRoot, with no container field.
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

public final class ModuleBizLayoutTopBar3Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout titleLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final FitWindowsRelativeLayout titleBarLayout;

  /**
   * Typed as ImageView though bound from R.id.tv_top_bar_subscribe_text, so the layout must put an
   * ImageView at that id.
   */
  @NonNull
  public final ImageView subscribeText;

  @NonNull
  public final TextView titleSub;

  private ModuleBizLayoutTopBar3Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsRelativeLayout titleLayout, @NonNull ImageView back,
      @NonNull ImageView share, @NonNull ImageView download, @NonNull ImageView subscribeIcon,
      @NonNull FitWindowsRelativeLayout titleBarLayout, @NonNull ImageView subscribeText,
      @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.back = back;
    this.share = share;
    this.download = download;
    this.subscribeIcon = subscribeIcon;
    this.titleBarLayout = titleBarLayout;
    this.subscribeText = subscribeText;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. Attaching is done by hand below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBar3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set, so the exception names the first absent
    // view. The order is frl_title, iv_back, iv_share, iv_top_download, iv_top_subscribe_icon,
    // layout_title_bar, tv_top_bar_subscribe_text, tv_top_bar_title_sub.
    missingId: {
      id = R.id.frl_title;
      FitWindowsRelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.iv_top_download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      ImageView subscribeIcon = rootView.findViewById(id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FitWindowsRelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_subscribe_text;
      ImageView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title_sub;
      TextView titleSub = rootView.findViewById(id);
      if (titleSub == null) {
        break missingId;
      }

      // This cast is the only type check on rootView. A root that is not a FitWindowsFrameLayout
      // throws ClassCastException, and only after all eight children were found.
      return new ModuleBizLayoutTopBar3Binding((FitWindowsFrameLayout) rootView, titleLayout, back,
          share, download, subscribeIcon, titleBarLayout, subscribeText, titleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
