/*
 * Builds the cells for a month calendar grid: seven weekday header items and a run of day cells,
 * all sharing a base type that carries a display label. DayItem.buildMonth walks one Calendar
 * cursor forward a day at a time from the start of the grid, and createDay derives each cell's
 * flags from the cursor, the current time and the selected date. The static todayCell field is
 * shared by every month built and holds whichever cell was last built or set as selected.
 */
package cn.torvavel.news.user.history.calendar;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarItem {
    public String label;

    public CalendarItem(String label) {
        this.label = label;
    }

    public static class DayItem extends CalendarItem {
        /**
         * Six rows of seven days. Even a 31-day month starting on Saturday needs only 6 + 31 = 37
         * cells once the grid starts on that week's Sunday.
         */
        private static final int GRID_SIZE = 42;

        /**
         * Despite the name, this holds the selected cell: createDay stores a cell here only when
         * it matches selectDate, and if no cell in the grid matches, the previous value stays.
         */
        private static DayItem todayCell;
        public boolean future;
        public boolean today;
        public boolean inMonth;
        public Date date;
        public boolean selected;
        public boolean hasTip;

        public DayItem(String label) {
            super(label);
        }

        @NonNull
        private static DayItem createDay(int month, Calendar cursor, Calendar today, long selectDate) {
            DayItem cell = new DayItem(String.valueOf(cursor.get(Calendar.DAY_OF_MONTH)));
            cell.date = cursor.getTime();
            // month is zero-based, as Calendar.MONTH is; the leading and trailing cells from
            // neighbouring months get false.
            cell.inMonth = (cursor.get(Calendar.MONTH) == month);
            cell.future = cursor.after(today);
            cell.hasTip = CalendarFragment.isMarked(cursor.getTimeInMillis());
            cell.today = CalendarFragment.isSameDay(cursor.getTime(), today.getTime());
            cell.selected = CalendarFragment.isSameDay(cursor.getTime(), new Date(selectDate));
            if (cell.selected) {
                todayCell = cell;
            }
            return cell;
        }

        /**
         * Always returns GRID_SIZE cells. The one cursor is advanced after each cell is made, and
         * each cell takes its own Date from getTime.
         */
        public static List<CalendarItem> buildMonth(int year, int month, long selectDate) {
            List<CalendarItem> cells = new ArrayList<>();
            Calendar cursor = buildGridStart(year, month);
            Calendar today = Calendar.getInstance();
            for (int i = 0; i < GRID_SIZE; i++) {
                cells.add(createDay(month, cursor, today, selectDate));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            return cells;
        }

        /**
         * Moves back from the first of the month to the Sunday that starts its week. DAY_OF_WEEK
         * is 1 for Sunday, so a month starting on Wednesday (4) gives diff -3, and one starting on
         * Sunday gives 0.
         */
        @NonNull
        private static Calendar buildGridStart(int year, int month) {
            Calendar cursor = Calendar.getInstance();
            cursor.set(Calendar.YEAR, year);
            cursor.set(Calendar.MONTH, month);
            cursor.set(Calendar.DAY_OF_MONTH, cursor.getActualMinimum(Calendar.DAY_OF_MONTH));
            int dayOfWeek = cursor.get(Calendar.DAY_OF_WEEK);
            int diff = -(dayOfWeek - 1);
            cursor.add(Calendar.DAY_OF_MONTH, diff);
            return cursor;
        }

        public static DayItem getTodayCell() {
            return todayCell;
        }

        public static void setTodayCell(DayItem todayCell) {
            DayItem.todayCell = todayCell;
        }
    }

    public static class WeekdayItem extends CalendarItem {

        public WeekdayItem(String label) {
            super(label);
        }

        public static List<CalendarItem> buildWeekdays() {
            // Sunday first, matching the column order that buildGridStart gives the day cells.
            String[] labels = new String[]{"日", "一", "二", "三", "四", "五", "六"};
            List<CalendarItem> items = new ArrayList<>();
            for (String label : labels) {
                items.add(new WeekdayItem(label));
            }
            return items;
        }
    }

}
