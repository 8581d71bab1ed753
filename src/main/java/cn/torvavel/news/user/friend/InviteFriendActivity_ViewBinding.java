/*
 * Connects InviteFriendActivity's annotated fields and share click to views found in the layout;
 * ButterKnife.bind in the activity creates it and unbind undoes it. Each lookup is required, so a
 * missing id fails at bind time with a message naming the field or method.
 */
package cn.torvavel.news.user.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View shareView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mQrView = Utils.findRequiredViewAsType(source, R.id.invite_friend_qr, "field 'mQrView'", ImageView.class);
    target.mInvitationCodeView = Utils.findRequiredViewAsType(source, R.id.invite_friend_code, "field 'mInvitationCodeView'", TextView.class);
    target.mNumOfInviteView = Utils.findRequiredViewAsType(source, R.id.invite_friend_num, "field 'mNumOfInviteView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friend_share, "method 'onShare'");
    shareView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks calls onShare
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrView = null;
    target.mInvitationCodeView = null;
    target.mNumOfInviteView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
