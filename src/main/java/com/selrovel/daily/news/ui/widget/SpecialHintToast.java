/*
 * Shows one long toast with a hint text in a custom layout, anchored at the bottom right. A static
 * field holds the latest toast, so each new hint cancels the previous one first. cancel and show
 * swallow exceptions thrown by the system toast.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovel.daily.news.R;

public class SpecialHintToast extends Toast {

    /**
     * This one field is shared by every caller and is replaced on each prepare.
     */
    private static SpecialHintToast current;

    public SpecialHintToast(Context context) {
        super(context);
    }

    public static void cancelCurrent() {
        if (current != null) {
            current.cancel();
        }
    }

    private static void prepare(Context context, String hint, int bottom, int left) {
        // Cancelling first stops hints from queueing behind one another.
        cancelCurrent();
        current = new SpecialHintToast(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, and the layout must contain a TextView with id tv.
        View root = inflater.inflate(R.layout.module_news_toast_special_hint, null);
        ((TextView) root.findViewById(R.id.tv)).setText(hint);
        current.setView(root);
        // The x offset is 0 and the y offset is bottom, in pixels. For example, bottom = 200
        // places the toast 200 px above the bottom edge.
        current.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, bottom);
    }

    public static void makeAndShow(Context context, String hint, int bottom, int left) {
        prepare(context, hint, bottom, left);
        current.setDuration(Toast.LENGTH_LONG);
        current.show();
    }

    @Override
    public void cancel() {
        // The exception is dropped, so cancelCurrent cannot crash its caller.
        try {
            super.cancel();
        } catch (Exception e) {
            // 忽略系统异常
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // 忽略系统异常
        }
    }
}
