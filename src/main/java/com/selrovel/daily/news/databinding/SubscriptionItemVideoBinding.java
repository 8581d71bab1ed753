/*
 * Holds typed references to the views of the subscription_item_video layout, a RelativeLayout root
 * with eight views looked up by ID: five text views, two images and a LinearLayout. inflate builds
 * the layout from resources and passes the root to bind, and bind can also be called alone on a
 * root inflated elsewhere. bind resolves the views one ID at a time. It either returns a binding
 * with all eight set or throws a NullPointerException naming the first ID it could not find.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionItemVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView videoCategory;

    @NonNull
    public final ImageView videoImageView;

    @NonNull
    public final TextView videoInfo;

    @NonNull
    public final TextView videoPlayTimeView;

    @NonNull
    public final LinearLayout videoPlayView;

    @NonNull
    public final TextView videoRecommendView;

    @NonNull
    public final ImageView videoShare;

    @NonNull
    public final TextView videoTitle;

    private SubscriptionItemVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView videoCategory,
            @NonNull ImageView videoImageView,
            @NonNull TextView videoInfo,
            @NonNull TextView videoPlayTimeView,
            @NonNull LinearLayout videoPlayView,
            @NonNull TextView videoRecommendView,
            @NonNull ImageView videoShare,
            @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.videoCategory = videoCategory;
        this.videoImageView = videoImageView;
        this.videoInfo = videoInfo;
        this.videoPlayTimeView = videoPlayTimeView;
        this.videoPlayView = videoPlayView;
        this.videoRecommendView = videoRecommendView;
        this.videoShare = videoShare;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned detached and its XML layout
        // attributes get no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the root by hand keeps attaching under this method's
        // control. It needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.subscription_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionItemVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit. A break skips the rest, including
        // the constructor, and lands on the throw with id still set to the ID just tried.
        missingId:
        {
            id = R.id.video_category;
            TextView videoCategory = rootView.findViewById(id);
            if (videoCategory == null) {
                break missingId;
            }

            id = R.id.video_imageView;
            ImageView videoImageView = rootView.findViewById(id);
            if (videoImageView == null) {
                break missingId;
            }

            id = R.id.video_info;
            TextView videoInfo = rootView.findViewById(id);
            if (videoInfo == null) {
                break missingId;
            }

            id = R.id.video_play_time_view;
            TextView videoPlayTimeView = rootView.findViewById(id);
            if (videoPlayTimeView == null) {
                break missingId;
            }

            id = R.id.video_play_view;
            LinearLayout videoPlayView = rootView.findViewById(id);
            if (videoPlayView == null) {
                break missingId;
            }

            id = R.id.video_recommend_view;
            TextView videoRecommendView = rootView.findViewById(id);
            if (videoRecommendView == null) {
                break missingId;
            }

            id = R.id.video_share;
            ImageView videoShare = rootView.findViewById(id);
            if (videoShare == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = rootView.findViewById(id);
            if (videoTitle == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a RelativeLayout raises
            // ClassCastException rather than the missing-view error.
            return new SubscriptionItemVideoBinding((RelativeLayout) rootView, videoCategory,
                    videoImageView, videoInfo, videoPlayTimeView, videoPlayView, videoRecommendView,
                    videoShare, videoTitle);
        }
        // getResourceName turns the numeric ID into a package:id/name string, so a missing
        // video_share, for instance, is reported by its name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
