/*
 * Binds layout module_detail_photo_detail, whose FitWindowsFrameLayout root holds, among others, a
 * HackyViewPager, a ScrollView, four ImageView menus, three RelativeLayouts and eight TextViews.
 * Either inflate overload builds the tree and passes the root to bind, which performs twenty
 * findViewById lookups in a fixed order and throws on the first one that returns null. Only when
 * every lookup succeeds does the private constructor run, so each public field of a returned
 * binding is set and non-null.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final LinearLayout atlasContainer;

  @NonNull
  public final ScrollView atlasScrollView;

  @NonNull
  public final LinearLayout containerBottom;

  /**
   * Found by id fl_comment; since findViewById is generic, a view of another type under that id
   * fails with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout commentNumLayout;

  @NonNull
  public final RelativeLayout tipContainLayout;

  @NonNull
  public final ImageView commentMenu;

  @NonNull
  public final ImageView favoriteMenu;

  @NonNull
  public final ImageView prisedMenu;

  @NonNull
  public final ImageView settingMenu;

  /**
   * Same object as root: bind casts the root view into this field instead of searching for it.
   */
  @NonNull
  public final FitWindowsFrameLayout rootLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentsNumText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up by id tv_tottle_num, which differs from this field's name.
   */
  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private so instances come only from bind, which passes every view after its lookup succeeds;
   * many parameters share a type, so the argument order in bind must match this list, as a swap
   * would still compile.
   */
  private ModuleDetailPhotoDetailBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull LinearLayout atlasContainer, @NonNull ScrollView atlasScrollView,
      @NonNull LinearLayout containerBottom, @NonNull RelativeLayout commentLayout,
      @NonNull RelativeLayout commentNumLayout, @NonNull RelativeLayout tipContainLayout,
      @NonNull ImageView commentMenu, @NonNull ImageView favoriteMenu,
      @NonNull ImageView prisedMenu, @NonNull ImageView settingMenu,
      @NonNull FitWindowsFrameLayout rootLayout, @NonNull TextView commentText,
      @NonNull TextView commentsNumText, @NonNull TextView contentText, @NonNull TextView indexText,
      @NonNull TextView nameText, @NonNull TextView sourceText, @NonNull TextView titleText,
      @NonNull TextView totalNumText, @NonNull FrameLayout viewContainer,
      @NonNull HackyViewPager viewPager) {
    this.root = root;
    this.atlasContainer = atlasContainer;
    this.atlasScrollView = atlasScrollView;
    this.containerBottom = containerBottom;
    this.commentLayout = commentLayout;
    this.commentNumLayout = commentNumLayout;
    this.tipContainLayout = tipContainLayout;
    this.commentMenu = commentMenu;
    this.favoriteMenu = favoriteMenu;
    this.prisedMenu = prisedMenu;
    this.settingMenu = settingMenu;
    this.rootLayout = rootLayout;
    this.commentText = commentText;
    this.commentsNumText = commentsNumText;
    this.contentText = contentText;
    this.indexText = indexText;
    this.nameText = nameText;
    this.sourceText = sourceText;
    this.titleText = titleText;
    this.totalNumText = totalNumText;
    this.viewContainer = viewContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since attaching would make it return the parent instead
    // of the new root; addView attaches it when asked.
    View root = inflater.inflate(R.layout.module_detail_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each null result breaks here to the throw, leaving id at the failed lookup; with
    // menu_favorite missing, all later lookups are skipped and the message names menu_favorite.
    missingId: {
      id = R.id.atlas_container;
      LinearLayout atlasContainer = rootView.findViewById(id);
      if (atlasContainer == null) {
        break missingId;
      }

      id = R.id.atlas_scrollView;
      ScrollView atlasScrollView = rootView.findViewById(id);
      if (atlasScrollView == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = rootView.findViewById(id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ly_comment_num;
      RelativeLayout commentNumLayout = rootView.findViewById(id);
      if (commentNumLayout == null) {
        break missingId;
      }

      id = R.id.ly_tip_contain;
      RelativeLayout tipContainLayout = rootView.findViewById(id);
      if (tipContainLayout == null) {
        break missingId;
      }

      id = R.id.menu_comment;
      ImageView commentMenu = rootView.findViewById(id);
      if (commentMenu == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      ImageView favoriteMenu = rootView.findViewById(id);
      if (favoriteMenu == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      ImageView prisedMenu = rootView.findViewById(id);
      if (prisedMenu == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView settingMenu = rootView.findViewById(id);
      if (settingMenu == null) {
        break missingId;
      }

      // Sits between lookups, so a root that is not a FitWindowsFrameLayout throws
      // ClassCastException only after the first ten views were found.
      FitWindowsFrameLayout rootLayout = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView commentsNumText = rootView.findViewById(id);
      if (commentsNumText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      // findViewById searches only this root's tree, so tv_name, also used by the persional
      // holder1 layout, resolves to the view inside this one.
      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tottle_num;
      TextView totalNumText = rootView.findViewById(id);
      if (totalNumText == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty views were found.
      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as root and as rootLayout; the order of the twenty-two arguments
      // must match the constructor's.
      return new ModuleDetailPhotoDetailBinding((FitWindowsFrameLayout) rootView, atlasContainer,
          atlasScrollView, containerBottom, commentLayout, commentNumLayout, tipContainLayout,
          commentMenu, favoriteMenu, prisedMenu, settingMenu, rootLayout, commentText,
          commentsNumText, contentText, indexText, nameText, sourceText, titleText, totalNumText,
          viewContainer, viewPager);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
