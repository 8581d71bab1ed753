/*
 * Binds ShopBrowserActivity's views and click handlers, as ButterKnife.bind does. The constructor
 * finds each required view by id, writes it into the activity's fields and attaches listeners that
 * forward to onShareClick, closeBrowser and onBackClick. unbind clears the fields and listeners,
 * and it may run only once.
 */
package cn.torvavel.news.user.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

import com.common.CommonWebView;

public class ShopBrowserActivity_ViewBinding implements Unbinder {
  private ShopBrowserActivity target;

  private View shareView;

  private View closeView;

  private View backView;

  @UiThread
  public ShopBrowserActivity_ViewBinding(ShopBrowserActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBrowserActivity_ViewBinding(final ShopBrowserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is missing or of the wrong type; the description string names the
    // field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
    target.mTvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'mTvRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_share, "field 'mIvRedShare' and method 'onShareClick'");
    target.mIvRedShare = Utils.castView(view, R.id.iv_red_share, "field 'mIvRedShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // on top of the activity's ClickGuard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'closeBrowser'");
    target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBrowser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBrowserActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvRedTitle = null;
    target.mIvRedShare = null;
    target.mClose = null;

    // Clearing listeners stops the views from holding the activity through these handlers.
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
