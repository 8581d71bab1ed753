/*
 * Wraps a view inflated from the module_player_vertical_video_custom_view layout, holding a
 * RelativeLayout root and twenty-one child views found by id, several of them custom widget types
 * from this app and from the cn.torvavel news package. Both inflate overloads go through bind,
 * which looks the ids up one at a time, alphabetically by id name, and builds the instance only
 * when every lookup succeeds. The private constructor just copies those results into public final
 * fields, so the references never change after binding.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.ui.widget.ARWidgetContainer;
import com.obribex.dailyplayer.ui.widget.ColumnPlayerWidget;
import com.obribex.dailyplayer.ui.widget.ShortVideoProgressView;
import com.obribex.dailyplayer.ui.widget.ZanTextView;

/**
 * A view binding class for the layout {@code res/layout/module_player_vertical_video_custom_view.xml}.
 */
public final class ModulePlayerVerticalVideoCustomViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Because the field uses the app's own widget type, bind casts findViewById's result to
     * ARWidgetContainer; a layout that puts a different view type under ar_widget fails with
     * ClassCastException rather than with the missing-id exception.
     */
    @NonNull
    public final ARWidgetContainer arWidget;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final CheckBox cbVolumn;

    @NonNull
    public final ColumnPlayerWidget columnWidget;

    @NonNull
    public final FrameLayout flThumb;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivSpread;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llRightContainer;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final RelativeLayout mContainer;

    @NonNull
    public final ShortVideoProgressView progressView;

    @NonNull
    public final RelativeLayout rlOther;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGoDetail;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final ZanTextView tvZan;

    /**
     * ZanView comes from a separate package, so this binding compiles only where that library is
     * on the classpath.
     */
    @NonNull
    public final ZanView zanView;

    /**
     * Parameter order matches the field order and the lookup order in bind; since many parameters
     * share a type, swapping two same-typed arguments would still compile and silently assign
     * views to the wrong fields.
     */
    private ModulePlayerVerticalVideoCustomViewBinding(@NonNull RelativeLayout root,
            @NonNull ARWidgetContainer arWidget, @NonNull RelativeLayout bottomContainer,
            @NonNull CheckBox cbVolumn, @NonNull ColumnPlayerWidget columnWidget,
            @NonNull FrameLayout flThumb, @NonNull ImageView ivComment, @NonNull ImageView ivSpread,
            @NonNull LinearLayout llComment, @NonNull LinearLayout llRightContainer,
            @NonNull LinearLayout llShare, @NonNull LinearLayout llZan,
            @NonNull RelativeLayout mContainer, @NonNull ShortVideoProgressView progressView,
            @NonNull RelativeLayout rlOther, @NonNull ImageView thumb,
            @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvGoDetail,
            @NonNull TextView tvOther, @NonNull ZanTextView tvZan, @NonNull ZanView zanView) {
        this.root = root;
        this.arWidget = arWidget;
        this.bottomContainer = bottomContainer;
        this.cbVolumn = cbVolumn;
        this.columnWidget = columnWidget;
        this.flThumb = flThumb;
        this.ivComment = ivComment;
        this.ivSpread = ivSpread;
        this.llComment = llComment;
        this.llRightContainer = llRightContainer;
        this.llShare = llShare;
        this.llZan = llZan;
        this.mContainer = mContainer;
        this.progressView = progressView;
        this.rlOther = rlOther;
        this.thumb = thumb;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvGoDetail = tvGoDetail;
        this.tvOther = tvOther;
        this.tvZan = tvZan;
        this.zanView = zanView;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, which for the inflate overloads is
     * the layout's top-level view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModulePlayerVerticalVideoCustomViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePlayerVerticalVideoCustomViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater apply the parent's layout
        // params to the root; attachment, if requested, is done by addView, so parent must be
        // non-null then.
        View root = inflater.inflate(R.layout.module_player_vertical_video_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout missing any of the twenty-one ids
        // throws here.
        return bind(root);
    }

    @NonNull
    public static ModulePlayerVerticalVideoCustomViewBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; after a break it identifies the missing view for
        // the message.
        int id;
        // Lookups stop at the first miss, so only the first absent view in alphabetical id order
        // is reported, even if several are missing.
        missingId: {
            id = R.id.ar_widget;
            ARWidgetContainer arWidget = (ARWidgetContainer) rootView.findViewById(id);
            if (arWidget == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            RelativeLayout bottomContainer = (RelativeLayout) rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            // cb_volumn is bound as a CheckBox, so its checked state can be read from cbVolumn
            // without a further cast.
            id = R.id.cb_volumn;
            CheckBox cbVolumn = (CheckBox) rootView.findViewById(id);
            if (cbVolumn == null) {
                break missingId;
            }

            id = R.id.column_widget;
            ColumnPlayerWidget columnWidget = (ColumnPlayerWidget) rootView.findViewById(id);
            if (columnWidget == null) {
                break missingId;
            }

            id = R.id.fl_thumb;
            FrameLayout flThumb = (FrameLayout) rootView.findViewById(id);
            if (flThumb == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            ImageView ivComment = (ImageView) rootView.findViewById(id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_spread;
            ImageView ivSpread = (ImageView) rootView.findViewById(id);
            if (ivSpread == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_right_container;
            LinearLayout llRightContainer = (LinearLayout) rootView.findViewById(id);
            if (llRightContainer == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_zan;
            LinearLayout llZan = (LinearLayout) rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.m_container;
            RelativeLayout mContainer = (RelativeLayout) rootView.findViewById(id);
            if (mContainer == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ShortVideoProgressView progressView = (ShortVideoProgressView) rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.rl_other;
            RelativeLayout rlOther = (RelativeLayout) rootView.findViewById(id);
            if (rlOther == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = (ImageView) rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = (TextView) rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_go_detail;
            TextView tvGoDetail = (TextView) rootView.findViewById(id);
            if (tvGoDetail == null) {
                break missingId;
            }

            id = R.id.tv_other;
            TextView tvOther = (TextView) rootView.findViewById(id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            // The cast means tv_zan must be declared in the layout as a ZanTextView or a subclass
            // of it, not as a plain TextView.
            ZanTextView tvZan = (ZanTextView) rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            id = R.id.zan_view;
            ZanView zanView = (ZanView) rootView.findViewById(id);
            if (zanView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so rootView itself must be a RelativeLayout;
            // the twenty-two arguments must stay in constructor order.
            return new ModulePlayerVerticalVideoCustomViewBinding((RelativeLayout) rootView,
                    arWidget, bottomContainer, cbVolumn, columnWidget, flThumb, ivComment,
                    ivSpread, llComment, llRightContainer, llShare, llZan, mContainer, progressView,
                    rlOther, thumb, tvComment, tvContent, tvGoDetail, tvOther, tvZan, zanView);
        }
        // Example: if the first twenty lookups succeed and zan_view is absent, id holds
        // R.id.zan_view, so the message ends with that id's resource name; getResourceName itself
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
