/*
 * Binds the company screen's layout, module_user_activity_company, to a FitWindowsFrameLayout root
 * with an EditText under et_company_name, an ImageView under iv_back, and TextViews under
 * tv_industry and tv_title_submit. The inflate overloads create the tree and delegate to bind.
 * bind checks the four ids in order and either returns a fully populated instance or throws naming
 * the first missing id.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleUserActivityCompanyBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvTitleSubmit;

  private ModuleUserActivityCompanyBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull EditText etCompanyName, @NonNull ImageView ivBack, @NonNull TextView tvIndustry,
      @NonNull TextView tvTitleSubmit) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.ivBack = ivBack;
    this.tvIndustry = tvIndustry;
    this.tvTitleSubmit = tvTitleSubmit;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a standalone tree, for example to pass to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_user_activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so when a lookup returns null, id
      // already names the missing view.
      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_title_submit;
      TextView tvTitleSubmit = rootView.findViewById(id);
      if (tvTitleSubmit == null) {
        break missingId;
      }

      // All four views were found; the root's type is still checked by this cast and must be
      // FitWindowsFrameLayout.
      return new ModuleUserActivityCompanyBinding((FitWindowsFrameLayout) rootView, etCompanyName,
          ivBack, tvIndustry, tvTitleSubmit);
    }
    // getResourceName gives the full resource name for the id, so the exception text identifies
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
