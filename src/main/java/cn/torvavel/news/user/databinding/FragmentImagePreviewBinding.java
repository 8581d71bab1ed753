/*
 * Binds a FrameLayout-rooted layout to its one ImageView. inflate inflates the layout and passes
 * its root to bind, which looks the ImageView up by preview_image and throws a
 * NullPointerException with the resource name if it is absent.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView previewImage;

  private FragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which fails
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id = R.id.preview_image;
    ImageView previewImage = rootView.findViewById(id);
    if (previewImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; the cast throws otherwise, after the lookup has succeeded.
    return new FragmentImagePreviewBinding((FrameLayout) rootView, previewImage);
  }
}
