/*
 * View binding for the remoteview_layout layout: a LinearLayout root with an icon, two images and
 * two text views. inflate inflates without attaching, adds the root to the parent only when asked,
 * and delegates to bind. bind resolves the five children in a fixed order and stops at the first
 * one missing.
 */
package com.selrovel.daily.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.push.R;

public final class RemoteviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivImgB;

    @NonNull
    public final ImageView ivImgR;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvContent;

    private RemoteviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivImgB, @NonNull ImageView ivImgR, @NonNull TextView tvAppName,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivImgB = ivImgB;
        this.ivImgR = ivImgR;
        this.tvAppName = tvAppName;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoteviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoteviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, so passing attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.remoteview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoteviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a lookup returns null and breaks out, id
        // names exactly that view. If several are missing, only the first in the order iv_icon,
        // iv_img_b, iv_img_r, tv_app_name, tv_content is reported.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_img_b;
            ImageView ivImgB = rootView.findViewById(id);
            if (ivImgB == null) {
                break missingId;
            }

            id = R.id.iv_img_r;
            ImageView ivImgR = rootView.findViewById(id);
            if (ivImgR == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException even when all five children were found.
            return new RemoteviewLayoutBinding((LinearLayout) rootView, ivIcon, ivImgB, ivImgR,
                    tvAppName, tvContent);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
