package cn.torvavel.news.user.press;

/**
 * A label with a selection flag that starts out false.
 */
public class PressItem {

    public String label;
    public boolean selected = false;

    public PressItem(String label) {
        this.label = label;
    }
}
