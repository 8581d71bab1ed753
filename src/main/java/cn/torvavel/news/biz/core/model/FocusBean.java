/*
 * Models one focus entry, which can be content or an ad, with display text, an image and a link,
 * channel and column fields, live and video details, and a nested recommend widget. The fields
 * from guid to adModel are public and have no accessors. The rest are private, each with one plain
 * getter and setter and no derived logic. Many fields match ArticleBean in name and type, but this
 * class has no transient state, and video_duration is a long here.
 */
package cn.torvavel.news.biz.core.model;

import com.selrovel.daily.ad.model.AdModel;
import java.io.Serializable;

public class FocusBean implements Serializable {
    /**
     * Callers read and write the fields guid through adModel directly. Unlike ArticleBean there is
     * no isAd() accessor, so code that handles both types reads the isAd field.
     */
    public String guid;
    public String live_notice;
    /**
     * color_code is a String while font_color and nav_font_color are ints. The class neither
     * parses nor checks any of them.
     */
    public String color_code;
    public int font_color;
    public int nav_font_color;
    public boolean isAd;
    public String adTag;
    public AdModel adModel;
    /**
     * id, mlf_id and channel_article_id are separate strings, and nothing keeps them in step with
     * each other or with guid.
     */
    private String id;
    private String mlf_id;
    private String title;
    private String url;
    private String image_url;
    private String tag;
    private int doc_type;
    private String list_tag;
    private String list_title;
    private String doc_title;
    private String channel_id;
    private String channel_name;
    private String column_id;
    private String column_name;
    private String channel_article_id;
    /**
     * created_at and sort_number are longs that read 0 until set; the class attaches no unit to
     * them.
     */
    private long created_at;
    private long sort_number;
    /**
     * live_status and live_type accept any int, and live_start and live_end are not checked
     * against each other.
     */
    private int live_status;
    private int live_type;
    private String live_url;
    private long live_start;
    private long live_end;
    private boolean live_bullet_screen;
    private boolean live_reserved;
    /**
     * native_live and native_live_info are set separately, so the flag may be true while the info
     * is null.
     */
    private boolean native_live;
    private NativeLiveInfoBean native_live_info;
    /**
     * video_duration is a long here but an int in ArticleBean. Moving a value into ArticleBean
     * needs a narrowing cast, which keeps only the low 32 bits of values outside the int range.
     */
    private long video_duration;
    private long video_size;
    private int video_type;
    private String video_url;
    /**
     * recommend_widget is a nested bean held by reference; it is null until set.
     */
    private RecommendWidgetBean recommend_widget;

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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public String getList_tag() {
        return list_tag;
    }

    public void setList_tag(String list_tag) {
        this.list_tag = list_tag;
    }

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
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

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public int getLive_status() {
        return live_status;
    }

    /**
     * Stores the status as given, without checking it against live_type or the live start and end
     * times.
     */
    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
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

    public boolean isLive_bullet_screen() {
        return live_bullet_screen;
    }

    public void setLive_bullet_screen(boolean live_bullet_screen) {
        this.live_bullet_screen = live_bullet_screen;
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

    public long getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(long video_duration) {
        this.video_duration = video_duration;
    }

    public long getVideo_size() {
        return video_size;
    }

    public void setVideo_size(long video_size) {
        this.video_size = video_size;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    /**
     * Stores the given widget without copying it, so the same instance may be shared with the code
     * that passed it in.
     */
    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }
}
