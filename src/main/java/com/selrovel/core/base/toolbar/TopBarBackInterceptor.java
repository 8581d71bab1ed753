package com.selrovel.core.base.toolbar;

import android.view.View;

/**
 * An activity that handles the top bar's back button itself: returning true stops the default back.
 */
public interface TopBarBackInterceptor {
    boolean interceptBack(View v);
}
