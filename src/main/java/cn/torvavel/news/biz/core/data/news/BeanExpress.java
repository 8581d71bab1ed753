/*
 * Carries one delivery record: a consignee, an express value and convey_info, a list of strings.
 * Fields start null; setters store the given references and getters return them unchanged.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class BeanExpress {

    private String consignee;
    private String express;
    private List<String> convey_info;

    public String getConsignee() {
        return consignee;
    }

    public List<String> getConvey_info() {
        return convey_info;
    }

    public String getExpress() {
        return express;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConvey_info(List<String> convey_info) {
        this.convey_info = convey_info;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
