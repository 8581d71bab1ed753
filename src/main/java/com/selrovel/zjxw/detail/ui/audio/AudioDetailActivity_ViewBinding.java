/*
 * Connects the audio detail screen's views to AudioDetailActivity through Butter Knife. The
 * constructor looks up each required view in the source hierarchy and assigns it to the matching
 * activity field. It also attaches debounced click listeners that forward taps to the activity's
 * handlers. The seven clickable views are kept in fields here so that unbind can detach their
 * listeners. unbind may run once, after which the activity's view fields are null and the binding
 * no longer references the activity.
 */
package com.selrovel.zjxw.detail.ui.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private AudioDetailActivity target;

  /**
   * Clickable views are held here because four of them (back, go-to-detail, playlist and share)
   * have no activity field, yet their listeners must still be removed in unbind.
   */
  private View viewPlayState;

  private View viewPrevious;

  private View viewNext;

  private View viewBack;

  private View viewGotoDetail;

  private View viewPlaylist;

  private View viewShare;

  @UiThread
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a mismatched layout fails at binding rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'mTitle'", TextView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.audio_source, "field 'mSource'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mTime'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.audio_cover, "field 'mCover'", ImageView.class);
    // The play/pause view is both a field and a click target: it is fetched once, cast for the
    // field, then stored and given a listener that passes the clicked view to onPlay.
    view = Utils.findRequiredView(source, R.id.audio_play_state, "field 'mPlayState' and method 'onPlay'");
    target.mPlayState = Utils.castView(view, R.id.audio_play_state, "field 'mPlayState'", ImageView.class);
    viewPlayState = view;
    // The debouncing listener drops a second tap that arrives before the main thread has finished
    // with the first, so a fast double tap calls onPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlay(v);
      }
    });
    target.mPlayControl = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mPlayControl'", SeekBar.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.audio_play_time, "field 'mPlayTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.audio_total_time, "field 'mTotalTime'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The previous and next buttons follow the same pattern, but their handlers take no view
    // argument.
    view = Utils.findRequiredView(source, R.id.audio_play_previous, "field 'mPreView' and method 'onPre'");
    target.mPreView = Utils.castView(view, R.id.audio_play_previous, "field 'mPreView'", ImageView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_next, "field 'mNextView' and method 'onNext'");
    target.mNextView = Utils.castView(view, R.id.audio_play_next, "field 'mNextView'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.ivColumnAvatar = Utils.findRequiredViewAsType(source, R.id.iv_column_avatar, "field 'ivColumnAvatar'", ImageView.class);
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvColumnSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_column_subscribe, "field 'tvColumnSubscribe'", TextView.class);
    target.llColumn = Utils.findRequiredViewAsType(source, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    // From here on the views are only click targets, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.audio_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_goto_detail, "method 'gotoDetail'");
    viewGotoDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_playlist, "method 'onPlayList'");
    viewPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_share, "method 'onShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDetailActivity target = this.target;
    // A second call throws instead of silently passing, and target is cleared first so the binding
    // stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSource = null;
    target.mTime = null;
    target.mCover = null;
    target.mPlayState = null;
    target.mPlayControl = null;
    target.mPlayTime = null;
    target.mTotalTime = null;
    target.mProgressBar = null;
    target.mPreView = null;
    target.mNextView = null;
    target.ivColumnAvatar = null;
    target.tvColumnName = null;
    target.tvColumnSubscribe = null;
    target.llColumn = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    viewPlayState.setOnClickListener(null);
    viewPlayState = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGotoDetail.setOnClickListener(null);
    viewGotoDetail = null;
    viewPlaylist.setOnClickListener(null);
    viewPlaylist = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
