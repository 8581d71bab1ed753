/*
 * Binds the invite-friend layout, module_user_activity_invite_friend, to a FitWindowsLinearLayout
 * root. It holds TextViews under invite_friend_code, invite_friend_num and invite_friend_share,
 * and an ImageView under invite_friend_qr. inflate builds the view tree and passes it to bind.
 * bind resolves the four ids one after another and stops at the first missing one. Since
 * construction happens only after every lookup succeeds, no field of a returned binding is null.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final TextView inviteFriendCode;

  @NonNull
  public final TextView inviteFriendNum;

  @NonNull
  public final ImageView inviteFriendQr;

  @NonNull
  public final TextView inviteFriendShare;

  private ModuleUserActivityInviteFriendBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull TextView inviteFriendCode, @NonNull TextView inviteFriendNum,
      @NonNull ImageView inviteFriendQr, @NonNull TextView inviteFriendShare) {
    this.rootView = rootView;
    this.inviteFriendCode = inviteFriendCode;
    this.inviteFriendNum = inviteFriendNum;
    this.inviteFriendQr = inviteFriendQr;
    this.inviteFriendShare = inviteFriendShare;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does it only on request, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.module_user_activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run code, num, qr, share. If invite_friend_num and invite_friend_share are both
      // absent, invite_friend_num is the one reported.
      id = R.id.invite_friend_code;
      TextView inviteFriendCode = rootView.findViewById(id);
      if (inviteFriendCode == null) {
        break missingId;
      }

      id = R.id.invite_friend_num;
      TextView inviteFriendNum = rootView.findViewById(id);
      if (inviteFriendNum == null) {
        break missingId;
      }

      id = R.id.invite_friend_qr;
      ImageView inviteFriendQr = rootView.findViewById(id);
      if (inviteFriendQr == null) {
        break missingId;
      }

      id = R.id.invite_friend_share;
      TextView inviteFriendShare = rootView.findViewById(id);
      if (inviteFriendShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FitWindowsLinearLayout; any other type throws
      // ClassCastException instead of reaching the constructor.
      return new ModuleUserActivityInviteFriendBinding((FitWindowsLinearLayout) rootView,
          inviteFriendCode, inviteFriendNum, inviteFriendQr, inviteFriendShare);
    }
    // id holds the last id tried, which is the first one that resolved to null, so its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
