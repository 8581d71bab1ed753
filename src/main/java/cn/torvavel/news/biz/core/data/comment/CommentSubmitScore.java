/*
 * Holds a single public ScoreNotify field, score_notify, with no other state or behavior.
 */
package cn.torvavel.news.biz.core.data.comment;

import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.model.ScoreNotify;

public class CommentSubmitScore implements UnusedMarker{
    public ScoreNotify score_notify;
}
