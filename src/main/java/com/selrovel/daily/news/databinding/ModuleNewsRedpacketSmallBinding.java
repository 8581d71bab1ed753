/*
 * Binds the small red packet layout, whose root is a SmallRedPacketContainer holding an image view
 * with id iv. inflate loads the layout and bind looks up iv, then uses the root itself as
 * rpContainer. A missing iv throws a NullPointerException naming it.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.SmallRedPacketContainer;

public final class ModuleNewsRedpacketSmallBinding implements ViewBinding {
  @NonNull
  private final SmallRedPacketContainer rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SmallRedPacketContainer rpContainer;

  private ModuleNewsRedpacketSmallBinding(@NonNull SmallRedPacketContainer rootView,
      @NonNull ImageView iv, @NonNull SmallRedPacketContainer rpContainer) {
    this.rootView = rootView;
    this.iv = iv;
    this.rpContainer = rpContainer;
  }

  @Override
  @NonNull
  public SmallRedPacketContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRedpacketSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRedpacketSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_news_redpacket_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRedpacketSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // rpContainer is the root rather than a child, so it always equals rootView and cannot be
      // missing. Only the cast can fail, with ClassCastException, if the root is another type.
      SmallRedPacketContainer rpContainer = (SmallRedPacketContainer) rootView;

      return new ModuleNewsRedpacketSmallBinding((SmallRedPacketContainer) rootView, iv,
          rpContainer);
    }
    // Only the iv lookup can break out of the block, so id is always R.id.iv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
