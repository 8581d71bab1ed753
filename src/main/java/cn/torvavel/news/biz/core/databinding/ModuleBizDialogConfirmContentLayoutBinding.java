/*
 * Binds the confirm dialog's content layout to typed fields. inflate builds the tree from
 * R.layout.module_biz_dialog_confirm_content_layout and passes its root to bind. bind looks up
 * four TextViews by id and stores them with the root in an instance that cannot change afterwards.
 * Callers can also inflate the layout elsewhere and call bind directly; both paths do the same
 * lookups and fail the same way when a view is absent.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

/**
 * Each field is set once in the private constructor, so a binding keeps the same view references
 * for its whole life.
 */
public final class ModuleBizDialogConfirmContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choose1;

  @NonNull
  public final TextView choose2;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ModuleBizDialogConfirmContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choose1, @NonNull TextView choose2, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.choose1 = choose1;
    this.choose2 = choose2;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogConfirmContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogConfirmContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching, and the add is done
    // separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_biz_dialog_confirm_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogConfirmContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in the order choose1, choose2, tv_content, tv_title. If choose1 exists but
    // choose2 does not, id still holds R.id.choose2 at the break, so the exception names choose2.
    missingId: {
      id = R.id.choose1;
      TextView choose1 = (TextView) rootView.findViewById(id);
      if (choose1 == null) {
        break missingId;
      }

      id = R.id.choose2;
      TextView choose2 = (TextView) rootView.findViewById(id);
      if (choose2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ModuleBizDialogConfirmContentLayoutBinding((LinearLayout) rootView, choose1,
          choose2, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
