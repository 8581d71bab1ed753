/*
 * Binds the module_detail_activity_audio player screen, pulling twenty-four child views out of a
 * RelativeLayout root: playback controls, progress widgets, text labels, a cover image, a column
 * block and several containers. Both inflate overloads end in bind. bind walks the IDs in a fixed
 * order and either returns a fully populated binding or throws for the first ID absent from the
 * tree. The binding keeps no state beyond its final view fields.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityAudioBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * This is not a lookup result: bind assigns the root itself, cast to RelativeLayout, so this
   * field and getRoot() always refer to one view. Inside bind the parameter already uses the name
   * rootView, so the local that holds the cast is called rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout controlContainer;

  /**
   * findViewById is generic, so the assignment in bind casts to MaskImageView. A view of another
   * class under audio_cover throws ClassCastException rather than reporting a missing ID.
   */
  @NonNull
  public final MaskImageView cover;

  @NonNull
  public final TextView gotoDetailText;

  @NonNull
  public final LinearLayout playControlContainer;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playPrevious;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final ImageView playlist;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final FitWindowsFrameLayout topBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView columnAvatar;

  @NonNull
  public final LinearLayout columnLayout;

  /**
   * This comes from R.id.progress. progressBar and progressPercent come from the separate IDs
   * progressBar and progress_percent.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressPercent;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView columnSubscribe;

  /**
   * Takes views in the same order bind finds them, with the root passed twice: once as root and
   * once as rootView. The constructor is private, so bind is the only way to build an instance.
   */
  private ModuleDetailActivityAudioBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
      @NonNull RelativeLayout bottomContainer, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlContainer, @NonNull MaskImageView cover,
      @NonNull TextView gotoDetailText, @NonNull LinearLayout playControlContainer,
      @NonNull ImageView playNext, @NonNull ImageView playPrevious, @NonNull ImageView playState,
      @NonNull TextView playTime, @NonNull ImageView playlist, @NonNull ImageView share,
      @NonNull TextView source, @NonNull TextView time, @NonNull TextView title,
      @NonNull FitWindowsFrameLayout topBar, @NonNull TextView totalTime,
      @NonNull ImageView columnAvatar, @NonNull LinearLayout columnLayout,
      @NonNull SeekBar progress, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressPercent, @NonNull TextView columnName,
      @NonNull TextView columnSubscribe) {
    this.root = root;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.rootView = rootView;
    this.controlContainer = controlContainer;
    this.cover = cover;
    this.gotoDetailText = gotoDetailText;
    this.playControlContainer = playControlContainer;
    this.playNext = playNext;
    this.playPrevious = playPrevious;
    this.playState = playState;
    this.playTime = playTime;
    this.playlist = playlist;
    this.share = share;
    this.source = source;
    this.time = time;
    this.title = title;
    this.topBar = topBar;
    this.totalTime = totalTime;
    this.columnAvatar = columnAvatar;
    this.columnLayout = columnLayout;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressPercent = progressPercent;
    this.columnName = columnName;
    this.columnSubscribe = columnSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts to
    // RelativeLayout. Passing parent still lets the inflater derive LayoutParams for it.
    View root = inflater.inflate(R.layout.module_detail_activity_audio, parent, false);
    // A non-null parent is required when attachToParent is true. With a null parent, this addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the view that is
    // missing. The final return is reachable only after all twenty-four lookups succeed.
    missingId: {
      id = R.id.audio_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.audio_bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root is cast only after audio_back and audio_bottom_container are found. A root that
      // is not a RelativeLayout therefore throws ClassCastException only when those two views
      // exist. Otherwise the missing-ID error comes first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.audio_control_container;
      RelativeLayout controlContainer = rootView.findViewById(id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.audio_cover;
      MaskImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.audio_goto_detail;
      TextView gotoDetailText = rootView.findViewById(id);
      if (gotoDetailText == null) {
        break missingId;
      }

      id = R.id.audio_play_control_container;
      LinearLayout playControlContainer = rootView.findViewById(id);
      if (playControlContainer == null) {
        break missingId;
      }

      id = R.id.audio_play_next;
      ImageView playNext = rootView.findViewById(id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.audio_play_previous;
      ImageView playPrevious = rootView.findViewById(id);
      if (playPrevious == null) {
        break missingId;
      }

      id = R.id.audio_play_state;
      ImageView playState = rootView.findViewById(id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.audio_play_time;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.audio_playlist;
      ImageView playlist = rootView.findViewById(id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.audio_share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.audio_source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.audio_top_bar;
      FitWindowsFrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.audio_total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.iv_column_avatar;
      ImageView columnAvatar = rootView.findViewById(id);
      if (columnAvatar == null) {
        break missingId;
      }

      id = R.id.ll_column;
      LinearLayout columnLayout = rootView.findViewById(id);
      if (columnLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      RelativeLayout progressPercent = rootView.findViewById(id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView columnName = rootView.findViewById(id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.tv_column_subscribe;
      TextView columnSubscribe = rootView.findViewById(id);
      if (columnSubscribe == null) {
        break missingId;
      }

      // The constructor receives the root twice, through the cast parameter and through rootView_,
      // and both are the same object.
      return new ModuleDetailActivityAudioBinding((RelativeLayout) rootView, back, bottomContainer,
          rootView_, controlContainer, cover, gotoDetailText, playControlContainer, playNext,
          playPrevious, playState, playTime, playlist, share, source, time, title, topBar,
          totalTime, columnAvatar, columnLayout, progress, progressBar, progressPercent, columnName,
          columnSubscribe);
    }
    // Example: if audio_play_state is absent but every earlier ID resolves, id equals
    // R.id.audio_play_state here, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
