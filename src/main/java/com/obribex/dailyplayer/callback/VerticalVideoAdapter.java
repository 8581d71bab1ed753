/*
 * No-op base for VerticalVideoListener, so subclasses override only the callbacks they need.
 */
package com.obribex.dailyplayer.callback;

import android.view.View;

public abstract class VerticalVideoAdapter implements VerticalVideoListener {
    @Override
    public void onGoToVerticalVideo() {
        
    }

    @Override
    public void onISayClicked(View view) {

    }
}
