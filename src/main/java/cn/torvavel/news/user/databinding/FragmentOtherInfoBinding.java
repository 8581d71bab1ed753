/*
 * Binds a LinearLayout-rooted layout to typed fields for three RelativeLayouts, three ImageViews
 * and three plain Views. The inflate overloads inflate the layout and delegate to bind, which
 * resolves nine ids in order. It either builds the instance or throws a NullPointerException
 * naming the first id it could not find. All fields are final and set once, so each keeps the view
 * found when bind ran.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dynamicRed, favoriteRed and shopRed are typed as plain View, so the layout may use any view
   * class for them without a cast failure.
   */
  @NonNull
  public final View dynamicRed;

  @NonNull
  public final View favoriteRed;

  @NonNull
  public final ImageView dynamicIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView scoreShopIcon;

  @NonNull
  public final View shopRed;

  @NonNull
  public final RelativeLayout dynamicItem;

  @NonNull
  public final RelativeLayout favoriteItem;

  @NonNull
  public final RelativeLayout scoreShopItem;

  /**
   * Private and reached only from bind, after each of the nine lookups has returned non-null.
   */
  private FragmentOtherInfoBinding(@NonNull LinearLayout rootView, @NonNull View dynamicRed,
      @NonNull View favoriteRed, @NonNull ImageView dynamicIcon, @NonNull ImageView favoriteIcon,
      @NonNull ImageView scoreShopIcon, @NonNull View shopRed, @NonNull RelativeLayout dynamicItem,
      @NonNull RelativeLayout favoriteItem, @NonNull RelativeLayout scoreShopItem) {
    this.rootView = rootView;
    this.dynamicRed = dynamicRed;
    this.favoriteRed = favoriteRed;
    this.dynamicIcon = dynamicIcon;
    this.favoriteIcon = favoriteIcon;
    this.scoreShopIcon = scoreShopIcon;
    this.shopRed = shopRed;
    this.dynamicItem = dynamicItem;
    this.favoriteItem = favoriteItem;
    this.scoreShopItem = scoreShopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching happens next by addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is dynamic_red, favorite_red, the three iv_user_center_other ids, shop_red,
    // then the three user_center_other ids; a layout lacking both shop_red and
    // user_center_other_favorite reports shop_red.
    missingId: {
      id = R.id.dynamic_red;
      View dynamicRed = rootView.findViewById(id);
      if (dynamicRed == null) {
        break missingId;
      }

      id = R.id.favorite_red;
      View favoriteRed = rootView.findViewById(id);
      if (favoriteRed == null) {
        break missingId;
      }

      // The iv_user_center_other_ ids fill the icon fields and the user_center_other_ ids below
      // fill the item fields; the dynamic, favorite and score_shop suffixes line up between them.
      id = R.id.iv_user_center_other_dynamic;
      ImageView dynamicIcon = rootView.findViewById(id);
      if (dynamicIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_center_other_favorite;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_center_other_score_shop;
      ImageView scoreShopIcon = rootView.findViewById(id);
      if (scoreShopIcon == null) {
        break missingId;
      }

      id = R.id.shop_red;
      View shopRed = rootView.findViewById(id);
      if (shopRed == null) {
        break missingId;
      }

      id = R.id.user_center_other_dynamic;
      RelativeLayout dynamicItem = rootView.findViewById(id);
      if (dynamicItem == null) {
        break missingId;
      }

      id = R.id.user_center_other_favorite;
      RelativeLayout favoriteItem = rootView.findViewById(id);
      if (favoriteItem == null) {
        break missingId;
      }

      id = R.id.user_center_other_score_shop;
      RelativeLayout scoreShopItem = rootView.findViewById(id);
      if (scoreShopItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentOtherInfoBinding((LinearLayout) rootView, dynamicRed, favoriteRed,
          dynamicIcon, favoriteIcon, scoreShopIcon, shopRed, dynamicItem, favoriteItem,
          scoreShopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
