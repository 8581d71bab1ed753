/*
 * Binds a guide layout whose root ConstraintLayout is also exposed as contentLayout, with one
 * required ImageView. Both inflate overloads funnel into bind, which throws NullPointerException
 * naming the ID when the image is missing, so a returned binding never holds null views.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LayoutGuideFloorDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView floorHintImage;

  private LayoutGuideFloorDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView floorHintImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.floorHintImage = floorHintImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideFloorDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFloorDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_floor_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideFloorDownBinding bind(@NonNull View rootView) {
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The field is named floorHintImage while the layout ID is iv_floor_hint, so renaming either
    // side needs this lookup and the error message kept in step.
    ImageView floorHintImage = (ImageView) rootView.findViewById(R.id.iv_floor_hint);
    if (floorHintImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.iv_floor_hint)));
    }

    // The root cast requires the layout root to be a ConstraintLayout; otherwise
    // ClassCastException is thrown even though the lookup succeeded.
    return new LayoutGuideFloorDownBinding((ConstraintLayout) rootView, contentLayout,
        floorHintImage);
  }
}
