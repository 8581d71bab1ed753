/*
 * Shows one month of the history calendar as a seven-column grid. newInstance packs year, month
 * and a selected-date timestamp into the arguments, and onCreateView reads them back, builds a
 * list of seven weekday headers plus 42 day cells and hands it to DayAdapter. A tap on a day cell
 * goes from the adapter to this fragment's onDateSelected, which forwards it to the outer listener
 * and moves the selected mark using the static selected cell kept in CalendarItem.DayItem.
 */
package cn.torvavel.news.user.history.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MothFragment extends Fragment implements HistoryCalendar.DateSelectListener {

    @BindView(R2.id.moth_gridView)
    RecyclerView mGridView;

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "moth";
    private static final String KEY_TODAY = "today";
    private static final int DAYS_IN_WEEK = 7;
    private HistoryCalendar.DateSelectListener listener;

    private List<CalendarItem> days;

    private DayAdapter adapter;

    /**
     * month must be zero-based like Calendar.MONTH, because buildMonth compares it with the
     * cursor's month. today is the timestamp of the day to show as selected.
     */
    public static MothFragment newInstance(int year, int month, long today) {
        MothFragment fra = new MothFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_YEAR, year);
        bundle.putInt(KEY_MONTH, month);
        bundle.putLong(KEY_TODAY, today);
        fra.setArguments(bundle);
        return fra;
    }

    public void setListener(HistoryCalendar.DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Future days are ignored, and without an outer listener a tap does nothing at all, not even a
     * change of selection. When the tapped day differs from the stored selected cell, the new cell
     * is marked, the old one is cleared, both rows are refreshed at their index in days, and the
     * new cell becomes the stored selection.
     */
    @Override
    public void onDateSelected(CalendarItem.DayItem item) {
        if (!item.future) {
            if (listener != null) {
                listener.onDateSelected(item);
                if (item != CalendarItem.DayItem.getTodayCell()) {
                    item.selected = true;
                    adapter.notifyItemChanged(days.indexOf(item));
                    CalendarItem.DayItem.getTodayCell().selected = false;
                    adapter.notifyItemChanged(days.indexOf(CalendarItem.DayItem.getTodayCell()));
                    CalendarItem.DayItem.setTodayCell(item);
                }

            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_moth, container, false);
        ButterKnife.bind(this, view);
        // The KEY_TODAY value goes to buildMonth as the selected date, so the cell for that day
        // starts out selected.
        int year = getArguments().getInt(KEY_YEAR);
        int month = getArguments().getInt(KEY_MONTH);
        long today = getArguments().getLong(KEY_TODAY);

        // Weekday headers take positions 0 to 6 and day cells 7 to 48, so adapter positions and
        // days.indexOf agree.
        days = new ArrayList<>();
        days.addAll(CalendarItem.WeekdayItem.buildWeekdays());
        days.addAll(CalendarItem.DayItem.buildMonth(year, month, today));

        adapter = new DayAdapter(days);

        // Seven columns, so each weekday header sits above its column of days.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), DAYS_IN_WEEK);
        mGridView.setLayoutManager(layoutManager);
        mGridView.addItemDecoration(new DaySpacingItemDecoration(7, DensityUtils.dp2px(18f), true));
        mGridView.setAdapter(adapter);

        // Routes day taps back to this fragment, which passes them on to the listener given
        // through setListener.
        adapter.setDaySelectListener(this);
        return view;
    }

    static class DayAdapter extends RecyclerView.Adapter {
        private List<CalendarItem> items;

        private HistoryCalendar.DateSelectListener listener;

        public DayAdapter(List<CalendarItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public void setDaySelectListener(HistoryCalendar.DateSelectListener listener) {
            this.listener = listener;
        }

        /**
         * The click handler reads the item at the position captured when the holder was bound, and
         * reports only DayItem cells, so taps on weekday headers have no effect.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            dayViewHolder.bindItem(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarItem item = items.get(position);
                    if (listener != null && item instanceof CalendarItem.DayItem) {
                        listener.onDateSelected(((CalendarItem.DayItem) item));
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, parent, false);
            return new DayViewHolder(view);
        }

        static class DayViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.calendar_item_name)
            TextView mNameView;
            @BindView(R2.id.calendar_item_selected_bg)
            ImageView mBgView;
            @BindView(R2.id.calendar_tip_view)
            View mTipView;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Every item gets its label and text style; only DayItem cells get colors, background
             * and tip marker.
             */
            public void bindItem(CalendarItem item) {
                mNameView.setText(item.label);
                TextViewUtils.applyStyle(mNameView);
                // day
                if (item instanceof CalendarItem.DayItem) {
                    CalendarItem.DayItem day = (CalendarItem.DayItem) item;
                    int textColor;
                    // Selected cells get the selected background image and a red fill behind the
                    // label; the others clear both, along with the cell background.
                    if (day.selected) {
                        textColor = Color.parseColor("#f44b50");
                        mBgView.setImageResource(R.drawable.user_browsing_record_calender_selected_bg);
                        mNameView.setBackgroundColor(textColor);
                    } else {
                        itemView.setBackgroundColor(Color.TRANSPARENT);
                        mBgView.setImageDrawable(null);
                        textColor = Color.TRANSPARENT;
                        mNameView.setBackgroundColor(textColor);
                    }
                    // Text color is white when selected, dark for unselected past or present days
                    // of this month, and light grey for unselected days outside the month or in
                    // the future. Today's cell then overrides this with red when unselected and
                    // white when selected.
                    if (day.inMonth && !day.future && !day.selected) {
                        mNameView.setTextColor(Color.parseColor("#222222"));
                    } else if (!day.selected) {
                        mNameView.setTextColor(Color.parseColor("#dddddd"));
                    } else {
                        mNameView.setTextColor(Color.parseColor("#ffffff"));
                    }
                    if (day.today && !day.selected) {
                        mNameView.setTextColor(Color.parseColor("#f44b50"));
                    } else if (day.today && day.selected) {
                        mNameView.setTextColor(Color.WHITE);
                    }

                    // INVISIBLE keeps the tip's space in the layout, so the label does not shift
                    // between marked and unmarked days.
                    if(day.hasTip) {
                        mTipView.setVisibility(View.VISIBLE);
                    } else{
                        mTipView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
