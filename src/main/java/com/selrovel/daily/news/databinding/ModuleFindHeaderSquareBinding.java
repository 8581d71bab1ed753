/*
 * Binds module_find_header_square, a RelativeLayout root with one LinearLayout child, to a typed
 * holder. The inflate overloads build the tree and call bind. bind finds the child by id and
 * throws NullPointerException naming the id when it is missing; otherwise it casts the root and
 * returns the holder.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleFindHeaderSquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHistory;

  private ModuleFindHeaderSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHistory) {
    this.rootView = rootView;
    this.llHistory = llHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindHeaderSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindHeaderSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_find_header_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindHeaderSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      // Casting after the lookup means a missing ll_history is reported before a root that is not
      // a RelativeLayout would fail.
      return new ModuleFindHeaderSquareBinding((RelativeLayout) rootView, llHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
