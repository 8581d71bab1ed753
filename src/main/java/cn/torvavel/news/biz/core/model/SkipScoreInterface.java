package cn.torvavel.news.biz.core.model;

/**
 * @explain 积分接口
 */
public interface SkipScoreInterface {
}
