/*
 * Binds the press layout, rooted at a LinearLayout, to 22 typed child views: top-bar texts, title,
 * detail and mobile inputs, location text with a refresh icon, a MaxGridView, a picture
 * RecyclerView, a video area and a radio group with two buttons. inflate inflates the layout and
 * passes the root to bind, which looks up every child by ID in a fixed order. The binding is built
 * only when all 22 are found; otherwise a NullPointerException names the first ID that failed.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.widget.MaxGridView;

public final class ModuleUserFragmentPressBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object handed to bind, cast to LinearLayout, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public view field is final and set once from bind's lookups, so the reference stays fixed
   * for the binding's life even though the view's own state can change.
   */
  @NonNull
  public final MaxGridView labelContainer;

  @NonNull
  public final ImageView addVideoIcon;

  @NonNull
  public final FrameLayout pressContainer;

  @NonNull
  public final ScrollView pressContent;

  @NonNull
  public final RecyclerView picContainer;

  @NonNull
  public final ImageView refreshLocationIcon;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoDeleteIcon;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final RelativeLayout videoInfo;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final EditText detailInput;

  @NonNull
  public final TextView detailCount;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final EditText mobileNumInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView topBarLeft;

  @NonNull
  public final TextView topBarRight;

  @NonNull
  public final TextView topBarTitle;

  /**
   * The group and both radio buttons are looked up independently by their own IDs. findViewById
   * searches the whole tree under the root, so the buttons are found whether or not they sit
   * inside the group.
   */
  @NonNull
  public final RadioGroup uploadButtonGroup;

  @NonNull
  public final RadioButton uploadPicButton;

  @NonNull
  public final RadioButton uploadVideoButton;

  /**
   * Private, so instances come only from bind after all 22 lookups succeeded. Parameter order must
   * match the argument order in bind's return, since many parameters share a type and a swap would
   * still compile.
   */
  private ModuleUserFragmentPressBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaxGridView labelContainer, @NonNull ImageView addVideoIcon,
      @NonNull FrameLayout pressContainer, @NonNull ScrollView pressContent,
      @NonNull RecyclerView picContainer, @NonNull ImageView refreshLocationIcon,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoDeleteIcon,
      @NonNull ImageView videoImage, @NonNull RelativeLayout videoInfo,
      @NonNull TextView videoTime, @NonNull EditText detailInput, @NonNull TextView detailCount,
      @NonNull TextView locationText, @NonNull EditText mobileNumInput,
      @NonNull EditText titleInput, @NonNull TextView topBarLeft, @NonNull TextView topBarRight,
      @NonNull TextView topBarTitle, @NonNull RadioGroup uploadButtonGroup,
      @NonNull RadioButton uploadPicButton, @NonNull RadioButton uploadVideoButton) {
    this.rootLayout = rootLayout;
    this.labelContainer = labelContainer;
    this.addVideoIcon = addVideoIcon;
    this.pressContainer = pressContainer;
    this.pressContent = pressContent;
    this.picContainer = picContainer;
    this.refreshLocationIcon = refreshLocationIcon;
    this.videoContainer = videoContainer;
    this.videoDeleteIcon = videoDeleteIcon;
    this.videoImage = videoImage;
    this.videoInfo = videoInfo;
    this.videoTime = videoTime;
    this.detailInput = detailInput;
    this.detailCount = detailCount;
    this.locationText = locationText;
    this.mobileNumInput = mobileNumInput;
    this.titleInput = titleInput;
    this.topBarLeft = topBarLeft;
    this.topBarRight = topBarRight;
    this.topBarTitle = topBarTitle;
    this.uploadButtonGroup = uploadButtonGroup;
    this.uploadPicButton = uploadPicButton;
    this.uploadVideoButton = uploadVideoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleUserFragmentPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false returns the layout's own root while parent supplies
    // its layout params; attaching happens on the next line. A null parent with attachToParent
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_user_fragment_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentPressBinding bind(@NonNull View rootView) {
    // The labeled block acts as a forward jump: each failed lookup breaks out to the error path
    // below. id is reassigned before every lookup so that, after a break, it still holds the ID
    // that returned null.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, and when several views are missing only the first in
      // this order is reported. Restoring that view may expose the next missing one on the
      // following run.
      id = R.id.user_center_label_container;
      MaxGridView labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.user_center_press_add_video;
      ImageView addVideoIcon = rootView.findViewById(id);
      if (addVideoIcon == null) {
        break missingId;
      }

      id = R.id.user_center_press_container;
      FrameLayout pressContainer = rootView.findViewById(id);
      if (pressContainer == null) {
        break missingId;
      }

      id = R.id.user_center_press_content;
      ScrollView pressContent = rootView.findViewById(id);
      if (pressContent == null) {
        break missingId;
      }

      id = R.id.user_center_press_pic_container;
      RecyclerView picContainer = rootView.findViewById(id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.user_center_press_refresh_location;
      ImageView refreshLocationIcon = rootView.findViewById(id);
      if (refreshLocationIcon == null) {
        break missingId;
      }

      id = R.id.user_center_press_video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.user_center_press_video_delete;
      ImageView videoDeleteIcon = rootView.findViewById(id);
      if (videoDeleteIcon == null) {
        break missingId;
      }

      id = R.id.user_center_press_video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.user_center_press_video_info;
      RelativeLayout videoInfo = rootView.findViewById(id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.user_center_press_video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      // If both user_press_detail and user_press_title are absent, the break happens here and the
      // message names only user_press_detail.
      id = R.id.user_press_detail;
      EditText detailInput = rootView.findViewById(id);
      if (detailInput == null) {
        break missingId;
      }

      id = R.id.user_press_detail_count;
      TextView detailCount = rootView.findViewById(id);
      if (detailCount == null) {
        break missingId;
      }

      id = R.id.user_press_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.user_press_mobile_num;
      EditText mobileNumInput = rootView.findViewById(id);
      if (mobileNumInput == null) {
        break missingId;
      }

      id = R.id.user_press_title;
      EditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.user_press_top_bar_left;
      TextView topBarLeft = rootView.findViewById(id);
      if (topBarLeft == null) {
        break missingId;
      }

      id = R.id.user_press_top_bar_right;
      TextView topBarRight = rootView.findViewById(id);
      if (topBarRight == null) {
        break missingId;
      }

      id = R.id.user_press_top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.user_press_upload_button_group;
      RadioGroup uploadButtonGroup = rootView.findViewById(id);
      if (uploadButtonGroup == null) {
        break missingId;
      }

      id = R.id.user_press_upload_pic;
      RadioButton uploadPicButton = rootView.findViewById(id);
      if (uploadPicButton == null) {
        break missingId;
      }

      id = R.id.user_press_upload_video;
      RadioButton uploadVideoButton = rootView.findViewById(id);
      if (uploadVideoButton == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast still throws a
      // ClassCastException if the root view is not a LinearLayout, even though every child was
      // found.
      return new ModuleUserFragmentPressBinding((LinearLayout) rootView, labelContainer,
          addVideoIcon, pressContainer, pressContent, picContainer, refreshLocationIcon,
          videoContainer, videoDeleteIcon, videoImage, videoInfo, videoTime, detailInput,
          detailCount, locationText, mobileNumInput, titleInput, topBarLeft, topBarRight,
          topBarTitle, uploadButtonGroup, uploadPicButton, uploadVideoButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example
    // <package>:id/user_press_title, which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
