package com.selrovel.core.ui.divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the lists' own spacing decorations.
 */
public abstract class AbsSpaceDivider extends RecyclerView.ItemDecoration {

    protected AbsSpaceDivider(int value, boolean flag) {
    }
}
