/*
 * Rank request parameters as public fields; category_id starts at -1 while the other numbers start
 * at 0.
 */
package cn.torvavel.news.biz.core.data.model;

public class RankParams {
    public long   start;
    public String keyword;
    public String cache;
    public int    category_id = -1;
    public int    type_id;
    public String begin_date;
    public String end_date;
}
