/*
 * Binds the module_detail_item_subject layout, whose RelativeLayout root holds one ImageView and
 * three TextViews. inflate creates the view tree and defers to bind, which resolves every child by
 * id in a fixed order and exposes them, plus the root, as final fields. rootLayout and the private
 * rootView are the same object, so getRoot and rootLayout return one view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvPriseNum;

  @NonNull
  public final TextView tvTitle;

  private ModuleDetailItemSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView ivPic, @NonNull TextView tvChannel,
      @NonNull TextView tvPriseNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivPic = ivPic;
    this.tvChannel = tvChannel;
    this.tvPriseNum = tvPriseNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's LayoutParams from, so its
    // XML layout attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // id must be set before each findViewById; moving an assignment after its lookup would make
      // the error name the previous view. A view whose id matches but whose type differs fails at
      // the assignment with ClassCastException.
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_prise_num;
      TextView tvPriseNum = rootView.findViewById(id);
      if (tvPriseNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleDetailItemSubjectBinding((RelativeLayout) rootView, rootLayout, ivPic,
          tvChannel, tvPriseNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
