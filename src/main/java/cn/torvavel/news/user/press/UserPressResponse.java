/*
 * Submit result handed to showSubmitResult; score_notify carries its ScoreNotify.
 */
package cn.torvavel.news.user.press;

import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.model.ScoreNotify;
import cn.torvavel.news.biz.core.model.SkipScoreInterface;

public class UserPressResponse implements UnusedMarker, SkipScoreInterface {
    public ScoreNotify score_notify;
}
