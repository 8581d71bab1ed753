/*
 * Binds the module_search_filter_content_item layout: a LinearLayout root holding one required
 * TextView, tv_channel. inflate builds the tree, and bind fails with a NullPointerException naming
 * tv_channel when it is absent.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchFilterContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvChannel;

  private ModuleSearchFilterContentItemBinding(@NonNull LinearLayout root,
      @NonNull TextView tvChannel) {
    this.root = root;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleSearchFilterContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchFilterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root even when the view is also
    // added to parent.
    View root = inflater.inflate(R.layout.module_search_filter_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchFilterContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, id at the error path can only be R.id.tv_channel.
      id = R.id.tv_channel;
      TextView tvChannel = (TextView) rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      // Root cast to LinearLayout; another root type throws ClassCastException.
      return new ModuleSearchFilterContentItemBinding((LinearLayout) rootView, tvChannel);
    }
    // getResourceName expands the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
