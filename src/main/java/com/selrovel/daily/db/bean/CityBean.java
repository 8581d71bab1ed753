/*
 * Holds one city or district as a plain bean. CityBeanDao maps it column by column to the
 * CITY_BEAN table, and Gson also turns it into JSON when it sits in another CityBean's children
 * list. A city keeps its districts in children, so a whole city with its districts can be stored
 * as one row, with the districts nested as JSON text. The no-argument constructor keeps the field
 * defaults. The all-fields constructor, which CityBeanDao.readEntity calls, sets each stored field
 * from the row.
 */
package com.selrovel.daily.db.bean;

import java.util.List;

/**
 * A city or district of the local tab (/api/area/list), kept in the city table; a top city has
 * parentId -1, a district its city's id.
 */
public class CityBean {

    /**
     * Row key. It is null until the bean is inserted; CityBeanDao.updateKeyAfterInsert then writes
     * the new row id back here.
     */
    private Long id;
    private String name;
    private String nav_type;
    private String nav_parameter;
    private String nav_share_url;
    /**
     * Stored as INTEGER 1 or 0. Any nonzero value reads back as true.
     */
    private boolean nav_share_flag;
    private String nav_desktop_url;
    private String alias_name_one;
    /**
     * Neither the all-fields constructor nor CityBeanDao's columns include this field, so it is
     * kept only in memory and is null on a bean read from the table.
     */
    private String alias_name_two;
    private String background_url;
    private int sort_number;
    private int sortCity;
    /**
     * The -1 default holds only for beans made with the no-argument constructor. The all-fields
     * constructor and a read from the table replace it with the stored value.
     */
    private long parentId = -1;
    /**
     * Like parentId, this default of true applies only to beans built with the no-argument
     * constructor.
     */
    private boolean enabled = true;
    private boolean linkable;
    /**
     * CityBeanDao stores the whole list as one JSON text column, so nested children travel inside
     * it. A null list leaves the column NULL, while an empty list is stored as [].
     */
    private List<CityBean> children;

    public CityBean() {
    }

    /**
     * Sets every field except alias_name_two, in the same order CityBeanDao.readEntity reads the
     * columns.
     */
    public CityBean(Long id, String name, String nav_type, String nav_parameter, String nav_share_url, boolean nav_share_flag, String nav_desktop_url, String alias_name_one, String background_url, int sort_number, int sortCity, long parentId, boolean enabled, boolean linkable, List<CityBean> children) {
        this.id = id;
        this.name = name;
        this.nav_type = nav_type;
        this.nav_parameter = nav_parameter;
        this.nav_share_url = nav_share_url;
        this.nav_share_flag = nav_share_flag;
        this.nav_desktop_url = nav_desktop_url;
        this.alias_name_one = alias_name_one;
        this.background_url = background_url;
        this.sort_number = sort_number;
        this.sortCity = sortCity;
        this.parentId = parentId;
        this.enabled = enabled;
        this.linkable = linkable;
        this.children = children;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNav_type() {
        return nav_type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public String getNav_parameter() {
        return nav_parameter;
    }

    public void setNav_parameter(String nav_parameter) {
        this.nav_parameter = nav_parameter;
    }

    public String getNav_share_url() {
        return nav_share_url;
    }

    public void setNav_share_url(String nav_share_url) {
        this.nav_share_url = nav_share_url;
    }

    public boolean isNav_share_flag() {
        return nav_share_flag;
    }

    public void setNav_share_flag(boolean nav_share_flag) {
        this.nav_share_flag = nav_share_flag;
    }

    public String getNav_desktop_url() {
        return nav_desktop_url;
    }

    public void setNav_desktop_url(String nav_desktop_url) {
        this.nav_desktop_url = nav_desktop_url;
    }

    public String getAlias_name_one() {
        return alias_name_one;
    }

    public void setAlias_name_one(String alias_name_one) {
        this.alias_name_one = alias_name_one;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public int getSort_number() {
        return sort_number;
    }

    public void setSort_number(int sort_number) {
        this.sort_number = sort_number;
    }

    public int getSortCity() {
        return sortCity;
    }

    public void setSortCity(int sortCity) {
        this.sortCity = sortCity;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the same flag as isEnabled.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public String getAlias_name_two() {
        return alias_name_two;
    }

    public void setAlias_name_two(String alias_name_two) {
        this.alias_name_two = alias_name_two;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLinkable() {
        return linkable;
    }

    public void setLinkable(boolean linkable) {
        this.linkable = linkable;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }
}
