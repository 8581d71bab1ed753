/*
 * Binds the playlist dialog's RecyclerView field and its close button to
 * AudioPlaylistDialogFragment through Butter Knife. The close view is kept so that unbind can
 * remove its listener, and unbind throws if called twice.
 */
package com.selrovel.zjxw.detail.ui.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class AudioPlaylistDialogFragment_ViewBinding implements Unbinder {
  private AudioPlaylistDialogFragment target;

  private View viewClose;

  @UiThread
  public AudioPlaylistDialogFragment_ViewBinding(final AudioPlaylistDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.audio_playlist, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.audio_playlist_close, "method 'onClose'");
    viewClose = view;
    // A debounced listener forwards taps to onClose, so taps arriving before the first has been
    // handled call onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlaylistDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
