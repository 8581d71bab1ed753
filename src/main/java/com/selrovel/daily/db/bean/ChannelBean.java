/*
 * Holds one navigation channel: its name, type and parameter, display and share settings, icon
 * URLs, and an optional list of child channels of the same type, so channels can form a tree.
 * There are three constructors: a no-argument one for field binding, a short one for the core
 * fields, and a full one. The boolean fields have get-prefixed getters, and collapsed and selected
 * also have is-forms that read the same field. tempUnconcern is transient, so Java serialization
 * skips it.
 */
package com.selrovel.daily.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A home channel (nav item) as /api/app_nav/list sends it and the channel table keeps it.
 */
public class ChannelBean implements Serializable {

    /**
     * A Long rather than a long, so a channel not yet stored can have a null id.
     */
    private Long id;
    private String name;
    private boolean collapsed;
    private boolean selected;
    private String nav_type;
    private String nav_parameter;
    /**
     * sortKey and position are stored as given; nothing in this class keeps them in step or
     * derives one from the other.
     */
    private int sortKey;
    private boolean defaultable;
    private String nav_icon;
    private String nav_tip;
    private boolean background_fill;
    private String custom_share_pic_url;
    private String custom_share_summary;
    private String nav_share_url;
    private String nav_desktop_url;
    /**
     * A primitive that defaults to false, unlike the two Boolean switches below.
     */
    private boolean nav_share_flag;
    private String selected_color;
    private String selected_icon_url;
    private String unselected_icon_url;
    /**
     * text_switch and image_switch are Boolean wrappers, so they stay null until set, and unboxing
     * them to boolean while null throws a NullPointerException.
     */
    private Boolean text_switch;
    private Boolean image_switch;
    private int position;
    /**
     * Null unless set. Each child is itself a ChannelBean and may have children of its own.
     */
    private List<ChannelBean> children;
    /**
     * Defaults to 0 when a constructor or setter leaves it unset.
     */
    private int style;
    private String pic_url;

    /**
     * Set while the manage screen has taken the channel out of the tabs, until the edit is kept.
     */
    public transient boolean tempUnconcern;

    /**
     * Leaves every field at its default (nulls, false and 0) for code that fills fields after
     * construction.
     */
    public ChannelBean() {
    }

    /**
     * The short constructor sets only the fields it takes. custom_share_summary, nav_share_url,
     * nav_desktop_url, selected_color, both icon URLs, pic_url, text_switch and image_switch stay
     * null, nav_share_flag stays false, and style stays 0.
     */
    public ChannelBean(Long id, String name, boolean collapsed, boolean selected, String nav_type, String nav_parameter, int sortKey, boolean defaultable, String nav_icon, String nav_tip, boolean background_fill, String custom_share_pic_url, int position, List<ChannelBean> children) {
        this.id = id;
        this.name = name;
        this.collapsed = collapsed;
        this.selected = selected;
        this.nav_type = nav_type;
        this.nav_parameter = nav_parameter;
        this.sortKey = sortKey;
        this.defaultable = defaultable;
        this.nav_icon = nav_icon;
        this.nav_tip = nav_tip;
        this.background_fill = background_fill;
        this.custom_share_pic_url = custom_share_pic_url;
        this.position = position;
        // The list is stored by reference, so later changes to the caller's list show up in this
        // channel.
        this.children = children;
    }

