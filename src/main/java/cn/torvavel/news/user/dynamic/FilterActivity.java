/*
 * Lets the user pick either a start and end day or a single month, checks the choice, and
 * navigates on with it in a Bundle. Two time pickers are built once in onCreate and share
 * pickerFrame. onViewClicked drives the screen: it marks which frame is selected, recolors that
 * frame's underline and loads the stored date into the picker. The picker callbacks write back
 * into dayStartDate, dayEndDate or monthDate. submitFilter reads those fields but uses the
 * displayed texts to tell whether anything was chosen.
 */
package cn.torvavel.news.user.dynamic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pickerview.e.f_2;
import cn.com.pickerview.e.g_2;
import cn.com.pickerview.view.TimePickerView;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.ToastUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds the current mode and the three chosen dates between clicks. The generated binding class
 * fills the annotated view fields below, which is why they are not private.
 */
public class FilterActivity extends DailyActivity {
    @BindView(R2.id.back_view)
    ImageView backView;
    @BindView(R2.id.search)
    TextView search;
    @BindView(R2.id.select_lin)
    LinearLayout selectLin;
    @BindView(R2.id.select_type)
    TextView selectType;
    @BindView(R2.id.txt_start)
    TextView txtStart;
    @BindView(R2.id.line_start)
    View lineStart;
    @BindView(R2.id.day_start)
    FrameLayout dayStart;
    @BindView(R2.id.txt_end)
    TextView txtEnd;
    @BindView(R2.id.line_end)
    View lineEnd;
    @BindView(R2.id.day_end)
    FrameLayout dayEnd;
    @BindView(R2.id.day_lin)
    LinearLayout dayLin;
    @BindView(R2.id.txt_month)
    TextView txtMonth;
    @BindView(R2.id.line_month)
    View lineMonth;
    @BindView(R2.id.month_frame)
    FrameLayout monthFrame;
    @BindView(R2.id.delete)
    ImageView delete;
    @BindView(R2.id.picker_frame)
    FrameLayout pickerFrame;
    /**
     * Built once in onCreate and reused afterwards; later clicks only hand them a date and never
     * rebuild them.
     */
    private TimePickerView monthPicker;
    private TimePickerView dayPicker;
    /**
     * Captured when the activity is created. It sets the initial dates and the newest selectable
     * day, so that bound does not move forward while the screen stays open.
     */
    Calendar baseCalendar=Calendar.getInstance();
    /**
     * Scratch calendar, reused to pass a stored date to the day picker and to take the current
     * time in clearFilter.
     */
    Calendar selectCalendar=Calendar.getInstance();
    /**
     * Never null once the init methods have run: each starts at baseCalendar's time, and
     * clearFilter resets each one to the current time.
     */
    private Date dayStartDate,dayEndDate,monthDate;

