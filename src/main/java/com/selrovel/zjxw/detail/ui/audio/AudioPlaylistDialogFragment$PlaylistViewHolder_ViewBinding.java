/*
 * Binds a playlist row's title and icon views to its view holder through Butter Knife, and clears
 * them again in unbind, which throws if called a second time.
 */
package com.selrovel.zjxw.detail.ui.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class AudioPlaylistDialogFragment$PlaylistViewHolder_ViewBinding implements Unbinder {
  private AudioPlaylistDialogFragment.PlaylistViewHolder target;

  @UiThread
  public AudioPlaylistDialogFragment$PlaylistViewHolder_ViewBinding(
      AudioPlaylistDialogFragment.PlaylistViewHolder target, View source) {
    this.target = target;

    // Both lookups search under the row's item view and fail at binding if an id is missing or the
    // view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.playlist_audio_title, "field 'mTitleView'", TextView.class);
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.playlist_audio_icon, "field 'mIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlaylistDialogFragment.PlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIconView = null;
  }
}
