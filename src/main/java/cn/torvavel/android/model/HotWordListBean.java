/*
 * Server bean for one hot word: its text, id and sort number.
 */
package cn.torvavel.android.model;

import cn.torvavel.news.biz.core.bean.BaseBean;

public class HotWordListBean implements BaseBean {
    public long sort_number;
    public String content;
    public int id;
}
