/*
 * Presenter contract: execute takes any number of arguments, and release is the teardown call.
 */
package com.selrovel.daily.subscription.base;

public interface Presenter {
    void execute(Object... params);

    void release();
}
