/*
 * Binds a layout rooted in a FitWindowsFrameLayout with ten required child views, among them a
 * TickerView and a StackCardViewPager from the stack card library. inflate creates the view tree
 * unattached, optionally adds it to the given parent, and passes it to bind. bind checks the ten
 * IDs in a fixed order and returns an instance only when all are found. The first missing ID ends
 * the call with a NullPointerException naming it. The root is cast only in the final constructor
 * call, after every lookup has passed.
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

import cn.torvavel.stack.card.StackCardViewPager;
import cn.torvavel.stack.card.view.ticker.TickerView;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsActivitySeeTheWorldBinding implements ViewBinding {
    @NonNull
    private final FitWindowsFrameLayout rootView;

    @NonNull
    public final ImageView icShare;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView imageListTitle;

    @NonNull
    public final TickerView imageShowPosition;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout rlLoad;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView showTotalNum;

    @NonNull
    public final StackCardViewPager stackCardVp;

    @NonNull
    public final TextView tvLoading;

    /**
     * Private, with bind as its only caller; bind has null-checked each child first, while the
     * root is checked only by its cast.
     */
    private ModuleNewsActivitySeeTheWorldBinding(@NonNull FitWindowsFrameLayout rootView,
            @NonNull ImageView icShare, @NonNull ImageView imageBack,
            @NonNull TextView imageListTitle, @NonNull TickerView imageShowPosition,
            @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlLoad,
            @NonNull RelativeLayout rlTitle, @NonNull TextView showTotalNum,
            @NonNull StackCardViewPager stackCardVp, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.icShare = icShare;
        this.imageBack = imageBack;
        this.imageListTitle = imageListTitle;
        this.imageShowPosition = imageShowPosition;
        this.llContainer = llContainer;
        this.rlLoad = rlLoad;
        this.rlTitle = rlTitle;
        this.showTotalNum = showTotalNum;
        this.stackCardVp = stackCardVp;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public FitWindowsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout attributes declared on the root are ignored and the view is left
     * detached for the caller to place.
     */
    @NonNull
    public static ModuleNewsActivitySeeTheWorldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsActivitySeeTheWorldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root. Attaching is done
        // separately below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.module_news_activity_see_the_world, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsActivitySeeTheWorldBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the throw after the block names the one that
        // failed.
        int id;
        // Checks run in declaration order, ic_share first and tv_loading last; if several IDs are
        // missing, only the first is reported.
        missingId: {
            id = R.id.ic_share;
            ImageView icShare = rootView.findViewById(id);
            if (icShare == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_list_title;
            TextView imageListTitle = rootView.findViewById(id);
            if (imageListTitle == null) {
                break missingId;
            }

            id = R.id.image_show_position;
            // The assignment casts the found view to TickerView, so a view of another type under
            // this ID throws ClassCastException rather than the missing-ID error.
            TickerView imageShowPosition = rootView.findViewById(id);
            if (imageShowPosition == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rl_load;
            RelativeLayout rlLoad = rootView.findViewById(id);
            if (rlLoad == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.show_total_num;
            TextView showTotalNum = rootView.findViewById(id);
            if (showTotalNum == null) {
                break missingId;
            }

            id = R.id.stack_card_vp;
            StackCardViewPager stackCardVp = rootView.findViewById(id);
            if (stackCardVp == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            // Reached only once all ten children are non-null; a root that is not a
            // FitWindowsFrameLayout fails here with ClassCastException.
            return new ModuleNewsActivitySeeTheWorldBinding((FitWindowsFrameLayout) rootView,
                    icShare, imageBack, imageListTitle, imageShowPosition, llContainer, rlLoad,
                    rlTitle, showTotalNum, stackCardVp, tvLoading);
        }
        // Converts the numeric ID to its resource name. For example, a missing stack_card_vp
        // produces a message ending in "id/stack_card_vp".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
