/*
 * Shows a long toast in the middle of the screen, using a view inflated from ar_toast with the
 * text set into tv_toast.
 */
package cn.torvavel.ar.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.torvavel.ar.R;

public class ArToastHelper {
    public static void showToast(Context context, String text) {
        Toast toast = new Toast(context);
        // Each call inflates a fresh view, so two toasts never share one view.
        View toastView = LayoutInflater.from(context).inflate(R.layout.ar_toast, null);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        TextView textView = toastView.findViewById(R.id.tv_toast);
        textView.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
