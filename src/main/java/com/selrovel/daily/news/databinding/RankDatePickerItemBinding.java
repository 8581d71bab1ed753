/*
 * Inflates or wraps the rank_date_picker_item layout and keeps typed references to its
 * LinearLayout root and its one TextView, so callers need no repeated findViewById calls. Both
 * inflate overloads end in bind. Bind is the only place that checks the view tree, and it builds a
 * binding only when the required view is found; otherwise it throws a NullPointerException that
 * names the missing ID.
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

public final class RankDatePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankDateContent;

  private RankDatePickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rankDateContent) {
    this.rootView = rootView;
    this.rankDateContent = rankDateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_date_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDatePickerItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed, and the
    // code after the block can name it.
    missingId: {
      id = R.id.rank_date_content;
      TextView rankDateContent = (TextView) rootView.findViewById(id);
      if (rankDateContent == null) {
        break missingId;
      }

      return new RankDatePickerItemBinding((LinearLayout) rootView, rankDateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
