/*
 * Supplies a channel code string to whoever holds an implementation.
 */
package com.selrovel.daily.list.callback;

public interface ChannelProvider {
    String getChannelCode();
}
