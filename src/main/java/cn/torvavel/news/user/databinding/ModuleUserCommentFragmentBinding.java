/*
 * Binds the module_user_comment_fragment layout: a FrameLayout root holding a
 * FitWindowsRecyclerView named recycler and a TextView named seerch. The inflate overloads build
 * the tree unattached, optionally add it to a parent, and pass the root to bind. bind looks up
 * recycler and then seerch, builds the immutable holder when both exist, and otherwise throws
 * naming the first missing ID.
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

public final class ModuleUserCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed FitWindowsRecyclerView, so a view under R.id.recycler of another class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final FitWindowsRecyclerView recycler;

  @NonNull
  public final TextView seerch;

  private ModuleUserCommentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FitWindowsRecyclerView recycler, @NonNull TextView seerch) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.seerch = seerch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.module_user_comment_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserCommentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exactly two lookups: recycler and then seerch. If recycler is missing, seerch is never
    // checked.
    missingId: {
      id = R.id.recycler;
      FitWindowsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seerch;
      TextView seerch = rootView.findViewById(id);
      if (seerch == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after both children were found.
      return new ModuleUserCommentFragmentBinding((FrameLayout) rootView, recycler, seerch);
    }
    // Example: with recycler present but seerch absent, the block breaks with id equal to
    // R.id.seerch. getResourceName gives its package:id/seerch name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
