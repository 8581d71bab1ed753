/*
 * Fills an image tile holder's thumbnail, delete icon and failure-tip fields from its item view.
 * Each id is required, so a layout missing one fails when the holder is created. unbind clears the
 * three fields and throws if called a second time.
 */
package cn.torvavel.news.user.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class FeedbackUploadImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private FeedbackUploadImageAdapter.ImageViewHolder target;

  @UiThread
  public FeedbackUploadImageAdapter$ImageViewHolder_ViewBinding(FeedbackUploadImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.feedback_item_imageView, "field 'mImageView'", ImageView.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.feedback_item_delete, "field 'mDeleteView'", ImageView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.feedback_item_tip, "field 'mTipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackUploadImageAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mImageView = null;
    target.mDeleteView = null;
    target.mTipView = null;
  }
}
