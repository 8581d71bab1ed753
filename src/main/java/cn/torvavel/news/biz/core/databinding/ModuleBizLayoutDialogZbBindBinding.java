/*
 * Binds the layout of a dialog with a single OK button to typed fields: the button plus three
 * TextViews under a LinearLayout root. inflate builds the tree from
 * R.layout.module_biz_layout_dialog_zb_bind and passes its root to bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id that is missing.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizLayoutDialogZbBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutDialogZbBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton, @NonNull TextView desc, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.desc = desc;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutDialogZbBindBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutDialogZbBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added below, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.module_biz_layout_dialog_zb_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutDialogZbBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btn_ok must resolve to a Button. A view of another type under that id throws
      // ClassCastException instead of the missing-id message.
      id = R.id.btn_ok;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The order is btn_ok, tv_desc, tv_message, tv_title. With tv_desc absent, id is
      // R.id.tv_desc at the break, and the later two are never looked up.
      id = R.id.tv_desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // four children were found.
      return new ModuleBizLayoutDialogZbBindBinding((LinearLayout) rootView, okButton, desc,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
