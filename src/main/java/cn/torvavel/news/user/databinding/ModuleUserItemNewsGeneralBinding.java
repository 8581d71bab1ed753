/*
 * Binds the module_user_item_news_general layout: a RatioRelativeLayout root with a picture
 * ImageView and two TextViews, other and title. Either inflate overload inflates the layout
 * detached, attaches it only on request and hands it to bind. bind looks up iv_picture, tv_other
 * and tv_title in order and throws a NullPointerException naming the first missing ID. The
 * hot-news history binding uses the same three IDs.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.ratio.RatioRelativeLayout;

public final class ModuleUserItemNewsGeneralBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  private ModuleUserItemNewsGeneralBinding(@NonNull RatioRelativeLayout root,
      @NonNull ImageView picture, @NonNull TextView other, @NonNull TextView title) {
    this.root = root;
    this.picture = picture;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemNewsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; with attachToParent true,
    // it must be non-null.
    View root = inflater.inflate(R.layout.module_user_item_news_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-ID error.
      return new ModuleUserItemNewsGeneralBinding((RatioRelativeLayout) rootView, picture, other,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
