/*
 * Empty class with no state; only its type distinguishes it.
 */
package cn.torvavel.news.biz.core.data.model;

public class SubscriptionTitleSail {
}
