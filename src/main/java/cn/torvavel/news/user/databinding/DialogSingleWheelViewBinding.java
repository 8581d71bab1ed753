/*
 * Wraps an inflated dialog layout whose root is a FrameLayout and gives typed access to its
 * WheelView and its LinearLayout. Either inflate overload inflates the layout and hands the root
 * to bind, which looks up both children by id and builds the instance, or throws if one is absent.
 * Callers may also call bind directly on a view they inflated themselves.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.wheelview.view.WheelView;
import cn.torvavel.news.user.R;

public final class DialogSingleWheelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final LinearLayout optionsPicker;

  /**
   * Private so that instances only come from bind, which has already checked that both views are
   * non-null.
   */
  private DialogSingleWheelViewBinding(@NonNull FrameLayout rootView,
      @NonNull WheelView wheelView, @NonNull LinearLayout optionsPicker) {
    this.rootView = rootView;
    this.wheelView = wheelView;
    this.optionsPicker = optionsPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleWheelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.options1;
      // The field wheelView is bound to the id options1 and optionsPicker to optionspicker, so
      // field names and ids differ here.
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = rootView.findViewById(id);
      if (optionsPicker == null) {
        break missingId;
      }

      return new DialogSingleWheelViewBinding((FrameLayout) rootView, wheelView, optionsPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
