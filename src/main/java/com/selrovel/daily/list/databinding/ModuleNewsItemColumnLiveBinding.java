/*
 * Wraps the module_news_item_column_live layout: its ShadowLayout root plus seven children, three
 * images, a LinearLayout and three text views. Inflating goes through the three-argument inflate,
 * which attaches to the parent only on request and then calls bind; bind is also the entry point
 * for an already inflated view. bind fetches children one at a time in a fixed order and stops at
 * the first absent one, reporting its resource name, so a returned holder never has a null field.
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

import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemColumnLiveBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView liveType;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final LinearLayout liveStateLayout;

  @NonNull
  public final TextView listTag;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ModuleNewsItemColumnLiveBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView liveType, @NonNull ImageView picture, @NonNull ImageView tag,
      @NonNull LinearLayout liveStateLayout, @NonNull TextView listTag, @NonNull TextView state,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.liveType = liveType;
    this.picture = picture;
    this.tag = tag;
    this.liveStateLayout = liveStateLayout;
    this.listTag = listTag;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemColumnLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemColumnLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_news_item_column_live, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemColumnLiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failures: each null check breaks out with id
    // pointing at the view that was not found, starting with iv_live_type.
    missingId: {
      id = R.id.iv_live_type;
      ImageView liveType = (ImageView) rootView.findViewById(id);
      if (liveType == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = (ImageView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Ids are used with their mixed case as they stand, such as ll_liveState and tv_listTag.
      id = R.id.ll_liveState;
      LinearLayout liveStateLayout = (LinearLayout) rootView.findViewById(id);
      if (liveStateLayout == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView listTag = (TextView) rootView.findViewById(id);
      if (listTag == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ShadowLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      return new ModuleNewsItemColumnLiveBinding((ShadowLayout) rootView, liveType, picture, tag,
          liveStateLayout, listTag, state, title);
    }
    // The message carries the full resource name of the first missing view, pointing at what the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
