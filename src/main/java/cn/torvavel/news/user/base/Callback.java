/*
 * Callback contract with a varargs dispatch for passing values and a no-argument run.
 */
package cn.torvavel.news.user.base;

public interface Callback {
    void dispatch(Object... val);

    void run();
}
