/*
 * Collects article fields through chained setters and copies them into a fresh ArticleBean when
 * build() is called. A caller gets an instance only from newBuilder(), calls any subset of the
 * setters in any order, and finishes with build(); each setter stores one value and returns the
 * same builder. Fields never set reach the bean as Java defaults: null for strings and the list, 0
 * for numbers, false for flags. The builder keeps its state after build(), so one instance can
 * produce several beans, each carrying the values set so far.
 */
package cn.torvavel.news.biz.core.data.news.builder;

import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

/**
 * Each field mirrors one ArticleBean property, is written only by its own setter and is read only
 * in build().
 */
@SuppressWarnings("unused")
public final class ArticleBuilder {
    @Nullable
    private String id;
    @Nullable
    private String list_title;
    private int list_style;
    @Nullable
    private String list_tag;
    private int doc_type;
    private int read_count;
    private int like_count;
    private int comment_count;
    @Nullable
    private String channel_id;
    @Nullable
    private String channel_name;
    @Nullable
    private String column_id;
    @Nullable
    private String column_name;
    private long sort_number;
    @Nullable
    private String url;

    private boolean followed;
    private boolean column_subscribed;
    private int comment_level;
    private boolean like_enabled;
    @Nullable
    private String web_link;

    /**
     * activity_start and activity_end are filled by activity_date_begin and activity_date_end,
     * whose names differ from these fields; build() hands them to setActivity_start and
     * setActivity_end.
     */
    private int activity_status;
    private long activity_start;
    private long activity_end;
    private int activity_register_count;
    private boolean activity_announced;

    /**
     * video_duration is an int and stays 0 when its setter is never called.
     */
    private int live_type;
    private int live_status;
    @Nullable
    private String live_url;
    @Nullable
    private String video_url;
    private int video_duration;

    /**
     * Filled by topic_date_begin and topic_date_end and passed to setTopic_start and setTopic_end
     * in build().
     */
    private long topic_date_begin;
    private long topic_date_end;

    /**
     * Holds the caller's own list reference, so changes the caller makes to that list later are
     * seen here and passed on at the next build().
     */
    @Nullable
    private List<String> list_pics;

    /**
     * Private so that newBuilder() is the only way to obtain an instance.
     */
    private ArticleBuilder() {
    }

    public static ArticleBuilder newBuilder() {
        return new ArticleBuilder();
    }

    public ArticleBuilder activity_announced(boolean activity_announced) {
        this.activity_announced = activity_announced;
        return this;
    }

    /**
     * Writes activity_start; nothing checks that it comes before the value given to
     * activity_date_end.
     */
    public ArticleBuilder activity_date_begin(long time) {
        this.activity_start = time;
        return this;
    }

    public ArticleBuilder activity_date_end(long time) {
        this.activity_end = time;
        return this;
    }

    public ArticleBuilder activity_register_count(int count) {
        this.activity_register_count = count;
        return this;
    }

    public ArticleBuilder activity_status(int activity_status) {
        this.activity_status = activity_status;
        return this;
    }

    /**
     * Creates a new ArticleBean on every call and copies every field into it through its setter,
     * with no validation, so a bean built from an untouched builder carries only defaults. The
     * builder is not reset, so two build() calls with no setter calls in between give two separate
     * beans with equal values.
     */
    public ArticleBean build() {
        ArticleBean item = new ArticleBean();
        item.setId(this.id);
        item.setList_title(this.list_title);
        item.setList_style(this.list_style);
        item.setList_tag(this.list_tag);
        item.setDoc_type(this.doc_type);
        item.setRead_count(this.read_count);
        item.setLike_count(this.like_count);
        item.setComment_count(this.comment_count);
        item.setChannel_id(this.channel_id);
        item.setChannel_name(this.channel_name);
        item.setColumn_id(this.column_id);
        item.setColumn_name(this.column_name);
        item.setSort_number(this.sort_number);
        item.setUrl(this.url);

        item.setFollowed(this.followed);
        item.setColumn_subscribed(this.column_subscribed);
        item.setComment_level(this.comment_level);
        item.setLike_enabled(this.like_enabled);
        item.setWeb_link(this.web_link);

        item.setActivity_status(this.activity_status);
        item.setActivity_start(this.activity_start);
        item.setActivity_end(this.activity_end);
        item.setActivity_register_count(this.activity_register_count);
        item.setActivity_announced(this.activity_announced);

        item.setLive_type(this.live_type);
        item.setLive_status(this.live_status);
        item.setLive_url(this.live_url);
        item.setVideo_url(this.video_url);
        item.setVideo_duration(this.video_duration);

        item.setTopic_start(this.topic_date_begin);
        item.setTopic_end(this.topic_date_end);

        // Passes the same list reference the builder holds; this method makes no copy.
        item.setList_pics(this.list_pics);
        return item;
    }

