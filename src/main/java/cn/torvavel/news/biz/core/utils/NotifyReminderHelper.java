/*
 * Decides whether to show a reminder about notification settings. shouldRemind picks a path by API
 * level. Each path reads the stored "#"-separated day-of-year string and checks that the stored
 * first day differs from today. It checks the notification settings and looks for three
 * consecutive earlier days ending yesterday. It then overwrites the stored value with today's day,
 * so a second call on the same day returns false.
 */
package cn.torvavel.news.biz.core.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import cn.torvavel.news.biz.core.db.SettingManager;

import java.util.Calendar;

public class NotifyReminderHelper {


    public static boolean shouldRemind(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return shouldRemindApi19(context);
        } else {
            return shouldRemindLegacy(context);
        }

    }

    private static boolean shouldRemindApi19(Context context) {
        String loginDate = SettingManager.getInstance().getLoginTime();
        boolean isToday = false;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // isToday ends up true when nothing is stored, or when the first stored day is not today's
        // day of year; with "45#44#43" stored and today 46, it is true.
        if (!TextUtils.isEmpty(loginDate)) {
            String[] data = loginDate.split("#");
            if (data.length > 0) {
                if (!data[0].equals("" + day))
                    isToday = true;
            }
        } else isToday = true;

        boolean isOpen = true;

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        // Asks the system whether this app may post notifications at all.
        isOpen = managerCompat.areNotificationsEnabled();

        boolean isOpenActivityMessages = SettingManager.getInstance().isOpenActivityMessages();
        // isOpenReplyMessage and isOpenZamMessage both read isOpenDailyHotspot, so only two
        // settings take part.
        boolean isOpenReplyMessage = SettingManager.getInstance().isOpenDailyHotspot();
        boolean isOpenZamMessage = SettingManager.getInstance().isOpenDailyHotspot();

        // isOpen is true only when system notifications are off while at least one in-app message
        // setting is on.
        if (!isOpen && (isOpenActivityMessages || isOpenReplyMessage || isOpenZamMessage)) {
            isOpen = true;
        } else isOpen = false;

        int count = 0;
        if (!TextUtils.isEmpty(loginDate)) {
            String[] data = loginDate.split("#");
            int currentDay = Integer.parseInt(day+"");

            // With "45#44#43" stored and today 46, we get 44+1==45, 45+1==46 and 44==43+1, so
            // count becomes 1. Day of year restarts at 1, so a run across New Year fails, and a
            // non-numeric field throws NumberFormatException.
            if (data.length == 4 || data.length == 3) {
                int firstDay = Integer.parseInt(data[0]);
                int secondDay = Integer.parseInt(data[1]);
                int threeDay = Integer.parseInt(data[2]);
                if (secondDay + 1 == firstDay && firstDay + 1 == currentDay && secondDay == threeDay + 1) {
                    count++;
                }
            }
        }


        // Only today's day is written back, so the run check can pass only if, when read, the
        // stored string holds three or four fields.
        SettingManager.getInstance().setLoginTime(String.valueOf(day));
        if (isToday && isOpen && count != 0)
            return true;
        return false;
    }

    /**
     * Same steps as the API 19 path, without the system notification query.
     */
    private static boolean shouldRemindLegacy(Context context) {
        String loginDate = SettingManager.getInstance().getLoginTime();
        boolean isToday = false;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        if (!TextUtils.isEmpty(loginDate)) {
            String[] data = loginDate.split("#");
            if (data.length > 0) {
                if (!data[0].equals("" + day))
                    isToday = true;
            }
        } else isToday = true;

        boolean isOpen = true;


        boolean isOpenActivityMessages = SettingManager.getInstance().isOpenActivityMessages();
        boolean isOpenReplyMessage = SettingManager.getInstance().isOpenDailyHotspot();
        boolean isOpenZamMessage = SettingManager.getInstance().isOpenDailyHotspot();

        // Here isOpen is true only when every in-app message setting is off.
        if (!isOpenActivityMessages & !isOpenReplyMessage & !isOpenZamMessage) {
            isOpen = true;
        } else isOpen = false;

        int count = 0;
        if (!TextUtils.isEmpty(loginDate)) {
            String[] data = loginDate.split("#");
            int currentDay = Integer.parseInt(day+"");

            if (data.length == 4 || data.length == 3) {
                int firstDay = Integer.parseInt(data[0]);
                int secondDay = Integer.parseInt(data[1]);
                int threeDay = Integer.parseInt(data[2]);
                if (secondDay + 1 == firstDay && firstDay + 1 == currentDay && secondDay == threeDay + 1) {
                    count++;
                }
            }
        }


        SettingManager.getInstance().setLoginTime(String.valueOf(day));
        if (isToday && isOpen && count != 0)
            return true;

        return false;
    }
}
