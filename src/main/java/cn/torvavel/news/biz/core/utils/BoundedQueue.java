/*
 * A first-in, first-out list that drops its oldest element once it holds limit elements;
 * subclasses decide what hasElement matches.
 */
package cn.torvavel.news.biz.core.utils;

import java.util.LinkedList;

/**
 * 有限容量的队列
 */
public abstract class BoundedQueue<T> {
    protected int limit;

    protected LinkedList<T> queue = new LinkedList<T>();

    public BoundedQueue(int limit) {
        this.limit = limit;
    }

    public void clear() {
        queue.clear();
    }

    public T get(int position) {
        return queue.get(position);
    }

    public T getFirst() {
        return queue.getFirst();

    }

    public T getLast() {
        return queue.getLast();
    }

    public int getLimit() {
        return limit;
    }

    public abstract boolean hasElement(T t);

    public void offer(T t) {
        // Example: with limit 3 and a, b, c held, offer(d) polls a and leaves b, c, d. A limit of
        // 0 or less still keeps one element.
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(t);
    }

    public int size() {
        return queue.size();
    }

}
