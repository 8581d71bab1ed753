/*
 * Holds the relative server paths used by the robot's prompt, topic search and article detail
 * requests, grouped in one nested static class.
 */
package cn.torvavel.news.robot.api;

/**
 * 机器人地址
 */
public class RobotApi {

    public static class ApiPaths {

        /**
         * 提示语句的地址
         */
        public static final String PROMPT_PATH = "/api/robot/prompt";

        /**
         * 搜索主题词的地址
         */
        public static final String SEARCH_PATH = "/api/robot/search";

        /**
         * 文章详情
         */
        public static final String DETAIL_PATH = "/api/robot/detail";
    }

}
