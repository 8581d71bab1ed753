/*
 * Binds the module_news_header_local_pic layout to one child LinearLayout found by id, plus its
 * LinearLayout root, which is exposed both through getRoot and as rootLayout. inflate builds the
 * tree and passes it to bind. bind looks up local_pic_recommend_all, throws naming that id if it
 * is absent, and otherwise returns the binding.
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

public final class ModuleNewsHeaderLocalPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout localPicRecommendAll;

  /**
   * This is the same object as rootView, because bind casts the one root and passes it for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ModuleNewsHeaderLocalPicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout localPicRecommendAll, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.localPicRecommendAll = localPicRecommendAll;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderLocalPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderLocalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false takes layout params from parent while keeping the
    // layout root as the returned view. addView attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_news_header_local_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderLocalPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.local_pic_recommend_all;
      LinearLayout localPicRecommendAll = rootView.findViewById(id);
      if (localPicRecommendAll == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ModuleNewsHeaderLocalPicBinding((LinearLayout) rootView, localPicRecommendAll,
          rootLayout);
    }
    // Only one lookup can fail, so the message always names local_pic_recommend_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
