/*
 * Binds the ar_share_screenshot_dialog_layout layout, whose root is a RelativeLayout, to typed
 * fields for a card, an image view, a constraint layout and three text views. inflate builds the
 * tree and defers to bind, which checks each required id in field order and stops at the first one
 * missing. The root itself is exposed twice, as rootView through getRoot and as shareRoot.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.ar.R;

public final class ArShareScreenshotDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivArBitmap;

  @NonNull
  public final RelativeLayout shareRoot;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  private ArShareScreenshotDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView ivArBitmap,
      @NonNull RelativeLayout shareRoot, @NonNull ConstraintLayout shareLayout,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivArBitmap = ivArBitmap;
    this.shareRoot = shareRoot;
    this.shareLayout = shareLayout;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArShareScreenshotDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArShareScreenshotDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides whether the view is added; a
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ar_share_screenshot_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArShareScreenshotDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run cardview, iv_ar_bitmap, share_layout, tv_save, tv_share, tv_tips; if both
    // cardview and tv_tips were absent, the exception would name cardview.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_ar_bitmap;
      ImageView ivArBitmap = rootView.findViewById(id);
      if (ivArBitmap == null) {
        break missingId;
      }

      // Not looked up by id: the root view is reused as shareRoot, so the layout's root must be a
      // RelativeLayout, otherwise ClassCastException is thrown before any later lookup.
      RelativeLayout shareRoot = (RelativeLayout) rootView;

      id = R.id.share_layout;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ArShareScreenshotDialogLayoutBinding((RelativeLayout) rootView, cardview,
          ivArBitmap, shareRoot, shareLayout, tvSave, tvShare, tvTips);
    }
    // Reached only through a break, with id set to the failing lookup, for example tv_save when
    // the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
