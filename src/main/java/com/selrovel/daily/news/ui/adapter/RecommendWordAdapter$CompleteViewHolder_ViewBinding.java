/*
 * Wires the complete-selection button of RecommendWordAdapter.CompleteViewHolder. The constructor
 * looks up btn_complete in the holder's view, stores it in mBtnComplete and sends debounced clicks
 * to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class RecommendWordAdapter$CompleteViewHolder_ViewBinding implements Unbinder {
  private RecommendWordAdapter.CompleteViewHolder target;

  private View btnCompleteView;

  @UiThread
  public RecommendWordAdapter$CompleteViewHolder_ViewBinding(
      final RecommendWordAdapter.CompleteViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    // Kept so that unbind can detach the click listener after the holder field is cleared.
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendWordAdapter.CompleteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnComplete = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
