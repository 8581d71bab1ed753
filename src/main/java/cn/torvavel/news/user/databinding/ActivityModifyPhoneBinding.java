/*
 * Binds the activity_modify_phone layout, whose root is a FitWindowsFrameLayout, to five required
 * children: a container, a plain EditText, a DeleteLoginEditText and two TextViews. inflate
 * creates the tree detached and hands it to bind, which checks each id in order and returns an
 * instance only when all five are present, throwing with the first missing id otherwise.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DeleteLoginEditText;
import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout llPhone;

  /**
   * modifyPhoneNum is a plain EditText while modifyVerificationCode is the DeleteLoginEditText
   * from the biz core widgets, and bind casts each found view to these types.
   */
  @NonNull
  public final EditText modifyPhoneNum;

  @NonNull
  public final DeleteLoginEditText modifyVerificationCode;

  /**
   * Looked up under R.id.moidfy_submit; the field carries the same spelling.
   */
  @NonNull
  public final TextView moidfySubmit;

  @NonNull
  public final TextView tvSmsVerification;

  private ActivityModifyPhoneBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout llPhone, @NonNull EditText modifyPhoneNum,
      @NonNull DeleteLoginEditText modifyVerificationCode, @NonNull TextView moidfySubmit,
      @NonNull TextView tvSmsVerification) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.modifyPhoneNum = modifyPhoneNum;
    this.modifyVerificationCode = modifyVerificationCode;
    this.moidfySubmit = moidfySubmit;
    this.tvSmsVerification = tvSmsVerification;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_phone;
      RelativeLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.modify_phone_num;
      EditText modifyPhoneNum = rootView.findViewById(id);
      if (modifyPhoneNum == null) {
        break missingId;
      }

      id = R.id.modify_verification_code;
      // A view of another class under modify_verification_code throws ClassCastException here
      // before the null check runs.
      DeleteLoginEditText modifyVerificationCode = rootView.findViewById(id);
      if (modifyVerificationCode == null) {
        break missingId;
      }

      id = R.id.moidfy_submit;
      TextView moidfySubmit = rootView.findViewById(id);
      if (moidfySubmit == null) {
        break missingId;
      }

      id = R.id.tv_sms_verification;
      TextView tvSmsVerification = rootView.findViewById(id);
      if (tvSmsVerification == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FitWindowsFrameLayout, matching getRoot's
      // return type.
      return new ActivityModifyPhoneBinding((FitWindowsFrameLayout) rootView, llPhone,
          modifyPhoneNum, modifyVerificationCode, moidfySubmit, tvSmsVerification);
    }
    // id names the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
