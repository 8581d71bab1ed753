/*
 * Binds the channel tab more layout, a LinearLayout holding three TextViews found by id. inflate
 * creates the tree and passes its root to bind; bind resolves tv_click_add, tv_has_more and
 * tv_no_more in that order and fails on the first one absent, so a caller gets either a binding
 * with every view set or an exception.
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

public final class ModuleNewsChannelTabMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClickAdd;

  @NonNull
  public final TextView tvHasMore;

  @NonNull
  public final TextView tvNoMore;

  private ModuleNewsChannelTabMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClickAdd, @NonNull TextView tvHasMore, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvClickAdd = tvClickAdd;
    this.tvHasMore = tvHasMore;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsChannelTabMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsChannelTabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only provides layout params for the root; attaching is done
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_channel_tab_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsChannelTabMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.tv_click_add;
      TextView tvClickAdd = rootView.findViewById(id);
      if (tvClickAdd == null) {
        break missingId;
      }

      // Example: if tv_click_add exists but tv_has_more does not, id holds tv_has_more when the
      // break happens, and that name is the one reported.
      id = R.id.tv_has_more;
      TextView tvHasMore = rootView.findViewById(id);
      if (tvHasMore == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ModuleNewsChannelTabMoreBinding((LinearLayout) rootView, tvClickAdd, tvHasMore,
          tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
