/*
 * Gives typed access to the module_biz_layout_top_bar4 tree: back and close icons, comment, praise
 * and setting menu icons, and a comment count text. These sit under a FitWindowsFrameLayout root
 * that is also exposed as container. Both inflate overloads route the inflated root through bind,
 * which checks the six children one by one. bind throws a NullPointerException naming the first
 * missing id, so only a full set reaches the private constructor.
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

public final class ModuleBizLayoutTopBar4Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final ImageView comment;

  /**
   * Bound from R.id.menu_prised.
   */
  @NonNull
  public final ImageView praise;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView commentsNum;

  private ModuleBizLayoutTopBar4Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView back, @NonNull ImageView close, @NonNull FitWindowsFrameLayout container,
      @NonNull ImageView comment, @NonNull ImageView praise, @NonNull ImageView setting,
      @NonNull TextView commentsNum) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.container = container;
    this.comment = comment;
    this.praise = praise;
    this.setting = setting;
    this.commentsNum = commentsNum;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBar4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout params without attaching it. The
    // explicit addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBar4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, with iv_back and iv_close present but menu_setting absent, the block breaks
    // with id equal to R.id.menu_setting. The lines after the block then build the message from
    // that id's resource name.
    missingId: {
      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root itself. This cast sits between the close and comment lookups, so a
      // wrong root type is reported only if iv_back and iv_close exist.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.menu_comment;
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      ImageView praise = rootView.findViewById(id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView commentsNum = rootView.findViewById(id);
      if (commentsNum == null) {
        break missingId;
      }

      return new ModuleBizLayoutTopBar4Binding((FitWindowsFrameLayout) rootView, back, close,
          container, comment, praise, setting, commentsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
