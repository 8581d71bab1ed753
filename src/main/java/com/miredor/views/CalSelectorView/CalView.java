/*
 * Draws one month as a calendar grid and turns taps on it into date selections. onMeasure either
 * sizes the view from fixed cell sizes or derives the cells from the space it is given. onDraw
 * writes a header of seven weekday names and then a 6 by 7 grid of dates, starting on the Sunday
 * on or before the 1st of showDay's month. A tap that stays within 20 dp of where it went down is
 * mapped back to a grid cell and a date, which setSelectDay offers to DateClickListener; the
 * listener's answer decides whether the selection moves. tempCalendar is scratch space shared by
 * the offset lookup and the touch handler.
 */
package com.miredor.views.CalSelectorView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.miredor.R;
import com.miredor.utils.TimeUtils;

import java.util.Calendar;

public class CalView extends View {
    /**
     * Column 0 is Sunday, matching DAY_OF_WEEK order used by the grid offset arithmetic.
     */
    private static final String weekDayNames[] = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private int weekDayColor = 0xFF444444;
    private int normalDateColor = 0xFF000000;
    private int outBoundDateColor = 0xFFAAAAAA;
    /**
     * selectDateColor and todayTextColor start at 0, a fully transparent color, unless an
     * attribute or setter supplies one.
     */
    private int selectDateColor;
    private int dateBackCircleColor = 0xFF888888;
    private int tipCircleColor = 0x44FF0044;
    private int todayTextColor;

    /**
     * Sizes are in pixels; the 14 defaults apply only when no attribute is given, and
     * tipCircleRadius is replaced with 2 dp in the constructor before attributes are read.
     */
    private int dateFontSize = 14;
    private int weekDayFontSize = 14;
    private int tipCircleRadius = 14;

    /**
     * Cell sizes start at 0 and come from attributes, setters or onMeasure, which overwrites them
     * whenever its mode is not AT_MOST.
     */
    private int cellWidth;
    private int dateCellHeight;
    private int weekDayCellHeight;

    /**
     * showDay picks the month shown; selectDay is the highlighted date. Only year, month and day
     * are ever copied into either.
     */
    private Calendar showDay = Calendar.getInstance();
    private Calendar tempCalendar = Calendar.getInstance();
    private Calendar selectDay =  Calendar.getInstance();

    private DateClickListener dateClickListener;
    AudioManager audioManager = null;

    /**
     * touchValid drops to false once the finger leaves the 20 dp slop; downX and downY are
     * relative to the padding edge.
     */
    private boolean touchValid = false;
    private float downX = 0;
    private float downY = 0;

    /**
     * Keyed by day of month within the shown month; a true value marks that day with a tip circle.
     */
    private LongSparseArray<Boolean> eventList = null;
    private final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private Paint paint = new Paint();


