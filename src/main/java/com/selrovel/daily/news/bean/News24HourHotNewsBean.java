package com.selrovel.daily.news.bean;

/**
 * 描述:首页24小时热点接口
 */
public class News24HourHotNewsBean {

    /**
     * id : 140318
     * list_title : 重要会议上布置的这些改革任务，你跟踪了吗
     * mlf_id : m4d9dc76c919c466d
     * tag :
     * sort_number :
     */

    public String id;
    public String list_title;
    public String mlf_id;
    public String tag;
    /**
     * Held as a String, so if compared as text "10" sorts before "9".
     */
    public String sort_number;
    public String url;
}
