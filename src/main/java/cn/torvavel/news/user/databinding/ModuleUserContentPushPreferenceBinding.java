/*
 * Binds the push-preference layout: three SwitchCompat toggles and three TextView labels under a
 * FitWindowsFrameLayout root. inflate turns R.layout.module_user_content_push_preference into
 * views and passes the root to bind. bind makes six lookups, and all must succeed before the
 * private constructor runs. The class sets no listeners or state on the switches; it only hands
 * out references.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleUserContentPushPreferenceBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final SwitchCompat breakingNewsSwitch;

  @NonNull
  public final SwitchCompat localNewsSwitch;

  @NonNull
  public final SwitchCompat newsActivitySwitch;

  /**
   * firstLabel comes from R.id.textView2, secondLabel from textView3 and thirdLabel from
   * textView4, so the field ordinals and the digits in the IDs are offset by one.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Arguments must follow the order of the fields. Swapping two SwitchCompat arguments would still
   * compile but would point a field at the wrong toggle.
   */
  private ModuleUserContentPushPreferenceBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull SwitchCompat breakingNewsSwitch, @NonNull SwitchCompat localNewsSwitch,
      @NonNull SwitchCompat newsActivitySwitch, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.breakingNewsSwitch = breakingNewsSwitch;
    this.localNewsSwitch = localNewsSwitch;
    this.newsActivitySwitch = newsActivitySwitch;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentPushPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentPushPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_content_push_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentPushPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the child that failed. For example, a
    // missing textView3 skips the textView4 lookup, and the error names textView3.
    missingId: {
      id = R.id.push_preference_breaking_news;
      SwitchCompat breakingNewsSwitch = rootView.findViewById(id);
      if (breakingNewsSwitch == null) {
        break missingId;
      }

      id = R.id.push_preference_local_news;
      SwitchCompat localNewsSwitch = rootView.findViewById(id);
      if (localNewsSwitch == null) {
        break missingId;
      }

      id = R.id.push_preference_news_activity;
      SwitchCompat newsActivitySwitch = rootView.findViewById(id);
      if (newsActivitySwitch == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new ModuleUserContentPushPreferenceBinding((FitWindowsFrameLayout) rootView,
          breakingNewsSwitch, localNewsSwitch, newsActivitySwitch, firstLabel, secondLabel,
          thirdLabel);
    }
    // The message is built only after a failed lookup, so the success path never pays for
    // resource-name resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
