/*
 * Holds the header layout's banner image and account text so callers can set them directly.
 * inflate builds the layout, and bind finds both views by ID and throws a NullPointerException
 * naming the first missing one. The layout root must be a ConstraintLayout for the final cast.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class RedpacketHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView account;

  private RedpacketHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView banner,
      @NonNull TextView account) {
    this.root = root;
    this.banner = banner;
    this.account = account;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedpacketHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is looked up first, so when both IDs are missing the error names iv_banner.
      id = R.id.iv_banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed. A root of another type
      // gives ClassCastException, not the missing-ID message.
      return new RedpacketHeaderBinding((ConstraintLayout) rootView, banner, account);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RedpacketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the header's own root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.redpacket_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
