/*
 * Holds typed references for the filter-result layout: a date-title TextView, a description
 * TextView and a FitWindowsRecyclerView inside a FrameLayout root. Views come either from
 * R.layout.module_user_filter_result_fragment through inflate or from an existing tree through
 * bind. Either way, bind checks all three children before it builds the binding.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsRecyclerView;

public final class ModuleUserFilterResultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateTitle;

  /**
   * Bound from R.id.descriprion. The field name and the resource ID are spelled differently, so
   * search by the ID when editing the layout.
   */
  @NonNull
  public final TextView description;

  /**
   * Typed as FitWindowsRecyclerView, so the view carrying R.id.recycler must be that class or a
   * subclass, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final FitWindowsRecyclerView recyclerView;

  private ModuleUserFilterResultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateTitle, @NonNull TextView description,
      @NonNull FitWindowsRecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.description = description;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFilterResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFilterResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_filter_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFilterResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.descriprion;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recycler;
      FitWindowsRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ModuleUserFilterResultFragmentBinding((FrameLayout) rootView, dateTitle,
          description, recyclerView);
    }
    // If dateTitle exists but descriprion does not, id here is R.id.descriprion and the recycler
    // lookup was never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
