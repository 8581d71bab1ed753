/*
 * Binds the views of a text-only related-news list item, a RelativeLayout root with three text
 * views, to typed fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind takes the root itself as container, then finds the channel, prise number and title
 * texts by ID in that order. It builds the binding only when all three are found, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemRelateNewsTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot; bind never looks it up by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView priseNumText;

  @NonNull
  public final TextView titleText;

  private ModuleDetailItemRelateNewsTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView channelText,
      @NonNull TextView priseNumText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.channelText = channelText;
    this.priseNumText = priseNumText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemRelateNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the item has no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemRelateNewsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflation when requested, so the parent only supplies layout
    // params and must be non-null in that case.
    View root = inflater.inflate(R.layout.module_detail_item_relate_news_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemRelateNewsTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException while id is still unassigned, and the throw is never reached.
      RelativeLayout container = (RelativeLayout) rootView;

      // From here id is updated before each lookup. For example, if the channel text is found but
      // the prise number text is not, id holds the prise number ID when the code breaks out.
      id = R.id.tv_channel;
      TextView channelText = (TextView) rootView.findViewById(id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.tv_prise_num;
      TextView priseNumText = (TextView) rootView.findViewById(id);
      if (priseNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Root and container are the same view passed twice; the three texts follow in the order
      // they were found.
      return new ModuleDetailItemRelateNewsTextBinding((RelativeLayout) rootView, container,
          channelText, priseNumText, titleText);
    }
    // Only the three text lookups can reach this point, so the message always names one of their
    // IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
