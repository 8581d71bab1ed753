/*
 * Wraps the inflated module_news_live_appoingment_header_v2 layout and keeps direct references to
 * its VerticalScrollLayout and two TextViews, so callers don't have to repeat findViewById
 * lookups. Both inflate overloads end in bind. bind resolves each child by ID in a fixed order and
 * then either builds the binding or throws, naming the first ID it could not find.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

public final class ModuleNewsLiveAppoingmentHeaderV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VerticalScrollLayout scrollLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvYuyue;

  private ModuleNewsLiveAppoingmentHeaderV2Binding(@NonNull LinearLayout root,
      @NonNull VerticalScrollLayout scrollLayout, @NonNull TextView tvCount,
      @NonNull TextView tvYuyue) {
    this.root = root;
    this.scrollLayout = scrollLayout;
    this.tvCount = tvCount;
    this.tvYuyue = tvYuyue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsLiveAppoingmentHeaderV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLiveAppoingmentHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets the parent supply layout params, and it makes
    // inflate return the layout's own root rather than the parent, which is the view bind expects;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.module_news_live_appoingment_header_v2, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // always passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLiveAppoingmentHeaderV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.scrollView;
      VerticalScrollLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_yuyue;
      TextView tvYuyue = rootView.findViewById(id);
      if (tvYuyue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A root of another
      // type therefore throws ClassCastException rather than the missing-ID error.
      return new ModuleNewsLiveAppoingmentHeaderV2Binding((LinearLayout) rootView, scrollLayout,
          tvCount, tvYuyue);
    }
    // id holds the last ID assigned before the break. For example, if scrollView is found but
    // tv_count is absent, the message names tv_count and tv_yuyue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
