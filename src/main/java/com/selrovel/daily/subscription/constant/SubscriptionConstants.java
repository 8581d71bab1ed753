/*
 * Holds string keys for subscription request parameters, string tags for subscribe and rank
 * results, and one shared integer request code.
 */
package com.selrovel.daily.subscription.constant;

/**
 * 订阅相关常量
 */
public class SubscriptionConstants {
    public interface SubscribeResult {
        String SUBSCRIBE_SUCCESS = "subscribe_success";
        String HIT_RANK_SUCCESS = "hit_rank_success";
    }

    public static final int REQUEST_CODE = 10000;

    public interface SubscribeParams {
        String ID_PARAM = "id";
        String SCORE_PARAM = "score";
        String TYPE_PARAM = "type";
        String SUBSCRIBE_ACTION = "subscribe";
    }
}
