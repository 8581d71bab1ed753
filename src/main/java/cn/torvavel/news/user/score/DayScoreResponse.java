/*
 * Holds score data as a raw list of string-to-integer maps, plus a day and score pair.
 */
package cn.torvavel.news.user.score;

import java.util.HashMap;
import java.util.List;

public class DayScoreResponse {

    public static class DataBean {
        public List<HashMap<String, Integer>> have_score_list;
    }

    public static class DayScore {
        public long day;
        public int score;
    }
}
