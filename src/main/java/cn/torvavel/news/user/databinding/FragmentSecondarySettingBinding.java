/*
 * Holds typed references to thirty views of the fragment_secondary_setting layout, whose root must
 * be a LinearLayout. The views are five SwitchCompats, a RadioGroup with three RadioButtons, seven
 * TextViews, twelve LinearLayouts, one ImageView and one plain View. Both inflate overloads
 * inflate the layout and pass the root to bind. bind checks each id in turn and calls the private
 * constructor only when every lookup succeeds. Each bind builds a new holder whose fields never
 * change after construction.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentSecondarySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearCacheTip;

  @NonNull
  public final TextView functionName;

  /**
   * Each SwitchCompat field requires the view under its id to be a SwitchCompat or subclass.
   * findViewById is generic, so a wrong class throws ClassCastException at the assignment in bind,
   * not at the null check.
   */
  @NonNull
  public final SwitchCompat pushPreferenceBreakingNews;

  @NonNull
  public final SwitchCompat pushPreferenceLocalNews;

  @NonNull
  public final SwitchCompat pushPreferenceNewsActivity;

  @NonNull
  public final RadioButton setFontSizeBig;

  /**
   * The RadioGroup and the three font size RadioButtons are found by separate ids, and the binding
   * keeps no link between them, so any grouping comes from the layout tree itself.
   */
  @NonNull
  public final RadioGroup setFontSizeGroup;

  @NonNull
  public final RadioButton setFontSizeNormal;

  @NonNull
  public final RadioButton setFontSizeSmall;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout userInfoAbout;

  /**
   * userInfoCleanCacheFrame and userInfoClearCache are distinct LinearLayouts under the ids
   * user_info_clean_cache_frame and user_info_clear_cache, and bind fails if either one is absent.
   */
  @NonNull
  public final LinearLayout userInfoCleanCacheFrame;

  @NonNull
  public final LinearLayout userInfoClearCache;

  @NonNull
  public final LinearLayout userInfoCopyright;

  @NonNull
  public final LinearLayout userInfoFeedback;

  @NonNull
  public final LinearLayout userInfoFontSizeFrame;

  @NonNull
  public final LinearLayout userInfoLogOff;

  /**
   * Not the same view as userInfoLogOff: the ids user_info_logout and user_info_log_off differ
   * only by an underscore, and the two fields have different types.
   */
  @NonNull
  public final TextView userInfoLogout;

  @NonNull
  public final LinearLayout userInfoPrivacy;

  @NonNull
  public final SwitchCompat userInfoRecommendHome;

  /**
   * An ImageView, while the neighbouring userInfoRecommendHome is a SwitchCompat; the two are
   * bound to separate ids.
   */
  @NonNull
  public final ImageView userInfoRecommendSwitch;

  @NonNull
  public final LinearLayout userInfoSpecialSetting;

  @NonNull
  public final LinearLayout userInfoSpecialSettingFrame;

  /**
   * Typed as plain View, so any view class under this id passes the lookup without a cast failure.
   */
  @NonNull
  public final View userInfoUpdateTipView;

  @NonNull
  public final LinearLayout userInfoUpdateVersionContainer;

  @NonNull
  public final TextView userInfoVersionCode;

  @NonNull
  public final SwitchCompat userInfoVideoWifi;

  @NonNull
  public final LinearLayout userPushSettingFrame;

  private FragmentSecondarySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearCacheTip, @NonNull TextView functionName,
      @NonNull SwitchCompat pushPreferenceBreakingNews,
      @NonNull SwitchCompat pushPreferenceLocalNews,
      @NonNull SwitchCompat pushPreferenceNewsActivity, @NonNull RadioButton setFontSizeBig,
      @NonNull RadioGroup setFontSizeGroup, @NonNull RadioButton setFontSizeNormal,
      @NonNull RadioButton setFontSizeSmall, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout userInfoAbout,
      @NonNull LinearLayout userInfoCleanCacheFrame, @NonNull LinearLayout userInfoClearCache,
      @NonNull LinearLayout userInfoCopyright, @NonNull LinearLayout userInfoFeedback,
      @NonNull LinearLayout userInfoFontSizeFrame, @NonNull LinearLayout userInfoLogOff,
      @NonNull TextView userInfoLogout, @NonNull LinearLayout userInfoPrivacy,
      @NonNull SwitchCompat userInfoRecommendHome, @NonNull ImageView userInfoRecommendSwitch,
      @NonNull LinearLayout userInfoSpecialSetting,
      @NonNull LinearLayout userInfoSpecialSettingFrame, @NonNull View userInfoUpdateTipView,
      @NonNull LinearLayout userInfoUpdateVersionContainer, @NonNull TextView userInfoVersionCode,
      @NonNull SwitchCompat userInfoVideoWifi, @NonNull LinearLayout userPushSettingFrame) {
    this.rootView = rootView;
    this.clearCacheTip = clearCacheTip;
    this.functionName = functionName;
    this.pushPreferenceBreakingNews = pushPreferenceBreakingNews;
    this.pushPreferenceLocalNews = pushPreferenceLocalNews;
    this.pushPreferenceNewsActivity = pushPreferenceNewsActivity;
    this.setFontSizeBig = setFontSizeBig;
    this.setFontSizeGroup = setFontSizeGroup;
    this.setFontSizeNormal = setFontSizeNormal;
    this.setFontSizeSmall = setFontSizeSmall;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.userInfoAbout = userInfoAbout;
    this.userInfoCleanCacheFrame = userInfoCleanCacheFrame;
    this.userInfoClearCache = userInfoClearCache;
    this.userInfoCopyright = userInfoCopyright;
    this.userInfoFeedback = userInfoFeedback;
    this.userInfoFontSizeFrame = userInfoFontSizeFrame;
    this.userInfoLogOff = userInfoLogOff;
    this.userInfoLogout = userInfoLogout;
    this.userInfoPrivacy = userInfoPrivacy;
    this.userInfoRecommendHome = userInfoRecommendHome;
    this.userInfoRecommendSwitch = userInfoRecommendSwitch;
    this.userInfoSpecialSetting = userInfoSpecialSetting;
    this.userInfoSpecialSettingFrame = userInfoSpecialSettingFrame;
    this.userInfoUpdateTipView = userInfoUpdateTipView;
    this.userInfoUpdateVersionContainer = userInfoUpdateVersionContainer;
    this.userInfoVersionCode = userInfoVersionCode;
    this.userInfoVideoWifi = userInfoVideoWifi;
    this.userPushSettingFrame = userPushSettingFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, so views reached through it and through the
    // fields belong to one tree.
    return rootView;
  }

  @NonNull
  public static FragmentSecondarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_secondary_setting, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondarySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id, which
    // the lines after the block turn into a message.
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported: with both set_font_size_group and user_info_about absent,
      // the message names set_font_size_group.
      id = R.id.clear_cache_tip;
      TextView clearCacheTip = rootView.findViewById(id);
      if (clearCacheTip == null) {
        break missingId;
      }

      id = R.id.function_name;
      TextView functionName = rootView.findViewById(id);
      if (functionName == null) {
        break missingId;
      }

      id = R.id.push_preference_breaking_news;
      SwitchCompat pushPreferenceBreakingNews = rootView.findViewById(id);
      if (pushPreferenceBreakingNews == null) {
        break missingId;
      }

      id = R.id.push_preference_local_news;
      SwitchCompat pushPreferenceLocalNews = rootView.findViewById(id);
      if (pushPreferenceLocalNews == null) {
        break missingId;
      }

      id = R.id.push_preference_news_activity;
      SwitchCompat pushPreferenceNewsActivity = rootView.findViewById(id);
      if (pushPreferenceNewsActivity == null) {
        break missingId;
      }

      id = R.id.set_font_size_big;
      RadioButton setFontSizeBig = rootView.findViewById(id);
      if (setFontSizeBig == null) {
        break missingId;
      }

      id = R.id.set_font_size_group;
      RadioGroup setFontSizeGroup = rootView.findViewById(id);
      if (setFontSizeGroup == null) {
        break missingId;
      }

      id = R.id.set_font_size_normal;
      RadioButton setFontSizeNormal = rootView.findViewById(id);
      if (setFontSizeNormal == null) {
        break missingId;
      }

      id = R.id.set_font_size_small;
      RadioButton setFontSizeSmall = rootView.findViewById(id);
      if (setFontSizeSmall == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.user_info_about;
      LinearLayout userInfoAbout = rootView.findViewById(id);
      if (userInfoAbout == null) {
        break missingId;
      }

      id = R.id.user_info_clean_cache_frame;
      LinearLayout userInfoCleanCacheFrame = rootView.findViewById(id);
      if (userInfoCleanCacheFrame == null) {
        break missingId;
      }

      id = R.id.user_info_clear_cache;
      LinearLayout userInfoClearCache = rootView.findViewById(id);
      if (userInfoClearCache == null) {
        break missingId;
      }

      id = R.id.user_info_copyright;
      LinearLayout userInfoCopyright = rootView.findViewById(id);
      if (userInfoCopyright == null) {
        break missingId;
      }

      id = R.id.user_info_feedback;
      LinearLayout userInfoFeedback = rootView.findViewById(id);
      if (userInfoFeedback == null) {
        break missingId;
      }

      id = R.id.user_info_font_size_frame;
      LinearLayout userInfoFontSizeFrame = rootView.findViewById(id);
      if (userInfoFontSizeFrame == null) {
        break missingId;
      }

      id = R.id.user_info_log_off;
      LinearLayout userInfoLogOff = rootView.findViewById(id);
      if (userInfoLogOff == null) {
        break missingId;
      }

      id = R.id.user_info_logout;
      TextView userInfoLogout = rootView.findViewById(id);
      if (userInfoLogout == null) {
        break missingId;
      }

      id = R.id.user_info_privacy;
      LinearLayout userInfoPrivacy = rootView.findViewById(id);
      if (userInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.user_info_recommend_home;
      SwitchCompat userInfoRecommendHome = rootView.findViewById(id);
      if (userInfoRecommendHome == null) {
        break missingId;
      }

      id = R.id.user_info_recommend_switch;
      ImageView userInfoRecommendSwitch = rootView.findViewById(id);
      if (userInfoRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.user_info_special_setting;
      LinearLayout userInfoSpecialSetting = rootView.findViewById(id);
      if (userInfoSpecialSetting == null) {
        break missingId;
      }

      id = R.id.user_info_special_setting_frame;
      LinearLayout userInfoSpecialSettingFrame = rootView.findViewById(id);
      if (userInfoSpecialSettingFrame == null) {
        break missingId;
      }

      id = R.id.user_info_update_tip_view;
      // Assigned to a plain View, so this check fails only when no view at all carries the id.
      View userInfoUpdateTipView = rootView.findViewById(id);
      if (userInfoUpdateTipView == null) {
        break missingId;
      }

      id = R.id.user_info_update_version_container;
      LinearLayout userInfoUpdateVersionContainer = rootView.findViewById(id);
      if (userInfoUpdateVersionContainer == null) {
        break missingId;
      }

      id = R.id.user_info_version_code;
      TextView userInfoVersionCode = rootView.findViewById(id);
      if (userInfoVersionCode == null) {
        break missingId;
      }

      id = R.id.user_info_video_wifi;
      SwitchCompat userInfoVideoWifi = rootView.findViewById(id);
      if (userInfoVideoWifi == null) {
        break missingId;
      }

      id = R.id.user_push_setting_frame;
      LinearLayout userPushSettingFrame = rootView.findViewById(id);
      if (userPushSettingFrame == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new FragmentSecondarySettingBinding((LinearLayout) rootView, clearCacheTip,
          functionName, pushPreferenceBreakingNews, pushPreferenceLocalNews,
          pushPreferenceNewsActivity, setFontSizeBig, setFontSizeGroup, setFontSizeNormal,
          setFontSizeSmall, textView2, textView3, textView4, userInfoAbout,
          userInfoCleanCacheFrame, userInfoClearCache, userInfoCopyright, userInfoFeedback,
          userInfoFontSizeFrame, userInfoLogOff, userInfoLogout, userInfoPrivacy,
          userInfoRecommendHome, userInfoRecommendSwitch, userInfoSpecialSetting,
          userInfoSpecialSettingFrame, userInfoUpdateTipView, userInfoUpdateVersionContainer,
          userInfoVersionCode, userInfoVideoWifi, userPushSettingFrame);
    }
    // getResourceName returns the full package:type/entry name, so a failed last lookup yields a
    // message ending in id/user_push_setting_frame.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception fires when the tree passed in lacks a view this binding needs, for example
    // when bind is called on the root of a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
