/*
 * Groups the selection, subscription, focus and rank responses into one object.
 */
package cn.torvavel.news.biz.core.data.model;

public class SailListResponse {

    public SelectionResponse selection;
    public SubscriptionResponse subscription;
    public FocusResponse focus;
    public RankResponse rank;
}
