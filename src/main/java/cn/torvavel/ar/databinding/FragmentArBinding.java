/*
 * Binds the fragment_ar layout to typed fields for an AR container, a progress container with its
 * ProgressBar and tip text, and a control text view. inflate builds the tree and hands it to bind,
 * which checks the five required ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first absent one.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.ar.R;

public final class FragmentArBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout arContainer;

  @NonNull
  public final LinearLayout arProgressContainer;

  @NonNull
  public final TextView controlView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTip;

  private FragmentArBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout arContainer,
      @NonNull LinearLayout arProgressContainer, @NonNull TextView controlView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTip) {
    this.rootView = rootView;
    this.arContainer = arContainer;
    this.arProgressContainer = arProgressContainer;
    this.controlView = controlView;
    this.progressBar = progressBar;
    this.progressTip = progressTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the parent here only shapes layout params;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants only, so these ids must sit inside this
      // layout's own tree.
      id = R.id.ar_container;
      FrameLayout arContainer = rootView.findViewById(id);
      if (arContainer == null) {
        break missingId;
      }

      id = R.id.ar_progress_container;
      LinearLayout arProgressContainer = rootView.findViewById(id);
      if (arProgressContainer == null) {
        break missingId;
      }

      id = R.id.control_view;
      TextView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tip;
      TextView progressTip = rootView.findViewById(id);
      if (progressTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here even after every lookup has passed.
      return new FragmentArBinding((RelativeLayout) rootView, arContainer, arProgressContainer,
          controlView, progressBar, progressTip);
    }
    // id names the lookup that broke out, for example progress_tip when the four views before it
    // were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
