/*
 * Binds the module_news_fragment_showmore layout, whose LinearLayout root doubles as rootLayout,
 * to typed references for two TextViews and a plain View found by id. inflate builds the tree and
 * passes it to bind. bind checks each child in order and throws naming the first absent id;
 * otherwise it returns a binding with every reference set.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsFragmentShowmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root view it
   * receives.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAddtoChannel;

  @NonNull
  public final TextView tvShareChannel;

  @NonNull
  public final View viewBg;

  private ModuleNewsFragmentShowmoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAddtoChannel,
      @NonNull TextView tvShareChannel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAddtoChannel = tvAddtoChannel;
    this.tvShareChannel = tvShareChannel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentShowmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentShowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so the returned view stays the layout root for bind.
    // addView below does any attaching, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_news_fragment_showmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentShowmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child id exists.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it holds the id that failed.
      id = R.id.tv_addto_channel;
      TextView tvAddtoChannel = rootView.findViewById(id);
      if (tvAddtoChannel == null) {
        break missingId;
      }

      id = R.id.tv_share_channel;
      TextView tvShareChannel = rootView.findViewById(id);
      if (tvShareChannel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ModuleNewsFragmentShowmoreBinding((LinearLayout) rootView, rootLayout,
          tvAddtoChannel, tvShareChannel, viewBg);
    }
    // id still holds the id of the failed lookup, and getResourceName renders it as a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
