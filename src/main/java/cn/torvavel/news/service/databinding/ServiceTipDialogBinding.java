/*
 * Binds the tip dialog layout, a FrameLayout root holding one content TextView, to a typed holder.
 * inflate inflates detached, adds the view to parent only when attachToParent is true, then calls
 * bind.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

public final class ServiceTipDialogBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView serviceTipDialogContent;

  private ServiceTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView serviceTipDialogContent) {
    this.rootView = rootView;
    this.serviceTipDialogContent = serviceTipDialogContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, reaching the code after this block means the content view was
    // absent; its resource name is then looked up for the message.
    missingId: {
      id = R.id.service_tip_dialog_content;
      TextView serviceTipDialogContent = rootView.findViewById(id);
      if (serviceTipDialogContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ServiceTipDialogBinding((FrameLayout) rootView, serviceTipDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
