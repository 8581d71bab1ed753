/*
 * Models one feed item, which may be an ordinary article, an ad slot or a holder of further nested
 * ArticleBean items, using snake_case fields together with client-only state. Most data sits in
 * private fields behind plain getters and setters. A few fields are public and can be written
 * directly as well as through their accessors. A small set of helpers derives values: an indexed
 * picture lookup over list_pics, first-picture shortcuts, and a vertical-page check read from the
 * url query string. Transient fields hold per-screen state such as list position, selection and a
 * preload cancel flag, and Java serialization drops them.
 */
package cn.torvavel.news.biz.core.model;

import android.net.Uri;
import android.text.TextUtils;
import com.selrovel.daily.ad.model.AdModel;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ArticleBean implements Serializable {
    /**
     * The public fields traced through adModel have no setters, and only isAd has a getter
     * (isAd()), so callers assign them directly.
     */
    public boolean traced;
    public boolean isDymic;
    public boolean isAd;
    public String adTag;
    public int adPosition;
    public AdModel adModel;
    /**
     * The public fields guid through live_bullet_screen also have getters and setters below. Both
     * routes touch the same field, so a direct write is seen by the getter at once.
     */
    public String guid;
    public int doc_category;
    public int subject_display_type;
    public String source;
    public String live_notice;
    public boolean live_bullet_screen;
    /**
     * id, mlf_id and channel_article_id are separate identifier strings, and nothing in this class
     * keeps them consistent with each other or with guid.
     */
    private String id;
    private String mlf_id;
    private String doc_title;
    private String doc_subtitle;
    private String list_title;
    /**
     * list_title_hiddened is an int rather than a boolean, so it is tested as a number, and it
     * reads 0 when never set.
     */
    private int list_title_hiddened;
    /**
     * list_style and doc_type are plain ints with no range check; the class gives no meaning to
     * any value, and both default to 0.
     */
    private int list_style;
    private String list_tag;
    private int doc_type;
    private String url;
    private String web_link;
    private String content;
    private String summary;
    private String author;
    private String channel_id;
    private String channel_name;
    private int channel_category_id;
    private String source_channel_name;
    private String column_id;
    private String column_name;
    private String column_logo;
    private String column_url;
    private boolean column_subscribed;
    /**
     * sort_number and published_at are longs with no unit or ordering rule attached in this class;
     * both stay 0 if never assigned.
     */
    private long sort_number;
    private long published_at;
    /**
     * Each count has an int form and a String form: read_count and read_count_general, and
     * likewise for likes and comments. The setters are independent, so updating one leaves the
     * other unchanged, and callers must set both to keep them in step.
     */
    private int read_count;
    private String read_count_general;
    private int like_count;
    private String like_count_general;
    private int comment_count;
    private String comment_count_general;
    /**
     * hot_comments stays null until set; readers should treat null and an empty list alike.
     */
    private List<HotCommentBean> hot_comments;
    private int comment_level;
    private boolean like_enabled;
    private boolean liked;
    private boolean followed;
    private boolean topped;
    /**
     * list_pics backs urlByIndex and getFirstPic, and web_subject_list_pics backs
     * getFirstSubjectPic. Either list may be null, and both helpers treat a null list as having no
     * picture.
     */
    private List<String> list_pics;
    private List<String> web_subject_list_pics;
    private String first_cover;
    private String article_pic;
    private String wechat_pic_url;
    private String tag_pic_url;
    private String card_url;
    private long show_duration;
    private String source_channel_id;
    private int video_type;
    private String channel_article_id;
    private long created_at;
    private boolean visible;
    private String audio_url;
    private String video_url;
    /**
     * video_duration is an int here while video_size is a long, so copying a duration from a long
     * source needs a narrowing cast.
     */
    private int video_duration;
    private int attach_video;
    private int album_image_count;
    private int live_type;
    private int live_status;
    private String live_url;
    private long live_start;
    private long live_end;
    private long video_size;
    /**
     * live_view_num and live_duration are Strings rather than numbers, and the class neither
     * formats nor parses them.
     */
    private String live_view_num;
    private String live_duration;
    private boolean live_reserved;
    private boolean native_live;
    /**
     * native_live_info is set separately from the native_live flag, so the flag can be true while
     * the info is still null; check both before use.
     */
    private NativeLiveInfoBean native_live_info;
    /**
     * Both the activity_* and topic_* groups pair a status int with start and end longs, and no
     * check here keeps start before end.
     */
    private int activity_status;
    private long activity_start;
    private long activity_end;
    private int activity_register_count;
    private boolean activity_announced;
    private int topic_status;
    private long topic_start;
    private long topic_end;
    private String timeline;
    private int fixed_number;
    private int related_news_updated_count;
    private String ar_scan_title;
    private String ar_scan_url;
    private String rank_card_url;
    private String rank_share_url;
    private boolean rank_hited;
    /**
     * highlight_fields, recommend_widget and cloud_components are nested beans stored by
     * reference; each is null until set.
     */
    private HighLighList highlight_fields;
    private RecommendWidgetBean recommend_widget;
    private CouldComponentsBean cloud_components;
    /**
     * hot_video_article_list nests further ArticleBean items, so serializing a bean also writes
     * every nested item. Java serialization tracks back-references, so a list that held its own
     * owner would not loop.
     */
    private List<ArticleBean> hot_video_article_list;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getDoc_category() {
        return doc_category;
    }

    public void setDoc_category(int doc_category) {
        this.doc_category = doc_category;
    }

    public int getSubject_display_type() {
        return subject_display_type;
    }

    public void setSubject_display_type(int subject_display_type) {
        this.subject_display_type = subject_display_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public boolean isLive_bullet_screen() {
        return live_bullet_screen;
    }

    public void setLive_bullet_screen(boolean live_bullet_screen) {
        this.live_bullet_screen = live_bullet_screen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMlf_id() {
        return mlf_id;
    }

    public void setMlf_id(String mlf_id) {
        this.mlf_id = mlf_id;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    public String getDoc_subtitle() {
        return doc_subtitle;
    }

    public void setDoc_subtitle(String doc_subtitle) {
        this.doc_subtitle = doc_subtitle;
    }

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public int getList_title_hiddened() {
        return list_title_hiddened;
    }

    public void setList_title_hiddened(int list_title_hiddened) {
        this.list_title_hiddened = list_title_hiddened;
    }

    public int getList_style() {
        return list_style;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public String getList_tag() {
        return list_tag;
    }

    public void setList_tag(String list_tag) {
        this.list_tag = list_tag;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWeb_link() {
        return web_link;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public int getChannel_category_id() {
        return channel_category_id;
    }

    public void setChannel_category_id(int channel_category_id) {
        this.channel_category_id = channel_category_id;
    }

    public String getSource_channel_name() {
        return source_channel_name;
    }

    public void setSource_channel_name(String source_channel_name) {
        this.source_channel_name = source_channel_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_logo() {
        return column_logo;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public String getColumn_url() {
        return column_url;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public boolean isColumn_subscribed() {
        return column_subscribed;
    }

    public void setColumn_subscribed(boolean column_subscribed) {
        this.column_subscribed = column_subscribed;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public long getPublished_at() {
        return published_at;
    }

    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getRead_count_general() {
        return read_count_general;
    }

    public void setRead_count_general(String read_count_general) {
        this.read_count_general = read_count_general;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getLike_count_general() {
        return like_count_general;
    }

    public void setLike_count_general(String like_count_general) {
        this.like_count_general = like_count_general;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    /**
     * Takes the display text as given; nothing derives it from comment_count.
     */
    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public List<HotCommentBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<HotCommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public int getComment_level() {
        return comment_level;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public boolean isLike_enabled() {
        return like_enabled;
    }

    public void setLike_enabled(boolean like_enabled) {
        this.like_enabled = like_enabled;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * setLiked does not touch like_count or like_count_general, so toggling a like needs the
     * counts updated separately.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isTopped() {
        return topped;
    }

    public void setTopped(boolean topped) {
        this.topped = topped;
    }

    public List<String> getList_pics() {
        return list_pics;
    }

    /**
     * The list is stored by reference, not copied. Later changes the caller makes to it show up
     * through getList_pics, urlByIndex and getFirstPic.
     */
    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public List<String> getWeb_subject_list_pics() {
        return web_subject_list_pics;
    }

    public void setWeb_subject_list_pics(List<String> web_subject_list_pics) {
        this.web_subject_list_pics = web_subject_list_pics;
    }

    public String getFirst_cover() {
        return first_cover;
    }

    public void setFirst_cover(String first_cover) {
        this.first_cover = first_cover;
    }

    public String getArticle_pic() {
        return article_pic;
    }

    public void setArticle_pic(String article_pic) {
        this.article_pic = article_pic;
    }

    public String getWechat_pic_url() {
        return wechat_pic_url;
    }

    public void setWechat_pic_url(String wechat_pic_url) {
        this.wechat_pic_url = wechat_pic_url;
    }

    public String getTag_pic_url() {
        return tag_pic_url;
    }

    public void setTag_pic_url(String tag_pic_url) {
        this.tag_pic_url = tag_pic_url;
    }

    public String getCard_url() {
        return card_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public long getShow_duration() {
        return show_duration;
    }

    public void setShow_duration(long show_duration) {
        this.show_duration = show_duration;
    }

    public String getSource_channel_id() {
        return source_channel_id;
    }

    public void setSource_channel_id(String source_channel_id) {
        this.source_channel_id = source_channel_id;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String getChannel_article_id() {
        return channel_article_id;
    }

    public void setChannel_article_id(String channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public int getAttach_video() {
        return attach_video;
    }

    public void setAttach_video(int attach_video) {
        this.attach_video = attach_video;
    }

    public int getAlbum_image_count() {
        return album_image_count;
    }

    public void setAlbum_image_count(int album_image_count) {
        this.album_image_count = album_image_count;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getLive_status() {
        return live_status;
    }

    /**
     * Accepts any int, with no check against live_type or against live_start and live_end.
     */
    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public long getLive_start() {
        return live_start;
    }

    public void setLive_start(long live_start) {
        this.live_start = live_start;
    }

    public long getLive_end() {
        return live_end;
    }

    public void setLive_end(long live_end) {
        this.live_end = live_end;
    }

    public long getVideo_size() {
        return video_size;
    }

    public void setVideo_size(long video_size) {
        this.video_size = video_size;
    }

    public String getLive_view_num() {
        return live_view_num;
    }

    public void setLive_view_num(String live_view_num) {
        this.live_view_num = live_view_num;
    }

    public String getLive_duration() {
        return live_duration;
    }

    public void setLive_duration(String live_duration) {
        this.live_duration = live_duration;
    }

    public boolean isLive_reserved() {
        return live_reserved;
    }

    public void setLive_reserved(boolean live_reserved) {
        this.live_reserved = live_reserved;
    }

    public boolean isNative_live() {
        return native_live;
    }

    public void setNative_live(boolean native_live) {
        this.native_live = native_live;
    }

    public NativeLiveInfoBean getNative_live_info() {
        return native_live_info;
    }

    public void setNative_live_info(NativeLiveInfoBean native_live_info) {
        this.native_live_info = native_live_info;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public long getActivity_start() {
        return activity_start;
    }

    public void setActivity_start(long activity_start) {
        this.activity_start = activity_start;
    }

    public long getActivity_end() {
        return activity_end;
    }

    public void setActivity_end(long activity_end) {
        this.activity_end = activity_end;
    }

    public int getActivity_register_count() {
        return activity_register_count;
    }

    public void setActivity_register_count(int activity_register_count) {
        this.activity_register_count = activity_register_count;
    }

    public boolean isActivity_announced() {
        return activity_announced;
    }

    public void setActivity_announced(boolean activity_announced) {
        this.activity_announced = activity_announced;
    }

    public int getTopic_status() {
        return topic_status;
    }

    public void setTopic_status(int topic_status) {
        this.topic_status = topic_status;
    }

    public long getTopic_start() {
        return topic_start;
    }

    public void setTopic_start(long topic_start) {
        this.topic_start = topic_start;
    }

    public long getTopic_end() {
        return topic_end;
    }

    public void setTopic_end(long topic_end) {
        this.topic_end = topic_end;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public int getFixed_number() {
        return fixed_number;
    }

    public void setFixed_number(int fixed_number) {
        this.fixed_number = fixed_number;
    }

    public int getRelated_news_updated_count() {
        return related_news_updated_count;
    }

    public void setRelated_news_updated_count(int related_news_updated_count) {
        this.related_news_updated_count = related_news_updated_count;
    }

    public String getAr_scan_title() {
        return ar_scan_title;
    }

    public void setAr_scan_title(String ar_scan_title) {
        this.ar_scan_title = ar_scan_title;
    }

    public String getAr_scan_url() {
        return ar_scan_url;
    }

    public void setAr_scan_url(String ar_scan_url) {
        this.ar_scan_url = ar_scan_url;
    }

    public String getRank_card_url() {
        return rank_card_url;
    }

    public void setRank_card_url(String rank_card_url) {
        this.rank_card_url = rank_card_url;
    }

    public String getRank_share_url() {
        return rank_share_url;
    }

    public void setRank_share_url(String rank_share_url) {
        this.rank_share_url = rank_share_url;
    }

    public boolean isRank_hited() {
        return rank_hited;
    }

    public void setRank_hited(boolean rank_hited) {
        this.rank_hited = rank_hited;
    }

    public HighLighList getHighlight_fields() {
        return highlight_fields;
    }

    public void setHighlight_fields(HighLighList highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }

    public CouldComponentsBean getCloud_components() {
        return cloud_components;
    }

    public void setCloud_components(CouldComponentsBean cloud_components) {
        this.cloud_components = cloud_components;
    }

    public List<ArticleBean> getHot_video_article_list() {
        return hot_video_article_list;
    }

    public void setHot_video_article_list(List<ArticleBean> hot_video_article_list) {
        this.hot_video_article_list = hot_video_article_list;
    }

    /**
     * Java serialization skips these transient fields. After a bean is read back, clientPosition
     * is 0 and selected is false, whatever they held before.
     */
    private transient int clientPosition;
    private transient boolean selected;
    /**
     * The initializer creates the flag for newly constructed beans. Deserialization does not run
     * field initializers for this class, so a bean that is read back holds null here, and
     * getPreloadCancled covers that case.
     */
    private transient AtomicBoolean preloadCancled = new AtomicBoolean(false);

    /**
     * Returns the public isAd field. There is no matching setter, so the flag is changed by
     * assigning the field.
     */
    public boolean isAd() {
        return isAd;
    }

    public int getClientPosition() {
        return clientPosition;
    }

    public void setClientPosition(int clientPosition) {
        this.clientPosition = clientPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Lazily creates the flag when it is null, as it is after deserialization. Later calls then
     * return the same AtomicBoolean, so code that sets it and code that reads it share one object.
     */
    public AtomicBoolean getPreloadCancled() {
        if (preloadCancled == null) {
            preloadCancled = new AtomicBoolean(false);
        }
        return preloadCancled;
    }

    /**
     * Returns the picture at index only when list_pics is non-null and 0 <= index < size;
     * otherwise it returns null instead of throwing. With two pictures, index 1 gives the second,
     * while 2 or -1 give null.
     */
    public String urlByIndex(int index) {
        if (list_pics != null && index >= 0 && index < list_pics.size()) {
            return list_pics.get(index);
        }
        return null;
    }

    /**
     * Returns null when list_pics is null or empty, through the bounds check in urlByIndex.
     */
    public String getFirstPic() {
        return urlByIndex(0);
    }

    /**
     * Follows the same rule as getFirstPic but reads web_subject_list_pics, guarding with isEmpty
     * instead of an index bound.
     */
    public String getFirstSubjectPic() {
        if (web_subject_list_pics != null && !web_subject_list_pics.isEmpty()) {
            return web_subject_list_pics.get(0);
        }
        return null;
    }

    /**
     * True only when url is non-empty and its isVertical query parameter equals the exact string
     * "1"; a value of "true" or "01", or a missing parameter, gives false. The emptiness test runs
     * first, so Uri.parse never receives null, and calling equals on the literal keeps a null
     * parameter from throwing.
     */
    public boolean shouldJumpToVerticalPage() {
        return !TextUtils.isEmpty(url) && "1".equals(Uri.parse(url).getQueryParameter("isVertical"));
    }

    /**
     * album_image_list, related_news and subject_groups have getters but no setters and are never
     * assigned in this class. They stay null unless filled by deserialization or reflection.
     */
    private List<AlbumImageListBean> album_image_list;
    private List<RelatedNewsBean> related_news;

    public List<AlbumImageListBean> getAlbum_image_list() {
        return album_image_list;
    }

    public List<RelatedNewsBean> getRelated_news() {
        return related_news;
    }

    /**
     * subject_groups is read-only here like the two lists above, so callers must handle null.
     */
    private List<SpecialGroupBean> subject_groups;

    public List<SpecialGroupBean> getSubject_groups() {
        return subject_groups;
    }
}
