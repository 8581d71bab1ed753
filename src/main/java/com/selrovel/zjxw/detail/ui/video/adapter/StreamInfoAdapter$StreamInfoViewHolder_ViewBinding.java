/*
 * Takes the holder's picture and text views from the source view by id and sets them back to null
 * on unbind. Utils.findRequiredViewAsType checks each view's type, and the quoted field name goes
 * into its error when a view is absent or has the wrong type.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class StreamInfoAdapter$StreamInfoViewHolder_ViewBinding implements Unbinder {
  private StreamInfoAdapter.StreamInfoViewHolder target;

  @UiThread
  public StreamInfoAdapter$StreamInfoViewHolder_ViewBinding(StreamInfoAdapter.StreamInfoViewHolder target,
      View source) {
    this.target = target;

    target.mPicView = Utils.findRequiredViewAsType(source, R.id.live_stream_info_pic, "field 'mPicView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.live_stream_info_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamInfoAdapter.StreamInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running again.
    this.target = null;

    target.mPicView = null;
    target.mTextView = null;
  }
}
