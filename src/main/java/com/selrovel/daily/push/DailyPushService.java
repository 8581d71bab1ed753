package com.selrovel.daily.push;

import com.igexin.sdk.PushService;

/**
 * 推送service
 */

public class DailyPushService extends PushService {
}