    public ArticleBuilder channel_id(@Nullable String channel_id) {
        this.channel_id = channel_id;
        return this;
    }

    public ArticleBuilder channel_name(@Nullable String channel_name) {
        this.channel_name = channel_name;
        return this;
    }

    public ArticleBuilder column_id(@Nullable String column_id) {
        this.column_id = column_id;
        return this;
    }

    public ArticleBuilder column_name(@Nullable String column_name) {
        this.column_name = column_name;
        return this;
    }

    public ArticleBuilder column_subscribed(boolean column_subscribed) {
        this.column_subscribed = column_subscribed;
        return this;
    }

    public ArticleBuilder comment_count(int comment_count) {
        this.comment_count = comment_count;
        return this;
    }

    public ArticleBuilder comment_level(int comment_level) {
        this.comment_level = comment_level;
        return this;
    }

    public ArticleBuilder doc_type(int doc_type) {
        this.doc_type = doc_type;
        return this;
    }

    public ArticleBuilder followed(boolean followed) {
        this.followed = followed;
        return this;
    }

    public ArticleBuilder id(@Nullable String id) {
        this.id = id;
        return this;
    }

    public ArticleBuilder like_count(int like_count) {
        this.like_count = like_count;
        return this;
    }

    public ArticleBuilder like_enabled(boolean like_enabled) {
        this.like_enabled = like_enabled;
        return this;
    }

    /**
     * Keeps the given reference; a null argument is stored and reaches the bean as null.
     */
    public ArticleBuilder list_pics(List<String> pics) {
        this.list_pics = pics;
        return this;
    }

    public ArticleBuilder list_style(int list_style) {
        this.list_style = list_style;
        return this;
    }

    public ArticleBuilder list_tag(@Nullable String list_tag) {
        this.list_tag = list_tag;
        return this;
    }

    public ArticleBuilder list_title(@Nullable String list_title) {
        this.list_title = list_title;
        return this;
    }

    public ArticleBuilder live_status(int live_status) {
        this.live_status = live_status;
        return this;
    }

    public ArticleBuilder live_type(int live_type) {
        this.live_type = live_type;
        return this;
    }

    public ArticleBuilder live_url(@Nullable String live_url) {
        this.live_url = live_url;
        return this;
    }

    public ArticleBuilder read_count(int read_count) {
        this.read_count = read_count;
        return this;
    }

    public ArticleBuilder sort_number(long sort_number) {
        this.sort_number = sort_number;
        return this;
    }

    /**
     * Sets the value that build() passes to setTopic_start; nothing checks it against
     * topic_date_end.
     */
    public ArticleBuilder topic_date_begin(long time) {
        this.topic_date_begin = time;
        return this;
    }

    public ArticleBuilder topic_date_end(long time) {
        this.topic_date_end = time;
        return this;
    }

    public ArticleBuilder url(@Nullable String url) {
        this.url = url;
        return this;
    }

    public ArticleBuilder video_duration(int video_duration) {
        this.video_duration = video_duration;
        return this;
    }

    public ArticleBuilder video_url(@Nullable String video_url) {
        this.video_url = video_url;
        return this;
    }

    public ArticleBuilder web_link(@Nullable String web_link) {
        this.web_link = web_link;
        return this;
    }
}
