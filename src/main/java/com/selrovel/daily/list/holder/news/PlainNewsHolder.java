/*
 * Binds nothing itself: bindView is empty, so the row shows only what its layout and the
 * SuperNewsHolder base provide.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selrovel.daily.list.holder.SuperNewsHolder;

class PlainNewsHolder extends SuperNewsHolder {

    public PlainNewsHolder(View view) {
        super(view);
    }

    public PlainNewsHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void bindView() {
    }
}
