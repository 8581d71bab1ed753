/*
 * Binds the fragment_rank_by_type layout, whose FrameLayout root holds a list, an empty-state
 * block with an icon and text, and a progress area. inflate creates the layout and delegates to
 * bind. bind requires all six children and names the first absent one in a NullPointerException.
 */
package com.selrovel.daily.news.databinding;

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

import com.selrovel.daily.news.R;

public final class FragmentRankByTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as plain View because its lookup has no cast, so the layout may use any view class for
   * this ID.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView content;

  private FragmentRankByTypeBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout emptyContainer, @NonNull ImageView icon,
      @NonNull FrameLayout progressBarContainer, @NonNull RecyclerView recycler,
      @NonNull View progressBar, @NonNull TextView content) {
    this.root = root;
    this.emptyContainer = emptyContainer;
    this.icon = icon;
    this.progressBarContainer = progressBarContainer;
    this.recycler = recycler;
    this.progressBar = progressBar;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRankByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_rank_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankByTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. On the first null, the block is left with id still set to that
    // view's ID.
    missingId: {
      id = R.id.empty_container;
      LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = (FrameLayout) rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // rank_recycler must resolve to a RecyclerView, or the cast throws ClassCastException before
      // the null check is reached.
      id = R.id.rank_recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sail_list_progressbar_temp;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new FragmentRankByTypeBinding((FrameLayout) rootView, emptyContainer, icon,
          progressBarContainer, recycler, progressBar, content);
    }
    // Example: with empty_container and iv_icon present but progress_bar_container absent, the
    // message names progress_bar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
