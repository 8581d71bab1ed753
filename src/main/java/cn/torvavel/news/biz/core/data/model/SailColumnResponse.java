/*
 * One page of SailColumnBean elements with a has_more flag.
 */
package cn.torvavel.news.biz.core.data.model;

import java.util.List;

public class SailColumnResponse {

    public List<SailColumnBean> elements;
    public boolean              has_more;
}
