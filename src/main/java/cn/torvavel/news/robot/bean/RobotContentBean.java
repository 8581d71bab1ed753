/*
 * Content item for the robot list, which extends the article model with a type code, a chat
 * message, subscribe, service and article lists, and a custom service's name, picture and URL. The
 * type picks the row layout in RobotContentAdapter, where type 200 together with the inherited
 * recommend widget selects a recommend layout.
 */
package cn.torvavel.news.robot.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

/**
 * 返回的内容
 */
public class RobotContentBean extends ArticleBean {
    public int type;
    public String chat_content;//聊天消息
    public List<SearchContentBean> subscribe_list;
    public List<SearchContentBean> service_list;
    public List<RobotArticleBean> article_list;

    //对应的自定义的服务的详情
    private String name;
    private String pic_url;
    private String service_url;

    public RobotContentBean(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getService_url() {
        return service_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public RobotContentBean(String chat_content, int type) {
        this.chat_content = chat_content;
        this.type = type;
    }

    /**
     * Leaves type at its default of 0; ArticlePagerAdapter wraps each page's group of up to three
     * articles this way.
     */
    public RobotContentBean(List<RobotArticleBean> article_list) {
        this.article_list = article_list;
    }
}
