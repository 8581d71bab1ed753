/*
 * Binds a LinearLayout-rooted layout to typed fields for an EditText and three TextViews. The
 * inflate overloads inflate the layout and delegate to bind, which resolves the four ids in order
 * and builds the instance or throws naming the first missing one.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleView;

  /**
   * Private; only bind creates instances, after checking that each view is non-null.
   */
  private FragmentInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull EditText editView, @NonNull TextView okButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editView = editView;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand afterwards; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is cancel, editView, ok, title: a layout lacking both input_dialog_ok and
    // input_dialog_title reports input_dialog_ok, since the block is left before id is set to
    // input_dialog_title.
    missingId: {
      id = R.id.input_dialog_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_dialog_editView;
      // Found as an EditText; a view with this id of an unrelated type would fail with
      // ClassCastException at this assignment.
      EditText editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.input_dialog_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.input_dialog_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentInputDialogBinding((LinearLayout) rootView, cancelButton, editView,
          okButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
