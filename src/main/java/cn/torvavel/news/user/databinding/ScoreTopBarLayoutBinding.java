/*
 * Binds the score top bar, whose FitWindowsFrameLayout root is exposed twice: through getRoot and
 * as topBar. bind finds the back image, the calendar text and the title by ID, and takes topBar
 * straight from the argument. It throws a NullPointerException naming the first ID that is not
 * found. inflate creates the layout and hands the root to bind.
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

import com.obribex.view.fitsys.FitWindowsFrameLayout;

/**
 * TopBar
 */
public final class ScoreTopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final ImageView back;

  /**
   * Same object as root; no ID lookup backs it.
   */
  @NonNull
  public final FitWindowsFrameLayout topBar;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final TextView title;

  private ScoreTopBarLayoutBinding(@NonNull FitWindowsFrameLayout root, @NonNull ImageView back,
      @NonNull FitWindowsFrameLayout topBar, @NonNull TextView calendar, @NonNull TextView title) {
    this.root = root;
    this.back = back;
    this.topBar = topBar;
    this.calendar = calendar;
    this.title = title;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScoreTopBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.iv_top_bar_back. If the root has another type, this
      // cast throws ClassCastException rather than the missing-ID error, and only after back was
      // found.
      FitWindowsFrameLayout topBar = (FitWindowsFrameLayout) rootView;

      // The calendar is checked before the title, so with both missing the message names
      // score_calendar.
      id = R.id.score_calendar;
      TextView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the root field. That cast cannot fail here, because the same
      // cast already succeeded at the topBar step.
      return new ScoreTopBarLayoutBinding((FitWindowsFrameLayout) rootView, back, topBar, calendar,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScoreTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FitWindowsFrameLayout root itself, which bind casts twice.
    View root = inflater.inflate(R.layout.score_top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
