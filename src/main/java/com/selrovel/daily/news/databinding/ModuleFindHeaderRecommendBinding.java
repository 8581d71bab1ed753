/*
 * Binds module_find_header_recommend to a typed holder for two RatioRelativeLayout holders, two
 * image views, two text views, an inner LinearLayout and a RecyclerView. The inflate overloads
 * pass the tree to bind, which finds the children in field order and throws NullPointerException
 * naming the first absent id. The root is stored twice, as rootView and as body. One instance
 * holds every reference, so callers avoid repeated tree searches.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.news.R;

public final class ModuleFindHeaderRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioRelativeLayout holder0;

  @NonNull
  public final RatioRelativeLayout holder1;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llContainerTwo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  private ModuleFindHeaderRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RatioRelativeLayout holder0, @NonNull RatioRelativeLayout holder1,
      @NonNull ImageView iv0, @NonNull ImageView iv1, @NonNull LinearLayout llContainerTwo,
      @NonNull RecyclerView recycler, @NonNull LinearLayout body, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.holder0 = holder0;
    this.holder1 = holder1;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.llContainerTwo = llContainerTwo;
    this.recycler = recycler;
    this.body = body;
    this.tv0 = tv0;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindHeaderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindHeaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_find_header_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindHeaderRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups run in field order, and id is set before each one, so a break leaves id
      // naming the first missing view.
      id = R.id.holder0;
      RatioRelativeLayout holder0 = rootView.findViewById(id);
      if (holder0 == null) {
        break missingId;
      }

      id = R.id.holder1;
      RatioRelativeLayout holder1 = rootView.findViewById(id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.iv0;
      ImageView iv0 = rootView.findViewById(id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_container_two;
      LinearLayout llContainerTwo = rootView.findViewById(id);
      if (llContainerTwo == null) {
        break missingId;
      }

      // findViewById searches only the subtree under this root, so sharing the id recycler with
      // module_find_fragment_find causes no mix-up between the two layouts.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // This cast sits between the recycler and tv0 lookups. A missing holder, image, container or
      // recycler id is therefore reported before a wrong root type. A root that is not a
      // LinearLayout throws ClassCastException before tv0 and tv1 are checked.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.tv0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // body is passed as both the rootView argument and the body argument, so getRoot() and the
      // body field return the same view.
      return new ModuleFindHeaderRecommendBinding(body, holder0, holder1, iv0,
          iv1, llContainerTwo, recycler, body, tv0, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
