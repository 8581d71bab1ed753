/*
 * Binds the preview activity's pager and counter fields and wires its back and delete buttons to
 * onBack and onDelete through debounced click listeners; unbind clears the fields and listeners
 * and may run only once.
 */
package cn.torvavel.news.user.press;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class UserPressPreviewActivity_ViewBinding implements Unbinder {
  private UserPressPreviewActivity target;

  private View backView;

  private View deleteView;

  @UiThread
  public UserPressPreviewActivity_ViewBinding(UserPressPreviewActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPressPreviewActivity_ViewBinding(final UserPressPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.user_center_press_image_preview_container, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.user_center_press_image_preview_container, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.user_center_press_preview_number, "field 'mNumView'");
    target.mNumView = Utils.castView(view, R.id.user_center_press_preview_number, "field 'mNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_center_press_preview_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_press_preview_delete, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPressPreviewActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNumView = null;

    // The button references are kept only so their listeners can be removed here.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
