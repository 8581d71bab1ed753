/*
 * Binds the module_news_item_news_text layout, a LinearLayout root holding an audio icon, an
 * other-text view and a title. Inflating passes the new root to bind. bind requires all three
 * children and throws with the resource name of the first absent one.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivAudio = ivAudio;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item root. addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_news_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Checked in the order iv_audio, tv_other, tv_title. For example, a layout without tv_other
      // reports that id and never searches for tv_title.
      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleNewsItemNewsTextBinding((LinearLayout) rootView, ivAudio, tvOther, tvTitle);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
