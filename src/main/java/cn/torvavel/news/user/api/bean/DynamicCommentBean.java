/*
 * Plain data holder for one comment in a comment feed. It carries the comment's own text and
 * status, details of its parent comment (id, author name, text and status), ownership and like
 * flags, and the id, title and links of the article it belongs to. Every field has a plain getter
 * and setter with no checks, and the boolean getters use the is prefix.
 */
package cn.torvavel.news.user.api.bean;

public class DynamicCommentBean {

    private String id;
    private String content;
    /**
     * Level, status and type fields are raw ints; this class defines no constants for their
     * values.
     */
    private int comment_level;
    /**
     * The parent fields describe the comment this one replies to. They are independent of
     * comment_level here, so nothing ties a given level to a non-null parent_id.
     */
    private String parent_id;
    private String parent_nick_name;
    private String parent_content;
    private String nick_name;
    private int record_status;
    private int parent_status;
    /**
     * A long, unlike the int ids; this class fixes no unit for it.
     */
    private long created_at;
    /**
     * own and parent_own flag this comment and its parent separately, so either can be true on its
     * own.
     */
    private boolean own;
    private boolean parent_own;
    private boolean liked;
    /**
     * channel_article_id and mlf_id are ints, while id and parent_id are Strings, so the two kinds
     * of id are not interchangeable.
     */
    private int channel_article_id;
    private String title;
    private String url;
    /**
     * Stored separately from url; nothing here chooses between the two.
     */
    private String video_url;
    private int doy_type;
    private int mlf_id;

    public int getChannel_article_id() {
        return channel_article_id;
    }

    public int getComment_level() {
        return comment_level;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getDoy_type() {
        return doy_type;
    }

    public String getId() {
        return id;
    }

    public int getMlf_id() {
        return mlf_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getParent_content() {
        return parent_content;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getParent_nick_name() {
        return parent_nick_name;
    }

    public int getParent_status() {
        return parent_status;
    }

    public int getRecord_status() {
        return record_status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isOwn() {
        return own;
    }

    public boolean isParent_own() {
        return parent_own;
    }

    public void setChannel_article_id(int channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDoy_type(int doy_type) {
        this.doy_type = doy_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMlf_id(int mlf_id) {
        this.mlf_id = mlf_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public void setParent_content(String parent_content) {
        this.parent_content = parent_content;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_nick_name(String parent_nick_name) {
        this.parent_nick_name = parent_nick_name;
    }

    public void setParent_own(boolean parent_own) {
        this.parent_own = parent_own;
    }

    public void setParent_status(int parent_status) {
        this.parent_status = parent_status;
    }

    public void setRecord_status(int record_status) {
        this.record_status = record_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
