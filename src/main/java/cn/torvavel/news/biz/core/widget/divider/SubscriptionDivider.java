/*
 * Sets up the base list divider with size 0.5 and a fixed colour, and converts its left and right
 * margins from dp to px.
 */
package cn.torvavel.news.biz.core.widget.divider;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;

public class SubscriptionDivider extends ListSpaceDivider {
    public SubscriptionDivider(float start, float end) {
        super(0.5, R.color._eeeeee, true);
        this.leftMargin = DensityUtils.dp2px(start);
        this.rightMargin = DensityUtils.dp2px(end);
    }
}
