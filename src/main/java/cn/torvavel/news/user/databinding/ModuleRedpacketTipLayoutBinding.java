/*
 * Binds the red-packet tip layout, module_redpacket_tip_layout, exposing a card, two images, a
 * scroll view with its text, a title, a CommonWebView and two LinearLayouts. The inflate overloads
 * build the tree and delegate to bind. bind resolves seven views by id in a fixed order and treats
 * the root itself as llRedpacket. Construction succeeds only when every lookup is non-null, so
 * each public field can be used without a null check.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.common.CommonWebView;

public final class ModuleRedpacketTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardWv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRedpacket;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ScrollView scrollTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonWebView wvPackage;

  private ModuleRedpacketTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardWv,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llRedpacket,
      @NonNull LinearLayout llTip, @NonNull ScrollView scrollTips, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull CommonWebView wvPackage) {
    this.rootView = rootView;
    this.cardWv = cardWv;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llRedpacket = llRedpacket;
    this.llTip = llTip;
    this.scrollTips = scrollTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.wvPackage = wvPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRedpacketTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRedpacketTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params, but false for attaching. Adding happens
    // below only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_redpacket_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRedpacketTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // under the root.
      id = R.id.card_wv;
      CardView cardWv = rootView.findViewById(id);
      if (cardWv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llRedpacket is the root view itself, not a lookup, so it cannot be null and id is left
      // unchanged. llRedpacket and getRoot therefore return the same object.
      LinearLayout llRedpacket = (LinearLayout) rootView;

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.scroll_tips;
      ScrollView scrollTips = rootView.findViewById(id);
      if (scrollTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. For example, if only wv_package is absent, the six views above are found
      // and id ends as R.id.wv_package.
      id = R.id.wv_package;
      CommonWebView wvPackage = rootView.findViewById(id);
      if (wvPackage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for rootView, matching the earlier cast that
      // produced llRedpacket.
      return new ModuleRedpacketTipLayoutBinding((LinearLayout) rootView, cardWv, ivBg, ivClose,
          llRedpacket, llTip, scrollTips, tvTips, tvTitle, wvPackage);
    }
    // Only the first missing id in lookup order is named, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
