/*
 * Binds the account-info layout, module_user_activity_account_info, to a FitWindowsLinearLayout
 * root with eight views. These are a phone-number TextView, four LinearLayout containers (phone,
 * QQ, Weibo, Weixin), and a TextView for each of the QQ, Weibo and Weixin entries. The inflate
 * overloads inflate the layout and hand it to bind. bind resolves the eight ids in a fixed order
 * and returns an instance only if all are present; otherwise it throws, naming the first missing
 * id.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final TextView modifyPhoneNum;

  @NonNull
  public final LinearLayout modifyPhoneNumContainer;

  @NonNull
  public final LinearLayout modifyQqContainer;

  @NonNull
  public final LinearLayout modifyWeiboContainer;

  @NonNull
  public final LinearLayout modifyWeixinContainer;

  @NonNull
  public final TextView tvQqBind;

  @NonNull
  public final TextView tvWeiboBind;

  @NonNull
  public final TextView tvWeixinBind;

  private ModuleUserActivityAccountInfoBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull TextView modifyPhoneNum, @NonNull LinearLayout modifyPhoneNumContainer,
      @NonNull LinearLayout modifyQqContainer, @NonNull LinearLayout modifyWeiboContainer,
      @NonNull LinearLayout modifyWeixinContainer, @NonNull TextView tvQqBind,
      @NonNull TextView tvWeiboBind, @NonNull TextView tvWeixinBind) {
    this.rootView = rootView;
    this.modifyPhoneNum = modifyPhoneNum;
    this.modifyPhoneNumContainer = modifyPhoneNumContainer;
    this.modifyQqContainer = modifyQqContainer;
    this.modifyWeiboContainer = modifyWeiboContainer;
    this.modifyWeixinContainer = modifyWeixinContainer;
    this.tvQqBind = tvQqBind;
    this.tvWeiboBind = tvWeiboBind;
    this.tvWeixinBind = tvWeixinBind;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; it happens through addView below only when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.module_user_activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in a fixed order: the phone-number text, its container, the QQ, Weibo and
      // Weixin containers, then the three bind texts. That order decides which id a failure
      // reports.
      id = R.id.modify_phone_num;
      TextView modifyPhoneNum = rootView.findViewById(id);
      if (modifyPhoneNum == null) {
        break missingId;
      }

      id = R.id.modify_phone_num_container;
      LinearLayout modifyPhoneNumContainer = rootView.findViewById(id);
      if (modifyPhoneNumContainer == null) {
        break missingId;
      }

      id = R.id.modify_qq_container;
      LinearLayout modifyQqContainer = rootView.findViewById(id);
      if (modifyQqContainer == null) {
        break missingId;
      }

      id = R.id.modify_weibo_container;
      LinearLayout modifyWeiboContainer = rootView.findViewById(id);
      if (modifyWeiboContainer == null) {
        break missingId;
      }

      id = R.id.modify_weixin_container;
      LinearLayout modifyWeixinContainer = rootView.findViewById(id);
      if (modifyWeixinContainer == null) {
        break missingId;
      }

      id = R.id.tv_qq_bind;
      TextView tvQqBind = rootView.findViewById(id);
      if (tvQqBind == null) {
        break missingId;
      }

      id = R.id.tv_weibo_bind;
      TextView tvWeiboBind = rootView.findViewById(id);
      if (tvWeiboBind == null) {
        break missingId;
      }

      // The eighth and final lookup; reaching the return below means all eight ids resolved under
      // this root.
      id = R.id.tv_weixin_bind;
      TextView tvWeixinBind = rootView.findViewById(id);
      if (tvWeixinBind == null) {
        break missingId;
      }

      // The root must be a FitWindowsLinearLayout for this cast; a layout whose root is another
      // type fails with ClassCastException, not the NullPointerException below.
      return new ModuleUserActivityAccountInfoBinding((FitWindowsLinearLayout) rootView,
          modifyPhoneNum, modifyPhoneNumContainer, modifyQqContainer, modifyWeiboContainer,
          modifyWeixinContainer, tvQqBind, tvWeiboBind, tvWeixinBind);
    }
    // For example, if tv_qq_bind and tv_weixin_bind are both absent, the block is left at
    // tv_qq_bind. The message then carries that full resource name only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
