/*
 * Connects the setting fragment's layout to its fields and handler methods. The constructor looks
 * up each required view in source by id, stores it on target, and attaches a listener that
 * forwards to a target method; unbind later reverses all of it. Three toggles forward check
 * changes along with their new state. The other interactive views forward debounced clicks:
 * gotoLink serves three views and gotoWebLink serves two, and each receives the clicked view so it
 * can tell them apart. Views that carry a listener are also kept in this object's own fields,
 * because six of them have no field on target and unbind needs them to detach listeners.
 */
package cn.torvavel.news.user.secondary;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class SecondarySettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; unbind sets it to null, which also marks
   * this binding as spent.
   */
  private SecondarySettingFragment target;

  /**
   * One reference per view that gets a listener, kept so unbind can remove that listener even for
   * views that target does not store.
   */
  private View dailyHotspotView;

  private View localNewsView;

  private View activityMessagesView;

  private View userInfoVideoWifiView;

  private View logoutView;

  private View specialSettingView;

  private View logOffView;

  private View aboutView;

  private View feedbackView;

  private View copyrightView;

  private View privacyView;

  private View clearCacheView;

  private View updateVersionView;

  @UiThread
  public SecondarySettingFragment_ViewBinding(final SecondarySettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description text is what
    // that exception names; castView likewise fails if the view is not a CompoundButton, so a
    // layout change surfaces here at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.push_preference_breaking_news, "field 'mDailyHotspot' and method 'switchDailyHotspot'");
    target.mDailyHotspot = Utils.castView(view, R.id.push_preference_breaking_news, "field 'mDailyHotspot'", CompoundButton.class);
    dailyHotspotView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchDailyHotspot(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_preference_local_news, "field 'mLocalNews' and method 'switchLocalNews'");
    target.mLocalNews = Utils.castView(view, R.id.push_preference_local_news, "field 'mLocalNews'", CompoundButton.class);
    localNewsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchLocalNews(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_preference_news_activity, "field 'mActivityMessages' and method 'switchActivityMessages'");
    target.mActivityMessages = Utils.castView(view, R.id.push_preference_news_activity, "field 'mActivityMessages'", CompoundButton.class);
    activityMessagesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchActivityMessages(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_video_wifi, "field 'userInfoVideoWifi' and method 'clickAutoPlayVideoWithWifi'");
    target.userInfoVideoWifi = Utils.castView(view, R.id.user_info_video_wifi, "field 'userInfoVideoWifi'", CompoundButton.class);
    userInfoVideoWifiView = view;
    // Unlike the three toggles above, this CompoundButton gets a click listener, so
    // clickAutoPlayVideoWithWifi runs only on taps, not when its checked state is set from code,
    // and it receives no state argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAutoPlayVideoWithWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_logout, "field 'mLogoutView' and method 'clickLogout'");
    target.mLogoutView = view;
    logoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, so a fast double tap calls clickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_special_setting, "field 'mSpecialSetting' and method 'gotoLink'");
    target.mSpecialSetting = view;
    specialSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // gotoLink is shared with the log-off and about rows, so it must branch on v to know which
        // one was tapped.
        target.gotoLink(v);
      }
    });
    // These views are only read or updated by the fragment and get no listener here, so unbind
    // just nulls their target fields.
    target.mSetFontSizeGroup = Utils.findRequiredViewAsType(source, R.id.set_font_size_group, "field 'mSetFontSizeGroup'", RadioGroup.class);
    target.mBigRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_big, "field 'mBigRadioButton'", RadioButton.class);
    target.mNormalRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_normal, "field 'mNormalRadioButton'", RadioButton.class);
    target.mSmallRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_small, "field 'mSmallRadioButton'", RadioButton.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.user_info_version_code, "field 'mVersionName'", TextView.class);
    target.mUpdateTip = Utils.findRequiredView(source, R.id.user_info_update_tip_view, "field 'mUpdateTip'");
    target.mClearCacheView = Utils.findRequiredViewAsType(source, R.id.clear_cache_tip, "field 'mClearCacheView'", TextView.class);
    target.userInfoRecommendHome = Utils.findRequiredViewAsType(source, R.id.user_info_recommend_home, "field 'userInfoRecommendHome'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.user_info_log_off, "field 'mLogOffView' and method 'gotoLink'");
    target.mLogOffView = view;
    logOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLink(v);
      }
    });
    target.userInfoSpecialSettingSwitch = Utils.findRequiredViewAsType(source, R.id.user_info_recommend_switch, "field 'userInfoSpecialSettingSwitch'", ImageView.class);
    // The description names only a method because this view has no field on target; aboutView is
    // the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.user_info_about, "method 'gotoLink'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLink(v);
      }
    });
    // Feedback has its own handler, needLoginAction, which also receives the tapped view.
    view = Utils.findRequiredView(source, R.id.user_info_feedback, "method 'needLoginAction'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.needLoginAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_copyright, "method 'gotoWebLink'");
    copyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWebLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_privacy, "method 'gotoWebLink'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWebLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_clear_cache, "method 'clearCache'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_update_version_container, "method 'checkUpdate'");
    updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondarySettingFragment target = this.target;
    // A second call finds target already null and throws, because the view fields below have also
    // been cleared and detaching their listeners would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyHotspot = null;
    target.mLocalNews = null;
    target.mActivityMessages = null;
    target.userInfoVideoWifi = null;
    target.mLogoutView = null;
    target.mSpecialSetting = null;
    target.mSetFontSizeGroup = null;
    target.mBigRadioButton = null;
    target.mNormalRadioButton = null;
    target.mSmallRadioButton = null;
    target.mVersionName = null;
    target.mUpdateTip = null;
    target.mClearCacheView = null;
    target.userInfoRecommendHome = null;
    target.mLogOffView = null;
    target.userInfoSpecialSettingSwitch = null;

    ((CompoundButton) dailyHotspotView).setOnCheckedChangeListener(null);
    dailyHotspotView = null;
    ((CompoundButton) localNewsView).setOnCheckedChangeListener(null);
    localNewsView = null;
    ((CompoundButton) activityMessagesView).setOnCheckedChangeListener(null);
    activityMessagesView = null;
    // Clearing each listener drops the anonymous class that holds target, so the views no longer
    // call into or retain the fragment.
    userInfoVideoWifiView.setOnClickListener(null);
    userInfoVideoWifiView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    specialSettingView.setOnClickListener(null);
    specialSettingView = null;
    logOffView.setOnClickListener(null);
    logOffView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    copyrightView.setOnClickListener(null);
    copyrightView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
  }
}
