/*
 * Shared constants for the sail list screens: a request code, string keys for dates, type,
 * category and rank time, two selection type values, and key names for subscribe data and its
 * result.
 */
package com.selrovel.daily.sail_list;

public class SailListConstants {

    public static final int REQUEST_CODE = 10000;

    public static final String BEGIN_DATE = "begin_date";
    public static final String END_DATE = "end_date";
    public static final String TYPE_ID = "type_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORIES = "categories";
    public static final String RANK_TIME = "rank_time";

    public interface SelectTypes {
        int SELECT_TYPE_FIRST = 1;
        int SELECT_TYPE_SECOND = 2;
    }

    public interface SubscribeKeys {
        String ID = "id";
        String SCORE = "score";
        String SUBSCRIBE = "subscribe";
    }

    public interface SubscribeResultKeys {
        String SUBSCRIBE_SUCCESS = "subscribe_success";
        String HIT_RANK_SUCCESS = "hit_rank_success";
    }
}
