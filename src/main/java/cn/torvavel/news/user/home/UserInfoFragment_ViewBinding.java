/*
 * Connects UserInfoFragment's view fields and click handlers to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view in source, assigns it to the
 * fragment's field and wires the score and edit views to goToScore and modifyInfo through
 * debouncing listeners. unbind nulls those fields and detaches the two listeners.
 */
package cn.torvavel.news.user.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Kept so that unbind can remove the score view's click listener.
   */
  private View scoreView;

  private View editView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'mNameView'", TextView.class);
    target.mUserImageView = Utils.findRequiredViewAsType(source, R.id.user_info_image, "field 'mUserImageView'", ImageView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_login, "field 'mBg'", ImageView.class);
    View view;
    // The score view is looked up once and then cast, because it is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.user_info_score, "field 'mScoreView' and method 'goToScore'");
    target.mScoreView = Utils.castView(view, R.id.user_info_score, "field 'mScoreView'", TextView.class);
    scoreView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap opens
    // the score screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToScore();
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.user_info_name_edit, "field 'mEditName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'modifyInfo'");
    // mRlEdit is typed as a plain View, so no cast is needed.
    target.mRlEdit = view;
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyInfo();
      }
    });
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.user_info_login_container, "field 'mContainerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mUserImageView = null;
    target.mBg = null;
    target.mScoreView = null;
    target.mEditName = null;
    target.mRlEdit = null;
    target.mContainerView = null;

    // Removing the listeners means the views no longer hold the fragment through them.
    scoreView.setOnClickListener(null);
    scoreView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
