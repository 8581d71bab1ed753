/*
 * Binds the module_comment_fragment_video layout, a FrameLayout root holding the RecyclerView
 * lv_notice. bind casts the root, looks up the list and throws, naming lv_notice, when it is
 * missing.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as the private root, produced by the same cast in bind.
   */
  @NonNull
  public final FrameLayout
      rootView1;

  @NonNull
  public final RecyclerView lvNotice;

  private ModuleCommentFragmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootView1, @NonNull RecyclerView lvNotice) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.lvNotice = lvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so only layout params come from it; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_comment_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentFragmentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before the lv_notice
      // lookup.
      FrameLayout rootView1 = (FrameLayout) rootView;

      // Recording id before the lookup lets the error path name lv_notice after the break.
      id = R.id.lv_notice;
      RecyclerView lvNotice = rootView.findViewById(id);
      if (lvNotice == null) {
        break missingId;
      }

      return new ModuleCommentFragmentVideoBinding((FrameLayout) rootView, rootView1, lvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
