/*
 * A robot-package type carrying exactly ArticleBean's fields and behavior.
 */
package cn.torvavel.news.robot.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

public class RobotArticleBean extends ArticleBean {
}
