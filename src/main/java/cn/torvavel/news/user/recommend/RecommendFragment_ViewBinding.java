/*
 * Binds RecommendFragment's annotated views and click handlers to an inflated view tree, and
 * undoes that binding in unbind. The constructor fills both grid fields and attaches debounced
 * click listeners that call onSelectedFinish and noSetting.
 */
package cn.torvavel.news.user.recommend;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View viewSetFinish;

  private View viewNoSetting;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // The description argument names the field or method being bound, for use in the error raised
    // when the id is absent from the layout.
    target.mNewsLabelView = Utils.findRequiredViewAsType(source, R.id.recommend_news_label_gridView, "field 'mNewsLabelView'", GridView.class);
    target.mCitiesView = Utils.findRequiredViewAsType(source, R.id.recommend_city_gridView, "field 'mCitiesView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.recommend_set_finish, "method 'onSelectedFinish'");
    viewSetFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedFinish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_no_setting, "method 'noSetting'");
    viewNoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noSetting(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsLabelView = null;
    target.mCitiesView = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewSetFinish.setOnClickListener(null);
    viewSetFinish = null;
    viewNoSetting.setOnClickListener(null);
    viewNoSetting = null;
  }
}
