/*
 * Binds a layout with a RelativeLayout root holding two TextViews, one labelled all and one
 * related. inflate creates the view tree and passes its root to bind, which looks the two children
 * up by id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailTextMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView relatedText;

  private ModuleDetailTextMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView allText,
      @NonNull TextView relatedText) {
    this.rootView = rootView;
    this.allText = allText;
    this.relatedText = relatedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailTextMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root to a container and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailTextMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.module_detail_text_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailTextMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_all is checked first; if it and tv_related were both absent, the message would name
      // tv_all.
      id = R.id.tv_all;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView relatedText = rootView.findViewById(id);
      if (relatedText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ModuleDetailTextMoreBinding((RelativeLayout) rootView, allText, relatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
