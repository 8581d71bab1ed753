/*
 * Connects a NewsNotifyHolder to its layout: it finds five required views by id, casts them into
 * the holder's fields, and routes clicks on the picture to onViewClicked. unbind undoes both,
 * clearing the fields and the picture's listener.
 */
package cn.torvavel.news.user.collect.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class NewsNotifyHolder_ViewBinding implements Unbinder {
  private NewsNotifyHolder target;

  /**
   * Kept so unbind can remove the click listener from the picture view after the holder's fields
   * are cleared.
   */
  private View pictureView;

  @UiThread
  public NewsNotifyHolder_ViewBinding(final NewsNotifyHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onViewClicked'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureView = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap does
    // not open the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mLayoutType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNotifyHolder target = this.target;
    // A repeated unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mIvPicture = null;
    target.mTvContent = null;
    target.mLayoutType = null;

    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
