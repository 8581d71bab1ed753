/*
 * Shows the calendar fragment in a full-width popup over a translucent dark background, and closes
 * it when its content is tapped. The constructor inflates the popup layout, finds the
 * CalendarFragment registered with the activity under calendar_fragment, gives it the date
 * listener and the month to show, and sizes the popup. dismiss unbinds and removes that fragment
 * from the activity. Every construction needs the fragment to be present, because the constructor
 * calls into it without a null check.
 */
package cn.torvavel.news.user.history.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.user.R;

import java.util.Calendar;

public class HistoryCalendar extends PopupWindow implements View.OnClickListener {


    private CalendarFragment calendarFragment;
    private final Unbinder unbinder;

    /**
     * The listener passes through CalendarFragment and its adapter to every month page.
     */
    public interface DateSelectListener {
        void onDateSelected(CalendarItem.DayItem dayItem);
    }

    private AppCompatActivity activity;
    public HistoryCalendar(AppCompatActivity context, DateSelectListener listener, Calendar selectedDate, int offset) {
        super(context);
        this.activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.history_calendar, null);
        unbinder = ButterKnife.bind(this, contentView);
        // This lookup must find the fragment; a null result fails on the next line.
        calendarFragment = (CalendarFragment) context.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment);
        calendarFragment.setListener(listener);
        calendarFragment.selectMonth(selectedDate);

        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7f080808")));
        setContentView(contentView);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // Popup fills the screen below the given offset
        setHeight(context.getResources().getDisplayMetrics().heightPixels - offset);
        setClippingEnabled(true);
        contentView.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
        // The fragment is looked up again and removed only if it is still registered, so
        // dismissing after it is gone skips the removal.
        if(activity!=null && activity.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment)!=null){
            activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment)).commit();
        }
    }


    @Override
    public void onClick(View view) {

        // The content view covers the popup, so a tap anywhere on it closes the calendar.
        dismiss();
    }
}
