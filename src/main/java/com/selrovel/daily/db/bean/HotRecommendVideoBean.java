/*
 * Holds one recommended video item as plain mutable fields, with a getter and a setter for each
 * field and no logic or validation. An instance can be created empty, which leaves every field at
 * its Java default, and then filled through setters. It can also be filled at once by the
 * all-arguments constructor, whose parameters follow the field declaration order. Each boolean
 * field can be read through either a get-prefixed or an is-prefixed accessor, and both return the
 * same field. Nothing is derived or checked: each getter returns exactly what the constructor or
 * the last setter stored.
 */
package com.selrovel.daily.db.bean;

import java.util.List;

/**
 * Accessor names repeat the snake_case field names, so list_title is read by getList_title and
 * written by setList_title.
 */
public class HotRecommendVideoBean {

    private String id;
    private String mlf_id;
    private String list_title;
    /**
     * Kept by reference. Both the constructor and setList_pics store the caller's list, and
     * getList_pics returns that same list, so changes made on either side are visible to both. The
     * value may be null.
     */
    private List<String> list_pics;
    private int list_type;
    private int doc_type;
    /**
     * Stored separately from like_count_general; setting one never updates the other.
     */
    private int like_count;
    private String like_count_general;
    private String url;
    private String card_url;
    private int fixed_number;
    /**
     * show_duration, sort_number and published_at are long, while every other numeric field,
     * video_duration included, is an int.
     */
    private long show_duration;
    /**
     * Like the other boolean fields, this is false after the no-argument constructor until a
     * setter changes it.
     */
    private boolean followed;
    private boolean liked;
    private boolean like_enabled;
    private int comment_level;
    private String channel_id;
    private String channel_name;
    private String source_channel_id;
    private String column_id;
    private String column_name;
    private String column_logo;
    private String column_url;
    private boolean column_subscribed;
    private String column_description;
    private String column_background;
    /**
     * Independent of column_subscribe_count_general; neither is computed from the other.
     */
    private int column_subscribe_count;
    private String column_subscribe_count_general;
    private String doc_title;
    private String doc_subtitle;
    private String source;
    private String author;
    private String summary;
    private String content;
    private long sort_number;
    private long published_at;
    private int video_type;
    private String video_url;
    private int video_duration;
    private int status;
    private String first_cover;
    private boolean visible;

    // AR扫一扫相关
    private String ar_scan_url;
    private String ar_scan_title;

    /**
     * Leaves every String and the list null, every number zero and every boolean false, so callers
     * must set whatever fields they later read.
     */
    public HotRecommendVideoBean() {
    }

    /**
     * Returns null unless setAr_scan_title or the all-arguments constructor supplied a value.
     */
    public String getAr_scan_title() {
        return ar_scan_title;
    }

