/*
 * Binds biz_core_layout_dialog_zb_single, a LinearLayout with a title, a message and one confirm
 * button. inflate() creates the view, and bind() resolves all three children and throws if any is
 * absent, so a constructed binding holds non-null references.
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

public final class BizCoreLayoutDialogZbSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private BizCoreLayoutDialogZbSingleBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCoreLayoutDialogZbSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gets the root through addView only when attachToParent is true, and inflation itself
   * never attaches it, so parent may be null only when attachToParent is false.
   */
  @NonNull
  public static BizCoreLayoutDialogZbSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_core_layout_dialog_zb_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up confirm_btn, tv_message and tv_title in order. If tv_message is missing, id is
   * R.id.tv_message at the break, and the exception message ends with that resource's name. The
   * root is cast to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  public static BizCoreLayoutDialogZbSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BizCoreLayoutDialogZbSingleBinding((LinearLayout) rootView, confirmBtn, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
