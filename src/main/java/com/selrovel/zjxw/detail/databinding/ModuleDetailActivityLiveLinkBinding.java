/*
 * Inflates the live-link detail layout and binds sixteen children by ID. These cover the comment
 * bar and its count, the favorite, setting and prise menu items, the LiveGiftView and
 * AnimationPriseView widgets, the text views, v_container and the CommonWebView. bind looks the
 * IDs up one at a time and throws at the first one missing, so a returned binding always has every
 * field set. rootLayout is the root RelativeLayout itself rather than a child, so it and root are
 * one object.
 */
package com.selrovel.zjxw.detail.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AnimationPriseView;
import com.selrovel.zjxw.detail.widget.LiveGiftView;

public final class ModuleDetailActivityLiveLinkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout flComment;

    @NonNull
    public final RelativeLayout llPrised;

    @NonNull
    public final LinearLayout lyBottomComment;

    @NonNull
    public final RelativeLayout lyCommentNum;

    /**
     * Looked up by the ID mDivergeView, which keeps its m prefix in the layout, unlike the other
     * IDs.
     */
    @NonNull
    public final LiveGiftView mDivergeView;

    @NonNull
    public final ImageView menuComment;

    @NonNull
    public final ImageView menuFavorite;

    @NonNull
    public final AnimationPriseView menuPrised;

    @NonNull
    public final ImageView menuSetting;

    /**
     * Bound from the ID module_detail_prise_animation, not prise_animation, so renaming that ID in
     * the layout must be matched in bind.
     */
    @NonNull
    public final ImageView priseAnimation;

    /**
     * Same object as root; bind passes the cast root view for both.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentsNum;

    @NonNull
    public final TextView tvZan;

    @NonNull
    public final FrameLayout vContainer;

    @NonNull
    public final CommonWebView webView;

    /**
     * Arguments follow the order of the fields; all are already checked as present, since bind is
     * the only caller.
     */
    private ModuleDetailActivityLiveLinkBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flComment, @NonNull RelativeLayout llPrised,
            @NonNull LinearLayout lyBottomComment, @NonNull RelativeLayout lyCommentNum,
            @NonNull LiveGiftView mDivergeView, @NonNull ImageView menuComment,
            @NonNull ImageView menuFavorite, @NonNull AnimationPriseView menuPrised,
            @NonNull ImageView menuSetting, @NonNull ImageView priseAnimation,
            @NonNull RelativeLayout rootLayout, @NonNull TextView tvComment,
            @NonNull TextView tvCommentsNum, @NonNull TextView tvZan, @NonNull FrameLayout vContainer,
            @NonNull CommonWebView webView) {
        this.root = rootView;
        this.flComment = flComment;
        this.llPrised = llPrised;
        this.lyBottomComment = lyBottomComment;
        this.lyCommentNum = lyCommentNum;
        this.mDivergeView = mDivergeView;
        this.menuComment = menuComment;
        this.menuFavorite = menuFavorite;
        this.menuPrised = menuPrised;
        this.menuSetting = menuSetting;
        this.priseAnimation = priseAnimation;
        this.rootLayout = rootLayout;
        this.tvComment = tvComment;
        this.tvCommentsNum = tvCommentsNum;
        this.tvZan = tvZan;
        this.vContainer = vContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailActivityLiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailActivityLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_detail_activity_live_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailActivityLiveLinkBinding bind(@NonNull View rootView) {
        // The first missing required child breaks out with its ID for the error below.
        int id;
        // Fifteen lookups run in the order listed below, so if both tv_zan and web_view are
        // missing, the error names tv_zan.
        missingId: {
            id = R.id.fl_comment;
            RelativeLayout flComment = rootView.findViewById(id);
            if (flComment == null) {
                break missingId;
            }

            id = R.id.ll_prised;
            RelativeLayout llPrised = rootView.findViewById(id);
            if (llPrised == null) {
                break missingId;
            }

            id = R.id.ly_bottom_comment;
            LinearLayout lyBottomComment = rootView.findViewById(id);
            if (lyBottomComment == null) {
                break missingId;
            }

            id = R.id.ly_comment_num;
            RelativeLayout lyCommentNum = rootView.findViewById(id);
            if (lyCommentNum == null) {
                break missingId;
            }

            id = R.id.mDivergeView;
            // Assigning the generic findViewById result to LiveGiftView, and below to
            // AnimationPriseView, casts it; a view of another class under this ID throws
            // ClassCastException rather than the missing-view error.
            LiveGiftView mDivergeView = rootView.findViewById(id);
            if (mDivergeView == null) {
                break missingId;
            }

            id = R.id.menu_comment;
            ImageView menuComment = rootView.findViewById(id);
            if (menuComment == null) {
                break missingId;
            }

            id = R.id.menu_favorite;
            ImageView menuFavorite = rootView.findViewById(id);
            if (menuFavorite == null) {
                break missingId;
            }

            id = R.id.menu_prised;
            AnimationPriseView menuPrised = rootView.findViewById(id);
            if (menuPrised == null) {
                break missingId;
            }

            id = R.id.menu_setting;
            ImageView menuSetting = rootView.findViewById(id);
            if (menuSetting == null) {
                break missingId;
            }

            id = R.id.module_detail_prise_animation;
            ImageView priseAnimation = rootView.findViewById(id);
            if (priseAnimation == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it cannot break out; the cast requires
            // a RelativeLayout root element.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_comments_num;
            TextView tvCommentsNum = rootView.findViewById(id);
            if (tvCommentsNum == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            id = R.id.v_container;
            FrameLayout vContainer = rootView.findViewById(id);
            if (vContainer == null) {
                break missingId;
            }

            id = R.id.web_view;
            CommonWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast again for the root field, which is why root and rootLayout are the
            // same instance.
            return new ModuleDetailActivityLiveLinkBinding((RelativeLayout) rootView, flComment,
                    llPrised, lyBottomComment, lyCommentNum, mDivergeView, menuComment, menuFavorite,
                    menuPrised, menuSetting, priseAnimation, rootLayout, tvComment, tvCommentsNum, tvZan,
                    vContainer, webView);
        }
        // Only reached by a break, with id left at the failed lookup; getResourceName gives the
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
