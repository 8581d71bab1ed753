/*
 * Binds the audio playlist dialog layout, giving typed access to its height-limited list and its
 * close text. Both inflate methods end in bind, which finds the two children in order and throws
 * on the first one that is absent. The root must be a LinearLayout.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.MaxHeightRecyclerView;

public final class ModuleDetailAudioLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView playlistView;

  @NonNull
  public final TextView closeText;

  private ModuleDetailAudioLayoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView playlistView, @NonNull TextView closeText) {
    this.rootView = rootView;
    this.playlistView = playlistView;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailAudioLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailAudioLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind gets the
    // dialog root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_audio_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailAudioLayoutDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audio_playlist;
      MaxHeightRecyclerView playlistView = rootView.findViewById(id);
      if (playlistView == null) {
        break missingId;
      }

      id = R.id.audio_playlist_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ModuleDetailAudioLayoutDialogBinding((LinearLayout) rootView, playlistView,
          closeText);
    }
    // id is the last value assigned before the break. If audio_playlist is missing,
    // audio_playlist_close is never searched for and audio_playlist is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
