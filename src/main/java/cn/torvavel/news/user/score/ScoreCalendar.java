/*
 * Popup that shows one tab per day score in a horizontal strip, with the selected day's score
 * above it. The constructor adds a CalendarItemView for each entry and selects the last one. It
 * then sizes the popup to fill the screen below offsetY and scrolls the strip to its right end.
 * Clicking a tab moves the selection and shows that tab's score. Clicking anywhere else dismisses
 * the popup and unbinds its views.
 */
package cn.torvavel.news.user.score;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.utils.StatusBarUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import java.util.Calendar;
import java.util.List;

public class ScoreCalendar extends PopupWindow implements View.OnClickListener {

    @BindView(R2.id.score_tabLayout)
    LinearLayout mTabLayout;
    @BindView(R2.id.score_horizontal)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R2.id.score_calender_score)
    TextView mScoreView;

    private final Unbinder unbinder;
    private View selectedView;

    /**
     * scores must be non-empty, since the last child is selected right after the loop. Each tab
     * carries its score in its view tag.
     */
    public ScoreCalendar(Context context, List<DayScoreResponse.DayScore> scores, int offsetY) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_user_score_calendar, null);
        unbinder = ButterKnife.bind(this, rootView);
        for (int i = 0; i < scores.size(); i++) {
            final DayScoreResponse.DayScore score = scores.get(i);
            View view = new CalendarItemView(context, score);
            mTabLayout.addView(view);
            view.setOnClickListener(this);
        }
        selectedView = mTabLayout.getChildAt(mTabLayout.getChildCount() - 1);
        selectedView.setSelected(true);
        mScoreView.setText(selectedView.getTag().toString());
        // A colour of 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(rootView);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // Height is the screen height minus offsetY plus the status bar height. For example, 1920
        // − 300 + 60 = 1680 pixels.
        setHeight(context.getResources().getDisplayMetrics().heightPixels - offsetY + StatusBarUtils.getStatusBarHeight(context));
        setClippingEnabled(true);
        rootView.setOnClickListener(this);
        // The scroll is delayed 100 ms so the strip has been laid out, and the right end, where
        // the selected last day sits, is then visible.
        mHorizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // dismiss unbinds and nulls this field, so a dismiss within the delay would
                // otherwise cause a crash here.
                if (mHorizontalScrollView == null) return;
                mHorizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CalendarItemView) {
            // Clicking the tab that is already selected does nothing; otherwise the selection
            // state and the score text move to the clicked tab.
            if (selectedView == v) return;
            v.setSelected(true);
            selectedView.setSelected(false);
            selectedView = v;
            mScoreView.setText(v.getTag().toString());
        } else {
            // Any click that is not on a tab, such as on the root view, closes the popup.
            dismiss();
        }
    }

    static class CalendarItemView extends FrameLayout {

        @BindView(R2.id.calender_week_view)
        TextView weekView;
        @BindView(R2.id.calender_day_view)
        TextView dayView;

        private final Unbinder unbinder;

        /**
         * Turns the day's millisecond timestamp into a weekday label and a day of the month, and
         * stores the score as this view's tag.
         */
        public CalendarItemView(Context context, DayScoreResponse.DayScore score) {
            super(context);
            String[] weeks = context.getResources().getStringArray(R.array.weeks_zh);
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_user_item_calendar, this, true);
            unbinder = ButterKnife.bind(this, itemView);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(score.day);

            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so weeks_zh needs seven entries starting with
            // Sunday. For example, Monday is 2 and maps to weeks[1].
            weekView.setText(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            dayView.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
            setTag(score.score);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Clears the bound fields when the cell leaves the window.
            unbinder.unbind();
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            weekView.setSelected(selected);
            dayView.setSelected(selected);
        }
    }
}
