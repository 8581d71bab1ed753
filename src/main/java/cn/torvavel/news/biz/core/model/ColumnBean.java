/*
 * Mutable serializable record of one column: an int id and name, descriptive text, several image,
 * card and share URLs, article, hit-rank and subscription counters, publish times, ranking and
 * subscription flags, a long sort number, a visibility flag, a recommend widget and the column's
 * articles. Each field has one getter and one setter that pass values through unchanged, with no
 * validation, defaults or derived values, so a new object holds nulls, zeros and false until it is
 * populated.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so serialization derives one from the class structure; adding,
 * removing or retyping any field makes previously serialized copies fail to deserialize.
 */
public class ColumnBean implements Serializable {
    /**
     * article_count and article_count_general are stored separately, and setting one never touches
     * the other; the same holds for the hit_rank and subscribe pairs, so whoever writes them must
     * keep each pair consistent.
     */
    private int article_count;
    private String article_count_general;
    private List<ArticleBean> articles;
    private String background_url;
    private String card_url;
    private String description;
    private int hit_rank_count;
    private String hit_rank_count_general;
    /**
     * Defaults to 0, so a column whose id was never set cannot be told apart from one with id 0.
     */
    private int id;
    /**
     * Both time fields are kept as raw strings and nothing here parses them, so any ordering on
     * them is textual.
     */
    private String last_update;
    private String latest_published_at;
    /**
     * An independent flag: it is not derived from latest_published_at and does not check it.
     */
    private boolean latest_published_at_show;
    private String name;
    private boolean normal_column;
    private String pic_url;
    private String rank_card_url;
    private boolean rank_hited;
    private String rank_share_url;
    /**
     * Null until setRecommend_widget is called, so getRecommend_widget can return null.
     */
    private RecommendWidgetBean recommend_widget;
    private String share_url;
    /**
     * A long, like CategoryBean.class_sort_number; it defaults to 0 and carries no ordering rule
     * here.
     */
    private long sort_number;
    private int subscribe_count;
    private String subscribe_count_general;
    private boolean subscribed;
    private String url;
    private boolean visible;

    public int getArticle_count() {
        return article_count;
    }

    public String getArticle_count_general() {
        return article_count_general;
    }

    /**
     * Returns the stored list itself, possibly null; edits made through the returned list change
     * this column's articles.
     */
    public List<ArticleBean> getArticles() {
        return articles;
    }

    public String getBackground_url() {
        return background_url;
    }

    public String getCard_url() {
        return card_url;
    }

    public String getDescription() {
        return description;
    }

    public int getHit_rank_count() {
        return hit_rank_count;
    }

    public String getHit_rank_count_general() {
        return hit_rank_count_general;
    }

    public int getId() {
        return id;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLatest_published_at() {
        return latest_published_at;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getRank_card_url() {
        return rank_card_url;
    }

    public String getRank_share_url() {
        return rank_share_url;
    }

    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    public String getShare_url() {
        return share_url;
    }

    public long getSort_number() {
        return sort_number;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public String getSubscribe_count_general() {
        return subscribe_count_general;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLatest_published_at_show() {
        return latest_published_at_show;
    }

    public boolean isNormal_column() {
        return normal_column;
    }

    public boolean isRank_hited() {
        return rank_hited;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public void setArticle_count_general(String article_count_general) {
        this.article_count_general = article_count_general;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getArticles.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHit_rank_count(int hit_rank_count) {
        this.hit_rank_count = hit_rank_count;
    }

    public void setHit_rank_count_general(String hit_rank_count_general) {
        this.hit_rank_count_general = hit_rank_count_general;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setLatest_published_at(String latest_published_at) {
        this.latest_published_at = latest_published_at;
    }

    public void setLatest_published_at_show(boolean latest_published_at_show) {
        this.latest_published_at_show = latest_published_at_show;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormal_column(boolean normal_column) {
        this.normal_column = normal_column;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setRank_card_url(String rank_card_url) {
        this.rank_card_url = rank_card_url;
    }

    public void setRank_hited(boolean rank_hited) {
        this.rank_hited = rank_hited;
    }

    public void setRank_share_url(String rank_share_url) {
        this.rank_share_url = rank_share_url;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public void setSubscribe_count_general(String subscribe_count_general) {
        this.subscribe_count_general = subscribe_count_general;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
