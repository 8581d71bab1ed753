/*
 * Binds module_news_item_news_topic, a LinearLayout root with a picture, a follow hint, a tag and
 * a title, to typed fields. The inflate overloads create the layout and hand its root to bind.
 * bind resolves all four children by id in order and either returns the binding or throws with the
 * resource name of the first absent child.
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

public final class ModuleNewsItemNewsTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvFollowHint;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull TextView tvFollowHint, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivPicture = ivPicture;
    this.tvFollowHint = tvFollowHint;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNewsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the item root. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.module_news_item_news_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order decides which error is reported: if both tv_follow_hint and tv_title are absent,
      // only tv_follow_hint is named.
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_follow_hint;
      TextView tvFollowHint = rootView.findViewById(id);
      if (tvFollowHint == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ModuleNewsItemNewsTopicBinding((LinearLayout) rootView, ivPicture, tvFollowHint,
          tvTag, tvTitle);
    }
    // The message is the literal prefix followed by the resource name, such as the full name of
    // R.id.tv_tag when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
