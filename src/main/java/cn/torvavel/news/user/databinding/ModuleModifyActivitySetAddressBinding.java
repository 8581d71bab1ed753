/*
 * Holds typed references to the set-address screen's views: a DiyEditText under
 * set_addr_input_addr and a TextView under set_addr_submit, below a FitWindowsLinearLayout root.
 * Both inflate overloads inflate R.layout.module_modify_activity_set_address and pass the new tree
 * to bind. bind looks up each id under the root and builds an instance only when every view is
 * found.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DiyEditText;
import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleModifyActivitySetAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers need no cast.
   */
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final DiyEditText setAddrInputAddr;

  @NonNull
  public final TextView setAddrSubmit;

  private ModuleModifyActivitySetAddressBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull DiyEditText setAddrInputAddr, @NonNull TextView setAddrSubmit) {
    this.rootView = rootView;
    this.setAddrInputAddr = setAddrInputAddr;
    this.setAddrSubmit = setAddrSubmit;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleModifyActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleModifyActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the addView below. So attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_modify_activity_set_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleModifyActivitySetAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.set_addr_input_addr;
      DiyEditText setAddrInputAddr = rootView.findViewById(id);
      if (setAddrInputAddr == null) {
        break missingId;
      }

      id = R.id.set_addr_submit;
      TextView setAddrSubmit = rootView.findViewById(id);
      if (setAddrSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FitWindowsLinearLayout; any other root type
      // throws ClassCastException here.
      return new ModuleModifyActivitySetAddressBinding((FitWindowsLinearLayout) rootView,
          setAddrInputAddr, setAddrSubmit);
    }
    // Turns the numeric id into its full resource name for the message. For example, with
    // set_addr_input_addr found but set_addr_submit absent, id still holds R.id.set_addr_submit,
    // so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
