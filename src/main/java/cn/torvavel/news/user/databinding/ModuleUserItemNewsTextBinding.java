/*
 * Binds the text-only news item layout, module_user_item_news_text, whose root is a
 * RelativeLayout, to three TextViews. inflate produces the tree and bind resolves the children,
 * throwing on the first id not present under the root.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemNewsTextBinding implements ViewBinding {
  /**
   * Unlike most item bindings here, the root is a RelativeLayout, and bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView titleText;

  private ModuleUserItemNewsTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView praiseText, @NonNull TextView readText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.praiseText = praiseText;
    this.readText = readText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.module_user_item_news_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // If tv_praise is present but tv_read is absent, the break leaves id as R.id.tv_read and the
    // exception names it.
    missingId: {
      id = R.id.tv_praise;
      TextView praiseText = (TextView) rootView.findViewById(id);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readText = (TextView) rootView.findViewById(id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ModuleUserItemNewsTextBinding((RelativeLayout) rootView, praiseText, readText,
          titleText);
    }
    // Resolves the id to a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
