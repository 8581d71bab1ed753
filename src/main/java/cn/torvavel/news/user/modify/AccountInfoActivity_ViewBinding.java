/*
 * Connects AccountInfoActivity's annotated fields and click handlers to its layout and undoes that
 * on unbind. The constructor finds each required view by id, casts the platform containers to
 * LinearLayout and the labels to TextView, and wires clicks through DebouncingOnClickListener;
 * unbind clears the fields and listeners, and a second call throws.
 */
package cn.torvavel.news.user.modify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View viewWeixinContainer;

  private View viewWeiboContainer;

  private View viewQqContainer;

  private View viewPhoneNumContainer;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // initView does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.modify_weixin_container, "field 'mModifyWeixinContainer' and method 'modifyWeiXin'");
    target.mModifyWeixinContainer = Utils.castView(view, R.id.modify_weixin_container, "field 'mModifyWeixinContainer'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    viewWeixinContainer = view;
    // The debouncing listener forwards the tap to modifyWeiXin through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyWeiXin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_weibo_container, "field 'mModifyWeiboContainer' and method 'modifyWeiBo'");
    target.mModifyWeiboContainer = Utils.castView(view, R.id.modify_weibo_container, "field 'mModifyWeiboContainer'", LinearLayout.class);
    viewWeiboContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyWeiBo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_qq_container, "field 'mModifyQqContainer' and method 'modifyQQ'");
    target.mModifyQqContainer = Utils.castView(view, R.id.modify_qq_container, "field 'mModifyQqContainer'", LinearLayout.class);
    viewQqContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyQQ(v);
      }
    });
    target.mTvWeixinBind = Utils.findRequiredViewAsType(source, R.id.tv_weixin_bind, "field 'mTvWeixinBind'", TextView.class);
    target.mTvWeiboBind = Utils.findRequiredViewAsType(source, R.id.tv_weibo_bind, "field 'mTvWeiboBind'", TextView.class);
    target.mTvQqBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'mTvQqBind'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.modify_phone_num, "field 'mPhoneNum'", TextView.class);
    // The phone container has no field, only a click handler, so just its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.modify_phone_num_container, "method 'modifyPhoneNum'");
    viewPhoneNumContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPhoneNum(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyWeixinContainer = null;
    target.mModifyWeiboContainer = null;
    target.mModifyQqContainer = null;
    target.mTvWeixinBind = null;
    target.mTvWeiboBind = null;
    target.mTvQqBind = null;
    target.mPhoneNum = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity.
    viewWeixinContainer.setOnClickListener(null);
    viewWeixinContainer = null;
    viewWeiboContainer.setOnClickListener(null);
    viewWeiboContainer = null;
    viewQqContainer.setOnClickListener(null);
    viewQqContainer = null;
    viewPhoneNumContainer.setOnClickListener(null);
    viewPhoneNumContainer = null;
  }
}
