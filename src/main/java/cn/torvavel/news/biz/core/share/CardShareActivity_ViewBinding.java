/*
 * Connects CardShareActivity's views and clicks. It looks up the image view and the container by
 * ID and stores them in the activity's fields. Clicks on the image, save, share and cv_share views
 * go through debouncing listeners to the activity's onClick. unbind reverses this by clearing
 * those fields and listeners.
 */
package cn.torvavel.news.biz.core.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

public class CardShareActivity_ViewBinding implements Unbinder {
  private CardShareActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View viewIvShare;

  private View viewBtnSave;

  private View viewBtnShare;

  private View viewCvShare;

  @UiThread
  public CardShareActivity_ViewBinding(CardShareActivity target) {
    // Binds against the window's decor view, so the lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardShareActivity_ViewBinding(final CardShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing. The quoted text names the field or method in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.card_container, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_share, "method 'onClick'");
    viewCvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardShareActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShare = null;
    target.mContainer = null;

    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewCvShare.setOnClickListener(null);
    viewCvShare = null;
  }
}
