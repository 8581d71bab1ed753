/*
 * Holds the inflated module_news_live_appointment_header layout together with its
 * VerticalScrollLayout and count TextView. Both inflate overloads feed the layout's root into
 * bind. bind looks up the two children in order and either returns the binding or throws with the
 * resource name of the first ID that is missing.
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

public final class ModuleNewsLiveAppointmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VerticalScrollLayout scrollLayout;

  @NonNull
  public final TextView tvCount;

  private ModuleNewsLiveAppointmentHeaderBinding(@NonNull LinearLayout root,
      @NonNull VerticalScrollLayout scrollLayout, @NonNull TextView tvCount) {
    this.root = root;
    this.scrollLayout = scrollLayout;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsLiveAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLiveAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts; the
    // parent, if one is given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.module_news_live_appointment_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLiveAppointmentHeaderBinding bind(@NonNull View rootView) {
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

      // Both children were found under this root, so only the LinearLayout cast can still fail,
      // and it fails with ClassCastException.
      return new ModuleNewsLiveAppointmentHeaderBinding((LinearLayout) rootView, scrollLayout,
          tvCount);
    }
    // If scrollView is absent, the block exits with id still equal to scrollView, so tv_count is
    // never searched and the message reports scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
