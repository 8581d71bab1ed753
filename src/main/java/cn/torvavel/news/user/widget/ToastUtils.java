/*
 * Shows a toast with a custom inflated layout whose text is set to the message, placed at the top
 * of the screen 141 dp down; the two methods differ only in duration.
 */
package cn.torvavel.news.user.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.torvavel.news.user.R;

import com.selrovel.core.utils.DensityUtils;

/**
 * 描述：自定义Toast
 */
public class ToastUtils {

    public static void showLong(Context context, CharSequence msg) {
        Toast toast = new Toast(context);
        // Inflated with no parent because the toast takes the view as its own content.
        View view = LayoutInflater.from(context).inflate(R.layout.module_modify_set_toast, null);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        TextView text = view.findViewById(R.id.indicator_toast_text);
        text.setText(msg);
        // TOP gravity with a y offset measures the 141 dp from the top edge; the x offset of 0
        // keeps the default horizontal position.
        toast.setGravity(Gravity.TOP, 0, DensityUtils.dp2px(141));
        toast.show();
    }

    public static void showShort(Context context, CharSequence msg) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.module_modify_set_toast, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        TextView text = view.findViewById(R.id.indicator_toast_text);
        text.setText(msg);
        // Same placement as showLong, so both durations appear at one spot.
        toast.setGravity(Gravity.TOP, 0, DensityUtils.dp2px(141));
        toast.show();
    }

}
