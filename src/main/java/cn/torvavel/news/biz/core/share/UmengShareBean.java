/*
 * Collects everything one share needs: the target platform, the content, panel and card options,
 * the web bridge objects used to answer an H5 page, and the analytics and scoring fields. It is
 * built by chaining setters on a new instance. The bridge callback, JS callback and bitmap are
 * transient, so they live only in memory. The copy-link flag is derived from the custom panel
 * items when those are set.
 */
package cn.torvavel.news.biz.core.share;

import android.graphics.Bitmap;

import cn.torvavel.news.biz.core.web.BaseWebJsBridge;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.common.bridge.bean.ZBJTOpenAppShareMenuRspBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What one share carries: content, target platform, panel options, the H5 page's callback and the
 * analytics fields. Setters chain.
 */
public class UmengShareBean implements Serializable {

    /**
     * Fixed so serialized copies stay readable after fields change, as long as the layout remains
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null until set. Nothing here gives it a default platform.
     */
    private SHARE_MEDIA platform;
    private String title;
    private String targetUrl;
    private String imgUri;
    private String textContent;
    private boolean picShare;
    private boolean reweetShare;
    private boolean shareUpdate;
    private boolean single;
    private boolean newsCard;
    private String cardUrl;
    private String cardPageType;
    private String articleId;
    private String channelId;
    private OutSizeAnalyticsBean analyticsBean;
    private String shareType;
    private String eventName;
    private String shareContentID;
    private boolean favorite;
    /**
     * An int that defaults to 0 when never set.
     */
    private int picId;
    private boolean needScored;
    private ZBJTOpenAppShareMenuBean bean;
    /**
     * Transient, so it is not serialized: a deserialized copy holds null here and must be given
     * the callback again.
     */
    private transient JSCallback jsCallback;
    private ZBJTOpenAppShareMenuRspBean rspBean;
    private String jsonCallback;
    /**
     * Written both by its own setter and by the custom-item methods below, so the most recent call
     * decides its value.
     */
    private boolean copyLinkEnable;
    /**
     * Transient like jsCallback, so a deserialized copy holds null here.
     */
    private transient BaseWebJsBridge callback;
    /**
     * Transient, so the bitmap is not written out. It has a getter but no setter in this class, so
     * it stays null unless set by other means.
     */
    private transient Bitmap bimtap;
    /**
     * Has a getter but no setter here, so it reads false unless assigned by other means.
     */
    private boolean onlySupportCustomMedia;
    /**
     * Becomes true only through allowShareSummary; nothing in this class sets it back to false.
     */
    private boolean shareSummary;
    /**
     * Declared as ArrayList so the stored list can be changed after it is set. It is null when no
     * custom items were given.
     */
    private ArrayList<CUSTOM_SHARE_MEDIA> customShareMedia;

    /**
     * Returns a new, empty instance on each call rather than a shared one, so separate shares
     * never overwrite each other's fields.
     */
    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UmengShareBean setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UmengShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UmengShareBean setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public String getImgUri() {
        return imgUri;
    }

    public UmengShareBean setImgUri(String imgUri) {
        this.imgUri = imgUri;
        return this;
    }

    public String getTextContent() {
        return textContent;
    }

    public UmengShareBean setTextContent(String textContent) {
        this.textContent = textContent;
        return this;
    }

    public boolean isPicShare() {
        return picShare;
    }

    public UmengShareBean setPicShare(boolean picShare) {
        this.picShare = picShare;
        return this;
    }

    public boolean isReweetShare() {
        return reweetShare;
    }

    public UmengShareBean setReweetShare(boolean reweetShare) {
        this.reweetShare = reweetShare;
        return this;
    }

    public boolean isShareUpdate() {
        return shareUpdate;
    }

    public UmengShareBean setShareUpdate(boolean shareUpdate) {
        this.shareUpdate = shareUpdate;
        return this;
    }

    public boolean isSingle() {
        return single;
    }

    public UmengShareBean setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public boolean isNewsCard() {
        return newsCard;
    }

