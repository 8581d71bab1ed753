/*
 * One search result, holding an id, a name and three URLs; the class has only getters, so it never
 * sets its fields itself.
 */
package cn.torvavel.news.robot.bean;

public class SearchContentBean {

    private int id;
    private String name;
    private String pic_url;
    private String url;
    private String service_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

    public String getService_url() {
        return service_url;
    }
}
