/*
 * Binds the topic overlay layout, a LinearLayout root holding three TextViews, to typed fields.
 * inflate creates the tree from module_detail_topic_layout_overlay and passes it to bind. bind
 * casts the root, finds each TextView by ID, and builds a holder whose root appears as both
 * rootView and rootLayout.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailTopicLayoutOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; both come from the cast root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found each view.
   */
  private ModuleDetailTopicLayoutOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvGuest, @NonNull TextView tvHost,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvGuest = tvGuest;
    this.tvHost = tvHost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailTopicLayoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailTopicLayoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_detail_topic_layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailTopicLayoutOverlayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // The root cast runs before any lookup, so a root of the wrong class fails with
    // ClassCastException even when its children are present. On a break, id names the first absent
    // view: if tv_guest exists but tv_host does not, the message names tv_host, and tv_title is
    // never searched.
    missingId: {
      id = R.id.tv_guest;
      TextView tvGuest = rootView.findViewById(id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = rootView.findViewById(id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleDetailTopicLayoutOverlayBinding(rootLayout, rootLayout, tvGuest, tvHost,
          tvTitle);
    }
    // getResourceName turns the ID into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
