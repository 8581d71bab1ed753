/*
 * An ArrayList whose next() cycles from index 0 to the end and wraps; on an empty list, get(0)
 * throws.
 */
package com.selrovel.daily.list.utils;

import java.util.ArrayList;

public class CircleList<T> extends ArrayList<T> {

    private int currentIndex = -1;

    public T next() {
        currentIndex++;
        if (currentIndex >= size())
            currentIndex = 0;
        return get(currentIndex);
    }
}
