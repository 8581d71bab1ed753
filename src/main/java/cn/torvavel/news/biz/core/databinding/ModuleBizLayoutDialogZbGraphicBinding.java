/*
 * Binds the layout of a dialog that shows an image and takes text input to typed fields. The
 * fields are two Buttons, an EditText, a FrameLayout holding an ImageView, and a message TextView
 * under a LinearLayout root. inflate builds the tree from
 * R.layout.module_biz_layout_dialog_zb_graphic and passes the root to bind. bind checks six ids in
 * order and throws naming the first that is missing.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizLayoutDialogZbGraphicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final FrameLayout graphicLayout;

  @NonNull
  public final ImageView graphicImage;

  @NonNull
  public final TextView message;

  private ModuleBizLayoutDialogZbGraphicBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton, @NonNull EditText inputEdit,
      @NonNull FrameLayout graphicLayout, @NonNull ImageView graphicImage,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.inputEdit = inputEdit;
    this.graphicLayout = graphicLayout;
    this.graphicImage = graphicImage;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutDialogZbGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutDialogZbGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_dialog_zb_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutDialogZbGraphicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run btn_left, btn_right, et_input_graphic, fl_graphic, iv_graphic, tv_message. If
      // the buttons exist but the EditText does not, id is R.id.et_input_graphic at the break and
      // the last three ids are never checked.
      id = R.id.btn_left;
      Button leftButton = (Button) rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button rightButton = (Button) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.et_input_graphic;
      EditText inputEdit = (EditText) rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.fl_graphic;
      // fl_graphic and iv_graphic are looked up separately from the root, so the binding does not
      // depend on the image sitting inside that frame.
      FrameLayout graphicLayout = (FrameLayout) rootView.findViewById(id);
      if (graphicLayout == null) {
        break missingId;
      }

      id = R.id.iv_graphic;
      ImageView graphicImage = (ImageView) rootView.findViewById(id);
      if (graphicImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Each cast assumes the declared widget type. A view under one of these ids with another
      // type, or a root that is not a LinearLayout, throws ClassCastException rather than the
      // missing-id exception.
      return new ModuleBizLayoutDialogZbGraphicBinding((LinearLayout) rootView, leftButton,
          rightButton, inputEdit, graphicLayout, graphicImage, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
