/*
 * Popup window that forwards its context to PopupWindow and adds nothing else.
 */
package com.selrovel.daily.sail_list.widget;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class RankPopupWindow extends PopupWindow {

    public RankPopupWindow(@NonNull Context context) {
        super(context);

    }

}
