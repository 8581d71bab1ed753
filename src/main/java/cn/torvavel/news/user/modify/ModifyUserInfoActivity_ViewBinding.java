/*
 * Connects the user-info editing activity to its views: seven display views are copied into the
 * activity's fields, and seven row containers get debounced click handlers that call the matching
 * modify method on the activity. One container, the invitation-code row, is both a field and a
 * click target. Binding happens once at construction, from either the window's decor view or a
 * given root. Unbind reverses it by nulling the fields, detaching every listener and forgetting
 * the views, and it refuses a second call.
 */
package cn.torvavel.news.user.modify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  /**
   * Each container is kept so that unbind can detach the listener set here; the activity holds
   * none of these except mInviteView.
   */
  private View viewInvitationCodeContainer;

  private View viewUserNameContainer;

  private View viewUserIconContainer;

  private View viewPhoneNumContainer;

  private View viewRealNameContainer;

  private View viewAccountManager;

  private View viewDeliverAddressContainer;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // Binds against the whole window decor view, so the activity's content view must already be
    // set when this runs, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.modify_nick_name, "field 'mNickName'", TextView.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.modify_invitation_code, "field 'mInviteCode'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.modify_phone_num, "field 'mPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_user_invitation_code_container, "field 'mInviteView' and method 'modifyInvitationCode'");
    // The view is assigned without a cast, which compiles only because the field accepts a plain
    // View; the same view also receives the click handler below.
    target.mInviteView = view;
    viewInvitationCodeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyInvitationCode(v);
      }
    });
    target.mUserIconView = Utils.findRequiredViewAsType(source, R.id.modify_user_info_icon, "field 'mUserIconView'", ImageView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.modify_user_realname, "field 'mRealName'", TextView.class);
    target.mDeliverAddress = Utils.findRequiredViewAsType(source, R.id.modify_user_deliver_address, "field 'mDeliverAddress'", TextView.class);
    // Containers bound only for clicks have no activity field, so their description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.modify_user_name_container, "method 'modifyUserName'");
    viewUserNameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyUserName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_user_icon_container, "method 'modifyUserIcon'");
    viewUserIconContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyUserIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_phone_num_container, "method 'modifyPhoneNum'");
    viewPhoneNumContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPhoneNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_user_realname_container, "method 'modifyUserRealName'");
    viewRealNameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyUserRealName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_user_account_manager, "method 'accountManager'");
    viewAccountManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accountManager(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_user_deliver_address_container, "method 'modifyDeliverAddress'");
    viewDeliverAddressContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyDeliverAddress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // A repeat call fails fast here instead of calling setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;
    target.mInviteCode = null;
    target.mPhoneNum = null;
    target.mInviteView = null;
    target.mUserIconView = null;
    target.mRealName = null;
    target.mDeliverAddress = null;

    // Listeners are removed after the fields are cleared; each anonymous listener references the
    // activity, so leaving one in place would keep the activity reachable from the view tree.
    viewInvitationCodeContainer.setOnClickListener(null);
    viewInvitationCodeContainer = null;
    viewUserNameContainer.setOnClickListener(null);
    viewUserNameContainer = null;
    viewUserIconContainer.setOnClickListener(null);
    viewUserIconContainer = null;
    viewPhoneNumContainer.setOnClickListener(null);
    viewPhoneNumContainer = null;
    viewRealNameContainer.setOnClickListener(null);
    viewRealNameContainer = null;
    viewAccountManager.setOnClickListener(null);
    viewAccountManager = null;
    viewDeliverAddressContainer.setOnClickListener(null);
    viewDeliverAddressContainer = null;
  }
}
