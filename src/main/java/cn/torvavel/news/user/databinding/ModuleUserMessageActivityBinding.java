/*
 * Wraps a layout whose root element is itself a FitWindowsRecyclerView, so the binding exposes one
 * view object twice, as getRoot and as recyclerView. inflate builds the tree from the layout
 * resource and passes it to bind. bind does no child lookup; it rejects null and casts the root.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsRecyclerView;

public final class ModuleUserMessageActivityBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRecyclerView rootView;

  @NonNull
  public final FitWindowsRecyclerView recyclerView;

  private ModuleUserMessageActivityBinding(@NonNull FitWindowsRecyclerView rootView,
      @NonNull FitWindowsRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FitWindowsRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserMessageActivityBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would produce a binding
    // whose fields are null. Instead it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root of any other class throws ClassCastException here.
    FitWindowsRecyclerView recyclerView = (FitWindowsRecyclerView) rootView;

    return new ModuleUserMessageActivityBinding((FitWindowsRecyclerView) rootView, recyclerView);
  }
}
