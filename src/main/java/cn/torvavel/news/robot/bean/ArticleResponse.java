/*
 * Response payload that holds one content item as the article's detail.
 */
package cn.torvavel.news.robot.bean;

import cn.torvavel.news.biz.core.model.BaseData;

public class ArticleResponse extends BaseData {
    public RobotContentBean detail;//文章详情
}
