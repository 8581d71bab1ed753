/*
 * Inflates or wraps the sail_list_rank_title_item layout and keeps typed references to its
 * LinearLayout root, three TextViews (date, help, name) and a RadioGroup (rank_type_group). Both
 * inflate overloads delegate to bind, which looks up the four children by ID in a fixed order.
 * Bind throws a NullPointerException naming the first one that is missing, so a binding never
 * holds a null view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListRankTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankDate;

  @NonNull
  public final TextView rankHelp;

  @NonNull
  public final TextView rankName;

  /**
   * Holds the RadioGroup found by rank_type_group, and that ID is looked up last.
   */
  @NonNull
  public final RadioGroup rankTypeGroup;

  private SailListRankTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rankDate,
      @NonNull TextView rankHelp, @NonNull TextView rankName, @NonNull RadioGroup rankTypeGroup) {
    this.rootView = rootView;
    this.rankDate = rankDate;
    this.rankHelp = rankHelp;
    this.rankName = rankName;
    this.rankTypeGroup = rankTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListRankTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListRankTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent is handled by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sail_list_rank_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListRankTitleItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // The order is date, help, name, type group. For example, if rank_help and rank_type_group are
    // both absent, the message names rank_help, because the check stops there.
    missingId: {
      id = R.id.rank_date;
      TextView rankDate = (TextView) rootView.findViewById(id);
      if (rankDate == null) {
        break missingId;
      }

      id = R.id.rank_help;
      TextView rankHelp = (TextView) rootView.findViewById(id);
      if (rankHelp == null) {
        break missingId;
      }

      id = R.id.rank_name;
      TextView rankName = (TextView) rootView.findViewById(id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.rank_type_group;
      RadioGroup rankTypeGroup = (RadioGroup) rootView.findViewById(id);
      if (rankTypeGroup == null) {
        break missingId;
      }

      return new SailListRankTitleItemBinding((LinearLayout) rootView, rankDate, rankHelp, rankName,
          rankTypeGroup);
    }
    // The local String named missingId does not clash with the label of the same name, because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
