/*
 * Binds the activity_image_preview layout to a ViewPager and three controls. The inflate methods
 * build the tree and delegate to bind, which checks the four required ids in order and throws for
 * the first one absent, so a returned binding always has every field set.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  /**
   * Field names are shorter than their ids: pager comes from
   * user_center_press_image_preview_container, and the other three from ids with the
   * user_center_press_ prefix.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView previewBack;

  @NonNull
  public final TextView previewDelete;

  @NonNull
  public final TextView previewNumber;

  private ActivityImagePreviewBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ViewPager pager, @NonNull ImageView previewBack, @NonNull TextView previewDelete,
      @NonNull TextView previewNumber) {
    this.rootView = rootView;
    this.pager = pager;
    this.previewBack = previewBack;
    this.previewDelete = previewDelete;
    this.previewNumber = previewNumber;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.user_center_press_image_preview_container;
      // The found view is cast to the androidx ViewPager; a different class under this id throws
      // ClassCastException instead of reaching the null check.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.user_center_press_preview_back;
      ImageView previewBack = rootView.findViewById(id);
      if (previewBack == null) {
        break missingId;
      }

      // previewDelete and previewNumber are TextViews, so a layout that changes either to another
      // widget type fails in bind.
      id = R.id.user_center_press_preview_delete;
      TextView previewDelete = rootView.findViewById(id);
      if (previewDelete == null) {
        break missingId;
      }

      id = R.id.user_center_press_preview_number;
      TextView previewNumber = rootView.findViewById(id);
      if (previewNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ActivityImagePreviewBinding((FitWindowsLinearLayout) rootView, pager, previewBack,
          previewDelete, previewNumber);
    }
    // The message names the id reached before the break, which is the first of the four found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
