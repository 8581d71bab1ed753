/*
 * Gives typed access to a layout rooted in a LinearLayout. It holds a close button; action entries
 * for clear screen, copy link, delete, favorite, help and feedback, report, save video, screenshot
 * and text size; two HorizontalScrollViews; and a set of share entries plus a card label. inflate
 * builds the tree from the layout resource and hands it to bind. bind resolves 23 children by ID
 * in the order the fields are declared and throws on the first one that is absent, so a returned
 * binding never holds a null view. Every field is final and set once in the private constructor.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizDialogBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout clearScreenLayout;

  @NonNull
  public final LinearLayout copyLinkLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  /**
   * This TextView has its own ID, custom_module_biz_favorite_text, and is bound apart from
   * favoriteLayout, so callers reach it directly without searching that layout.
   */
  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final LinearLayout helpFeedbackLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout saveVideoLayout;

  @NonNull
  public final LinearLayout screenShotLayout;

  @NonNull
  public final LinearLayout textSizeLayout;

  @NonNull
  public final ImageView textSizeIcon;

  /**
   * shareContainer and shareScroll are both HorizontalScrollView, but they come from different
   * IDs, custom_module_share_container and hsv_module_share, and are bound as separate fields.
   */
  @NonNull
  public final HorizontalScrollView shareContainer;

  @NonNull
  public final HorizontalScrollView shareScroll;

  /**
   * cardLayout and the share-entry layouts after it come from the ll_module_core_me_* IDs.
   * cardText, from tv_card, is bound separately as the last field.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout dingdingLayout;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout sinaLayout;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView cardText;

  /**
   * The constructor takes the root first and then the 23 children in lookup order. Adding a view
   * means keeping this parameter list, the fields and the call in bind in the same order.
   */
  private ModuleBizDialogBottomLayoutBinding(@NonNull LinearLayout root, @NonNull Button closeButton,
      @NonNull LinearLayout clearScreenLayout, @NonNull LinearLayout copyLinkLayout,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout favoriteLayout,
      @NonNull TextView favoriteText, @NonNull LinearLayout helpFeedbackLayout,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout saveVideoLayout,
      @NonNull LinearLayout screenShotLayout, @NonNull LinearLayout textSizeLayout,
      @NonNull ImageView textSizeIcon, @NonNull HorizontalScrollView shareContainer,
      @NonNull HorizontalScrollView shareScroll, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout dingdingLayout, @NonNull LinearLayout friendLayout,
      @NonNull LinearLayout qqLayout, @NonNull LinearLayout sinaLayout,
      @NonNull LinearLayout spaceLayout, @NonNull LinearLayout wechatLayout,
      @NonNull LinearLayout shareLayout, @NonNull TextView cardText) {
    this.root = root;
    this.closeButton = closeButton;
    this.clearScreenLayout = clearScreenLayout;
    this.copyLinkLayout = copyLinkLayout;
    this.deleteLayout = deleteLayout;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.helpFeedbackLayout = helpFeedbackLayout;
    this.reportLayout = reportLayout;
    this.saveVideoLayout = saveVideoLayout;
    this.screenShotLayout = screenShotLayout;
    this.textSizeLayout = textSizeLayout;
    this.textSizeIcon = textSizeIcon;
    this.shareContainer = shareContainer;
    this.shareScroll = shareScroll;
    this.cardLayout = cardLayout;
    this.dingdingLayout = dingdingLayout;
    this.friendLayout = friendLayout;
    this.qqLayout = qqLayout;
    this.sinaLayout = sinaLayout;
    this.spaceLayout = spaceLayout;
    this.wechatLayout = wechatLayout;
    this.shareLayout = shareLayout;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleBizDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the method always returns the inflated
    // LinearLayout. parent, when given, only supplies layout params unless attachToParent asks for
    // addView below.
    View root = inflater.inflate(R.layout.module_biz_dialog_bottom_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogBottomLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise fail with the missing view's resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor call. id always holds the ID of the lookup just attempted.
    missingId: {
      id = R.id.btn_dialog_close;
      // findViewById's result type is inferred from the variable, so a view with this ID that is
      // not a Button fails here with ClassCastException rather than at a null check.
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_clear_screen;
      LinearLayout clearScreenLayout = rootView.findViewById(id);
      if (clearScreenLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_copy_link;
      LinearLayout copyLinkLayout = rootView.findViewById(id);
      if (copyLinkLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_delete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_favorite;
      LinearLayout favoriteLayout = rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_favorite_text;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_help_feedback;
      LinearLayout helpFeedbackLayout = rootView.findViewById(id);
      if (helpFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_report;
      LinearLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_save_video;
      LinearLayout saveVideoLayout = rootView.findViewById(id);
      if (saveVideoLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_screen_shot;
      LinearLayout screenShotLayout = rootView.findViewById(id);
      if (screenShotLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_text_size;
      LinearLayout textSizeLayout = rootView.findViewById(id);
      if (textSizeLayout == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_text_size_icon;
      ImageView textSizeIcon = rootView.findViewById(id);
      if (textSizeIcon == null) {
        break missingId;
      }

      id = R.id.custom_module_share_container;
      // If an ID occurs more than once in the tree, findViewById returns the first match in its
      // depth-first search, so only that view is bound.
      HorizontalScrollView shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.hsv_module_share;
      HorizontalScrollView shareScroll = rootView.findViewById(id);
      if (shareScroll == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_card;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_dingding;
      LinearLayout dingdingLayout = rootView.findViewById(id);
      if (dingdingLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_friend;
      LinearLayout friendLayout = rootView.findViewById(id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_qq;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_sina;
      LinearLayout sinaLayout = rootView.findViewById(id);
      if (sinaLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_space;
      LinearLayout spaceLayout = rootView.findViewById(id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_wechat;
      LinearLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_share;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a tree missing only tv_card still fails, but only after all 22
      // earlier lookups have succeeded.
      id = R.id.tv_card;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a root of the wrong type would be.
      return new ModuleBizDialogBottomLayoutBinding((LinearLayout) rootView, closeButton,
          clearScreenLayout, copyLinkLayout, deleteLayout, favoriteLayout, favoriteText,
          helpFeedbackLayout, reportLayout, saveVideoLayout, screenShotLayout, textSizeLayout,
          textSizeIcon, shareContainer, shareScroll, cardLayout, dingdingLayout, friendLayout,
          qqLayout, sinaLayout, spaceLayout, wechatLayout, shareLayout, cardText);
    }
    // For example, in a tree lacking custom_module_biz_report, id equals
    // R.id.custom_module_biz_report here and the message ends with that ID's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