    public CalView(Context context) {
        this(context, null);
    }
    public CalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        showDay.setFirstDayOfWeek(Calendar.SUNDAY);
        tempCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        tipCircleRadius = (int) (displayMetrics.density * 2);
        if (!isInEditMode()) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CalView, defStyleAttr, 0);

        // Only attributes present in the layout are visited, so each field keeps its default
        // unless the layout sets it.
        int index = a.getIndexCount();
        for (int i = 0; i < index; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
                case R.styleable.CalView_weekDayTextColor:
                    weekDayColor = a.getColor(attr, weekDayColor);
                    break;
                case R.styleable.CalView_normalDateTextColor:
                    normalDateColor = a.getColor(attr, normalDateColor);
                    break;
                case R.styleable.CalView_outBoundDateTColor:
                    outBoundDateColor = a.getColor(attr, outBoundDateColor);
                    break;
                case R.styleable.CalView_selectDateTextColor:
                    selectDateColor = a.getColor(attr, selectDateColor);
                    break;
                case R.styleable.CalView_dateBackCircleColor:
                    dateBackCircleColor = a.getColor(attr, dateBackCircleColor);
                    break;
                case R.styleable.CalView_tipCircleColor:
                    tipCircleColor = a.getColor(attr, tipCircleColor);
                    break;
                case R.styleable.CalView_todayTextColor:
                    todayTextColor = a.getColor(attr, todayTextColor);
                    break;
                case R.styleable.CalView_tipCircleRadius:
                    tipCircleRadius = a.getDimensionPixelSize(attr, tipCircleRadius);
                    break;
                case R.styleable.CalView_dateTextSize:
                    dateFontSize = a.getDimensionPixelSize(attr, dateFontSize);
                    break;
                case R.styleable.CalView_weekDayTextSize:
                    weekDayFontSize = a.getDimensionPixelSize(attr, weekDayFontSize);
                    break;
                case R.styleable.CalView_dateCellHeight:
                    dateCellHeight = a.getDimensionPixelSize(attr, dateCellHeight);
                    break;
                case R.styleable.CalView_weekDayCellHeight:
                    weekDayCellHeight = a.getDimensionPixelSize(attr, weekDayCellHeight);
                    break;
                case R.styleable.CalView_cellWidth:
                    cellWidth = a.getDimensionPixelSize(attr, cellWidth);
                    break;
            }
        }

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With AT_MOST the view asks for exactly seven columns of cellWidth; otherwise the width
        // is taken as given and cellWidth is derived from it.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = cellWidth * 7
                    + getPaddingLeft() + getPaddingRight();
        }else {
            cellWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / 7;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = dateCellHeight * 7 + weekDayCellHeight
                    + getPaddingTop() + getPaddingBottom();
        }else {
            // the week day header row is 1.2 times as tall as a date row
            dateCellHeight = (int) ((heightSize - getPaddingTop() - getPaddingBottom()) / 7.2);
            // Example: 720 px of height after padding gives dateCellHeight 100 and
            // weekDayCellHeight 120, which fill it exactly as 120 + 6 × 100.
            weekDayCellHeight = (int) ((heightSize - getPaddingTop() - getPaddingBottom()) * 1.2 / 7.2);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each translate here and in drawDates is undone by an opposite translate instead of save
        // and restore, so the canvas ends where it started; added drawing steps must keep them
        // balanced.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(weekDayFontSize);
        paint.setColor(weekDayColor);

        for (int i = 0; i < weekDayNames.length; i++) {
            String name = weekDayNames[i];
            int textWidth = (int) paint.measureText(name);
            // Text is centred in its column; the baseline is half the header height minus half of
            // ascent plus descent, which centres the glyphs vertically because ascent is negative.
            canvas.drawText(name, cellWidth*i + (cellWidth - textWidth) / 2,
                    (int)(weekDayCellHeight / 2 - (paint.ascent()+paint.descent()) / 2.0f), paint);
        }

        canvas.translate(0, weekDayCellHeight);
        drawDates(canvas);
        canvas.translate(0, -weekDayCellHeight);
        canvas.translate(-getPaddingLeft(), -getPaddingTop());
    }

    private void drawDates(Canvas canvas) {
        paint.setTextSize(dateFontSize);
        // DAY_OF_WEEK of the 1st runs from 1 for Sunday to 7 for Saturday, so moving back offset
        // minus 1 days lands on the Sunday that starts the first row. Example: a 1st on Wednesday
        // gives offset 4, and the grid starts three days earlier, in the previous month.
        int firstDayOffset = getFirstDayOffset(showDay.get(Calendar.YEAR), showDay.get(Calendar.MONTH));

        Calendar firstDay = Calendar.getInstance();

        firstDay.setTimeInMillis(showDay.getTimeInMillis());
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        firstDay.add(Calendar.DAY_OF_MONTH, 1 - firstDayOffset);

        // The grid is always 42 cells, so days from the neighbouring months fill the first and
        // last rows.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                String date = firstDay.get(Calendar.DAY_OF_MONTH) + "";
                boolean today = false;
                // Comparing the month alone is enough here because 42 consecutive days never reach
                // the same month of another year.
                boolean isInShowMouth = isInShowMonth(firstDay);
                if (isInShowMouth) {
                    today = TimeUtils.isSameDay(System.currentTimeMillis(), firstDay.getTimeInMillis());
                }

                // The lookup uses only the day number, so the month check keeps a leading or
                // trailing day with the same number from being marked.
                boolean tip = eventList != null && eventList.get(firstDay.get(Calendar.DAY_OF_MONTH)) != null
                        && eventList.get(firstDay.get(Calendar.DAY_OF_MONTH))
                        && firstDay.get(Calendar.MONTH) == showDay.get(Calendar.MONTH);
                // Days outside the shown month, and days later than now, are drawn in
                // outBoundDateColor.
                boolean outBound = !isInShowMouth || !(firstDay.getTimeInMillis() <= System.currentTimeMillis());
                // Limited to the shown month, so a selected date shows its highlight only when its
                // own month is displayed.
                boolean isSelectDay = isSameDay(firstDay, selectDay) && isInShowMouth;
                drawCell(canvas, date, isSelectDay, tip, cellWidth, dateCellHeight, outBound, today);
                firstDay.add(Calendar.DAY_OF_MONTH, 1);
                canvas.translate(cellWidth, 0);
            }
            canvas.translate(-cellWidth*7, dateCellHeight);
        }
        canvas.translate(0, -dateCellHeight * 6);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) ==  b.get(Calendar.YEAR)
                && a.get(Calendar.MONTH) ==  b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) ==  b.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * All three fields are set before the read, so the Calendar resolves them together; whatever
     * time of day tempCalendar holds does not change the weekday.
     */
    int getFirstDayOffset(int year, int month) {
        tempCalendar.set(Calendar.YEAR, year);
        tempCalendar.set(Calendar.MONTH, month);
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        return tempCalendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Draws in cell-local coordinates, the canvas having been moved to the cell's top-left. The
     * selection disc has a diameter of 70% of the smaller side: for w 100 and h 80 that is 56,
     * giving oval bounds from 22,12 to 78,68.
     */
    void drawCell(Canvas canvas, String date, boolean select, boolean tip, int w, int h, boolean outBound, boolean today) {
        if (select) {
            paint.setColor(dateBackCircleColor);
            int circleW = (int) (w * 0.7);
            int circleH = (int) (h * 0.7);
            if (circleH < circleW) {
                circleW = circleH;
            }
            final RectF rect = new RectF((w - circleW) / 2, (h - circleW) / 2, (w - circleW) / 2 + circleW, circleW + (h - circleW) / 2);
            canvas.drawOval(rect, paint);
        }

        if (tip) {
            paint.setColor(tipCircleColor);
            int r = tipCircleRadius;
            // The tip dot sits in the top-right corner, inset by its radius plus 10% of the cell
            // width and height.
            canvas.drawCircle((int) (w - r - w * 0.1), (int) (r + h * 0.1), r, paint);
        }

        int x = (int) ((w - paint.measureText(date)) / 2);
        int y = (int) ((h - paint.ascent() - paint.descent()) / 2);

        // Color precedence is selected over today over out-of-range or normal, since each later
        // setColor replaces the one before.
        paint.setColor(outBound ? outBoundDateColor : normalDateColor);

        if (today) {
            paint.setColor(todayTextColor);
        }

        if (select) {
            paint.setColor(selectDateColor);
        }
        canvas.drawText(date, x, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN keeps MOVE and UP events coming; a down in the header, in
        // the right padding or below the grid returns false, and the view receives nothing more
        // from that gesture.
        boolean ret = false;
        final float x = event.getX() - getPaddingLeft();
        final float y = event.getY() - getPaddingTop();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchValid = true;
                downX = x;
                downY = y;
                if (y < weekDayCellHeight) {
                    touchValid = false;
                    break;
                }
                int cellDownX = (int) (downX / cellWidth);
                // Touches in the right padding fall outside the 7 columns.
                if (cellDownX > 6) {
                    touchValid = false;
                    break;
                }
                // The cast binds before the division, so this is integer division of whole pixels.
                int cellDownY = (int) (downY - weekDayCellHeight) / dateCellHeight;
                int downCellIndex = cellDownX + cellDownY * 7;
                ret = downCellIndex < 42;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving 20 dp or more in either axis cancels the tap, and the view stops
                // consuming the gesture.
                if (Math.abs(downX - x) < displayMetrics.density * 20 && Math.abs(downY - y) < displayMetrics.density * 20) {
                    ret = true;
                    break;
                }

                touchValid = false;

                break;

            case MotionEvent.ACTION_UP:
                if (Math.abs(downX - x) > displayMetrics.density * 20 || Math.abs(downY - y) > displayMetrics.density * 20) {
                    touchValid = false;
                }
                if (touchValid) {
                    // The cell comes from the down position, not the lift position; the slop check
                    // keeps the two within 20 dp of each other.
                    int cellUpX = (int) (downX / cellWidth);
                    int cellUpY = (int) ((downY-weekDayCellHeight) / dateCellHeight);
                    int upCellIndex = cellUpX + cellUpY * 7;
                    if (upCellIndex >= 42) {
                        ret = super.onTouchEvent(event);
                        break;
                    }
                    // The offset is read before tempCalendar is reset below, since
                    // getFirstDayOffset uses the same object. The cell's date is the 1st plus
                    // index + 1 - offset days: with offset 4, index 3 gives the 1st and index 0
                    // the third day before it.
                    int firstDayOffset = getFirstDayOffset(showDay.get(Calendar.YEAR), showDay.get(Calendar.MONTH));
                    tempCalendar.setTimeInMillis(showDay.getTimeInMillis());
                    tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    tempCalendar.add(Calendar.DAY_OF_MONTH, upCellIndex + (1 - firstDayOffset));

                    setSelectDay(tempCalendar);
                    if (!isInEditMode()) {
                        // audioManager is fetched only outside edit mode, hence the same guard
                        // here.
                        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
                    }
                    ret = true;
                }else {
                    ret = super.onTouchEvent(event);
                }
                break;


            case MotionEvent.ACTION_CANCEL:
                touchValid = false;
                downX = 0;
                downY = 0;
                break;
        }

        return ret;
    }

    /**
     * Only year, month and day are copied, so showDay keeps its own time of day and the caller's
     * Calendar is not retained.
     */
    public void setShowDay(Calendar showDay) {
        copyDate(showDay, this.showDay);
        invalidate();
    }

    /**
     * Without a listener the selection never changes. Choosing the day already selected skips the
     * listener; otherwise the listener is asked first and selectDay moves only if it returns true.
     */
    public void setSelectDay(Calendar day) {
        boolean change = false;
        if (dateClickListener != null) {
            boolean isSelectedDay = (selectDay.get(Calendar.YEAR) == day.get(Calendar.YEAR))
                    && (selectDay.get(Calendar.MONTH) == day.get(Calendar.MONTH))
                    && (selectDay.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH));
            change = !isSelectedDay && dateClickListener.onDateClick(day.get(Calendar.YEAR),
                    day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }

        if (change) {
            copyDate(day, selectDay);
            invalidate();
        }
    }

    public boolean isInShowMonth(Calendar day) {
        return showDay.get(Calendar.MONTH) == day.get(Calendar.MONTH);
    }

    public void copyDate(Calendar a, Calendar b) {
        b.set(Calendar.YEAR, a.get(Calendar.YEAR));
        b.set(Calendar.MONTH, a.get(Calendar.MONTH));
        b.set(Calendar.DAY_OF_MONTH, a.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns the view's own instance, so changes made through it alter the selection without a
     * redraw.
     */
    public Calendar getSelectDay() {
        return selectDay;
    }

    public void setOnCalViewDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public interface DateClickListener {
        boolean onDateClick(int year, int month, int day);
    }

    /**
     * Compared by reference, so changing the contents of the instance already set does not trigger
     * a redraw.
     */
    public void setEventList(LongSparseArray<Boolean> eventList) {
        if (this.eventList != eventList) {
            this.eventList = eventList;
            invalidate();
        }
    }

    /**
     * Size setters request a new layout while color and font setters only redraw; onMeasure
     * recomputes this height unless the height mode is AT_MOST.
     */
    public void setWeekDayCellHeight(int weekDayCellHeight) {
        this.weekDayCellHeight = weekDayCellHeight;
        requestLayout();
    }

    public void setSelectDateTextColor(int selectDateTextColor) {
        this.selectDateColor = selectDateTextColor;
        invalidate();
    }

    public void setWeekDayTextColor(int weekDayTextColor) {
        this.weekDayColor = weekDayTextColor;
        invalidate();
    }

    public void setNormalDateTextColor(int normalDateTextColor) {
        this.normalDateColor = normalDateTextColor;
        invalidate();
    }

    public void setOutBoundDateTextColor(int outBoundDateTextColor) {
        this.outBoundDateColor = outBoundDateTextColor;
        invalidate();
    }

    public void setDateBackCircleColor(int dateBackCircleColor) {
        this.dateBackCircleColor = dateBackCircleColor;
        invalidate();
    }

    public void setDateTipCircleColor(int dateTipCircleColor) {
        this.tipCircleColor = dateTipCircleColor;
        invalidate();
    }

    public void setDateFontSize(int dateFontSize) {
        this.dateFontSize = dateFontSize;
        invalidate();
    }

    public void setWeekDayFontSize(int weekDayFontSize) {
        this.weekDayFontSize = weekDayFontSize;
        invalidate();
    }

    public void setDateTipCircleR(int dateTipCircleR) {
        this.tipCircleRadius = dateTipCircleR;
        invalidate();
    }

    /**
     * onMeasure recomputes cellWidth unless the width mode is AT_MOST, so a value set here lasts
     * only in that mode.
     */
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
        requestLayout();
    }

    /**
     * onMeasure recomputes dateCellHeight unless the height mode is AT_MOST, so a value set here
     * lasts only in that mode.
     */
    public void setDateCellHeight(int dateCellHeight) {
        this.dateCellHeight = dateCellHeight;
        requestLayout();
    }
}
