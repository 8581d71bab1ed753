/*
 * Shows a header row with a hand image that moves up and down without end, as a guide for the
 * user. The animation starts when the holder is built, is cancelled when the row leaves the window
 * and restarts when the row returns. setHintVisible collapses or restores the row by changing its
 * height.
 */
package com.obribex.dailyplayer.ui.holder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obribex.dailyplayer.R;
import com.selrovel.core.recycleView.HeaderItemHolder;

public class HandGuideHolder extends HeaderItemHolder {

    public HandGuideHolder(ViewGroup parent) {
        super(parent, R.layout.module_player_item_invaild_short_video);
        ButterKnife.bind(this, itemView);
        startHandAnimation();
    }

    private void startHandAnimation() {
        // Moves the hand from 100 px below its place to 100 px above it in 800 ms; a repeat count
        // of -1 repeats forever.
        final ObjectAnimator translationY = ObjectAnimator.ofFloat(findViewById(R.id.iv_hand), "translationY", 100, -100).setDuration(800);
        translationY.setRepeatCount(-1);
        translationY.start();
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Prevents a second start on the first attach, because the constructor has already
                // started the animation.
                if (!translationY.isStarted()) {
                    translationY.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                translationY.cancel();
            }
        });
    }

    public void setHintVisible(boolean visible) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Layout params are null before the row has been added to a parent, and in that case
        // nothing changes.
        if (layoutParams != null) {
            // A height of 0 hides the row while it stays in the adapter, so item positions do not
            // shift.
            layoutParams.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
