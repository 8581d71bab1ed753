/*
 * Holds typed references to the views of the module_find_tip_view layout: a close area, close and
 * sound icons and a tip text. Both inflate overloads end in bind, which looks each child up by
 * resource id and either returns a filled binding or throws naming the first child it could not
 * find. The root ConstraintLayout is exposed both through getRoot and as container, so those two
 * refer to one view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.MarqueeOnceTextView;

import com.selrovel.daily.news.R;

@SuppressWarnings("hiding")
public final class ModuleFindTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout closeLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final MarqueeOnceTextView tipText;

  private ModuleFindTipViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout closeLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView closeIcon, @NonNull ImageView soundIcon,
      @NonNull MarqueeOnceTextView tipText) {
    this.root = root;
    this.closeLayout = closeLayout;
    this.container = container;
    this.closeIcon = closeIcon;
    this.soundIcon = soundIcon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleFindTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind receives the inflated
    // layout root rather than the parent, while parent still supplies layout params. A true flag
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.module_find_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindTipViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    // id is set before each lookup, so after a failed check breaks out it still names the missing
    // view; lookups run in order and only the first absent one is reported.
    missingId: {
      id = R.id.cl_close;
      ConstraintLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      // The root is its own container, so there is no lookup; a root of another type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView soundIcon = rootView.findViewById(id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MarqueeOnceTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new ModuleFindTipViewBinding((ConstraintLayout) rootView, closeLayout, container,
          closeIcon, soundIcon, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
