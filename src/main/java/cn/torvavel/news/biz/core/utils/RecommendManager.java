/*
 * Decides whether recommendations are on and whether to prompt the user to turn them on. Each
 * recommendation event is kept as a millisecond timestamp string in a JSON list stored in
 * SettingManager. addRecommendRecord appends to that list, prunes it and saves it.
 * isRecommendPromptNeeded reads and prunes a copy without saving it, and compares the recent count
 * with the limit. Both enabled and prompt checks also use SettingManager's recommend state and
 * setting flags.
 */
package cn.torvavel.news.biz.core.utils;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendManager {

    private static final RecommendManager INSTANCE = new RecommendManager();
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_CONFIRMED = 2;

    private RecommendManager() {
    }

    /**
     * Computed in int arithmetic: 1000 × 60 × 60 × 24 × 7 = 604,800,000. This fits below
     * Integer.MAX_VALUE before being widened to long.
     */
    public static final long WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7; //7天毫秒数

    public static RecommendManager getInstance() {
        return INSTANCE;
    }

    private boolean isOverRecommendLimit() {
        Gson gson = new Gson();
        final String recommendSelect = SettingManager.getInstance().getRecommendSelect();
        List<String> list;
        if (TextUtils.isEmpty(recommendSelect)) {
            list = new ArrayList<String>();
        } else {
            try {
                // Unparseable JSON falls back to an empty list. A stored JSON "null" makes
                // fromJson return null, which the null check below treats as no records.
                list = gson.fromJson(recommendSelect, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                list = new ArrayList<String>();
            }
        }
        if (null != list && !list.isEmpty()) {
            removeExpiredEntries(list);
            // The limit is exceeded at four or more records younger than seven days. For example,
            // five stored timestamps with two older than a week leave three, so the result is
            // false.
            return list.size() > 3;
        }
        return false;
    }

    // 移除超过7天的记录
    private void removeExpiredEntries(List<String> list) {
        if (list == null) {
            return;
        }
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // Each entry must be a decimal millisecond string. A non-numeric entry throws
            // NumberFormatException, which is not caught here or in either caller. An entry
            // exactly seven days old is removed.
            long ts = Long.valueOf(next);
            if (System.currentTimeMillis() - ts >= WEEK_MILLIS) {
                iterator.remove();
            }
        }
    }

    public void addRecommendRecord() {
        Gson gson = new Gson();
        final String recommendSelect = SettingManager.getInstance().getRecommendSelect();
        List<String> list;
        if (TextUtils.isEmpty(recommendSelect)) {
            list = new ArrayList<String>();
        } else {
            try {
                list = gson.fromJson(recommendSelect, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                list = new ArrayList<String>();
            }
        }
        if (null == list) {
            list = new ArrayList<>();
        }
        // The new timestamp is appended before pruning, so it always survives. Old entries are
        // dropped before the list is written back.
        list.add(System.currentTimeMillis() + "");
        removeExpiredEntries(list);
        SettingManager.getInstance().setRecommendSelect(gson.toJson(list));
    }

    public boolean isRecommendEnabled() {
        // Enabled only when all three hold: the recommend state equals STATE_CONFIRMED (2), the
        // cancel state equals STATE_IDLE (0), and the setting switch is on.
        boolean isStateOpen = SettingManager.getInstance().getRecommendState() == STATE_CONFIRMED;//1.1
        boolean isCancelFlag = SettingManager.getInstance().getCancelRecommendState() == STATE_IDLE;//1.2
        boolean isSettingOpen = SettingManager.getInstance().isSettingRecommendOpen();//1.3
        return isStateOpen && isCancelFlag && isSettingOpen;
    }


    public boolean isRecommendPromptNeeded() {
        // A prompt is needed only when the limit is exceeded, the recommend state is still
        // STATE_IDLE (0), and the setting switch is off.
        boolean isOverLimit = isOverRecommendLimit();//2.1
        boolean isStateClose = SettingManager.getInstance().getRecommendState() == STATE_IDLE;//2.2
        boolean isSettingClose = !SettingManager.getInstance().isSettingRecommendOpen();//2.3
        return isOverLimit && isStateClose && isSettingClose;
    }

}
