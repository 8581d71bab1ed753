/*
 * Shared base for the list spacing decorations. It gives subclasses a dp-to-pixel conversion and
 * the list divider color, read from a color resource.
 */
package com.selrovel.core.ui.divider;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.R;
import com.selrovel.core.utils.DensityUtils;

/**
 * Base of the lists' own spacing decorations.
 */
public abstract class AbsSpaceDivider extends RecyclerView.ItemDecoration {

    protected AbsSpaceDivider(int value, boolean flag) {
    }

    /**
     * Rounds to the nearest pixel through DensityUtils, so it needs DensityUtils.init to have run.
     */
    protected static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /** The list divider color. */
    protected int getDividerColor(Context context) {
        return ContextCompat.getColor(context, R.color._dddddd_343434);
    }
}
