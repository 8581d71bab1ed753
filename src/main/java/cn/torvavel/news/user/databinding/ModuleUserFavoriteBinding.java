/*
 * Binds the favorites layout, a LinearLayout root holding a ViewPager and a SlidingTabLayout, and
 * exposes both as final fields. bind finds the pager first and the tab strip second, and throws on
 * the first one that is missing. The two views are only referenced here; this class does not link
 * the tabs to the pager.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;
import cn.torvavel.news.user.R;

public final class ModuleUserFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private ModuleUserFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The viewPager field is looked up under R.id.favorite_content, so layout edits must keep
      // that ID on the pager.
      id = R.id.favorite_content;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, for example after
      // the layout is wrapped in another container.
      return new ModuleUserFavoriteBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
