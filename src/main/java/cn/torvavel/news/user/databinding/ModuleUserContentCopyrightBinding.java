package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserContentCopyrightBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final TextView copyrightContent;

  private ModuleUserContentCopyrightBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull TextView copyrightContent) {
    this.rootView = rootView;
    this.copyrightContent = copyrightContent;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. Attachment happens separately below, and only when requested.
    View root = inflater.inflate(R.layout.module_user_content_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentCopyrightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyright_content;
      TextView copyrightContent = rootView.findViewById(id);
      if (copyrightContent == null) {
        break missingId;
      }

      return new ModuleUserContentCopyrightBinding((FitWindowsLinearLayout) rootView,
          copyrightContent);
    }
    // id still holds the lookup that failed, so the message names that resource in the framework's
    // package:type/entry form instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
