/*
 * Binds a FrameLayout that holds two MarqueeOnceTextView children, marquee0 and marquee1. The
 * inflate methods inflate the layout and pass its root to bind. bind finds both children by id,
 * and on success the binding exposes them alongside the root. If either child is missing, it
 * throws with the resource name of the first one it failed to find.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.widget.MarqueeOnceTextView;

public final class ModuleNewsLayoutMarqueeTextSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarqueeOnceTextView marquee0;

  @NonNull
  public final MarqueeOnceTextView marquee1;

  private ModuleNewsLayoutMarqueeTextSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MarqueeOnceTextView marquee0, @NonNull MarqueeOnceTextView marquee1) {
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
  public static ModuleNewsLayoutMarqueeTextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutMarqueeTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated FrameLayout itself, which is what bind
    // needs. Attaching, when requested, happens as a separate addView.
    View root = inflater.inflate(R.layout.module_news_layout_marquee_text_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutMarqueeTextSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // marquee0 is searched before marquee1, so when both are missing the exception names marquee0.
    missingId: {
      id = R.id.marquee0;
      MarqueeOnceTextView marquee0 = rootView.findViewById(id);
      if (marquee0 == null) {
        break missingId;
      }

      id = R.id.marquee1;
      MarqueeOnceTextView marquee1 = rootView.findViewById(id);
      if (marquee1 == null) {
        break missingId;
      }

      // Both text views exist here. The layout root must be a FrameLayout for the cast to succeed.
      return new ModuleNewsLayoutMarqueeTextSwitchBinding((FrameLayout) rootView, marquee0,
          marquee1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
