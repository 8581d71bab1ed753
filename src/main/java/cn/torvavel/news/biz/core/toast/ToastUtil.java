/*
 * Shows short or long centered toasts built from custom layouts, either text only or with an icon.
 * showTypedToast picks the icon from a small set of type codes.
 */
package cn.torvavel.news.biz.core.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import cn.torvavel.news.biz.core.R;

public class ToastUtil {
    /**
     * Type codes used by showTypedToast. There is no code 4.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_CLOSE = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_CRY = 3;
    public static final int TYPE_REMIND = 5;

    /**
     * 按类型显示消息提示
     */
    public static void showTypedToast(Context context, CharSequence content, int type) {
        // The switch has no default, so a code outside 0, 1, 2, 3 and 5 shows nothing.
        switch (type) {
            case TYPE_TEXT:
                showTextToast(context, content);
                break;
            case TYPE_CLOSE:
                showIconToast(context, content, R.mipmap.module_news_ic_dialog_close);
                break;
            case TYPE_SUCCESS:
                showIconToast(context, content, R.mipmap.module_biz_success_icon);
                break;
            case TYPE_CRY:
                showIconToast(context, content, R.mipmap.module_biz_cry_icon);
                break;
            case TYPE_REMIND:
                showIconToast(context, content, R.mipmap.module_biz_remind_icon);
                break;
        }
    }

    /**
     * Same as showTextToast.
     */
    public static void show(Context context, CharSequence content) {
        showTextToast(context, content);
    }

    /**
     * 显示普通消息提示
     */
    public static void showTextToast(Context context, CharSequence content) {
        // Inflates its own layout with no parent and sets it as the toast view, then centers the
        // toast with zero offsets. A new Toast is created on every call.
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_text_toast, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示带图标消息提示
     */
    public static void showIconToast(Context context, CharSequence content, @DrawableRes int resId) {
        // Uses the icon layout: both tv_toast and iv_icon must exist in biz_core_layout_toast.
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_toast, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(resId);
        tvToast.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示长时间带图标消息提示
     */
    public static void showLongIconToast(Context context, CharSequence content, @DrawableRes int resId) {
        // Matches showIconToast except that it uses LENGTH_LONG.
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.biz_core_layout_toast, null);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(resId);
        tvToast.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
