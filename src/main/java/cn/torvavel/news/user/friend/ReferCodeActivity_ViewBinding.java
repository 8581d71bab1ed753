/*
 * Created by ButterKnife.bind in ReferCodeActivity.onCreate and released by unbind in onDestroy.
 * It fills the two view fields and attaches click listeners that call straight into the activity.
 * Every lookup is required, so a layout lacking any of the ids fails at bind time with a message
 * naming the field or method.
 */
package cn.torvavel.news.user.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

/**
 * Binds ReferCodeActivity's title, edit field and OK/cancel clicks. The ids are resolved from
 * cn.torvavel.news.biz.core.R.
 */
public class ReferCodeActivity_ViewBinding implements Unbinder {
  private ReferCodeActivity target;

  private View okView;

  private View cancelView;

  @UiThread
  public ReferCodeActivity_ViewBinding(ReferCodeActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferCodeActivity_ViewBinding(final ReferCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_dialog_title, "field 'mTitleView'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_dialog_editView, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_dialog_ok, "method 'clickOk'");
    okView = view;
    // Debouncing drops rapid repeat taps, which keeps one burst of taps from sending the code more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_dialog_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferCodeActivity target = this.target;
    // Calling unbind a second time throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEditText = null;

    // Both listeners are cleared, dropping their references to the activity.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
