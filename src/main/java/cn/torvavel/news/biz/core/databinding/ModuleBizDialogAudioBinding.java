/*
 * Gives typed access to a layout rooted in a RelativeLayout that holds an arrow image, a
 * play/pause image, a SeekBar, description and submit text views, two time text views, and a
 * LinearLayout and a RelativeLayout container. inflate builds the tree and passes it to bind,
 * which resolves the nine children by ID in a fixed order. Any missing child stops bind with an
 * exception that names it, so a returned binding has every field non-null.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizDialogAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView playPauseImage;

  /**
   * This holds the view with ID pb_bar, which must be a SeekBar or a subclass of it. A plain
   * ProgressBar there makes bind fail with ClassCastException.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView time1Text;

  @NonNull
  public final TextView time2Text;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final RelativeLayout topContainer;

  private ModuleBizDialogAudioBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowImage,
      @NonNull ImageView playPauseImage, @NonNull SeekBar progressBar, @NonNull TextView descText,
      @NonNull TextView submitText, @NonNull TextView time1Text, @NonNull TextView time2Text,
      @NonNull LinearLayout timeContainer, @NonNull RelativeLayout topContainer) {
    this.root = root;
    this.arrowImage = arrowImage;
    this.playPauseImage = playPauseImage;
    this.progressBar = progressBar;
    this.descText = descText;
    this.submitText = submitText;
    this.time1Text = time1Text;
    this.time2Text = time2Text;
    this.timeContainer = timeContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleBizDialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the binding always wraps the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.module_biz_dialog_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogAudioBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise fail with the missing view's resource name.
    int id;
    // A missing child makes break jump past the return to the throw after this block, with id left
    // at the lookup that failed.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView playPauseImage = rootView.findViewById(id);
      if (playPauseImage == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      // findViewById infers SeekBar from the assignment, so a view with this ID of another class
      // throws ClassCastException here instead of giving null.
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_des_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView time1Text = rootView.findViewById(id);
      if (time1Text == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView time2Text = rootView.findViewById(id);
      if (time2Text == null) {
        break missingId;
      }

      id = R.id.v_time_container;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.v_top_container;
      RelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast comes only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ModuleBizDialogAudioBinding((RelativeLayout) rootView, arrowImage, playPauseImage,
          progressBar, descText, submitText, time1Text, time2Text, timeContainer, topContainer);
    }
    // For example, if tv_time_2 is absent, id equals R.id.tv_time_2 and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
