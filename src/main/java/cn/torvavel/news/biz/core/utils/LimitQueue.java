/*
 * A LimitedQueue under another name; the constructor passes the limit straight through.
 */
package cn.torvavel.news.biz.core.utils;

public class LimitQueue extends LimitedQueue {

    public LimitQueue(int limit) {
        super(limit);
    }
}
