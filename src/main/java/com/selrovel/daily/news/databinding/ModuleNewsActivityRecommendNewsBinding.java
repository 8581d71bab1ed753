/*
 * Wraps a layout whose root is a FitWindowsLinearLayout and exposes its views as thirty typed
 * public fields, four of which are nested bindings for content sections rather than views. Both
 * inflate overloads end in bind. bind looks up each required ID in a fixed order and builds the
 * four nested bindings as their views are found. Only when every lookup succeeds does it call the
 * private constructor. Any missing ID aborts bind with a NullPointerException naming that ID, so a
 * returned instance has every field filled, and no field changes afterwards.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutImageBinding;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutLiveBinding;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutSpecialBinding;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutVideoBinding;
import com.selrovel.daily.news.R;

public final class ModuleNewsActivityRecommendNewsBinding implements ViewBinding {
    /**
     * The view returned by getRoot; bind passes the same root object again as clRoot, so the two
     * fields always refer to one instance.
     */
    @NonNull
    private final FitWindowsLinearLayout llRoot;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FitWindowsLinearLayout clRoot;

    @NonNull
    public final FrameLayout flBottom;

    /**
     * A nested binding built from the view found under fl_image, not the view itself; flLive,
     * flSpecial and flVideo follow the same pattern for their own IDs.
     */
    @NonNull
    public final ModuleNewsContentRecommendLayoutImageBinding flImage;

    @NonNull
    public final ModuleNewsContentRecommendLayoutLiveBinding flLive;

    @NonNull
    public final ModuleNewsContentRecommendLayoutSpecialBinding flSpecial;

    @NonNull
    public final ModuleNewsContentRecommendLayoutVideoBinding flVideo;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivTextBg;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llTime;

    /**
     * Holds the NestedScrollView found under R.id.recycler; its type, not its name, governs what
     * callers can do with it.
     */
    @NonNull
    public final NestedScrollView recycler;

    @NonNull
    public final RelativeLayout rlLoad;

    @NonNull
    public final ConstraintLayout rlTextWrapper;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFront;

    @NonNull
    public final TextView tvGoDetail;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvReadNumber;

    @NonNull
    public final TextView tvRecommendTag;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewTopBg;

    private ModuleNewsActivityRecommendNewsBinding(@NonNull FitWindowsLinearLayout rootView,
            @NonNull ConstraintLayout clTop, @NonNull FitWindowsLinearLayout clRoot,
            @NonNull FrameLayout flBottom,
            @NonNull ModuleNewsContentRecommendLayoutImageBinding flImage,
            @NonNull ModuleNewsContentRecommendLayoutLiveBinding flLive,
            @NonNull ModuleNewsContentRecommendLayoutSpecialBinding flSpecial,
            @NonNull ModuleNewsContentRecommendLayoutVideoBinding flVideo, @NonNull ImageView iv,
            @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivTag,
            @NonNull ImageView ivTextBg, @NonNull LinearLayout llBg, @NonNull LinearLayout llTime,
            @NonNull NestedScrollView recycler, @NonNull RelativeLayout rlLoad,
            @NonNull ConstraintLayout rlTextWrapper, @NonNull TextView tvChannel,
            @NonNull TextView tvContent, @NonNull TextView tvFront, @NonNull TextView tvGoDetail,
            @NonNull TextView tvLoading, @NonNull TextView tvNext, @NonNull TextView tvOther,
            @NonNull TextView tvReadNumber, @NonNull TextView tvRecommendTag,
            @NonNull TextView tvRecommendTitle, @NonNull TextView tvTime,
            @NonNull View viewDivider, @NonNull View viewTopBg) {
        // The root goes into the private llRoot, and the same object arrives again as clRoot.
        this.llRoot = rootView;
        this.clTop = clTop;
        this.clRoot = clRoot;
        this.flBottom = flBottom;
        this.flImage = flImage;
        this.flLive = flLive;
        this.flSpecial = flSpecial;
        this.flVideo = flVideo;
        this.iv = iv;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivTag = ivTag;
        this.ivTextBg = ivTextBg;
        this.llBg = llBg;
        this.llTime = llTime;
        this.recycler = recycler;
        this.rlLoad = rlLoad;
        this.rlTextWrapper = rlTextWrapper;
        this.tvChannel = tvChannel;
        this.tvContent = tvContent;
        this.tvFront = tvFront;
        this.tvGoDetail = tvGoDetail;
        this.tvLoading = tvLoading;
        this.tvNext = tvNext;
        this.tvOther = tvOther;
        this.tvReadNumber = tvReadNumber;
        this.tvRecommendTag = tvRecommendTag;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
        this.viewTopBg = viewTopBg;
    }

    /**
     * Returns the inflated top-level view, the same instance as the public clRoot.
     */
    @Override
    @NonNull
    public FitWindowsLinearLayout getRoot() {
        return llRoot;
    }

    /**
     * With no parent, layout attributes declared on the root are ignored and the view is left
     * detached for the caller to place.
     */
    @NonNull
    public static ModuleNewsActivityRecommendNewsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies layout params during inflation; attaching happens afterwards
     * through addView. attachToParent set to true with a null parent fails at addView with a
     * NullPointerException, so the two arguments must agree.
     */
    @NonNull
    public static ModuleNewsActivityRecommendNewsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is what bind must search and cast.
        View root = inflater.inflate(R.layout.module_news_activity_recommend_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing ID throws with the view already attached to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ModuleNewsActivityRecommendNewsBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so when a check breaks out of the block it still holds
        // the ID that was not found.
        int id;
        // Failed checks break out of this labeled block and share the single throw at the end. The
        // checks run top to bottom, so only the first missing ID is reported even if several are
        // absent.
        missingId: {
            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            // clRoot is the root itself rather than a looked-up child. A root that is not a
            // FitWindowsLinearLayout throws ClassCastException here, before the remaining IDs are
            // checked.
            FitWindowsLinearLayout clRoot = (FitWindowsLinearLayout) rootView;

            id = R.id.fl_bottom;
            FrameLayout flBottom = rootView.findViewById(id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.fl_image;
            // Kept as a plain View because only the nested binding's bind needs it; that call
            // builds the typed wrapper stored in flImage.
            View flImage = rootView.findViewById(id);
            if (flImage == null) {
                break missingId;
            }
            // Built as soon as its view is found, so this work is discarded if a later ID turns
            // out to be missing.
            ModuleNewsContentRecommendLayoutImageBinding binding_flImage = ModuleNewsContentRecommendLayoutImageBinding.bind(flImage);

            id = R.id.fl_live;
            View flLive = rootView.findViewById(id);
            if (flLive == null) {
                break missingId;
            }
            ModuleNewsContentRecommendLayoutLiveBinding binding_flLive = ModuleNewsContentRecommendLayoutLiveBinding.bind(flLive);

            id = R.id.fl_special;
            View flSpecial = rootView.findViewById(id);
            if (flSpecial == null) {
                break missingId;
            }
            ModuleNewsContentRecommendLayoutSpecialBinding binding_flSpecial = ModuleNewsContentRecommendLayoutSpecialBinding.bind(flSpecial);

            id = R.id.fl_video;
            View flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }
            ModuleNewsContentRecommendLayoutVideoBinding binding_flVideo = ModuleNewsContentRecommendLayoutVideoBinding.bind(flVideo);

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_text_bg;
            ImageView ivTextBg = rootView.findViewById(id);
            if (ivTextBg == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = rootView.findViewById(id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.recycler;
            // findViewById's generic result is cast on assignment, so a view of another type under
            // this ID throws ClassCastException instead of taking the missing-ID path.
            NestedScrollView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_load;
            RelativeLayout rlLoad = rootView.findViewById(id);
            if (rlLoad == null) {
                break missingId;
            }

            id = R.id.rl_text_wrapper;
            ConstraintLayout rlTextWrapper = rootView.findViewById(id);
            if (rlTextWrapper == null) {
                break missingId;
            }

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

            id = R.id.tv_front;
            TextView tvFront = rootView.findViewById(id);
            if (tvFront == null) {
                break missingId;
            }

            id = R.id.tv_go_detail;
            TextView tvGoDetail = rootView.findViewById(id);
            if (tvGoDetail == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_other;
            TextView tvOther = rootView.findViewById(id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_read_number;
            TextView tvReadNumber = rootView.findViewById(id);
            if (tvReadNumber == null) {
                break missingId;
            }

            id = R.id.tv_recommend_tag;
            TextView tvRecommendTag = rootView.findViewById(id);
            if (tvRecommendTag == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = rootView.findViewById(id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = rootView.findViewById(id);
            if (viewTopBg == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so every argument is non-null; the root is
            // cast once more here and is also passed as clRoot.
            return new ModuleNewsActivityRecommendNewsBinding((FitWindowsLinearLayout) rootView,
                    clTop, clRoot, flBottom, binding_flImage, binding_flLive, binding_flSpecial,
                    binding_flVideo, iv, ivBack, ivShare, ivTag, ivTextBg, llBg, llTime, recycler,
                    rlLoad, rlTextWrapper, tvChannel, tvContent, tvFront, tvGoDetail, tvLoading,
                    tvNext, tvOther, tvReadNumber, tvRecommendTag, tvRecommendTitle, tvTime,
                    viewDivider, viewTopBg);
        }
        // getResourceName turns the saved int ID into its full resource name. For example, a
        // missing fl_bottom yields a name ending in "id/fl_bottom", which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller handling a mismatched layout must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
