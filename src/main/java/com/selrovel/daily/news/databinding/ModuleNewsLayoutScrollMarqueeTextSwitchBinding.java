/*
 * Binds a FrameLayout holding two MarqueeOnceScrollTextView children, marquee0 and marquee1.
 * inflate loads the layout and delegates to bind, which finds marquee0 and then marquee1 by id.
 * The first one missing stops binding with a NullPointerException that names it. The root must be
 * a FrameLayout, or the cast fails when the instance is built.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.MarqueeOnceScrollTextView;

public final class ModuleNewsLayoutScrollMarqueeTextSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarqueeOnceScrollTextView marquee0;

  @NonNull
  public final MarqueeOnceScrollTextView marquee1;

  private ModuleNewsLayoutScrollMarqueeTextSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MarqueeOnceScrollTextView marquee0, @NonNull MarqueeOnceScrollTextView marquee1) {
    this.rootView = rootView;
    this.marquee0 = marquee0;
    this.marquee1 = marquee1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutScrollMarqueeTextSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutScrollMarqueeTextSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes attach false. Attaching happens only in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_layout_scroll_marquee_text_switch, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutScrollMarqueeTextSwitchBinding bind(@NonNull View rootView) {
    // Keeps the id being checked. If marquee1 is missing, id is R.id.marquee1 when the block is
    // left, so the message names marquee1.
    int id;
    missingId: {
      id = R.id.marquee0;
      MarqueeOnceScrollTextView marquee0 = rootView.findViewById(id);
      if (marquee0 == null) {
        break missingId;
      }

      id = R.id.marquee1;
      MarqueeOnceScrollTextView marquee1 = rootView.findViewById(id);
      if (marquee1 == null) {
        break missingId;
      }

      // Both text views are confirmed non-null by this point, which backs the NonNull fields.
      return new ModuleNewsLayoutScrollMarqueeTextSwitchBinding((FrameLayout) rootView, marquee0,
          marquee1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
