// Stand-in for the time picker (cn.com.pickerview.view.TimePickerView): a row of NumberPicker wheels for the chosen date fields, shown in a Dialog or in the decor view, reporting changes and the confirmed date.
package cn.com.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import cn.com.pickerview.c.b;
import cn.com.wheelview.view.WheelView;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final b options;
    private final Context context;
    private final FrameLayout container;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(b options) {
        this.options = options;
        this.context = options.context;
        container = new FrameLayout(context);
        View content;
        // Custom-layout wheels are found by the id names in IDS; a wheel whose id the layout lacks
        // stays null and is skipped from then on.
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            options.customListener.a(content);
            for (int i = 0; i < 6; i++) {
                wheels[i] = content.findViewById(context.getResources().getIdentifier(IDS[i], "id", context.getPackageName()));
            }
        } else {
            content = buildContent();
        }
        container.addView(content);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                setUpWheel(wheels[i], i);
            }
        }
        if (options.date != null) {
            current.setTime(options.date.getTime());
        }
        refresh();
        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.setContentView(container);
        }
    }

    private View buildContent() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> f());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            options.selectListener.a(current.getTime(), v);
            f();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(context);
            label.setText(options.labels[i]);
            row.addView(label);
            if (!options.type[i]) {
                label.setVisibility(View.GONE);
            }
        }
        content.addView(row);
        return content;
    }

    private void setUpWheel(WheelView wheel, int index) {
        wheel.setVisibility(options.type[index] ? View.VISIBLE : View.GONE);
        wheel.setWrapSelectorWheel(options.cyclic);
        if (options.textSize > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        if (options.textColor != 0) {
            wheel.setTextColor(options.textColor);
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Calendar next = (Calendar) current.clone();
            next.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                if (wheels[i] != null && i != 2) {
                    next.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                }
            }
            int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
            next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
            current.setTime(next.getTime());
            refresh();
            if (options.changeListener != null) {
                options.changeListener.a(current.getTime());
            }
        });
    }

    private void refresh() {
        if (options.start != null && current.before(options.start)) {
            current.setTime(options.start.getTime());
        }
        if (options.end != null && current.after(options.end)) {
            current.setTime(options.end.getTime());
        }
        int[] max = {options.end != null ? options.end.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] min = {options.start != null ? options.start.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    public void I(Calendar date) {
        current.setTime(date.getTime());
        refresh();
    }

    public Dialog j() {
        return dialog;
    }

    public ViewGroup k() {
        return container;
    }

    /**
     * Only a dialog picker honours this; in the decor view the back key is not handled here,
     * unlike the library's picker, which also closes on back there.
     */
    public void u(boolean keyBackCancelable) {
        if (dialog != null) {
            dialog.setCancelable(keyBackCancelable);
        }
    }

    public void x() {
        if (dialog != null) {
            dialog.show();
        } else if (container.getParent() == null) {
            ViewGroup decor = options.decorView != null ? options.decorView
                    : ((Activity) context).findViewById(android.R.id.content);
            decor.addView(container);
        }
    }

    /**
     * Shows just as x does, ignoring the view and the animation flag, whereas the library animates
     * the picker in when the flag is set.
     */
    public void z(View v, boolean withAnim) {
        x();
    }

    public boolean r() {
        return dialog != null ? dialog.isShowing() : container.getParent() != null;
    }

    public void f() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
