/*
 * Declares no members, so it behaves exactly like DailyActivity.
 */
package com.selrovel.daily.news.base;

import cn.torvavel.news.biz.core.DailyActivity;

public class AbsActivity extends DailyActivity {
}
