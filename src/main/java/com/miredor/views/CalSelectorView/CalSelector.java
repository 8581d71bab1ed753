/*
 * Provides a one-day date stepper: a horizontal row with a back button, a date label and a forward
 * button, plus a popup calendar that is built on first use and opened by tapping the label.
 * Changes from the buttons and days accepted in the popup both go through setDate, which notifies
 * SelChangedListener and then calls refreshDisplay to update the label, set the button states and
 * sync an open popup. tempCalendar is scratch space shared by the stepping, bound-check and
 * popup-click code, so each use overwrites the previous one.
 */
package com.miredor.views.CalSelectorView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miredor.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Calendar;

public class CalSelector extends AutoLinearLayout implements View.OnClickListener, CalPopupView.CalDateClickListener {

    /**
     * Starting in 1970 means a setDate for a day in any other year passes the change check, so the
     * first such call fills in the label and button states; until then the label keeps its layout
     * text.
     */
    Calendar selectedDate = Calendar.getInstance();
    View leftButton;
    View rightButton;
    TextView timeText;

    Calendar tempCalendar = Calendar.getInstance();
    SelChangedListener selChangedListener = null;

    PopupWindow popupWindow = null;

    public CalSelector(Context context) {
        this(context, null);
    }

    public CalSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);

        selectedDate.set(Calendar.YEAR, 1970);
        LayoutInflater.from(context).inflate(R.layout.cal_selctor, this, true);
        leftButton = findViewById(R.id.leftBtn);
        rightButton = findViewById(R.id.rightBtn);
        timeText = (TextView) findViewById(R.id.time);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        timeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:
                // The new day is read out of tempCalendar into setDate's arguments before setDate
                // runs, which matters because refreshDisplay reuses tempCalendar. Example: from 1
                // March 2016, adding -1 gives 29 February, so setDate(2016, 1, 29).
                tempCalendar.setTimeInMillis(selectedDate.getTimeInMillis());
                tempCalendar.add(Calendar.DAY_OF_MONTH, -1);
                setDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.rightBtn:
                tempCalendar.setTimeInMillis(selectedDate.getTimeInMillis());
                tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
                setDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.time:
                togglePopup();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the popup on the first call with a CalPopupView whose date clicks come back to
     * onCalDateClick, then alternates between dismissing and showing it. Dismissals, whether made
     * here or otherwise, report false through the dismiss listener.
     */
    public void togglePopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalPopupView calPopupView = new CalPopupView(getContext());
            calPopupView.setOnCalDateClick(this);
            calPopupView.setGravity(Gravity.CENTER_HORIZONTAL);
            popupWindow.setContentView(calPopupView);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    notifyPopupHidden();
                }
            });
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The popup is given the current selection before each showing, since the selection
            // may have changed while it was hidden.
            CalPopupView calPopupView = (CalPopupView) popupWindow.getContentView();
            calPopupView.setSelectDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH));

            popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
            if (popShowStateListener != null) {
                popShowStateListener.onPopShowStateChanged(true);
            }
        }
    }

    final void notifyPopupHidden(){
        if (popShowStateListener != null) {
            popShowStateListener.onPopShowStateChanged(false);
        }
    }

    /**
     * Does nothing before the popup is first built or while it is hidden.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Months are zero-based as in Calendar. A call naming the day already selected does nothing:
     * no listener call and no redraw. The listener is told before refreshDisplay updates the view.
     */
    public void setDate(int year, int month, int day) {
        if (selectedDate.get(Calendar.YEAR) != year || selectedDate.get(Calendar.MONTH) != month
                || selectedDate.get(Calendar.DAY_OF_MONTH) != day) {
            selectedDate.set(year, month, day);
            if (selChangedListener != null) {
                selChangedListener.onDateSelected(selectedDate.get(Calendar.YEAR),
                        selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH));
            }
            refreshDisplay();
        }
    }

    public void refreshDisplay() {
        String dateText = String.format("%d月%d日",
                selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DAY_OF_MONTH));

        timeText.setText(dateText);
        // Forward is enabled only while the selection lies before today's threshold, and back only
        // while it is past 1 January 1970, so stepping stops at today going forward and at 1
        // January 1970 going back.
        rightButton.setEnabled(isBeforeNow(selectedDate));
        leftButton.setEnabled(isAfterMinDate(selectedDate));
        if (popupWindow != null && popupWindow.isShowing()) {
            CalPopupView calPopupView = (CalPopupView) popupWindow.getContentView();
            calPopupView.setSelectDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * The threshold is today 00:00:01, whatever the current time of day. Milliseconds keep their
     * current value, and c is compared with its own
     * time of day.
     */
    boolean isBeforeNow(Calendar c) {
        tempCalendar.setTimeInMillis(System.currentTimeMillis());
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.SECOND, 1);
        return c.before(tempCalendar);
    }

    /**
     * Milliseconds stay from tempCalendar's previous contents. Any time on 2 January 1970 or later
     * passes this check.
     */
    boolean isAfterMinDate(Calendar c) {
        tempCalendar.set(1970, 0, 1, 23, 59, 59);
        return c.after(tempCalendar);
    }

    /**
     * Accepts a popup click only when that day's midnight has already passed, which admits today
     * and earlier; returning true tells the popup the day was taken. Example: clicking tomorrow
     * gives a midnight in the future, so setDate is skipped and false is returned.
     */
    @Override
    public boolean onCalDateClick(int year, int month, int day) {
        boolean ret = false;
        tempCalendar.set(year, month, day, 0, 0, 0);
        if (tempCalendar.getTimeInMillis() < System.currentTimeMillis()) {
            setDate(year, month, day);
            ret = true;
        }

        return ret;
    }

    @Override
    public void onMonthChanged(int year, int month) {
        if (selChangedListener != null) {
            selChangedListener.onMonthChanged(year, month);
        }
    }

    public void setOnSelCalChangedListener(SelChangedListener selChangedListener) {
        this.selChangedListener = selChangedListener;
    }

    /**
     * Event markers for the given month reach the popup only once it has been built; calls before
     * the first togglePopup have no effect.
     */
    public void setPopupEventList(int year, int month, LongSparseArray<Boolean> eventList) {
        if (popupWindow != null) {
            CalPopupView calPopupView = (CalPopupView) popupWindow.getContentView();
            calPopupView.setEventList(year, month, eventList);
        }
    }


    public interface SelChangedListener {
        void onDateSelected(int year, int month, int day);

        void onMonthChanged(int year, int month);
    }

    /**
     * Told true after togglePopup shows the popup and false on each dismissal.
     */
    PopShowStateListener popShowStateListener;

    public interface PopShowStateListener{
        void onPopShowStateChanged(boolean show);
    }

    public void setOnCalPopShowStateChangeListener(PopShowStateListener popShowStateListener){
        this.popShowStateListener = popShowStateListener;
    }
}
