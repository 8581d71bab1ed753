/*
 * Binds the module_user_activity_refer_code layout: a FrameLayout root and four required children,
 * three TextViews and one EditText, named as cancel, edit, ok and title parts of an input dialog.
 * inflate builds the tree unattached, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the four IDs in a fixed order and either builds the immutable holder or throws
 * naming the first missing ID.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserActivityReferCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inputDialogCancel;

  /**
   * Typed as EditText, so a view under input_dialog_editView that is not an EditText fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final EditText inputDialogEditView;

  @NonNull
  public final TextView inputDialogOk;

  @NonNull
  public final TextView inputDialogTitle;

  /**
   * Private; only bind constructs, and only after all four lookups returned non-null.
   */
  private ModuleUserActivityReferCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView inputDialogCancel, @NonNull EditText inputDialogEditView,
      @NonNull TextView inputDialogOk, @NonNull TextView inputDialogTitle) {
    this.rootView = rootView;
    this.inputDialogCancel = inputDialogCancel;
    this.inputDialogEditView = inputDialogEditView;
    this.inputDialogOk = inputDialogOk;
    this.inputDialogTitle = inputDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityReferCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityReferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here whatever the caller passed, so the inflater returns the layout
    // root itself for bind to search.
    View root = inflater.inflate(R.layout.module_user_activity_refer_code, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityReferCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel, editView, ok, title; on a break, id still holds the last ID
    // tried, which is the missing one.
    missingId: {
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

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException after
      // all children were found.
      return new ModuleUserActivityReferCodeBinding((FrameLayout) rootView, inputDialogCancel,
          inputDialogEditView, inputDialogOk, inputDialogTitle);
    }
    // Example: if only input_dialog_ok is absent, the first two checks pass and the third breaks
    // with id equal to R.id.input_dialog_ok. getResourceName expands it to its
    // package:id/input_dialog_ok name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
