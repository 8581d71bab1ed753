/*
 * Gives typed, non-null references to the twenty-eight views this binding exposes from the
 * module_detail_special_card_group_item layout, whose root is a ConstraintLayout. inflate creates
 * the layout, attaches it to a parent on request, and hands the root to bind. bind searches
 * twenty-seven ids one after another; the root, cast directly, fills rootLayout partway through. A
 * null result from any search aborts the sequence and reports that id in a NullPointerException.
 * Because only bind calls the private constructor, any binding that exists has every field
 * populated.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSpecialCardGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDosubscribe;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShare;

  /**
   * Unlike llLiveStatePreview, llLiving, llSubscribe and llTime, this one is a ConstraintLayout.
   * bind's assignment demands that class, so the layout must declare it as one.
   */
  @NonNull
  public final ConstraintLayout llLiveStateEnd;

  @NonNull
  public final LinearLayout llLiveStatePreview;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView praise;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLivedPeople;

  @NonNull
  public final TextView tvLivingPeople;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  /**
   * Filled from R.id.tv_preview_prople, whose spelling differs from the field name. Lookups and
   * layout edits have to use the id exactly as written.
   */
  @NonNull
  public final TextView tvPreviewPeople;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ModuleDetailSpecialCardGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clChannel,
      @NonNull ImageView collection, @NonNull ImageView ivCover,
      @NonNull ImageView ivDosubscribe, @NonNull ImageView ivHeader,
      @NonNull ImageView ivImg, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout llLiveStateEnd, @NonNull LinearLayout llLiveStatePreview,
      @NonNull LinearLayout llLiving, @NonNull LinearLayout llSubscribe,
      @NonNull LinearLayout llTime, @NonNull ImageView praise,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvChannel,
      @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLivedPeople,
      @NonNull TextView tvLivingPeople, @NonNull TextView tvName,
      @NonNull TextView tvOther, @NonNull TextView tvPreviewPeople,
      @NonNull TextView tvReadNumber, @NonNull TextView tvReplay,
      @NonNull TextView tvTime, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clChannel = clChannel;
    this.collection = collection;
    this.ivCover = ivCover;
    this.ivDosubscribe = ivDosubscribe;
    this.ivHeader = ivHeader;
    this.ivImg = ivImg;
    this.ivShare = ivShare;
    this.llLiveStateEnd = llLiveStateEnd;
    this.llLiveStatePreview = llLiveStatePreview;
    this.llLiving = llLiving;
    this.llSubscribe = llSubscribe;
    this.llTime = llTime;
    this.praise = praise;
    this.rootLayout = rootLayout;
    this.tvChannel = tvChannel;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvLiveTime = tvLiveTime;
    this.tvLivedPeople = tvLivedPeople;
    this.tvLivingPeople = tvLivingPeople;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvPreviewPeople = tvPreviewPeople;
    this.tvReadNumber = tvReadNumber;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialCardGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialCardGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters, with attachToRoot false.
    // When attachToParent is true, addView attaches the root afterwards, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.module_detail_special_card_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialCardGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it names the first view not found. If
    // cl_channel and tv_time are both missing, the error cites cl_channel, since the checks run in
    // field order.
    missingId: {
      id = R.id.cl_bottom;
      // findViewById infers its type from this declaration. A view under this id that is not a
      // ConstraintLayout raises ClassCastException instead of reaching the missing-id message.
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_channel;
      ConstraintLayout clChannel = rootView.findViewById(id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_dosubscribe;
      ImageView ivDosubscribe = rootView.findViewById(id);
      if (ivDosubscribe == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_live_state_end;
      ConstraintLayout llLiveStateEnd = rootView.findViewById(id);
      if (llLiveStateEnd == null) {
        break missingId;
      }

      id = R.id.ll_live_state_preview;
      LinearLayout llLiveStatePreview = rootView.findViewById(id);
      if (llLiveStatePreview == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.praise;
      ImageView praise = rootView.findViewById(id);
      if (praise == null) {
        break missingId;
      }

      // The root cast sits between the praise and tv_channel checks. It cannot fail for lack of a
      // view, only with ClassCastException if the root is not a ConstraintLayout. Any missing id
      // checked earlier is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_lived_people;
      TextView tvLivedPeople = rootView.findViewById(id);
      if (tvLivedPeople == null) {
        break missingId;
      }

      id = R.id.tv_living_people;
      TextView tvLivingPeople = rootView.findViewById(id);
      if (tvLivingPeople == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_preview_prople;
      TextView tvPreviewPeople = rootView.findViewById(id);
      if (tvPreviewPeople == null) {
        break missingId;
      }

      id = R.id.tv_read_number;
      TextView tvReadNumber = rootView.findViewById(id);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and rootLayout share one object. The argument
      // order here must match the constructor's parameter order, because many neighbors share the
      // TextView or ImageView type and the compiler would not catch a swap.
      return new ModuleDetailSpecialCardGroupItemBinding((ConstraintLayout) rootView, clBottom,
          clChannel, collection, ivCover, ivDosubscribe, ivHeader, ivImg, ivShare, llLiveStateEnd,
          llLiveStatePreview, llLiving, llSubscribe, llTime, praise, rootLayout, tvChannel,
          tvContent, tvDuration, tvLiveTime, tvLivedPeople, tvLivingPeople, tvName, tvOther,
          tvPreviewPeople, tvReadNumber, tvReplay, tvTime, videoIcon);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message. An
    // id absent from the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
