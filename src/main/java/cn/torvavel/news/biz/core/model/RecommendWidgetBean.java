/*
 * Holds one recommendation widget's settings and content as plain fields with getters and setters:
 * display flags, identifiers, ordering and color values, plus lists of articles, columns, comments
 * and carousel accounts. Nothing is computed or validated here. Each setter stores its argument
 * and each getter returns it unchanged, so an unset number reads 0, an unset flag reads false, and
 * unset strings and lists read null. The snake_case fields match the keys in the sample block
 * above one for one, and the extra flags and lists sit beside them.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field, including the nested lists, is written
 * when an instance is serialized, and the element types in those lists must be serializable for
 * that to work.
 */
public class RecommendWidgetBean implements Serializable {

    /**
     * id : 1
     * title :
     * position : 0
     * pic_url : --
     * tag :
     * style : 3
     * url : 链接
     * ref_ids :
     * ref_type : 1
     * sort_number : 1
     * created_at : 1552096812
     * articles : []
     * tag_color : 11111
     * style_column : 3
     * bg_color : 9470463
     */
    private int style;//微件样式
    /**
     * Null until set; the getter returns this same list object, so a caller that adds or removes
     * items changes the bean's contents.
     */
    private List<RecommendListItemBean> recommend_list;//轮播账号
    private String share_url;//分享链接
    private String jump_model_url;//文字栏链接
    private String jump_model_title;//文字栏标题
    private boolean list_pic_show;//列表小图标签
    private boolean jump_model_show;//文字栏标签
    private boolean latest_published_at_show;//文字栏右侧时间
    private boolean jump_article_flag;//跳转文章详情
    private boolean title_show;//带标题显示
    /**
     * Only a stored flag; nothing in this class branches on it.
     */
    private boolean location_flag;//是否是新增微件
    private boolean round_carousel;//轮播循环
    private boolean ref_tags_show;//推荐专辑标签
    private boolean ref_article_title_show;//推荐文章标题
    /**
     * The plain identity and display values follow. None has a default, so a value that is never
     * set stays at Java's zero or null.
     */
    private int id;
    private String title;
    private int position;
    private String pic_url;
    private String tag;
    /**
     * Kept as a bare int with no check against known values, so any number set here is returned as
     * is.
     */
    private int ref_type;
    private String url;
    /**
     * Held as one String and never split into separate ids in this class.
     */
    private String ref_ids;
    /**
     * Declared long, like created_at, so values wider than int fit; the bean itself does no
     * sorting by it.
     */
    private long sort_number;
    private long created_at;
    /**
     * Color values, here and in bg_color, are raw ints with no parsing or range check; the sample
     * numbers above would be stored exactly as given.
     */
    private int tag_color;
    private int style_column;
    private int bg_color;

    /**
     * Three independent article lists; setting one never touches the others, so code that reads
     * articles2 or articles3 must set them separately.
     */
    private List<ArticleBean> articles;
    private List<ArticleBean> articles2;//用作自聚合的滚动直播
    private List<ArticleBean> articles3;


    /**
     * Columns and comments are separate lists that start null, like the article lists.
     */
    private List<ColumnBean> columns;
    private List<CommentBean> comments;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are visible to
     * every holder of this bean.
     */
    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * Stores the passed list reference, including null; later edits to the caller's list show
     * through this bean.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public List<ArticleBean> getArticles2() {
        return articles2;
    }

    public void setArticles2(List<ArticleBean> articles2) {
        this.articles2 = articles2;
    }

    public List<ArticleBean> getArticles3() {
        return articles3;
    }

    public void setArticles3(List<ArticleBean> articles3) {
        this.articles3 = articles3;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }

    /**
     * Boolean accessors use the "is" prefix followed by the field's snake_case name, e.g.
     * isRef_tags_show for ref_tags_show.
     */
    public boolean isRef_tags_show() {
        return ref_tags_show;
    }

    public void setRef_tags_show(boolean ref_tags_show) {
        this.ref_tags_show = ref_tags_show;
    }

    public boolean isRef_article_title_show() {
        return ref_article_title_show;
    }

    public void setRef_article_title_show(boolean ref_article_title_show) {
        this.ref_article_title_show = ref_article_title_show;
    }

    public boolean isLocation_flag() {
        return location_flag;
    }

    public void setLocation_flag(boolean location_flag) {
        this.location_flag = location_flag;
    }

    public List<RecommendListItemBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendListItemBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public boolean isList_pic_show() {
        return list_pic_show;
    }

    public void setList_pic_show(boolean list_pic_show) {
        this.list_pic_show = list_pic_show;
    }

    public boolean isJump_model_show() {
        return jump_model_show;
    }

    public void setJump_model_show(boolean jump_model_show) {
        this.jump_model_show = jump_model_show;
    }

    public boolean isLatest_published_at_show() {
        return latest_published_at_show;
    }

    public void setLatest_published_at_show(boolean latest_published_at_show) {
        this.latest_published_at_show = latest_published_at_show;
    }

    public boolean isJump_article_flag() {
        return jump_article_flag;
    }

    public void setJump_article_flag(boolean jump_article_flag) {
        this.jump_article_flag = jump_article_flag;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public boolean isRound_carousel() {
        return round_carousel;
    }

    public void setRound_carousel(boolean round_carousel) {
        this.round_carousel = round_carousel;
    }

    /**
     * Returns the raw style number; mapping it to a layout is left to callers.
     */
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getJump_model_url() {
        return jump_model_url;
    }

    public void setJump_model_url(String jump_model_url) {
        this.jump_model_url = jump_model_url;
    }

    public String getJump_model_title() {
        return jump_model_title;
    }

    public void setJump_model_title(String jump_model_title) {
        this.jump_model_title = jump_model_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRef_type() {
        return ref_type;
    }

    public void setRef_type(int ref_type) {
        this.ref_type = ref_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRef_ids() {
        return ref_ids;
    }

    public void setRef_ids(String ref_ids) {
        this.ref_ids = ref_ids;
    }

    /**
     * Widened to long to match the field, so callers comparing values must not narrow them to int.
     */
    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getTag_color() {
        return tag_color;
    }

    public void setTag_color(int tag_color) {
        this.tag_color = tag_color;
    }

    public int getStyle_column() {
        return style_column;
    }

    public void setStyle_column(int style_column) {
        this.style_column = style_column;
    }

    public int getBg_color() {
        return bg_color;
    }

    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
    }


}
