/*
 * Binds the subscribe button layout, a FrameLayout root that wraps one CheckBox. inflate hands the
 * inflated root to bind. bind looks up the CheckBox by id and returns a binding holding it, or
 * throws with the id's resource name if the CheckBox is absent.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleNewsWidgetSubscribeButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSubscribe;

  private ModuleNewsWidgetSubscribeButtonBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSubscribe) {
    this.rootView = rootView;
    this.cbSubscribe = cbSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsWidgetSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsWidgetSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is added to by hand afterwards, so bind
    // sees the FrameLayout root.
    View root = inflater.inflate(R.layout.module_news_widget_subscribe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsWidgetSubscribeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the break can only ever report cb_subscribe.
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox cbSubscribe = rootView.findViewById(id);
      if (cbSubscribe == null) {
        break missingId;
      }

      // Success requires both that the CheckBox was found and that the root is a FrameLayout. A
      // root of any other type throws ClassCastException at this cast.
      return new ModuleNewsWidgetSubscribeButtonBinding((FrameLayout) rootView, cbSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
