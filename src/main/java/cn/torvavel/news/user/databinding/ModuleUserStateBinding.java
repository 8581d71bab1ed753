/*
 * Turns a layout rooted in a FitWindowsLinearLayout into typed references: a back ImageView, a tab
 * LinearLayout, comment and notify TextViews, and an androidx ViewPager. inflate loads the layout
 * resource and delegates to bind. bind finds five ids in a fixed order and builds the binding, or
 * throws with the resource name of the first id not found.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserStateBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order differs from field declaration order: tabLayout comes second, before the two
   * TextViews. commentText and notifyText share a type, so swapping them at the call would compile
   * but bind the wrong views.
   */
  private ModuleUserStateBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout tabLayout, @NonNull TextView commentText,
      @NonNull TextView notifyText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.commentText = commentText;
    this.notifyText = notifyText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.module_user_state, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserStateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Lookups run in the order iv_top_bar_back, tab_layout, tv_comment, tv_notify, viewpager. For
    // example, a missing viewpager is reported only when the four earlier views all exist.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView notifyText = rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with this id of another class throws ClassCastException rather than counting as
      // missing.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root must be a FitWindowsLinearLayout or
      // the cast throws ClassCastException.
      return new ModuleUserStateBinding((FitWindowsLinearLayout) rootView, backIcon, tabLayout,
          commentText, notifyText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
