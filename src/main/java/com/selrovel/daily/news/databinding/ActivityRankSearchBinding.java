/*
 * Wraps the views of the activity_rank_search layout: a cancel text, a close image, a frame
 * container and a text input, all under a FitWindowsLinearLayout root. inflate builds the layout
 * detached, optionally adds it to the parent, and passes it to bind. bind checks the four children
 * in order and throws a NullPointerException naming the first absent ID, so an instance is only
 * built once all four lookups succeed.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.daily.news.R;

public final class ActivityRankSearchBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText input;

  private ActivityRankSearchBinding(@NonNull FitWindowsLinearLayout root, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull FrameLayout container, @NonNull EditText input) {
    this.root = root;
    this.cancel = cancel;
    this.close = close;
    this.container = container;
    this.input = input;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned view is the inflated
    // layout root. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_rank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup uses the layout's sail_search IDs, so renaming an ID in the layout requires
      // changing the matching constant here.
      id = R.id.sail_search_cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.sail_search_close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sail_search_container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sail_search_input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new ActivityRankSearchBinding((FitWindowsLinearLayout) rootView, cancel, close,
          container, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
