/*
 * Wraps the fashion comment item layout, a FrameLayout root holding a ViewPager, a next-arrow
 * image, an inner FrameLayout and a custom title view. The inflate overloads create the tree and
 * call bind. bind resolves the four id-based children in a fixed order and also reuses the root as
 * container. A missing child aborts with its id in the exception.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.TitleUnderLineTextView;

public final class ModuleListFashionCommentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivNext;

  /**
   * Found by R.id.root, so it is a separate lookup from rootLayout and can fail on its own.
   */
  @NonNull
  public final FrameLayout contentRoot;

  /**
   * The generic findViewById result is cast on assignment. A tv_title view of another class throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TitleUnderLineTextView titleView;

  private ModuleListFashionCommentItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ViewPager viewPager, @NonNull FrameLayout container, @NonNull ImageView ivNext,
      @NonNull FrameLayout contentRoot, @NonNull TitleUnderLineTextView titleView) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.container = container;
    this.ivNext = ivNext;
    this.contentRoot = contentRoot;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleListFashionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListFashionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only provides layout params, and
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_fashion_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFashionCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.fashion_comment_view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is reused as container, and the cast requires it to be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleUnderLineTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ModuleListFashionCommentItemBinding((FrameLayout) rootView, viewPager, container,
          ivNext, contentRoot, titleView);
    }
    // Order is fashion_comment_view_pager, iv_next, root, tv_title. If only root is absent, id is
    // R.id.root when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
