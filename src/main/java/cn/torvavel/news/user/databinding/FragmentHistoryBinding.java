/*
 * Binds a layout rooted at a LinearLayout to typed fields for its seven required children: a
 * FrameLayout, two TextViews, a LinearLayout, two ImageViews and a RecyclerView. The inflate
 * overloads inflate the layout and pass the root to bind, which looks each child up by id in a
 * fixed order. It either returns a fully filled instance or throws a NullPointerException naming
 * the first id it could not find. All fields are final and set once in the private constructor.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout historyDataContainer;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final LinearLayout historyDateContainer;

  @NonNull
  public final ImageView historyLeft;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView historyRight;

  @NonNull
  public final TextView historyTipView;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout historyDataContainer, @NonNull TextView historyDate,
      @NonNull LinearLayout historyDateContainer, @NonNull ImageView historyLeft,
      @NonNull RecyclerView historyRecyclerView, @NonNull ImageView historyRight,
      @NonNull TextView historyTipView) {
    this.rootView = rootView;
    this.historyDataContainer = historyDataContainer;
    this.historyDate = historyDate;
    this.historyDateContainer = historyDateContainer;
    this.historyLeft = historyLeft;
    this.historyRecyclerView = historyRecyclerView;
    this.historyRight = historyRight;
    this.historyTipView = historyTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards with addView, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order below, so if both history_left and history_right were missing, id
    // would hold history_left when the block is left and the message would name it.
    missingId: {
      id = R.id.history_data_container;
      FrameLayout historyDataContainer = rootView.findViewById(id);
      if (historyDataContainer == null) {
        break missingId;
      }

      id = R.id.history_date;
      TextView historyDate = rootView.findViewById(id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.history_date_container;
      LinearLayout historyDateContainer = rootView.findViewById(id);
      if (historyDateContainer == null) {
        break missingId;
      }

      id = R.id.history_left;
      ImageView historyLeft = rootView.findViewById(id);
      if (historyLeft == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_right;
      ImageView historyRight = rootView.findViewById(id);
      if (historyRight == null) {
        break missingId;
      }

      id = R.id.history_tip_view;
      TextView historyTipView = rootView.findViewById(id);
      if (historyTipView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; bind on a root of another type throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentHistoryBinding((LinearLayout) rootView, historyDataContainer, historyDate,
          historyDateContainer, historyLeft, historyRecyclerView, historyRight, historyTipView);
    }
    // getResourceName turns the stored int id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
