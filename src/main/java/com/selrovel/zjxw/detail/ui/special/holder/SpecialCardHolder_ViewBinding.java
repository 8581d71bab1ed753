/*
 * Wires SpecialCardHolder's annotated fields to views in its item layout and routes clicks on six
 * views to the holder's single onClick; unbind undoes both. Each lookup must find its id with the
 * expected type, or binding fails at construction. The six clickable views are also kept in this
 * object, so unbind can detach their listeners after clearing the holder's fields. unbind works
 * once, and a second call throws.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class SpecialCardHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SpecialCardHolder target;

  /**
   * Each of these six view fields exists only so unbind can remove the click listener it set.
   */
  private View viewIvHeader;

  private View viewTvName;

  private View viewLlSubscribe;

  private View viewCollection;

  private View viewIvShare;

  private View viewPraise;

  @UiThread
  public SpecialCardHolder_ViewBinding(final SpecialCardHolder target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same View is both cast into the field and given the
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'ivPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
    // Found once, then cast separately, because this view needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    // DebouncingOnClickListener ignores a second click that arrives within its short debounce
    // window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onClick'");
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    viewLlSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clChannel = Utils.findRequiredViewAsType(source, R.id.cl_channel, "field 'clChannel'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.collection, "field 'ivCollect'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise, "field 'praise' and method 'onClick'");
    target.praise = Utils.castView(view, R.id.praise, "field 'praise'", ImageView.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // root has to be bound here, because the holder's constructor reads it right after binding to
    // set the card width.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLive'", LinearLayout.class);
    target.llLiveStateEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_state_end, "field 'llLiveStateEnd'", ConstraintLayout.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.ll_live_state_preview = Utils.findRequiredViewAsType(source, R.id.ll_live_state_preview, "field 'll_live_state_preview'", LinearLayout.class);
    target.tv_preview_prople = Utils.findRequiredViewAsType(source, R.id.tv_preview_prople, "field 'tv_preview_prople'", TextView.class);
    target.tv_living_people = Utils.findRequiredViewAsType(source, R.id.tv_living_people, "field 'tv_living_people'", TextView.class);
    target.ivDosubscribe = Utils.findRequiredViewAsType(source, R.id.iv_dosubscribe, "field 'ivDosubscribe'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tv_lived_people = Utils.findRequiredViewAsType(source, R.id.tv_lived_people, "field 'tv_lived_people'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCardHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields keeps the holder from holding on to the item views.
    target.ivCover = null;
    target.ivPlay = null;
    target.tvDuration = null;
    target.tvContent = null;
    target.tvOther = null;
    target.tvTime = null;
    target.tvChannel = null;
    target.tvReadNumber = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llSubscribe = null;
    target.clChannel = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.praise = null;
    target.root = null;
    target.llLive = null;
    target.llLiveStateEnd = null;
    target.tvLiveTime = null;
    target.ll_live_state_preview = null;
    target.tv_preview_prople = null;
    target.tv_living_people = null;
    target.ivDosubscribe = null;
    target.ivImg = null;
    target.tv_lived_people = null;

    // Detaching the listeners drops their references to the holder.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
  }
}
