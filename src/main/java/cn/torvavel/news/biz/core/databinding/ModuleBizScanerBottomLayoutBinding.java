/*
 * Wraps a LinearLayout bar with a nested LinearLayout, three text items and two plain View lines.
 * Both inflate overloads create the tree and pass it to bind. bind resolves the six ids in field
 * order and throws naming the first absent one. Only a fully resolved layout yields a binding, and
 * getRoot returns the same LinearLayout that bind cast.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizScanerBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyScaner;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvScanerImg;

  /**
   * The lines are typed as plain View, so any view class with the id satisfies bind.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private ModuleBizScanerBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyScaner, @NonNull TextView tvCancel, @NonNull TextView tvSaveImg,
      @NonNull TextView tvScanerImg, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.lyScaner = lyScaner;
    this.tvCancel = tvCancel;
    this.tvSaveImg = tvSaveImg;
    this.tvScanerImg = tvScanerImg;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizScanerBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizScanerBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the root itself; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_biz_scaner_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizScanerBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ly_scaner;
      LinearLayout lyScaner = rootView.findViewById(id);
      if (lyScaner == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_img;
      TextView tvSaveImg = rootView.findViewById(id);
      if (tvSaveImg == null) {
        break missingId;
      }

      id = R.id.tv_scaner_img;
      TextView tvScanerImg = rootView.findViewById(id);
      if (tvScanerImg == null) {
        break missingId;
      }

      // Example: if the texts are found but v_line1 is missing, id holds R.id.v_line1 at the break
      // and v_line2 is never looked up.
      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after all six
      // lookups succeed.
      return new ModuleBizScanerBottomLayoutBinding((LinearLayout) rootView, lyScaner, tvCancel,
          tvSaveImg, tvScanerImg, vLine1, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
