/*
 * Holds typed references to the views of one list item whose root is a LinearLayout carrying an
 * image and two text views. Both inflate overloads end in bind, which resolves each child by id
 * and stops at the first one it cannot find. itemLayout is the root itself, so the two fields
 * point at one view.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutListHorizontalOperationsreCommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsLayoutListHorizontalOperationsreCommendItemBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imgPic, @NonNull LinearLayout itemLayout,
      @NonNull TextView tvTabTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.itemLayout = itemLayout;
    this.tvTabTitle = tvTabTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsreCommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsreCommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params, while attaching happens by
    // hand below; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.module_news_layout_list_horizontal_operationsre_commend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsreCommendItemBinding bind(
      @NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports exactly the child that failed: an absent
    // tv_title, for example, leaves id at R.id.tv_title.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = (ImageView) rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_tab_title;
      TextView tvTabTitle = (TextView) rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleNewsLayoutListHorizontalOperationsreCommendItemBinding((LinearLayout) rootView,
          imgPic, itemLayout, tvTabTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
