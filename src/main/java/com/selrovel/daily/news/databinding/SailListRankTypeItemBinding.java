/*
 * Wraps an inflated ranking row in an object that holds typed references to its nine child views
 * and its LinearLayout root, so callers can read them as fields instead of looking them up again.
 * The inflate methods build the view tree from the layout and pass it to bind. bind can also be
 * called directly on a row that was inflated somewhere else. It resolves each child by resource ID
 * and constructs the instance. After that, every field points into that one tree and nothing is
 * looked up again.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListRankTypeItemBinding implements ViewBinding {

    /**
     * Root of the bound tree. getRoot returns it, and it is the view a caller adds to a list or
     * parent.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView rankAction;

    @NonNull
    public final FrameLayout rankActionContainer;

    @NonNull
    public final TextView rankHitCount;

    @NonNull
    public final TextView rankHot;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final TextView rankIndex;

    @NonNull
    public final TextView rankScore;

    @NonNull
    public final ImageView rankState;

    @NonNull
    public final TextView rankTitle;

    /**
     * Private, so an instance only comes from bind, which has already checked that none of these
     * arguments is null.
     */
    private SailListRankTypeItemBinding(@NonNull LinearLayout root, @NonNull TextView rankAction,
            @NonNull FrameLayout rankActionContainer, @NonNull TextView rankHitCount,
            @NonNull TextView rankHot, @NonNull ImageView rankIcon, @NonNull TextView rankIndex,
            @NonNull TextView rankScore, @NonNull ImageView rankState, @NonNull TextView rankTitle) {
        this.root = root;
        this.rankAction = rankAction;
        this.rankActionContainer = rankActionContainer;
        this.rankHitCount = rankHitCount;
        this.rankHot = rankHot;
        this.rankIcon = rankIcon;
        this.rankIndex = rankIndex;
        this.rankScore = rankScore;
        this.rankState = rankState;
        this.rankTitle = rankTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SailListRankTypeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup. After a break it still holds the ID of the first
            // view that was not found, which is the one the error reports.
            id = R.id.rank_action;
            TextView rankAction = rootView.findViewById(id);
            if (rankAction == null) {
                break missingId;
            }

            id = R.id.rank_action_container;
            FrameLayout rankActionContainer = rootView.findViewById(id);
            if (rankActionContainer == null) {
                break missingId;
            }

            id = R.id.rank_hit_count;
            TextView rankHitCount = rootView.findViewById(id);
            if (rankHitCount == null) {
                break missingId;
            }

            id = R.id.rank_hot;
            TextView rankHot = rootView.findViewById(id);
            if (rankHot == null) {
                break missingId;
            }

            id = R.id.rank_icon;
            ImageView rankIcon = rootView.findViewById(id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.rank_index;
            TextView rankIndex = rootView.findViewById(id);
            if (rankIndex == null) {
                break missingId;
            }

            id = R.id.rank_score;
            TextView rankScore = rootView.findViewById(id);
            if (rankScore == null) {
                break missingId;
            }

            id = R.id.rank_state;
            ImageView rankState = rootView.findViewById(id);
            if (rankState == null) {
                break missingId;
            }

            id = R.id.rank_title;
            TextView rankTitle = rootView.findViewById(id);
            if (rankTitle == null) {
                break missingId;
            }

            return new SailListRankTypeItemBinding((LinearLayout) rootView, rankAction,
                    rankActionContainer, rankHitCount, rankHot, rankIcon, rankIndex, rankScore,
                    rankState, rankTitle);
        }
        // getResourceName turns the numeric ID into its package:id/entry name. For example, if
        // rank_hot were the first absent view, the message would end in id/rank_hot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SailListRankTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SailListRankTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout parameters from
        // parent, while still returning the layout's own root rather than parent. Attaching is
        // done separately below, so bind always receives the root.
        View root = inflater.inflate(R.layout.sail_list_rank_type_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
