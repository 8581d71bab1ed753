/*
 * Gives typed access to the six child views of the module_user_history_hot_news layout, whose root
 * is a RatioRelativeLayout. Both inflate overloads inflate the layout detached, attach it to the
 * parent only on request, and then call bind. bind finds each child by ID in a fixed order and
 * builds the holder. If any lookup returns null, bind stops at that point and throws with the
 * resource name of that ID, so a layout that drops a view fails here rather than later.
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

public final class ModuleUserHistoryHotNewsBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final RatioRelativeLayout picContainer;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  private ModuleUserHistoryHotNewsBinding(@NonNull RatioRelativeLayout root,
      @NonNull ImageView picture, @NonNull ImageView tag, @NonNull RatioRelativeLayout picContainer,
      @NonNull TextView adTag, @NonNull TextView other, @NonNull TextView title) {
    this.root = root;
    this.picture = picture;
    this.tag = tag;
    this.picContainer = picContainer;
    this.adTag = adTag;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserHistoryHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHistoryHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. When attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_user_history_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHistoryHotNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_picture;
      // Every lookup sets id first, so after a break leaves the block, id still holds the ID that
      // was not found.
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout picContainer = rootView.findViewById(id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView adTag = rootView.findViewById(id);
      if (adTag == null) {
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

      return new ModuleUserHistoryHotNewsBinding((RatioRelativeLayout) rootView, picture, tag,
          picContainer, adTag, other, title);
    }
    // Example: if tv_ad_tag is missing, the first three lookups succeed, the fourth breaks with id
    // set to R.id.tv_ad_tag, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
