/*
 * Binds the subscription "more" screen: a FitWindowsLinearLayout root and eight children. These
 * include an EditText, a FrameLayout found under more_container, and a FitWindowsFrameLayout found
 * under top. inflate builds the screen and calls bind. bind resolves every child by ID in a fixed
 * order and throws an error naming the first one not found, so an instance never holds a null
 * field.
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

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.daily.news.R;

public final class SubscriptionActivityMoreBinding implements ViewBinding {

    /**
     * Root of the screen. Its declared type matches the cast in bind, so the layout's top-level
     * view must be a FitWindowsLinearLayout.
     */
    @NonNull
    private final FitWindowsLinearLayout root;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivTopBarBack;

    @NonNull
    public final FrameLayout moreContainer;

    @NonNull
    public final EditText moreKeyWord;

    @NonNull
    public final ImageView moreKeyWordDelete;

    @NonNull
    public final TextView moreSearch;

    @NonNull
    public final FitWindowsFrameLayout top;

    @NonNull
    public final TextView txtInput;

    /**
     * Private, so an instance only exists after bind has found all eight children.
     */
    private SubscriptionActivityMoreBinding(@NonNull FitWindowsLinearLayout root,
            @NonNull ImageView ivCross, @NonNull ImageView ivTopBarBack,
            @NonNull FrameLayout moreContainer, @NonNull EditText moreKeyWord,
            @NonNull ImageView moreKeyWordDelete, @NonNull TextView moreSearch,
            @NonNull FitWindowsFrameLayout top, @NonNull TextView txtInput) {
        this.root = root;
        this.ivCross = ivCross;
        this.ivTopBarBack = ivTopBarBack;
        this.moreContainer = moreContainer;
        this.moreKeyWord = moreKeyWord;
        this.moreKeyWordDelete = moreKeyWordDelete;
        this.moreSearch = moreSearch;
        this.top = top;
        this.txtInput = txtInput;
    }

    @Override
    @NonNull
    public FitWindowsLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionActivityMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it names the view that was
            // not found.
            id = R.id.iv_cross;
            ImageView ivCross = rootView.findViewById(id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.iv_top_bar_back;
            ImageView ivTopBarBack = rootView.findViewById(id);
            if (ivTopBarBack == null) {
                break missingId;
            }

            id = R.id.more_container;
            FrameLayout moreContainer = rootView.findViewById(id);
            if (moreContainer == null) {
                break missingId;
            }

            id = R.id.more_key_word;
            // findViewById returns the declared type. If the view under more_key_word is not an
            // EditText, the assignment throws ClassCastException rather than reaching the null
            // check.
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

            id = R.id.top;
            // The same rule applies here: the view under top must be a FitWindowsFrameLayout or a
            // subclass of it.
            FitWindowsFrameLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.txt_input;
            TextView txtInput = rootView.findViewById(id);
            if (txtInput == null) {
                break missingId;
            }

            return new SubscriptionActivityMoreBinding((FitWindowsLinearLayout) rootView, ivCross,
                    ivTopBarBack, moreContainer, moreKeyWord, moreKeyWordDelete, moreSearch, top,
                    txtInput);
        }
        // Builds the error message from the resource name of the missing ID, not its numeric
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscriptionActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root gets layout parameters from it, but attaches only
        // through addView below. That requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.subscription_activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
