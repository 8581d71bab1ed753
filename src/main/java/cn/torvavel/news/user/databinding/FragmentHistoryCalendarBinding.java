/*
 * Binds a layout rooted at a LinearLayout to typed fields for two ImageViews, a TextView and a
 * ViewPager. The inflate overloads inflate the layout and delegate to bind, which finds each child
 * by id and either builds the instance or throws naming the first id that was not found.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.user.R;

public final class FragmentHistoryCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView afterMonth;

  @NonNull
  public final TextView curMonth;

  @NonNull
  public final ViewPager monthViewPager;

  @NonNull
  public final ImageView preMonth;

  /**
   * Reached only from bind, once all four views are found, so none of the fields is ever null.
   */
  private FragmentHistoryCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afterMonth, @NonNull TextView curMonth,
      @NonNull ViewPager monthViewPager, @NonNull ImageView preMonth) {
    this.rootView = rootView;
    this.afterMonth = afterMonth;
    this.curMonth = curMonth;
    this.monthViewPager = monthViewPager;
    this.preMonth = preMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to; attaching happens next through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Field names and ids differ here: afterMonth comes from history_after_month, monthViewPager
    // from history_moth_ViewPager, and so on. Lookups run after, cur, ViewPager, then pre, which
    // decides which id a failure reports.
    missingId: {
      id = R.id.history_after_month;
      ImageView afterMonth = rootView.findViewById(id);
      if (afterMonth == null) {
        break missingId;
      }

      id = R.id.history_cur_month;
      TextView curMonth = rootView.findViewById(id);
      if (curMonth == null) {
        break missingId;
      }

      id = R.id.history_moth_ViewPager;
      ViewPager monthViewPager = rootView.findViewById(id);
      if (monthViewPager == null) {
        break missingId;
      }

      id = R.id.history_pre_month;
      ImageView preMonth = rootView.findViewById(id);
      if (preMonth == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentHistoryCalendarBinding((LinearLayout) rootView, afterMonth, curMonth,
          monthViewPager, preMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
