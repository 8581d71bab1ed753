/*
 * Half-unit horizontal list divider in a light grey, with left and right insets given in dp.
 */
package com.torvavel.news.subscription.widget;

import com.torvavel.news.subscription.R;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.news.util.DisplayUtils;

public class SubscriptionDivider extends ListSpaceDivider {
    public SubscriptionDivider(float spaceLeft, float spaceRight) {
        super(0.5, R.color._eeeeee, true);
        // Insets arrive in dp and are converted to pixels before they are stored in the base
        // class's fields.
        int left = DisplayUtils.dp2px(UIUtils.getContext(), spaceLeft);
        int right = DisplayUtils.dp2px(UIUtils.getContext(), spaceRight);
        this.leftSpace = left;
        this.rightSpace = right;
    }
}
