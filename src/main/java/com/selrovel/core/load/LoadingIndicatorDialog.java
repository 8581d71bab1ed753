package com.selrovel.core.load;

import android.content.Context;

/**
 * LoadingDialog under its other name.
 */
public class LoadingIndicatorDialog extends LoadingDialog {

    public LoadingIndicatorDialog(Context context) {
        super(context);
    }
}
