/*
 * Single-method callback through which an implementer handles switchCity; it takes no arguments
 * and returns nothing.
 */
package com.selrovel.daily.list.callback;

public interface CitySwitchListener {
    void switchCity();
}
