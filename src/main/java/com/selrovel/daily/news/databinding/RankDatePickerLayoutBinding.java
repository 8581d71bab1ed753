/*
 * Inflates or wraps the rank_date_picker_layout layout and keeps typed references to its
 * FrameLayout root and the ListView inside it. The short inflate passes no parent. The long one
 * can attach the result, and both hand the root to bind. Bind looks up the ListView by ID and
 * throws a NullPointerException naming that ID if it is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class RankDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView pickerListView;

  private RankDatePickerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ListView pickerListView) {
    this.rootView = rootView;
    this.pickerListView = pickerListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still gives layout params from the
    // parent, but the root stays under this code's control. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.rank_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDatePickerLayoutBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // id is assigned before the lookup, so the message after the block reports the ID that was
    // actually searched for.
    missingId: {
      id = R.id.rank_date_picker_listView;
      ListView pickerListView = (ListView) rootView.findViewById(id);
      if (pickerListView == null) {
        break missingId;
      }

      return new RankDatePickerLayoutBinding((FrameLayout) rootView, pickerListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
