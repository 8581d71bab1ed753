/*
 * Holds one comment as private fields behind plain getters and setters: its text, nick name,
 * account fields and location, title and url fields, a sort number and timestamp, a like count
 * with liked and own flags, and the parent comment's nick name and content. Nothing is computed,
 * so each accessor reads or writes exactly one field.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String id;
    private String content;
    private String nick_name;
    private String account_id;
    private String account_tag;
    private String location;
    private String list_title;
    private String title;
    private String url;
    /**
     * sort_number and created_at are longs with no unit fixed in this class; both read 0 when
     * never set.
     */
    private long sort_number;
    private String image_url;
    private long created_at;
    /**
     * like_count and liked are independent. setLiked leaves the count unchanged, so toggling a
     * like means updating both fields.
     */
    private int like_count;
    private boolean liked;
    private boolean own;
    /**
     * parent_nick_name and parent_content are flat copies of the parent's text, not a link to
     * another CommentBean; both are null when never set.
     */
    private String parent_nick_name;
    private String parent_content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_tag() {
        return account_tag;
    }

    public void setAccount_tag(String account_tag) {
        this.account_tag = account_tag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    /**
     * Reads false until setLiked(true) is called; nothing here derives it from like_count.
     */
    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * own is a stored flag only. The class never compares account_id with anything to compute it.
     */
    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public String getParent_nick_name() {
        return parent_nick_name;
    }

    public void setParent_nick_name(String parent_nick_name) {
        this.parent_nick_name = parent_nick_name;
    }

    public String getParent_content() {
        return parent_content;
    }

    public void setParent_content(String parent_content) {
        this.parent_content = parent_content;
    }
}
