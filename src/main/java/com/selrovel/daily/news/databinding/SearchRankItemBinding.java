/*
 * Binds a search ranking row: a LinearLayout root plus three TextViews and two ImageViews,
 * resolved by ID. It reads the same five IDs as SailListRankTypeItemBinding (rank_hot, rank_icon,
 * rank_index, rank_state, rank_title) but not the action, hit-count or score views. inflate builds
 * the row and calls bind, which either returns a complete binding or throws an error naming the
 * first absent view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SearchRankItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView rankHot;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final TextView rankIndex;

    @NonNull
    public final ImageView rankState;

    @NonNull
    public final TextView rankTitle;

    /**
     * Private. bind has already checked each argument for null before it calls this.
     */
    private SearchRankItemBinding(@NonNull LinearLayout root, @NonNull TextView rankHot,
            @NonNull ImageView rankIcon, @NonNull TextView rankIndex,
            @NonNull ImageView rankState, @NonNull TextView rankTitle) {
        this.root = root;
        this.rankHot = rankHot;
        this.rankIcon = rankIcon;
        this.rankIndex = rankIndex;
        this.rankState = rankState;
        this.rankTitle = rankTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchRankItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup keeps the failing ID available after a break out of
            // the block.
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

            return new SearchRankItemBinding((LinearLayout) rootView, rankHot, rankIcon, rankIndex,
                    rankState, rankTitle);
        }
        // Converts the remembered ID into its resource name, so the message names the view instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters only. Attaching happens through addView
        // when requested, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.search_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
