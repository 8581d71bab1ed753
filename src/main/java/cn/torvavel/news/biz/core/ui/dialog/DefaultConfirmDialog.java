/*
 * A ConfirmDialog subtype that adds nothing of its own and only passes the context up to its
 * parent.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.content.Context;

public class DefaultConfirmDialog extends ConfirmDialog {
    public DefaultConfirmDialog(Context context) {
        super(context);
    }
}