    public UmengShareBean setNewsCard(boolean newsCard) {
        this.newsCard = newsCard;
        return this;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public UmengShareBean setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
        return this;
    }

    public String getCardPageType() {
        return cardPageType;
    }

    public UmengShareBean setCardPageType(String cardPageType) {
        this.cardPageType = cardPageType;
        return this;
    }

    public String getArticleId() {
        return articleId;
    }

    public UmengShareBean setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public UmengShareBean setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public OutSizeAnalyticsBean getAnalyticsBean() {
        return analyticsBean;
    }

    public UmengShareBean setAnalyticsBean(OutSizeAnalyticsBean analyticsBean) {
        this.analyticsBean = analyticsBean;
        return this;
    }

    public String getShareType() {
        return shareType;
    }

    public UmengShareBean setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public UmengShareBean setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public String getShareContentID() {
        return shareContentID;
    }

    public UmengShareBean setShareContentID(String shareContentID) {
        this.shareContentID = shareContentID;
        return this;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public UmengShareBean setFavorite(boolean favorite) {
        this.favorite = favorite;
        return this;
    }

    public int getPicId() {
        return picId;
    }

    public UmengShareBean setPicId(int picId) {
        this.picId = picId;
        return this;
    }

    public boolean isNeedScored() {
        return needScored;
    }

    public UmengShareBean setNeedScored(boolean needScored) {
        this.needScored = needScored;
        return this;
    }

    public ZBJTOpenAppShareMenuBean getBean() {
        return bean;
    }

    public UmengShareBean setBean(ZBJTOpenAppShareMenuBean bean) {
        this.bean = bean;
        return this;
    }

    public JSCallback getJsCallback() {
        return jsCallback;
    }

    public UmengShareBean setJsCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        return this;
    }

    public ZBJTOpenAppShareMenuRspBean getRspBean() {
        return rspBean;
    }

    public UmengShareBean setRspBean(ZBJTOpenAppShareMenuRspBean rspBean) {
        this.rspBean = rspBean;
        return this;
    }

    public String getJsonCallback() {
        return jsonCallback;
    }

    public UmengShareBean setJsonCallback(String jsonCallback) {
        this.jsonCallback = jsonCallback;
        return this;
    }

    public boolean isCopyLinkEnable() {
        return copyLinkEnable;
    }

    public UmengShareBean setCopyLinkEnable(boolean copyLinkEnable) {
        this.copyLinkEnable = copyLinkEnable;
        return this;
    }

    public BaseWebJsBridge getCallback() {
        return callback;
    }

    public UmengShareBean setCallback(BaseWebJsBridge callback) {
        this.callback = callback;
        return this;
    }

    public Bitmap getBimtap() {
        return bimtap;
    }

    public boolean isOnlySupportCustomMedia() {
        return onlySupportCustomMedia;
    }

    /**
     * Sets the summary flag and returns this so it can take part in a setter chain.
     */
    public UmengShareBean allowShareSummary() {
        shareSummary = true;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy. It is null before any items are set or after
     * clearCustomShareMediaType.
     */
    public List<CUSTOM_SHARE_MEDIA> getCustomShareMedia() {
        return customShareMedia;
    }

    /**
     * The extra items of the panel; COPY_LINK among them shows the copy-link item.
     */
    public UmengShareBean setCustomShareMediaType(CUSTOM_SHARE_MEDIA... media) {
        // Arrays.asList gives a fixed-size view of the varargs array, so copying into a new
        // ArrayList makes the list resizable. A null array here throws NullPointerException.
        customShareMedia = new ArrayList<>(Arrays.asList(media));
        // For example, passing COPY_LINK and one other item sets the flag true, while passing no
        // items leaves an empty list and sets it false.
        copyLinkEnable = customShareMedia.contains(CUSTOM_SHARE_MEDIA.COPY_LINK);
        return this;
    }

    /**
     * Removes the panel's extra items.
     */
    public UmengShareBean clearCustomShareMediaType() {
        // Resets to null rather than an empty list, so callers of getCustomShareMedia must handle
        // null afterwards.
        customShareMedia = null;
        copyLinkEnable = false;
        return this;
    }
}
