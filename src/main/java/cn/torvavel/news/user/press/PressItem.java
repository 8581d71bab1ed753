package cn.torvavel.news.user.press;

/**
 * A picked path with a selection flag that starts out false.
 */
public class PressItem {

    public String path;
    public boolean selected = false;

    public PressItem(String path) {
        this.path = path;
    }
}
