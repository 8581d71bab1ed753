/*
 * Holds typed references to the notification remote layout: a LinearLayout root with close, logo,
 * next and play icons, a FrameLayout divider and a title TextView. inflate creates the layout
 * unattached, adds it to the parent on request, and hands the root to bind. bind resolves each
 * child by id in a fixed order. The first id it cannot find stops the lookup and is reported by
 * resource name in a NullPointerException. The container field is the root itself, not a separate
 * child.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModuleMediaNotificationRemoteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout nextDivider;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  private ModuleMediaNotificationRemoteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView logoIcon, @NonNull ImageView nextIcon,
      @NonNull ImageView playIcon, @NonNull FrameLayout nextDivider,
      @NonNull LinearLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.logoIcon = logoIcon;
    this.nextIcon = nextIcon;
    this.playIcon = playIcon;
    this.nextDivider = nextDivider;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMediaNotificationRemoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMediaNotificationRemoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root so that bind receives it.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_media_notification_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMediaNotificationRemoteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoIcon = rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.next_divider;
      // The assignment throws ClassCastException if the view with this id is not a FrameLayout;
      // the other typed lookups behave the same way.
      FrameLayout nextDivider = rootView.findViewById(id);
      if (nextDivider == null) {
        break missingId;
      }

      // There is no lookup here. The root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException before the title lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleMediaNotificationRemoteLayoutBinding((LinearLayout) rootView, closeIcon,
          logoIcon, nextIcon, playIcon, nextDivider, container, titleText);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
