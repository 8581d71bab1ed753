package cn.torvavel.news.biz.core.data.news;

/**
 * The invite-code prompt shown over the home list.
 */
public class InviteCodeEntity implements java.io.Serializable {

    private String text;

    public String getText() {
        return text;
    }
}
