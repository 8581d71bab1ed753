/*
 * Binds the module_news_appointment_item_layout layout, exposing its RelativeLayout root and two
 * TextViews. Inflate creates the tree and passes it to bind, which requires both ids to resolve
 * before building an instance.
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

public final class ModuleNewsAppointmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named textView, but it is looked up under the id text, which is the name an error message
   * would show.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAppointment;

  private ModuleNewsAppointmentItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView, @NonNull TextView tvAppointment) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvAppointment = tvAppointment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsAppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsAppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the attachment decision belongs to the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_appointment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsAppointmentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so leaving the block early reports text if both
    // views are absent, because text is checked first.
    missingId: {
      id = R.id.text;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = (TextView) rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after both children were found.
      return new ModuleNewsAppointmentItemLayoutBinding((RelativeLayout) rootView, textView,
          tvAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
