package cn.torvavel.android.sail.list.model;

/**
 * 榜单查询参数实体
 */
public class RankParams {
    public String begin_date;// 开始日期
    public String end_date;// 结束日期
    public long start;// 起始
    public String keyword;// 关键字
    public String cache;// 缓存
    /**
     * Starts at -1, not 0 like type_id, so unset differs from 0.
     */
    public int category_id = -1;// 分类ID
    public int type_id;// 类型ID
}
