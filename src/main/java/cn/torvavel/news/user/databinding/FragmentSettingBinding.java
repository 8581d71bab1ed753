/*
 * Holds typed references to twenty-three views of the fragment_setting layout, whose root must be
 * a LinearLayout. The views are twelve LinearLayouts, seven TextViews, two plain Views, one
 * ImageView and one ConstraintLayout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each id in turn and builds the holder through the private constructor
 * only if all are present. A missing id ends bind with a NullPointerException naming that
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivRight and tvInvite come from ids without the user_info_ prefix, so they sort first in bind
   * and are checked before every other view.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final LinearLayout userInfoBrowseHistory;

  @NonNull
  public final LinearLayout userInfoGoSplash;

  @NonNull
  public final TextView userInfoInviteCodeView;

  @NonNull
  public final LinearLayout userInfoMessageCenter;

  @NonNull
  public final LinearLayout userInfoMessageCenterFrame;

  /**
   * The indicator is a TextView while the matching tip view is a plain View; the same pairing
   * repeats for the my_follow entries.
   */
  @NonNull
  public final TextView userInfoMessageCenterIndicator;

  /**
   * Plain View type, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View userInfoMessageCenterTipView;

  @NonNull
  public final LinearLayout userInfoMyFollow;

  @NonNull
  public final TextView userInfoMyFollowIndicator;

  @NonNull
  public final View userInfoMyFollowTipView;

  @NonNull
  public final LinearLayout userInfoMyPacketFrame;

  @NonNull
  public final LinearLayout userInfoQuestion;

  @NonNull
  public final TextView userInfoQuestionText;

  @NonNull
  public final LinearLayout userInfoReadfund;

  @NonNull
  public final TextView userInfoReadfundText;

  /**
   * The only ConstraintLayout field; the view under user_info_recommend must be a ConstraintLayout
   * or subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout userInfoRecommend;

  @NonNull
  public final LinearLayout userInfoSecondarySetting;

  @NonNull
  public final LinearLayout userInfoUserPress;

  @NonNull
  public final LinearLayout userInfoUserPressFrame;

  @NonNull
  public final LinearLayout userInfoWallet;

  @NonNull
  public final TextView userInfoWalletText;

  /**
   * Private, so the only way in is bind, which passes a non-null value for every parameter.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvInvite, @NonNull LinearLayout userInfoBrowseHistory,
      @NonNull LinearLayout userInfoGoSplash, @NonNull TextView userInfoInviteCodeView,
      @NonNull LinearLayout userInfoMessageCenter,
      @NonNull LinearLayout userInfoMessageCenterFrame,
      @NonNull TextView userInfoMessageCenterIndicator,
      @NonNull View userInfoMessageCenterTipView, @NonNull LinearLayout userInfoMyFollow,
      @NonNull TextView userInfoMyFollowIndicator, @NonNull View userInfoMyFollowTipView,
      @NonNull LinearLayout userInfoMyPacketFrame, @NonNull LinearLayout userInfoQuestion,
      @NonNull TextView userInfoQuestionText, @NonNull LinearLayout userInfoReadfund,
      @NonNull TextView userInfoReadfundText, @NonNull ConstraintLayout userInfoRecommend,
      @NonNull LinearLayout userInfoSecondarySetting, @NonNull LinearLayout userInfoUserPress,
      @NonNull LinearLayout userInfoUserPressFrame, @NonNull LinearLayout userInfoWallet,
      @NonNull TextView userInfoWalletText) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvInvite = tvInvite;
    this.userInfoBrowseHistory = userInfoBrowseHistory;
    this.userInfoGoSplash = userInfoGoSplash;
    this.userInfoInviteCodeView = userInfoInviteCodeView;
    this.userInfoMessageCenter = userInfoMessageCenter;
    this.userInfoMessageCenterFrame = userInfoMessageCenterFrame;
    this.userInfoMessageCenterIndicator = userInfoMessageCenterIndicator;
    this.userInfoMessageCenterTipView = userInfoMessageCenterTipView;
    this.userInfoMyFollow = userInfoMyFollow;
    this.userInfoMyFollowIndicator = userInfoMyFollowIndicator;
    this.userInfoMyFollowTipView = userInfoMyFollowTipView;
    this.userInfoMyPacketFrame = userInfoMyPacketFrame;
    this.userInfoQuestion = userInfoQuestion;
    this.userInfoQuestionText = userInfoQuestionText;
    this.userInfoReadfund = userInfoReadfund;
    this.userInfoReadfundText = userInfoReadfundText;
    this.userInfoRecommend = userInfoRecommend;
    this.userInfoSecondarySetting = userInfoSecondarySetting;
    this.userInfoUserPress = userInfoUserPress;
    this.userInfoUserPressFrame = userInfoUserPressFrame;
    this.userInfoWallet = userInfoWallet;
    this.userInfoWalletText = userInfoWalletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so it and the fields share one view tree.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the id that was not
    // found.
    missingId: {
      // Lookups follow alphabetical order of id name, so only the first missing view in that order
      // is reported: if tv_invite and user_info_wallet are both absent, the message names
      // tv_invite.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.user_info_browse_history;
      LinearLayout userInfoBrowseHistory = rootView.findViewById(id);
      if (userInfoBrowseHistory == null) {
        break missingId;
      }

      id = R.id.user_info_go_splash;
      LinearLayout userInfoGoSplash = rootView.findViewById(id);
      if (userInfoGoSplash == null) {
        break missingId;
      }

      id = R.id.user_info_invite_code_view;
      TextView userInfoInviteCodeView = rootView.findViewById(id);
      if (userInfoInviteCodeView == null) {
        break missingId;
      }

      id = R.id.user_info_message_center;
      LinearLayout userInfoMessageCenter = rootView.findViewById(id);
      if (userInfoMessageCenter == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_frame;
      LinearLayout userInfoMessageCenterFrame = rootView.findViewById(id);
      if (userInfoMessageCenterFrame == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_indicator;
      TextView userInfoMessageCenterIndicator = rootView.findViewById(id);
      if (userInfoMessageCenterIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_tip_view;
      // Assigned to a plain View, so only absence of the id can fail this check.
      View userInfoMessageCenterTipView = rootView.findViewById(id);
      if (userInfoMessageCenterTipView == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow;
      LinearLayout userInfoMyFollow = rootView.findViewById(id);
      if (userInfoMyFollow == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow_indicator;
      TextView userInfoMyFollowIndicator = rootView.findViewById(id);
      if (userInfoMyFollowIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow_tip_view;
      View userInfoMyFollowTipView = rootView.findViewById(id);
      if (userInfoMyFollowTipView == null) {
        break missingId;
      }

      id = R.id.user_info_my_packet_frame;
      LinearLayout userInfoMyPacketFrame = rootView.findViewById(id);
      if (userInfoMyPacketFrame == null) {
        break missingId;
      }

      id = R.id.user_info_question;
      LinearLayout userInfoQuestion = rootView.findViewById(id);
      if (userInfoQuestion == null) {
        break missingId;
      }

      id = R.id.user_info_question_text;
      TextView userInfoQuestionText = rootView.findViewById(id);
      if (userInfoQuestionText == null) {
        break missingId;
      }

      id = R.id.user_info_readfund;
      LinearLayout userInfoReadfund = rootView.findViewById(id);
      if (userInfoReadfund == null) {
        break missingId;
      }

      id = R.id.user_info_readfund_text;
      TextView userInfoReadfundText = rootView.findViewById(id);
      if (userInfoReadfundText == null) {
        break missingId;
      }

      id = R.id.user_info_recommend;
      ConstraintLayout userInfoRecommend = rootView.findViewById(id);
      if (userInfoRecommend == null) {
        break missingId;
      }

      id = R.id.user_info_secondary_setting;
      LinearLayout userInfoSecondarySetting = rootView.findViewById(id);
      if (userInfoSecondarySetting == null) {
        break missingId;
      }

      id = R.id.user_info_user_press;
      LinearLayout userInfoUserPress = rootView.findViewById(id);
      if (userInfoUserPress == null) {
        break missingId;
      }

      id = R.id.user_info_user_press_frame;
      LinearLayout userInfoUserPressFrame = rootView.findViewById(id);
      if (userInfoUserPressFrame == null) {
        break missingId;
      }

      id = R.id.user_info_wallet;
      LinearLayout userInfoWallet = rootView.findViewById(id);
      if (userInfoWallet == null) {
        break missingId;
      }

      id = R.id.user_info_wallet_text;
      TextView userInfoWalletText = rootView.findViewById(id);
      if (userInfoWalletText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new FragmentSettingBinding((LinearLayout) rootView, ivRight, tvInvite,
          userInfoBrowseHistory, userInfoGoSplash, userInfoInviteCodeView, userInfoMessageCenter,
          userInfoMessageCenterFrame, userInfoMessageCenterIndicator, userInfoMessageCenterTipView,
          userInfoMyFollow, userInfoMyFollowIndicator, userInfoMyFollowTipView,
          userInfoMyPacketFrame, userInfoQuestion, userInfoQuestionText, userInfoReadfund,
          userInfoReadfundText, userInfoRecommend, userInfoSecondarySetting, userInfoUserPress,
          userInfoUserPressFrame, userInfoWallet, userInfoWalletText);
    }
    // getResourceName gives the full package:type/entry name, so a missing wallet text yields a
    // message ending in id/user_info_wallet_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the tree passed in lacks a needed view, for example when bind is given the root
    // of another layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
