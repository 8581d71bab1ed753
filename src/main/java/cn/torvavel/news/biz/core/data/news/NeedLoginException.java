/*
 * Checked exception with no message of its own; only the implicit no-argument constructor exists.
 */
package cn.torvavel.news.biz.core.data.news;

public class NeedLoginException extends Exception {
}
