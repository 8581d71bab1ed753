/*
 * Binds the module_user_content_about layout: a FitWindowsFrameLayout root holding two ImageViews,
 * aboutLogo and aboutQrView, and two TextViews, aboutOfficialView and aboutVersionView. The
 * inflate overloads build the tree unattached, optionally add it to a parent, and pass the root to
 * bind. bind resolves the four IDs in a fixed order and either builds the immutable holder or
 * throws naming the first missing ID.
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

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleUserContentAboutBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  /**
   * Set once by the private constructor after bind found it, so it is never null for the life of
   * the instance.
   */
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutOfficialView;

  @NonNull
  public final ImageView aboutQrView;

  @NonNull
  public final TextView aboutVersionView;

  private ModuleUserContentAboutBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView aboutLogo, @NonNull TextView aboutOfficialView,
      @NonNull ImageView aboutQrView, @NonNull TextView aboutVersionView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.aboutOfficialView = aboutOfficialView;
    this.aboutQrView = aboutQrView;
    this.aboutVersionView = aboutVersionView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false so that the returned view is the FitWindowsFrameLayout root,
    // not the parent.
    View root = inflater.inflate(R.layout.module_user_content_about, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is logo, official view, QR view, version view; the first failed lookup leaves its ID
    // in id and skips the rest.
    missingId: {
      id = R.id.about_logo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_official_view;
      TextView aboutOfficialView = rootView.findViewById(id);
      if (aboutOfficialView == null) {
        break missingId;
      }

      id = R.id.about_qr_view;
      ImageView aboutQrView = rootView.findViewById(id);
      if (aboutQrView == null) {
        break missingId;
      }

      id = R.id.about_version_view;
      TextView aboutVersionView = rootView.findViewById(id);
      if (aboutVersionView == null) {
        break missingId;
      }

      // The root must be a FitWindowsFrameLayout; another root type throws ClassCastException even
      // though all four children were found.
      return new ModuleUserContentAboutBinding((FitWindowsFrameLayout) rootView, aboutLogo,
          aboutOfficialView, aboutQrView, aboutVersionView);
    }
    // Example: if about_qr_view is missing, the logo and official view checks pass and the third
    // breaks with id equal to R.id.about_qr_view. getResourceName gives its
    // package:id/about_qr_view name, and the message reports only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
