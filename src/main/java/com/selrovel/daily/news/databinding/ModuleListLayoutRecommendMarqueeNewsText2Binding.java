/*
 * Holds typed references to the two marquee text views, tv0 and tv1, of the
 * module_list_layout_recommend_marquee_news_text2 layout under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up tv0 then tv1 and returns a binding holding both, or throws
 * naming the first id it could not find.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.MarqueeTextView;

@SuppressWarnings("hiding")
public final class ModuleListLayoutRecommendMarqueeNewsText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MarqueeTextView firstText;

  @NonNull
  public final MarqueeTextView secondText;

  private ModuleListLayoutRecommendMarqueeNewsText2Binding(@NonNull LinearLayout root,
      @NonNull MarqueeTextView firstText, @NonNull MarqueeTextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListLayoutRecommendMarqueeNewsText2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendMarqueeNewsText2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; attaching is done below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_marquee_news_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutRecommendMarqueeNewsText2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    // id is updated before each lookup, so if tv0 exists but tv1 does not, the message names tv1.
    missingId: {
      id = R.id.tv0;
      MarqueeTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv1;
      MarqueeTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new ModuleListLayoutRecommendMarqueeNewsText2Binding((LinearLayout) rootView,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