    public String getAr_scan_url() {
        return ar_scan_url;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCard_url() {
        return this.card_url;
    }

    public String getChannel_id() {
        return this.channel_id;
    }

    public String getChannel_name() {
        return this.channel_name;
    }

    public String getColumn_background() {
        return this.column_background;
    }

    public String getColumn_description() {
        return this.column_description;
    }

    public String getColumn_id() {
        return this.column_id;
    }

    public String getColumn_logo() {
        return this.column_logo;
    }

    public String getColumn_name() {
        return this.column_name;
    }

    public int getColumn_subscribe_count() {
        return this.column_subscribe_count;
    }

    public String getColumn_subscribe_count_general() {
        return this.column_subscribe_count_general;
    }

    /**
     * Reads the same field as isColumn_subscribed, so the two always return the same value.
     */
    public boolean getColumn_subscribed() {
        return this.column_subscribed;
    }

    public String getColumn_url() {
        return this.column_url;
    }

    public int getComment_level() {
        return this.comment_level;
    }

    public String getContent() {
        return this.content;
    }

    public String getDoc_subtitle() {
        return this.doc_subtitle;
    }

    public String getDoc_title() {
        return this.doc_title;
    }

    public int getDoc_type() {
        return this.doc_type;
    }

    public String getFirst_cover() {
        return this.first_cover;
    }

    public int getFixed_number() {
        return this.fixed_number;
    }

    /**
     * Same field as isFollowed; both names give the same result.
     */
    public boolean getFollowed() {
        return this.followed;
    }

    public String getId() {
        return this.id;
    }

    public int getLike_count() {
        return this.like_count;
    }

    public String getLike_count_general() {
        return this.like_count_general;
    }

    /**
     * Same field as isLike_enabled.
     */
    public boolean getLike_enabled() {
        return this.like_enabled;
    }

    /**
     * Same field as isLiked.
     */
    public boolean getLiked() {
        return this.liked;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<String> getList_pics() {
        return this.list_pics;
    }

    public String getList_title() {
        return this.list_title;
    }

    public int getList_type() {
        return this.list_type;
    }

    public String getMlf_id() {
        return this.mlf_id;
    }

    /**
     * Returns the raw long exactly as stored, with no conversion.
     */
    public long getPublished_at() {
        return this.published_at;
    }

    public long getShow_duration() {
        return this.show_duration;
    }

    public long getSort_number() {
        return this.sort_number;
    }

    public String getSource() {
        return this.source;
    }

    public String getSource_channel_id() {
        return this.source_channel_id;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVideo_duration() {
        return this.video_duration;
    }

    public int getVideo_type() {
        return this.video_type;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    /**
     * Same field as isVisible.
     */
    public boolean getVisible() {
        return this.visible;
    }

    /**
     * The is-prefixed form of getColumn_subscribed; changing one accessor without the other would
     * make the two disagree.
     */
    public boolean isColumn_subscribed() {
        return column_subscribed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isLike_enabled() {
        return like_enabled;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Like every setter here, this takes the value as given, with no null, empty or range checks.
     */
    public void setAr_scan_title(String ar_scan_title) {
        this.ar_scan_title = ar_scan_title;
    }

    public void setAr_scan_url(String ar_scan_url) {
        this.ar_scan_url = ar_scan_url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setColumn_background(String column_background) {
        this.column_background = column_background;
    }

    public void setColumn_description(String column_description) {
        this.column_description = column_description;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    /**
     * Accepts any int, negative values included, and leaves column_subscribe_count_general
     * unchanged.
     */
    public void setColumn_subscribe_count(int column_subscribe_count) {
        this.column_subscribe_count = column_subscribe_count;
    }

    public void setColumn_subscribe_count_general(String column_subscribe_count_general) {
        this.column_subscribe_count_general = column_subscribe_count_general;
    }

    public void setColumn_subscribed(boolean column_subscribed) {
        this.column_subscribed = column_subscribed;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoc_subtitle(String doc_subtitle) {
        this.doc_subtitle = doc_subtitle;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public void setFirst_cover(String first_cover) {
        this.first_cover = first_cover;
    }

    public void setFixed_number(int fixed_number) {
        this.fixed_number = fixed_number;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any int and does not touch like_count_general.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLike_count_general(String like_count_general) {
        this.like_count_general = like_count_general;
    }

    public void setLike_enabled(boolean like_enabled) {
        this.like_enabled = like_enabled;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Stores the given list rather than a copy, so later changes the caller makes to it show
     * through getList_pics.
     */
    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public void setMlf_id(String mlf_id) {
        this.mlf_id = mlf_id;
    }

    /**
     * Any long is accepted and stored unchanged.
     */
    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }

    public void setShow_duration(long show_duration) {
        this.show_duration = show_duration;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_channel_id(String source_channel_id) {
        this.source_channel_id = source_channel_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * This flag is also read through both getVisible and isVisible.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Parameters follow the field declaration order, with column_subscribed between column_url and
     * column_description and the two ar_scan values last. Long runs of adjacent String parameters
     * mean swapped arguments still compile, so check positions when calling.
     */
    public HotRecommendVideoBean(String id, String mlf_id, String list_title, List<String> list_pics, int list_type, int doc_type, int like_count, String like_count_general, String url, String card_url, int fixed_number, long show_duration, boolean followed, boolean liked, boolean like_enabled, int comment_level, String channel_id, String channel_name, String source_channel_id, String column_id, String column_name, String column_logo, String column_url, boolean column_subscribed, String column_description, String column_background, int column_subscribe_count, String column_subscribe_count_general, String doc_title, String doc_subtitle, String source, String author, String summary, String content, long sort_number, long published_at, int video_type, String video_url, int video_duration, int status, String first_cover, boolean visible, String ar_scan_url, String ar_scan_title) {
        this.id = id;
        this.mlf_id = mlf_id;
        this.list_title = list_title;
        // The list is kept by reference, just as in setList_pics.
        this.list_pics = list_pics;
        this.list_type = list_type;
        this.doc_type = doc_type;
        this.like_count = like_count;
        this.like_count_general = like_count_general;
        this.url = url;
        this.card_url = card_url;
        this.fixed_number = fixed_number;
        this.show_duration = show_duration;
        this.followed = followed;
        this.liked = liked;
        this.like_enabled = like_enabled;
        this.comment_level = comment_level;
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.source_channel_id = source_channel_id;
        this.column_id = column_id;
        this.column_name = column_name;
        this.column_logo = column_logo;
        this.column_url = column_url;
        this.column_subscribed = column_subscribed;
        this.column_description = column_description;
        this.column_background = column_background;
        this.column_subscribe_count = column_subscribe_count;
        this.column_subscribe_count_general = column_subscribe_count_general;
        this.doc_title = doc_title;
        this.doc_subtitle = doc_subtitle;
        this.source = source;
        this.author = author;
        this.summary = summary;
        this.content = content;
        this.sort_number = sort_number;
        this.published_at = published_at;
        this.video_type = video_type;
        this.video_url = video_url;
        this.video_duration = video_duration;
        this.status = status;
        this.first_cover = first_cover;
        this.visible = visible;
        // Here ar_scan_url comes before ar_scan_title, which is the reverse of the accessor order
        // above.
        this.ar_scan_url = ar_scan_url;
        this.ar_scan_title = ar_scan_title;
    }
}
