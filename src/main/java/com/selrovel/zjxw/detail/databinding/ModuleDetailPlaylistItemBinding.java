/*
 * Binds layout module_detail_playlist_item, a LinearLayout row with an ImageView and a TextView
 * found by the ids playlist_audio_icon and playlist_audio_title. Inflating goes through bind,
 * which either returns a binding holding both views or throws naming the missing one.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView audioTitle;

  private ModuleDetailPlaylistItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView audioIcon, @NonNull TextView audioTitle) {
    this.root = root;
    this.audioIcon = audioIcon;
    this.audioTitle = audioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so this call gets the row itself rather than the parent; addView attaches
    // it when attachToParent is set.
    View root = inflater.inflate(R.layout.module_detail_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPlaylistItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // If playlist_audio_icon is missing, the break skips the title lookup and the message names
    // the icon id.
    missingId: {
      id = R.id.playlist_audio_icon;
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.playlist_audio_title;
      TextView audioTitle = rootView.findViewById(id);
      if (audioTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException even
      // though both children were found.
      return new ModuleDetailPlaylistItemBinding((LinearLayout) rootView, audioIcon, audioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