    /**
     * Returns the whole days between two instants. The millisecond gap is divided by 86,400,000
     * and truncated before Math.abs, so the order of the dates does not matter and a partial day
     * is dropped. Example: 2020-01-01 and 2020-06-29 at the same time of day give 180; a gap of
     * 35.9 days gives 35.
     */
    private int countDaysBetween(Date dayStartDate, Date dayEndDate) {
        Calendar calendarDayStart=Calendar.getInstance();
        Calendar calendarDayEnd=Calendar.getInstance();
        calendarDayStart.setTime(dayStartDate);
        calendarDayEnd.setTime(dayEndDate);
        long startTime = calendarDayStart.getTimeInMillis();
        long endTime = calendarDayEnd.getTimeInMillis();
        long differTime = Math.abs((endTime - startTime) / (1000 * 60 * 60 * 24));
        return (int) differTime;
    }
    /**
     * No zero padding, so 5 March 2020 becomes 2020-3-5.
     */
    private String formatDay(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        return sdf.format(time);
    }
    /**
     * Same style for months, so March 2020 becomes 2020-3.
     */
    private String formatMonth(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M");
        return sdf.format(time);
    }
    private int selectMode=0;//0:day  1:month
    /**
     * Chooses between the two underline palettes used in clearFilter and in the frame-click
     * branches.
     */
    private boolean darkTheme=false;
    /**
     * The picker builders receive whatever these ints hold at build time, so changing a field
     * later does not recolor a picker that is already built.
     */
    private int activeColor = 0xFF000000;
    private int inactiveColor = 0xFF888888;
    private int pickerTextColor = 0xFF979797;
    /**
     * Restores the three picker colors and paints all underlines neutral. onCreate calls it before
     * building the pickers, so the builders get these values.
     */
    private void resetLineColors() {     
        activeColor = 0xFF000000;
        inactiveColor = 0xFF888888;
        pickerTextColor = 0xFF979797;
        lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._dcdcdc));
        lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._dcdcdc));
        lineMonth.setBackgroundColor(ContextCompat.getColor(this, R.color._dcdcdc));
    }
    /**
     * The selectable range runs from 1 January 2014 (Calendar months count from 0) up to
     * baseCalendar's time. Both day dates start at that same time.
     */
    private void initDayPicker(){
        dayStartDate=baseCalendar.getTime();
        dayEndDate=baseCalendar.getTime();
        Calendar startDate = Calendar.getInstance();
        // set(2014, 0, 1) changes only the date, so the lower bound keeps the current time of day.
        startDate.set(2014, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(baseCalendar.getTime());
        // Six flags with only the first three true, lining up with the three non-empty labels 年,
        // 月, 日 passed below.
        boolean [] type = {true, true, true, false, false, false};
        dayPicker = new cn.com.pickerview.c.b(this, new g_2() {
            @Override
            public void a(Date date, View v) {

            }
        }).t(R.layout.pickerview_custom_time, new cn.com.pickerview.e.a() {
            @Override
            public void a(View v) {
            }
        })
                .K(type)
                .s("年", "月", "日", "", "", "")
                .o(0xFF444444)
                .l(18)
                .m(baseCalendar)
                .y(startDate, endDate)
                .n(pickerFrame)
                .h(0)
                .i(0)
                .C(activeColor)
                .D(inactiveColor)
                .o(pickerTextColor)
                .g(false)
                .F(new f_2() {
                    @Override
                    public void a(Date date) {
                        // The chosen date goes to whichever day frame is selected. If neither is
                        // selected, as right after clearFilter, the date is dropped.
                        if(dayStart.isSelected()){
                            dayStartDate=date;
                            txtStart.setText(formatDay(date));
                        }else if(dayEnd.isSelected()){
                            dayEndDate=date;
                            txtEnd.setText(formatDay(date));
                        }

                    }
                })
                .b();
        dayPicker.u(false);
    }
    /**
     * Same construction as the day picker, but with two flags set and the labels 年 and 月. Its
     * callback always stores into monthDate and shows the result as year-month.
     */
    private void initMonthPicker() {
        monthDate=baseCalendar.getTime();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(baseCalendar.getTime());
        boolean [] type = {true, true, false, false, false, false};
        monthPicker = new cn.com.pickerview.c.b(this, new g_2() {
            @Override
            public void a(Date date, View v) {

            }
        }).t(R.layout.pickerview_custom_time, new cn.com.pickerview.e.a() {
            @Override
            public void a(View v) {

            }
        })
                .K(type)
                .s("年", "月", "", "", "", "")
                .o(0xFF444444)
                .l(18)
                .m(baseCalendar)
                .y(startDate, endDate)
                .n(pickerFrame)
                .h(0)
                .i(0)
                .C(activeColor)
                .D(inactiveColor)
                .o(pickerTextColor)
                .g(false)
                .F(new f_2() {
                    @Override
                    public void a(Date date) {
                        monthDate=date;
                        txtMonth.setText(formatMonth(date));
                    }
                })
                .b();
        monthPicker.u(false);
    }
    /**
     * Returns the screen to its unchosen state. The sentinel texts come back, so submitFilter
     * refuses until a frame is tapped again. The three dates become the current time, no frame is
     * selected and all underlines go neutral. The mode is left as it was.
     */
    private void clearFilter() {
        if(dayPicker.r()){
            dayPicker.f();
        }
        if(monthPicker.r()){
            monthPicker.f();
        }
        // submitFilter compares against these exact strings, so changing one here means changing
        // it there too.
        txtStart.setText("开始时间");
        txtEnd.setText("结束时间");
        txtMonth.setText("选择月份");
        selectCalendar.setTime(new Date());
        dayStartDate=selectCalendar.getTime();
        dayEndDate=selectCalendar.getTime();
        monthDate=selectCalendar.getTime();
        dayStart.setSelected(false);
        dayEnd.setSelected(false);
        monthFrame.setSelected(false);
        if(darkTheme){
            lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._5c5c5c));
            lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._5c5c5c));
            lineMonth.setBackgroundColor(ContextCompat.getColor(this, R.color._5c5c5c));
        }else{
            lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._b4b4b4));
            lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._b4b4b4));
            lineMonth.setBackgroundColor(ContextCompat.getColor(this, R.color._b4b4b4));
        }
    }
    /**
     * Checks the current mode, then sends the dates as epoch milliseconds. In day mode, a sentinel
     * text or a span of 180 days or more is refused. In month mode, the month sentinel is refused.
     * Each failure shows a toast and returns before navigation and analytics.
     */
    private void submitFilter() {
        if(selectMode==0){
            if(txtStart.getText().toString().equals("开始时间")){
                ToastUtils.showTextAtPosition(this,"未选择有效时间",100, Gravity.CENTER, 0,0);
                return;
            }else if(txtEnd.getText().toString().equals("结束时间")){
                ToastUtils.showTextAtPosition(this,"未选择有效时间",100, Gravity.CENTER, 0,0);
                return;
            }else if(countDaysBetween(dayStartDate,dayEndDate)>=180){
                ToastUtils.showTextAtPosition(this,"选择范围超出6个月，请缩小范围后重试",100, Gravity.CENTER, 0,0);
                return;
            }
        }else if(selectMode==1){
            if (txtMonth.getText().toString().equals("选择月份")) {
                ToastUtils.showTextAtPosition(this, "请选择月份", 100, Gravity.CENTER, 0, 0);
                return;
            }
        }
        // These keys and type values are the ones FilterResultActivity reads to choose between a
        // day range and a month.
        Bundle bundle = new Bundle();
        if(selectMode==0){
            bundle.putInt("type",selectMode);
            bundle.putLong("dayDate_start",dayStartDate.getTime());
            bundle.putLong("dayDate_end",dayEndDate.getTime());
        }else if(selectMode==1){
            bundle.putInt("type",selectMode);
            bundle.putLong("monthDate",monthDate.getTime());
        }
        Nav.fromContext(this).setExtras(bundle).to("/module/user/filterResult");
        // Reached only after the checks pass and navigation has been requested.
        Analytics.newBuilder(this, "700048", "AppTabClick", false)
                .setPageType("我的动态页").setEventDetail("点击动态查询搜索按钮").setElementName("动态搜索").build().send();
    }
    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        resetLineColors();
        initDayPicker();
        initMonthPicker();
        onViewClicked(dayStart);
    }
    @OnClick({R2.id.back_view, R2.id.search, R2.id.select_lin, R2.id.day_start, R2.id.day_end, R2.id.month_frame, R2.id.delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_view) {
            finish();
        } else if (view.getId() == R.id.search) {
            submitFilter();
        } else if(view.getId() == R.id.select_lin){
            if(dayPicker.r()){
                dayPicker.f();
            }
            if(monthPicker.r()){
                monthPicker.f();
            }
            // Toggles the mode. Switching to months hides the day row, shows the month frame and
            // selects it, which also fills txtMonth. Switching back to days keeps an existing day
            // selection and only calls x() on the day picker; otherwise it selects the start
            // frame, as at startup.
            if(selectMode==0){
                selectType.setText("按月选择");
                selectMode=1;
                dayLin.setVisibility(View.GONE);
                monthFrame.setVisibility(View.VISIBLE);
                onViewClicked(monthFrame);
                Analytics.newBuilder(this, "700047", "AppTabClick", false)
                        .setPageType("我的动态页").setEventDetail("切换动态查询按月选择").setElementName("动态查询按月选择").build().send();
            }else if(selectMode==1){
                selectType.setText("按日选择");
                selectMode=0;
                dayLin.setVisibility(View.VISIBLE);
                monthFrame.setVisibility(View.GONE);
                if(dayStart.isSelected()||dayEnd.isSelected()){
                    dayPicker.x();
                }else{
                    onViewClicked(dayStart);
                }
                Analytics.newBuilder(this, "700046", "AppTabClick", false)
                        .setEventDetail("切换动态查询按日选择").setPageType("我的动态页").setElementName("动态查询按日选择").build().send();
            }
        } else if(view.getId() == R.id.day_start){
            // Loads the stored start date into the picker through selectCalendar and writes it
            // into the text. So merely tapping a frame replaces the sentinel and counts as a
            // choice in submitFilter.
            dayStart.setSelected(true);
            dayEnd.setSelected(false);
            if(darkTheme){
                lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._8e3636));
                lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._5c5c5c));
            }else{
                lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._f44b50));
                lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._b4b4b4));
            }
            selectCalendar.setTime(dayStartDate);
            dayPicker.I(selectCalendar);
            dayPicker.z(view, false);
            txtStart.setText(formatDay(dayStartDate));
        }else if(view.getId() == R.id.day_end){
            dayStart.setSelected(false);
            dayEnd.setSelected(true);
            if(darkTheme){
                lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._5c5c5c));
                lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._8e3636));
            }else{
                lineStart.setBackgroundColor(ContextCompat.getColor(this, R.color._b4b4b4));
                lineEnd.setBackgroundColor(ContextCompat.getColor(this, R.color._f44b50));
            }
            selectCalendar.setTime(dayEndDate);
            dayPicker.I(selectCalendar);
            dayPicker.z(view, false);
            txtEnd.setText(formatDay(dayEndDate));
        } else if (view.getId() == R.id.month_frame) {
            // Marks the month frame and shows the stored monthDate in its text; that text is what
            // lets the month check in submitFilter pass.
            monthFrame.setSelected(true);
            if (darkTheme) {
                lineMonth.setBackgroundColor(ContextCompat.getColor(this, R.color._8e3636));
            } else {
                lineMonth.setBackgroundColor(ContextCompat.getColor(this, R.color._f44b50));
            }
            monthPicker.z(view, false);
            txtMonth.setText(formatMonth(monthDate));
        } else if(view.getId()==R.id.delete){
            clearFilter();
        }
    }
}
