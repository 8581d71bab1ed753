/*
 * An edit text that shows a clear icon at its end whenever it holds text, and empties itself when
 * a tap is released near its right edge. init loads the icon with a fixed square size and hides
 * it. It also registers a watcher, so every text change shows or hides the icon by the current
 * length. onTouchEvent does the clearing, and the resulting empty text makes the watcher hide the
 * icon again.
 */
package cn.torvavel.news.biz.core.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.db.ThemeMode;

public class DeleteLoginEditText extends AppCompatEditText {

    private Context context;
    private Drawable deleteIcon;

    public DeleteLoginEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DeleteLoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public DeleteLoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        if (!ThemeMode.isNightMode()) {
            deleteIcon = context.getResources().getDrawable(R.mipmap.module_core_sms_delete_icon);
        } else {
            deleteIcon = context.getResources().getDrawable(R.mipmap.module_core_sms_delete_icon);
        }

        // setCompoundDrawables draws a drawable at its own bounds, so they must be set here; both
        // sides use the same dimension, giving a square icon.
        deleteIcon.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.module_core_delete_icon_size), (int) context.getResources().getDimension(R.dimen.module_core_delete_icon_size));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setIcon(length() > 0);
            }
        });

        setIcon(false);
    }

    private void setIcon(boolean visible) {
        Drawable end = null;

        if (visible) {
            end = deleteIcon;
        }

        // Only the end slot changes; the start, top and bottom drawables are read back and kept.
        this.setCompoundDrawables(this.getCompoundDrawables()[0],
                this.getCompoundDrawables()[1],
                end, this.getCompoundDrawables()[3]);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            // getRawX, getRawY and getGlobalVisibleRect all give screen positions, so the tap and
            // the rect can be compared directly.
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            // The hit zone is the rightmost 80 pixels of the visible rect across its full height,
            // and the event still goes to super afterwards.
            rect.left = rect.right - 80;
            if (rect.contains(eventX, eventY)) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
