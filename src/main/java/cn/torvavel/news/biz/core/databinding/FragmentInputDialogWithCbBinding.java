/*
 * Holds the input dialog layout that includes a check box: a LinearLayout root, a CheckBox, an
 * EditText and three TextViews for cancel, ok and title. Callers reach it through inflate, which
 * delegates to bind, or call bind on a view they inflated themselves. Either way every field is
 * non-null once an instance exists, because bind will not construct one if any lookup fails.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class FragmentInputDialogWithCbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView inputDialogCancel;

  @NonNull
  public final EditText inputDialogEditView;

  @NonNull
  public final TextView inputDialogOk;

  @NonNull
  public final TextView inputDialogTitle;

  private FragmentInputDialogWithCbBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView inputDialogCancel,
      @NonNull EditText inputDialogEditView, @NonNull TextView inputDialogOk,
      @NonNull TextView inputDialogTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.inputDialogCancel = inputDialogCancel;
    this.inputDialogEditView = inputDialogEditView;
    this.inputDialogOk = inputDialogOk;
    this.inputDialogTitle = inputDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDialogWithCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDialogWithCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root equal to the layout's own top
    // view, which bind needs for its cast. With attach true, the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_input_dialog_with_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDialogWithCbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // check_box is tried first, so when it is missing the error names it even if other ids are
      // missing too.
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.input_dialog_cancel;
      TextView inputDialogCancel = rootView.findViewById(id);
      if (inputDialogCancel == null) {
        break missingId;
      }

      id = R.id.input_dialog_editView;
      EditText inputDialogEditView = rootView.findViewById(id);
      if (inputDialogEditView == null) {
        break missingId;
      }

      id = R.id.input_dialog_ok;
      TextView inputDialogOk = rootView.findViewById(id);
      if (inputDialogOk == null) {
        break missingId;
      }

      id = R.id.input_dialog_title;
      TextView inputDialogTitle = rootView.findViewById(id);
      if (inputDialogTitle == null) {
        break missingId;
      }

      // The root cast must match the layout's top element. Any other root type throws
      // ClassCastException before a holder is made.
      return new FragmentInputDialogWithCbBinding((LinearLayout) rootView, checkBox,
          inputDialogCancel, inputDialogEditView, inputDialogOk, inputDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
