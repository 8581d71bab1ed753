/*
 * Binds a RelativeLayout row with two text views, a list tag and a see-detail label. The root is
 * exposed twice, as getRoot() and as layout, because bind casts it rather than looking it up. Only
 * the two text views are resolved by id, and the first absent one raises a NullPointerException
 * carrying its resource name.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvSeeDetail;

  private ModuleNewsLayoutVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvListTag, @NonNull TextView tvSeeDetail) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvListTag = tvListTag;
    this.tvSeeDetail = tvSeeDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.module_news_layout_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if both text views exist.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_listTag;
      TextView tvListTag = (TextView) rootView.findViewById(id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = (TextView) rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      return new ModuleNewsLayoutVideoPlayBinding((RelativeLayout) rootView, layout, tvListTag,
          tvSeeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
