/*
 * Binds the header_scroller_layout resource to typed fields for its RelativeLayout root and four
 * child views. Both inflate overloads create the view tree and pass it to bind, which looks up
 * each child by id and builds the binding only when all four are found. If any child is missing,
 * bind throws with that child's resource name.
 */
package cn.torvavel.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.android.widget.R;

public final class HeaderScrollerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchRightView;

  @NonNull
  public final ViewFlipper hotWordContainer;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final LinearLayout scrolledView;

  private HeaderScrollerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchRightView, @NonNull ViewFlipper hotWordContainer,
      @NonNull ImageView leftView, @NonNull LinearLayout scrolledView) {
    this.rootView = rootView;
    this.searchRightView = searchRightView;
    this.hotWordContainer = hotWordContainer;
    this.leftView = leftView;
    this.scrolledView = scrolledView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root rather
    // than the parent. It is then added by hand when asked.
    View root = inflater.inflate(R.layout.header_scroller_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderScrollerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_search_right_view;
      ImageView searchRightView = rootView.findViewById(id);
      if (searchRightView == null) {
        break missingId;
      }

      id = R.id.hot_word_container;
      ViewFlipper hotWordContainer = rootView.findViewById(id);
      if (hotWordContainer == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.scrolled_view;
      LinearLayout scrolledView = rootView.findViewById(id);
      if (scrolledView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // a ClassCastException.
      return new HeaderScrollerLayoutBinding((RelativeLayout) rootView, searchRightView,
          hotWordContainer, leftView, scrolledView);
    }
    // getResourceName turns the last id tried into its full package:type/name form, which makes
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
