package com.selrovel.daily.db.bean;

/**
 * A stored tab, keyed by its id.
 */
public class TabBean {

    private Long id;

    public TabBean() {
    }

    public TabBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
