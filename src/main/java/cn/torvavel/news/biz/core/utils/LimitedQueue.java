package cn.torvavel.news.biz.core.utils;

import java.util.LinkedList;

/**
 * A queue of at most limit elements: offering to a full queue drops the oldest one.
 */
public class LimitedQueue extends LinkedList<Object> {

    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(Object element) {
        boolean added = super.offer(element);
        while (size() > limit) {
            poll();
        }
        return added;
    }

    public boolean hasElement(Object element) {
        return contains(element);
    }
}
