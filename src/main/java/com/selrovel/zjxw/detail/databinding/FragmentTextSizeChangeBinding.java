/*
 * Binds the text-size change screen. It inflates fragment_text_size_change and resolves ten child
 * views into final fields: two icons, a preview layout and preview text, a cancel button, a radio
 * group with three size radios, and a font layout. Both inflate overloads lead to bind. bind looks
 * each view up by ID in a fixed order, then either builds the binding or throws, naming the first
 * ID it could not find. The instance keeps no state beyond these view references.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class FragmentTextSizeChangeBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts the passed view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconBig;

  @NonNull
  public final ImageView iconSmall;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton sizeBigRadio;

  @NonNull
  public final RadioButton sizeNormalRadio;

  @NonNull
  public final RadioButton sizeSmallRadio;

  @NonNull
  public final RadioGroup sizeRadioGroup;

  @NonNull
  public final RelativeLayout fontLayout;

  @NonNull
  public final TextView previewText;

  private FragmentTextSizeChangeBinding(@NonNull LinearLayout root, @NonNull ImageView iconBig,
      @NonNull ImageView iconSmall, @NonNull LinearLayout previewLayout, @NonNull Button cancelButton,
      @NonNull RadioButton sizeBigRadio, @NonNull RadioButton sizeNormalRadio,
      @NonNull RadioButton sizeSmallRadio, @NonNull RadioGroup sizeRadioGroup,
      @NonNull RelativeLayout fontLayout, @NonNull TextView previewText) {
    this.root = root;
    this.iconBig = iconBig;
    this.iconSmall = iconSmall;
    this.previewLayout = previewLayout;
    this.cancelButton = cancelButton;
    this.sizeBigRadio = sizeBigRadio;
    this.sizeNormalRadio = sizeNormalRadio;
    this.sizeSmallRadio = sizeSmallRadio;
    this.sizeRadioGroup = sizeRadioGroup;
    this.fontLayout = fontLayout;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTextSizeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextSizeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. parent is still passed so the inflater can build
    // LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_text_size_change, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextSizeChangeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below, and id still holds the ID that failed, so
    // the error names it. Lookups run in field order and stop at the first miss. For example, if
    // iv_font_small and ry_font are both absent, only iv_font_small is reported.
    missingId: {
      id = R.id.iv_font_big;
      ImageView iconBig = rootView.findViewById(id);
      if (iconBig == null) {
        break missingId;
      }

      id = R.id.iv_font_small;
      ImageView iconSmall = rootView.findViewById(id);
      if (iconSmall == null) {
        break missingId;
      }

      id = R.id.ly_preview;
      LinearLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.module_detail_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_big;
      RadioButton sizeBigRadio = rootView.findViewById(id);
      if (sizeBigRadio == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_normal;
      RadioButton sizeNormalRadio = rootView.findViewById(id);
      if (sizeNormalRadio == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_small;
      RadioButton sizeSmallRadio = rootView.findViewById(id);
      if (sizeSmallRadio == null) {
        break missingId;
      }

      id = R.id.rg_module_core_more_set_font_size;
      RadioGroup sizeRadioGroup = rootView.findViewById(id);
      if (sizeRadioGroup == null) {
        break missingId;
      }

      id = R.id.ry_font;
      RelativeLayout fontLayout = rootView.findViewById(id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.tv_module_core_more_set_font_size_preview;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentTextSizeChangeBinding((LinearLayout) rootView, iconBig, iconSmall,
          previewLayout, cancelButton, sizeBigRadio, sizeNormalRadio, sizeSmallRadio,
          sizeRadioGroup, fontLayout, previewText);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
