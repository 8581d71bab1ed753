/*
 * Binds the global loading layout to typed fields. The fields are a LoadAnim, an ImageView, a
 * helper FrameLayout, an inner ConstraintLayout for the loading state, and two ViewStubs for the
 * failed and network-error states, all under a ConstraintLayout root. inflate builds the tree and
 * hands the root to bind. bind requires all six children and throws naming the first missing id.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.load.LoadAnim;

public final class ModuleBizLayoutGlobalLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadAnim loadingAnim;

  @NonNull
  public final FrameLayout fitSysHelper;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after inflation this field
   * still points at the detached stub and not at the inflated view.
   */
  @NonNull
  public final ViewStub failedStub;

  @NonNull
  public final ViewStub networkErrorStub;

  private ModuleBizLayoutGlobalLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadAnim loadingAnim, @NonNull FrameLayout fitSysHelper,
      @NonNull ImageView loadingImage, @NonNull ConstraintLayout loadingLayout,
      @NonNull ViewStub failedStub, @NonNull ViewStub networkErrorStub) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.fitSysHelper = fitSysHelper;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.failedStub = failedStub;
    this.networkErrorStub = networkErrorStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches when requested and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_global_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is animation_loading, fit_sys_helper, image_loading, layout_loading,
      // view_stub_failed, view_stub_network_error. With only the failed stub missing, id is
      // R.id.view_stub_failed at the break, and the network-error stub is never checked.
      id = R.id.animation_loading;
      LoadAnim loadingAnim = (LoadAnim) rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.fit_sys_helper;
      FrameLayout fitSysHelper = (FrameLayout) rootView.findViewById(id);
      if (fitSysHelper == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView loadingImage = (ImageView) rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.view_stub_failed;
      // Because an inflated stub leaves the tree, bind must run on this root before either stub is
      // inflated. Otherwise this lookup no longer returns a ViewStub and bind fails.
      ViewStub failedStub = (ViewStub) rootView.findViewById(id);
      if (failedStub == null) {
        break missingId;
      }

      id = R.id.view_stub_network_error;
      ViewStub networkErrorStub = (ViewStub) rootView.findViewById(id);
      if (networkErrorStub == null) {
        break missingId;
      }

      // layout_loading is a separate child looked up by id, not the root, so the two
      // ConstraintLayout fields refer to different views.
      return new ModuleBizLayoutGlobalLoadBinding((ConstraintLayout) rootView, loadingAnim,
          fitSysHelper, loadingImage, loadingLayout, failedStub, networkErrorStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
