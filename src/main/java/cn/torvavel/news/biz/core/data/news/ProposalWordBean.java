package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

/**
 * A word entry with an id, a name, an int type and a selected flag. Every field has a getter and
 * setter, so an entry can be built or changed in place.
 */
public class ProposalWordBean implements Serializable {
    private String id;
    private String name;
    private int type;
    /**
     * False until it is set; setSelected changes only this object, so every list holding it sees
     * the new value.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