    /**
     * Sets every field except tempUnconcern, which stays false. children is kept by reference here
     * too.
     */
    public ChannelBean(Long id, String name, boolean collapsed, boolean selected, String nav_type, String nav_parameter, int sortKey, boolean defaultable, String nav_icon, String nav_tip, boolean background_fill, String custom_share_pic_url, String custom_share_summary, String nav_share_url, String nav_desktop_url, boolean nav_share_flag, String selected_color, String selected_icon_url, String unselected_icon_url, Boolean text_switch, Boolean image_switch, int position, List<ChannelBean> children, int style, String pic_url) {
        this.id = id;
        this.name = name;
        this.collapsed = collapsed;
        this.selected = selected;
        this.nav_type = nav_type;
        this.nav_parameter = nav_parameter;
        this.sortKey = sortKey;
        this.defaultable = defaultable;
        this.nav_icon = nav_icon;
        this.nav_tip = nav_tip;
        this.background_fill = background_fill;
        this.custom_share_pic_url = custom_share_pic_url;
        this.custom_share_summary = custom_share_summary;
        this.nav_share_url = nav_share_url;
        this.nav_desktop_url = nav_desktop_url;
        this.nav_share_flag = nav_share_flag;
        this.selected_color = selected_color;
        this.selected_icon_url = selected_icon_url;
        this.unselected_icon_url = unselected_icon_url;
        this.text_switch = text_switch;
        this.image_switch = image_switch;
        this.position = position;
        this.children = children;
        this.style = style;
        this.pic_url = pic_url;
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

    /**
     * Returns the same field as isCollapsed.
     */
    public boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * Returns the same field as isSelected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public boolean getDefaultable() {
        return defaultable;
    }

    public void setDefaultable(boolean defaultable) {
        this.defaultable = defaultable;
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    public String getNav_tip() {
        return nav_tip;
    }

    public void setNav_tip(String nav_tip) {
        this.nav_tip = nav_tip;
    }

    public boolean getBackground_fill() {
        return background_fill;
    }

    public void setBackground_fill(boolean background_fill) {
        this.background_fill = background_fill;
    }

    public String getCustom_share_pic_url() {
        return custom_share_pic_url;
    }

    public void setCustom_share_pic_url(String custom_share_pic_url) {
        this.custom_share_pic_url = custom_share_pic_url;
    }

    public String getCustom_share_summary() {
        return custom_share_summary;
    }

    public void setCustom_share_summary(String custom_share_summary) {
        this.custom_share_summary = custom_share_summary;
    }

    public String getNav_share_url() {
        return nav_share_url;
    }

    public void setNav_share_url(String nav_share_url) {
        this.nav_share_url = nav_share_url;
    }

    public String getNav_desktop_url() {
        return nav_desktop_url;
    }

    public void setNav_desktop_url(String nav_desktop_url) {
        this.nav_desktop_url = nav_desktop_url;
    }

    public boolean getNav_share_flag() {
        return nav_share_flag;
    }

    public void setNav_share_flag(boolean nav_share_flag) {
        this.nav_share_flag = nav_share_flag;
    }

    public String getSelected_color() {
        return selected_color;
    }

    public void setSelected_color(String selected_color) {
        this.selected_color = selected_color;
    }

    public String getSelected_icon_url() {
        return selected_icon_url;
    }

    public void setSelected_icon_url(String selected_icon_url) {
        this.selected_icon_url = selected_icon_url;
    }

    public String getUnselected_icon_url() {
        return unselected_icon_url;
    }

    public void setUnselected_icon_url(String unselected_icon_url) {
        this.unselected_icon_url = unselected_icon_url;
    }

    /**
     * Returns null when the value was never set; assigning it straight to a boolean would then
     * throw.
     */
    public Boolean getText_switch() {
        return text_switch;
    }

    public void setText_switch(Boolean text_switch) {
        this.text_switch = text_switch;
    }

    /**
     * Same null rule as getText_switch.
     */
    public Boolean getImage_switch() {
        return image_switch;
    }

    public void setImage_switch(Boolean image_switch) {
        this.image_switch = image_switch;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, not a copy, or null when none was set.
     */
    public List<ChannelBean> getChildren() {
        return children;
    }

    /**
     * Replaces the list reference; the old list is not changed.
     */
    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * Same value as getCollapsed.
     */
    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * Same value as getSelected.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * A collapsed (fixed) channel keeps its place in the tab bar.
     */
    public boolean canDrag() {
        // Only collapsed is read: a channel with collapsed false can be dragged whatever its
        // defaultable or selected values are.
        return !collapsed;
    }
}
