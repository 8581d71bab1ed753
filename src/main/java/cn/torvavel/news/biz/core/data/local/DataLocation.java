/*
 * Pairs two strings, a location and an address, with getters and setters. Both are null until they
 * are set, and each is kept exactly as it was given.
 */
package cn.torvavel.news.biz.core.data.local;

import java.io.Serializable;

public class DataLocation implements Serializable {
    private String location;
    private String address;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
