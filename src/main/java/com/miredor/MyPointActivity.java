/*
 * Shows the user's points: the total, today's credit, the visible point tasks and a date popup
 * listing days with credit. It first draws from data cached in AccountManager, then on each
 * resume, when logged in and online, asks the account API for fresh tasks tagged pointsTag. The
 * EventBus handler stores the new coin total, tasks and daily credits back into AccountManager and
 * redraws both the task list and the dates from that cache, so the cache feeds every render.
 */
package com.miredor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miredor.data.AccountManager;
import com.miredor.log.LogUtil;
import com.miredor.util.DateUtils;
import com.miredor.util.NetworkUtils;
import com.miredor.util.StringUtils;
import com.miredor.model.APIResult;
import com.miredor.model.APIResultZmallTask;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBMallTask;
import com.miredor.views.BindableView;
import com.miredor.views.DatePopup;
import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPointActivity extends BaseActivity implements View.OnClickListener {
    private TextView total_pointTxt;
    private LinearLayout task_container;
    private TextView monthTxt;

    private TextView dayTxt;

    private TextView today_pointTxt;

    private TextView today_pointinfoTxt;

    private TextView point_ruleTxt;

    private DatePopup datePopup;

    /**
     * Tag sent with the task refresh and matched against incoming results; built from d in
     * onCreate, before onResume can issue a request.
     */
    private String pointsTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_my_point);
        a(true);
        EventBus.getDefault().register(this);
        pointsTag = d + "_get_zmall_tasks";
        setTitle(R.string.my_point);
        e().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // info
        View dateBtn = findViewById(R.id.dateBtn);
        monthTxt = (TextView) findViewById(R.id.monthTxt);
        dayTxt = (TextView) findViewById(R.id.dayTxt);
        total_pointTxt = (TextView) findViewById(R.id.total_pointTxt);
        today_pointinfoTxt = (TextView) findViewById(R.id.today_pointinfoTxt);
        today_pointTxt = (TextView) findViewById(R.id.today_pointTxt);
        point_ruleTxt = (TextView) findViewById(R.id.point_ruleTxt);
        task_container = (LinearLayout) findViewById(R.id.task_container);
        // Underlines the rule link text and smooths its edges.
        point_ruleTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        point_ruleTxt.getPaint().setAntiAlias(true);

        // dates
        refreshDates();

        ((BindableView) ViewFinder.find(dateBtn)).setClickListener(MyPointActivity.this);
        ((BindableView) ViewFinder.find(point_ruleTxt)).setClickListener(MyPointActivity.this);

        // The first total comes from the cache and is replaced when a refresh result arrives.
        long coin = AccountManager.getInstance().getPoints();
        ((BindableView) ViewFinder.find(total_pointTxt)).setText(String.valueOf(coin));

        // task
        refreshTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When logged out or offline no refresh is sent and the cached values stay on screen.
        if (ZBAccount.isLogin() && NetworkUtils.isNetworkAvailable()) {
            AccountApi.refreshZmallTasks(true, pointsTag);
        }
    }

    private void refreshDates() {
        List<String> dates = new ArrayList<String>();
        try {
            // Each daily whose time passes isDateValid has its dashes removed to form the yyyyMMdd
            // key given to the popup; the entry dated today also sets today's credit text.
            List<ZBMallTask.ZmallTaskDaily> taskDailys = AccountManager.getInstance().getCreditDailys();
            if (taskDailys != null) {
                for (ZBMallTask.ZmallTaskDaily dailys : taskDailys) {
                    if (StringUtils.isDateValid(dailys.getTime())) {
                        String day = dailys.getTime().replace("-", "");
                        dates.add(day);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                        Date date = simpleDateFormat.parse(day);
                        if (DateUtils.isSameDay(date, new Date())) {
                            //today
                            long todayPoint = dailys.getCredit();
                            // A positive credit shows the today_point label with the number; zero
                            // or less shows the to_get_point prompt and clears the number.
                            if (todayPoint > 0) {
                                ((BindableView) ViewFinder.find(today_pointinfoTxt)).setText(R.string.today_point);
                                ((BindableView) ViewFinder.find(today_pointTxt)).setText(todayPoint + "");
                            } else {
                                ((BindableView) ViewFinder.find(today_pointinfoTxt)).setText(R.string.to_get_point);
                                ((BindableView) ViewFinder.find(today_pointTxt)).setText("");
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while reading or parsing ends the loop, but the dates gathered so far
            // still go to the popup.
            e.printStackTrace();
        }
        // Day and month are written only while the day text is empty, so once per screen; the day
        // is padded to two digits, e.g. 7 becomes "07", and the month is the short name for
        // Locale.CHINA, upper-cased.
        if (ViewFinder.find(dayTxt).getText().length() == 0) {
            //set daysText
            Locale currentLocal = Locale.CHINA;
            Date today = new Date();
            Calendar cal = Calendar.getInstance(currentLocal);
            cal.setTime(today);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (day < 10) {
                ((BindableView) ViewFinder.find(dayTxt)).setText("0" + day);
            } else {
                ((BindableView) ViewFinder.find(dayTxt)).setText(String.valueOf(day));
            }
            String month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, currentLocal);
            ((BindableView) ViewFinder.find(monthTxt)).setText(month.toUpperCase());
        }
        // The popup is created once and reused; each call replaces its date list.
        if (datePopup == null) {
            datePopup = new DatePopup(j());
        }
        datePopup.setDates(dates);
    }

    private void refreshTasks() {
        // Old rows are cleared first because this runs again after every refresh.
        task_container.removeAllViews();
        List<ZBMallTask> tasks = AccountManager.getInstance().getMallTasks();
        // With no cached tasks only the prompt text is set and the list stays empty.
        if (tasks == null) {
            ((BindableView) ViewFinder.find(today_pointinfoTxt)).setText(R.string.to_get_point);
        } else {
            int j = 0;
            for (int i = 0; i < tasks.size(); i++) {
                // Only tasks whose visible flag equals 1 are added, in list order.
                if (tasks.get(i).getVisible() == 1) {
                    addTaskView(j, tasks.get(i));
                    j += 1;
                }
            }
        }
    }

    /**
     * Inflates one task row and appends it to task_container; the row reads name, coin and "/"
     * plus total_coin, e.g. coin 5 with total 20 shows "5" and "/20".
     */
    private void addTaskView(int index, ZBMallTask task) {
        View view = View.inflate(j(), R.layout.v3_activity_my_point_task_item, null);
        TextView task_nameTxt = (TextView) view.findViewById(R.id.task_nameTxt);
        TextView point = (TextView) view.findViewById(R.id.pointTxt);
        TextView total_point = (TextView) view.findViewById(R.id.total_pointTxt);
        view.setFocusable(true);
        ((BindableView) ViewFinder.find(task_nameTxt)).setText(task.getName());
        ((BindableView) ViewFinder.find(point)).setText(task.getCoin() + "");
        ((BindableView) ViewFinder.find(total_point)).setText("/" + task.getTotal_coin());
        task_container.addView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dateBtn: {
                // Logs the date button click, then shows the popup anchored to the title header.
                LogUtil.logEvent(this, 23008, Integer.valueOf(316));
                datePopup.showAt(findViewById(R.id.title_header_layout));
                break;
            }

            case R.id.point_ruleTxt: {
                Intent intent = new Intent(j(), UserServiceActivity.class);
                intent.setAction("ACTION_POINT_RULE");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Type erasure means every APIResult on the bus arrives here; the payload is cast to
     * APIResultZmallTask only after the tag equals pointsTag.
     */
    public <T> void onEvent(APIResult<T> result) {
        handleTasksResult(result);
    }

    private <T> void handleTasksResult(APIResult<T> result) {
        if (result == null || result.getEventTag() == null || !result.getEventTag().toString().startsWith(d)) {
            return;
        }

        if (result.success()) {
            if (result.getEventTag().equals(pointsTag)) {
                APIResultZmallTask mallTask = (APIResultZmallTask) result.getResult();
                if (mallTask != null) {
                    long point = mallTask.getCoin();
                    ((BindableView) ViewFinder.find(total_pointTxt)).setText(point + "");
                    // Stores the new total so the next onCreate shows it before any refresh.
                    AccountManager.getInstance().setCoin(point);
                    // A null list leaves the cached one in place.
                    if (mallTask.getApp_task_items() != null) {
                        AccountManager.getInstance().saveMallTasks(mallTask.getApp_task_items());
                    }

                    if (mallTask.getCredit_dailys() != null) {
                        AccountManager.getInstance().saveCreditDailys(mallTask.getCredit_dailys());
                    }
                    // Both redraws read the cache just updated above.
                    refreshTasks();
                    refreshDates();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
