/*
 * Plain holder for a consignee string, an express string and an ordered list of convey_info
 * strings. It has only getters and setters, does no validation, and leaves every field null until
 * it is set.
 */
package com.selrovel.daily.news.bean;

import java.util.List;

public class BeanExpress {

    private String consignee;
    private List<String> convey_info;
    private String express;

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
