/*
 * Binds the newer subscription "more" screen: a FitWindowsLinearLayout root and nine children. It
 * shares the IDs iv_top_bar_back, more_container, more_key_word, more_key_word_delete and
 * more_search with SubscriptionActivityMoreBinding. Here more_container is read as a ViewPager
 * instead of a FrameLayout. It also adds a search icon and two FrameLayout tabs, one with its own
 * TextView. inflate builds the screen and calls bind, which resolves all children by ID or throws
 * an error naming the first one absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.daily.news.R;

public final class SubscriptionActivityMoreNewBinding implements ViewBinding {

    /**
     * Top-level view of the screen, returned by getRoot. bind casts rootView to this type, so
     * other root types fail there.
     */
    @NonNull
    private final FitWindowsLinearLayout root;

    @NonNull
    public final ImageView ivTopBarBack;

    @NonNull
    public final ImageView ivTopBarSearch;

    /**
     * Same ID as the container in SubscriptionActivityMoreBinding, but typed ViewPager here,
     * because each binding follows the view types declared in its own layout.
     */
    @NonNull
    public final ViewPager moreContainer;

    @NonNull
    public final EditText moreKeyWord;

    @NonNull
    public final ImageView moreKeyWordDelete;

    @NonNull
    public final TextView moreSearch;

    @NonNull
    public final FrameLayout tabMySub;

    @NonNull
    public final FrameLayout tabRedSub;

    @NonNull
    public final TextView tabRedSubTxt;

    /**
     * Private. bind calls it only after each of the nine lookups has returned a non-null view.
     */
    private SubscriptionActivityMoreNewBinding(@NonNull FitWindowsLinearLayout root,
            @NonNull ImageView ivTopBarBack, @NonNull ImageView ivTopBarSearch,
            @NonNull ViewPager moreContainer, @NonNull EditText moreKeyWord,
            @NonNull ImageView moreKeyWordDelete, @NonNull TextView moreSearch,
            @NonNull FrameLayout tabMySub, @NonNull FrameLayout tabRedSub,
            @NonNull TextView tabRedSubTxt) {
        this.root = root;
        this.ivTopBarBack = ivTopBarBack;
        this.ivTopBarSearch = ivTopBarSearch;
        this.moreContainer = moreContainer;
        this.moreKeyWord = moreKeyWord;
        this.moreKeyWordDelete = moreKeyWordDelete;
        this.moreSearch = moreSearch;
        this.tabMySub = tabMySub;
        this.tabRedSub = tabRedSub;
        this.tabRedSubTxt = tabRedSubTxt;
    }

    @Override
    @NonNull
    public FitWindowsLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionActivityMoreNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id always holds the ID of the lookup in progress. After a break it identifies the
            // absent view.
            id = R.id.iv_top_bar_back;
            ImageView ivTopBarBack = rootView.findViewById(id);
            if (ivTopBarBack == null) {
                break missingId;
            }

            id = R.id.iv_top_bar_search;
            ImageView ivTopBarSearch = rootView.findViewById(id);
            if (ivTopBarSearch == null) {
                break missingId;
            }

            id = R.id.more_container;
            // The cast to ViewPager happens on assignment. A view of another type under
            // more_container throws ClassCastException instead of being reported as missing.
            ViewPager moreContainer = rootView.findViewById(id);
            if (moreContainer == null) {
                break missingId;
            }

            id = R.id.more_key_word;
            EditText moreKeyWord = rootView.findViewById(id);
            if (moreKeyWord == null) {
                break missingId;
            }

            id = R.id.more_key_word_delete;
            ImageView moreKeyWordDelete = rootView.findViewById(id);
            if (moreKeyWordDelete == null) {
                break missingId;
            }

            id = R.id.more_search;
            TextView moreSearch = rootView.findViewById(id);
            if (moreSearch == null) {
                break missingId;
            }

            id = R.id.tab_my_sub;
            FrameLayout tabMySub = rootView.findViewById(id);
            if (tabMySub == null) {
                break missingId;
            }

            // tab_red_sub and tab_red_sub_txt are looked up separately from the root. Both must
            // exist, even though the text may sit inside the tab.
            id = R.id.tab_red_sub;
            FrameLayout tabRedSub = rootView.findViewById(id);
            if (tabRedSub == null) {
                break missingId;
            }

            id = R.id.tab_red_sub_txt;
            TextView tabRedSubTxt = rootView.findViewById(id);
            if (tabRedSubTxt == null) {
                break missingId;
            }

            return new SubscriptionActivityMoreNewBinding((FitWindowsLinearLayout) rootView,
                    ivTopBarBack, ivTopBarSearch, moreContainer, moreKeyWord, moreKeyWordDelete,
                    moreSearch, tabMySub, tabRedSub, tabRedSubTxt);
        }
        // Turns the remembered numeric ID into its resource name, so the NullPointerException
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscriptionActivityMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionActivityMoreNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters while the root stays unattached. addView below
        // attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.subscription_activity_more_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
