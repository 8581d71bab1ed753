/*
 * Gives typed access to the short video progress views: a LineProgressBar, a plain View, a
 * ProgressBar and a SeekBar. inflate adds the layout's contents to a required parent and binds
 * that parent, so getRoot returns the caller's parent. bind looks up the four views by id in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.LineProgressBar;

import com.obribex.dailyplayer.R;

public final class ModulePlayerShortVideoProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineProgressBar bufferView;

  /**
   * Held as a plain View, so any view type found under buffer_view_background is accepted.
   */
  @NonNull
  public final View bufferViewBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar progressBarWithScroll;

  private ModulePlayerShortVideoProgressViewBinding(@NonNull View rootView,
      @NonNull LineProgressBar bufferView, @NonNull View bufferViewBackground,
      @NonNull ProgressBar progressBar, @NonNull SeekBar progressBarWithScroll) {
    this.rootView = rootView;
    this.bufferView = bufferView;
    this.bufferViewBackground = bufferViewBackground;
    this.progressBar = progressBar;
    this.progressBarWithScroll = progressBarWithScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortVideoProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull contract, because there is nothing to inflate into or bind when parent
    // is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the contents straight to parent; the returned view is parent, so it is not kept.
    inflater.inflate(R.layout.module_player_short_video_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerShortVideoProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buffer_view;
      LineProgressBar bufferView = rootView.findViewById(id);
      if (bufferView == null) {
        break missingId;
      }

      id = R.id.buffer_view_background;
      View bufferViewBackground = rootView.findViewById(id);
      if (bufferViewBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_with_scroll;
      SeekBar progressBarWithScroll = rootView.findViewById(id);
      if (progressBarWithScroll == null) {
        break missingId;
      }

      // rootView is passed without a cast, which is why this binding accepts any View as root.
      return new ModulePlayerShortVideoProgressViewBinding(rootView, bufferView,
          bufferViewBackground, progressBar, progressBarWithScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
