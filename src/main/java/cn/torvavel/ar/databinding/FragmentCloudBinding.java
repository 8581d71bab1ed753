/*
 * Binds the fragment_cloud layout to typed fields for eleven child views, including the custom
 * ARGLSurfaceView, ARScanView and LoadingIndicatorView widgets, tip and toast text views, loading
 * and frame containers, and a ViewStub. inflate builds the tree and hands it to bind, which checks
 * each id in field order; only when all eleven are found does it return a binding, and otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.ar.R;
import cn.torvavel.ar.widget.ARGLSurfaceView;
import cn.torvavel.ar.widget.ARScanView;

import com.selrovel.core.load.indicator.LoadingIndicatorView;

public final class FragmentCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchorTipView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ARGLSurfaceView glSurface;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LoadingIndicatorView progressbar;

  @NonNull
  public final ARScanView scanView;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView twoSecondTipView;

  @NonNull
  public final ViewStub vsNonSupport;

  private FragmentCloudBinding(@NonNull RelativeLayout rootView, @NonNull TextView anchorTipView,
      @NonNull FrameLayout frameLayout, @NonNull ARGLSurfaceView glSurface,
      @NonNull ImageView ivIcon, @NonNull FrameLayout loading,
      @NonNull LoadingIndicatorView progressbar, @NonNull ARScanView scanView,
      @NonNull LinearLayout tipContainer, @NonNull TextView tvToast,
      @NonNull TextView twoSecondTipView, @NonNull ViewStub vsNonSupport) {
    this.rootView = rootView;
    this.anchorTipView = anchorTipView;
    this.frameLayout = frameLayout;
    this.glSurface = glSurface;
    this.ivIcon = ivIcon;
    this.loading = loading;
    this.progressbar = progressbar;
    this.scanView = scanView;
    this.tipContainer = tipContainer;
    this.tvToast = tvToast;
    this.twoSecondTipView = twoSecondTipView;
    this.vsNonSupport = vsNonSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so parent only supplies
    // layout params; passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anchor_tip_view;
      TextView anchorTipView = rootView.findViewById(id);
      if (anchorTipView == null) {
        break missingId;
      }

      // R.id.frame_layout is also used by ActivityArMainBinding; since the search is limited to
      // this root's tree, only the frame container inside fragment_cloud is matched.
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gl_surface;
      // The found view is assigned to the declared widget type, so an id that points at a
      // different view class fails with ClassCastException rather than the missing-view exception.
      ARGLSurfaceView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LoadingIndicatorView progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ARScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tip_container;
      LinearLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.two_second_tip_view;
      TextView twoSecondTipView = rootView.findViewById(id);
      if (twoSecondTipView == null) {
        break missingId;
      }

      id = R.id.vs_non_support;
      // ViewStub.inflate removes the stub from the tree, so this lookup only succeeds while the
      // stub has not yet been inflated; binding the same root again afterwards fails here.
      ViewStub vsNonSupport = rootView.findViewById(id);
      if (vsNonSupport == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so fragment_cloud must have one as its root element.
      return new FragmentCloudBinding((RelativeLayout) rootView, anchorTipView, frameLayout,
          glSurface, ivIcon, loading, progressbar, scanView, tipContainer, tvToast,
          twoSecondTipView, vsNonSupport);
    }
    // id still holds the failed lookup, for example scan_view when the six views checked before it
    // were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
