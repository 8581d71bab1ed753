/*
 * Holds the EditText of the user center input dialog layout. bind finds it by R.id.editText under
 * the FrameLayout root and throws a NullPointerException naming that ID if it is missing. inflate
 * creates the layout and passes it to bind.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class UserCenterDialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Public and final so callers can read and set the entered text directly. The layout ID for it
   * is editText.
   */
  @NonNull
  public final EditText input;

  private UserCenterDialogInputBinding(@NonNull FrameLayout root, @NonNull EditText input) {
    this.root = root;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the EditText is found, so a wrong root type surfaces
      // as ClassCastException.
      return new UserCenterDialogInputBinding((FrameLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserCenterDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the FrameLayout root. A true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_center_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
