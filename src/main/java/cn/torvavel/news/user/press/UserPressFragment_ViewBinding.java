/*
 * Binds the press fragment's layout to its fields and handlers. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment, then attaches
 * text watchers, debounced click listeners and checked-change listeners that forward to fragment
 * methods. Views that carry a listener are also kept in this object, because unbind first clears
 * the fragment's fields and then needs these references to remove exactly the listeners it added.
 * Construct it once the layout exists and call unbind once when the view is torn down, because a
 * second unbind throws.
 */
package cn.torvavel.news.user.press;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class UserPressFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null as its marker that the
     * bindings are already cleared.
     */
    private UserPressFragment target;

    /**
     * Each view below is held only so unbind can detach its listener; some of them, such as the
     * picture, delete and cancel buttons, have no field on the fragment at all.
     */
    private View titleView;
    /**
     * The watcher instance is kept because removeTextChangedListener only removes the same object
     * that was added.
     */
    private TextWatcher titleViewTextWatcher;
    private View detailView;
    private TextWatcher detailViewTextWatcher;
    private View mobileView;
    private TextWatcher mobileViewTextWatcher;
    private View submitView;
    private View locationView;
    private View refreshLocationView;
    private View addVideoView;
    private View uploadVideoView;
    private View uploadPicView;
    private View deleteVideoView;
    private View cancelView;

    @UiThread
    public UserPressFragment_ViewBinding(final UserPressFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the given class; the quoted text names the field or method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.user_center_press_container, "field 'mProgressBarContainer'");
        target.mProgressBarContainer = Utils.castView(view, R.id.user_center_press_container, "field 'mProgressBarContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.user_center_press_content, "field 'mContentView'");
        // mContentView is stored as a plain View, so no cast is needed.
        target.mContentView = view;
        view = Utils.findRequiredView(source, R.id.user_center_label_container, "field 'mLabelContainer'");
        target.mLabelContainer = Utils.castView(view, R.id.user_center_label_container, "field 'mLabelContainer'", GridView.class);
        view = Utils.findRequiredView(source, R.id.user_center_press_pic_container, "field 'mRecyclerView'");
        target.mRecyclerView = Utils.castView(view, R.id.user_center_press_pic_container, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.user_center_press_video_container, "field 'mVideoContainer'");
        target.mVideoContainer = Utils.castView(view, R.id.user_center_press_video_container, "field 'mVideoContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.user_press_title, "field 'mTitleView' and method 'onInputTitle'");
        target.mTitleView = Utils.castView(view, R.id.user_press_title, "field 'mTitleView'", EditText.class);
        titleView = view;
        // Only afterTextChanged forwards, once per edit with the resulting text; the other two
        // callbacks are required by TextWatcher and left empty.
        titleViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTitle(s);
            }
        };
        ((TextView) view).addTextChangedListener(titleViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.user_press_detail, "field 'mInputFeedbackView' and method 'onInputContent'");
        target.mInputFeedbackView = Utils.castView(view, R.id.user_press_detail, "field 'mInputFeedbackView'", EditText.class);
        detailView = view;
        detailViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputContent(s);
            }
        };
        ((TextView) view).addTextChangedListener(detailViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.user_press_detail_count, "field 'mInputCountView'");
        target.mInputCountView = Utils.castView(view, R.id.user_press_detail_count, "field 'mInputCountView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_press_mobile_num, "field 'mMobileView' and method 'onMobile'");
        target.mMobileView = Utils.castView(view, R.id.user_press_mobile_num, "field 'mMobileView'", EditText.class);
        mobileView = view;
        mobileViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the title and detail watchers, this one passes no text to onMobile.
                target.onMobile();
            }
        };
        ((TextView) view).addTextChangedListener(mobileViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.user_press_top_bar_right, "field 'mSubmitView' and method 'onSubmit'");
        target.mSubmitView = view;
        submitView = view;
        // The debouncing listener drops any click that arrives before the main thread runs the
        // re-enable step it posts after a click, so a burst of taps runs onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_press_location, "field 'mLocationView' and method 'refreshLocation'");
        target.mLocationView = Utils.castView(view, R.id.user_press_location, "field 'mLocationView'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The location text and the refresh icon below both call refreshLocation, so a tap
                // on either does the same thing.
                target.refreshLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_center_press_refresh_location, "field 'mLocationRefreshView' and method 'refreshLocation'");
        target.mLocationRefreshView = view;
        refreshLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_center_press_add_video, "field 'mAddVideoView' and method 'addVideo'");
        target.mAddVideoView = view;
        addVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // addVideo receives the tapped view as its argument.
                target.addVideo(v);
            }
        });
        // The video info, thumbnail and time views are bound as fields only, with no handlers.
        view = Utils.findRequiredView(source, R.id.user_center_press_video_info, "field 'mVideoInfoView'");
        target.mVideoInfoView = view;
        view = Utils.findRequiredView(source, R.id.user_center_press_video_image, "field 'mVideoThumbnail'");
        target.mVideoThumbnail = Utils.castView(view, R.id.user_center_press_video_image, "field 'mVideoThumbnail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_center_press_video_time, "field 'mVideoTimeView'");
        target.mVideoTimeView = Utils.castView(view, R.id.user_center_press_video_time, "field 'mVideoTimeView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_press_upload_video, "field 'mVideoTypeView' and method 'switchUploadType'");
        target.mVideoTypeView = Utils.castView(view, R.id.user_press_upload_video, "field 'mVideoTypeView'", RadioButton.class);
        // Both radio buttons forward to switchUploadType with the button and its new state; the
        // listener fires on every change, to true and to false, so the handler must use both
        // arguments to tell the cases apart.
        uploadVideoView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.switchUploadType(buttonView, isChecked);
            }
        });
        // The picture button has no field on the fragment; it is looked up only to attach its
        // listener and later remove it.
        view = Utils.findRequiredView(source, R.id.user_press_upload_pic, "method 'switchUploadType'");
        uploadPicView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.switchUploadType(buttonView, isChecked);
            }
        });
        // Like the picture button, the delete and cancel buttons are held here only as listener
        // hosts and have no fragment field.
        view = Utils.findRequiredView(source, R.id.user_center_press_video_delete, "method 'onDeleteVideo'");
        deleteVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteVideo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_press_top_bar_left, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the check below makes
        // a second unbind fail fast with IllegalStateException.
        UserPressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the fragment from holding views after its layout is
        // gone.
        target.mProgressBarContainer = null;
        target.mContentView = null;
        target.mLabelContainer = null;
        target.mRecyclerView = null;
        target.mVideoContainer = null;
        target.mTitleView = null;
        target.mInputFeedbackView = null;
        target.mInputCountView = null;
        target.mMobileView = null;
        target.mSubmitView = null;
        target.mLocationView = null;
        target.mLocationRefreshView = null;
        target.mAddVideoView = null;
        target.mVideoInfoView = null;
        target.mVideoThumbnail = null;
        target.mVideoTimeView = null;
        target.mVideoTypeView = null;

        ((TextView) titleView).removeTextChangedListener(titleViewTextWatcher);
        titleViewTextWatcher = null;
        titleView = null;
        ((TextView) detailView).removeTextChangedListener(detailViewTextWatcher);
        detailViewTextWatcher = null;
        detailView = null;
        ((TextView) mobileView).removeTextChangedListener(mobileViewTextWatcher);
        mobileViewTextWatcher = null;
        mobileView = null;
        // Click and checked-change listeners are replaced with null, so the views no longer call
        // into the cleared fragment.
        submitView.setOnClickListener(null);
        submitView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        refreshLocationView.setOnClickListener(null);
        refreshLocationView = null;
        addVideoView.setOnClickListener(null);
        addVideoView = null;
        ((CompoundButton) uploadVideoView).setOnCheckedChangeListener(null);
        uploadVideoView = null;
        ((CompoundButton) uploadPicView).setOnCheckedChangeListener(null);
        uploadPicView = null;
        deleteVideoView.setOnClickListener(null);
        deleteVideoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
