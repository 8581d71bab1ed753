/*
 * Gives typed access to a layout made of a LinearLayout root holding a CheckBox, a FrameLayout and
 * a TextView. inflate builds a detached root, optionally adds it to a parent, and hands it to
 * bind. bind looks up each view by id and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePlayerLayoutListPlayVolumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVolumn;

  @NonNull
  public final FrameLayout flVolumn;

  @NonNull
  public final TextView text;

  private ModulePlayerLayoutListPlayVolumnBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbVolumn, @NonNull FrameLayout flVolumn, @NonNull TextView text) {
    this.rootView = rootView;
    this.cbVolumn = cbVolumn;
    this.flVolumn = flVolumn;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutListPlayVolumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutListPlayVolumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_layout_list_play_volumn, parent, false);
    // Adding happens here rather than inside inflate; parent must be non-null whenever this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutListPlayVolumnBinding bind(@NonNull View rootView) {
    int id;
    // If cb_volumn is missing, the break runs with id still R.id.cb_volumn, so the message names
    // that id and the later lookups never run.
    missingId: {
      id = R.id.cb_volumn;
      CheckBox cbVolumn = rootView.findViewById(id);
      if (cbVolumn == null) {
        break missingId;
      }

      id = R.id.fl_volumn;
      FrameLayout flVolumn = rootView.findViewById(id);
      if (flVolumn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ModulePlayerLayoutListPlayVolumnBinding((LinearLayout) rootView, cbVolumn,
          flVolumn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
