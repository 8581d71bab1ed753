/*
 * Binds the privacy dialog layout: a FrameLayout root with two required buttons and one TextView.
 * inflate creates the view unattached, optionally adds it to the parent, then hands it to bind.
 * bind resolves the children in the order agree, disagree, content, throws for the first one
 * missing, and otherwise returns a binding with every field set.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LayoutPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView contentView;

  private LayoutPrivacyDialogBinding(@NonNull FrameLayout rootView, @NonNull Button agreeButton,
      @NonNull Button disagreeButton, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.layout_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding bind(@NonNull View rootView) {
    // Set only just before a break, and read only after one, so it always names the lookup that
    // failed.
    int id;
    missingId: {
      Button agreeButton = (Button) rootView.findViewById(R.id.btn_agree);
      if (agreeButton == null) {
        id = R.id.btn_agree;
        break missingId;
      }

      // Order matters only for the error: when both buttons are missing, the message names
      // btn_agree because that check breaks out first.
      Button disagreeButton = (Button) rootView.findViewById(R.id.btn_disagree);
      if (disagreeButton == null) {
        id = R.id.btn_disagree;
        break missingId;
      }

      TextView contentView = (TextView) rootView.findViewById(R.id.tv_content);
      if (contentView == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a FrameLayout root.
      return new LayoutPrivacyDialogBinding((FrameLayout) rootView, agreeButton, disagreeButton,
          contentView);
    }
    // Example: with both buttons present but tv_content absent, id holds R.id.tv_content and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
