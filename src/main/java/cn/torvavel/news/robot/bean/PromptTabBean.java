/*
 * Data item for one prompt tab, carrying its id, display text, content type and link URL through
 * plain getters and setters. PromptAdapter shows the display text in each tab row and leaves the
 * spacers to the row's position.
 */
package cn.torvavel.news.robot.bean;

import cn.torvavel.news.biz.core.model.BaseData;

public class PromptTabBean extends BaseData {

    /**
     * 内容ID
     */
    private int id;

    /**
     * 内容
     */
    private String recommend_content;

    /**
     * 类型
     */
    private int content_type;


    /**
     * 链接地址
     */
    private String url;

    public int getContent_type() {
        return content_type;
    }

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }




    public String getRecommend_content() {
        return recommend_content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setRecommend_content(String recommend_content) {
        this.recommend_content = recommend_content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
