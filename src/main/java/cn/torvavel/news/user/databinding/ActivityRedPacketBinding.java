/*
 * Wraps the view tree of R.layout.activity_red_packet in an object that holds typed references to
 * its toolbar, its back image, its root container and its RecyclerView. Both inflate overloads
 * build the layout and pass the root to bind. bind looks up each child by ID in a fixed order. It
 * then either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ActivityRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout redPacketContainer;

  @NonNull
  public final RecyclerView rvRedPacket;

  private ActivityRedPacketBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack,
      @NonNull FrameLayout redPacketContainer, @NonNull RecyclerView rvRedPacket) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.redPacketContainer = redPacketContainer;
    this.rvRedPacket = rvRedPacket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so nothing is attached and the root's layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so bind receives the layout's own root while the
    // parent still supplies layout params. Attaching is left to addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so after a break it names the view that was missing.
    // For example, if cl_toolbar is found but iv_back is not, the message names iv_back.
    int id;
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      FrameLayout redPacketContainer = (FrameLayout) rootView;

      id = R.id.rv_red_packet;
      RecyclerView rvRedPacket = (RecyclerView) rootView.findViewById(id);
      if (rvRedPacket == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // FrameLayout.
      return new ActivityRedPacketBinding((FrameLayout) rootView, clToolbar, ivBack,
          redPacketContainer, rvRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
