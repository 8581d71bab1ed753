/*
 * Builds the HTML page for one news article. parseNews parses the body with Jsoup's XML parser,
 * turns each img into a placeholder with a click handler recorded as a ZBPicture in the news
 * object's picture list, swaps iframe and video tags for cover images, then fills the tokens of a
 * cached basic.html template. The builders for the top image, the column and the related items add
 * their own pictures to that same list, so parseImgTag must run first, because it replaces the
 * list. The static ARTICLE_PRIMARY_VIDEO is written by parseVideoTag and read by replaceTemplate,
 * which fixes their order too.
 */
package com.miredor.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.nostra13.universalimageloader.b.h_2;
import com.miredor.MireDorApplication;
import com.miredor.config.ErrorHandler;
import com.miredor.manager.AccountManager;
import com.miredor.manager.FontSize;
import com.miredor.event.AppEvent;
import com.miredor.util.DateUtils;
import com.miredor.util.HashUtils;
import com.miredor.util.ImageConfig;
import com.miredor.util.ImageConfig2;
import com.miredor.util.Logger;
import com.miredor.util.PreferenceReader;
import com.miredor.util.ScreenUtils;
import com.miredor.util.StringUtils;

import de.greenrobot.a.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

/**
 * @Description 封装新闻模板拼装规格
 */
public final class Article {

    /**
     * Pattern that DateUtils.formatDate uses for the article date when the one-argument parseNews
     * is called.
     */
    private static final String DEFAULT_DATEFORMAT = "yyyy-MM-dd HH:mm";
    /**
     * HTML block for the primary video, placed at {ARTICLE_PRIMARY_VIDEO}. parseVideoTag resets it
     * for each article and sets it from an element carrying data-primary. It is null only until
     * the first such call.
     */
    private static String ARTICLE_PRIMARY_VIDEO;
    //自定义快分享
    private static String FAST_SHARE_CONTENT = "<div id=\"nav-share\" class=\"nav-share\">" +
            "<ul>" +
            "        <li><a href='readzj://shareTo/sid=1'><img src='file:///android_asset/share/v3_icon_friend.png'/><span>朋友圈</span></a></li>" +
            "        <li><a href='readzj://shareTo/sid=2'><img src='file:///android_asset/share/v3_icon_wechat.png'/><span>微信</span></a></li>" +
            "        <li><a href='readzj://shareTo/sid=3'><img src='file:///android_asset/share/v3_icon_qq_share.png'/><span>QQ</span></a></li>" +
            "        <li><a href='readzj://shareTo/sid=4'><img src='file:///android_asset/share/v3_icon_tqq.png'/><span>QQ空间</span></a></li>" +
            "        <li><a href='readzj://shareTo/sid=0'><img src='file:///android_asset/share/v3_icon_weibo.png'/><span>微博</span></a></li>" +
            "    </ul>" +
            "</div>";
    //专栏头部
    private static String CATALOG_START = "<section class=\"news-rss\">" +
            "<a onclick=\"toCatalogDetail();\">" +
            "<img id=\"catalog_image_id\" style=\"{CATALOG_STYLE}\" src=\"{CATALOG_LOGO}\">" +
            "<span class=\"ar_title\">{CATALOG_NAME}</span>" +
            "</a>";
    //专栏底部订阅
    private static String CATALOG_RSS = "<a class=\"lnk_rss\"><img id=\"rssimg\" src=\"file:///android_asset/rss.png\" onclick=\"toSubscribe();\"></a>";
    //专栏底部
    private static String CATALOG_END = "</section>";
    //热门评论头部
    private static String HOTEST_COMMENT_START = "<section class=\"news-views\">" +
            "<h2 class=\"view-title\">热门评论<img src=\"file:///android_asset/hot.png\"></h2>" +
            "<div class=\"view-list\"><ul>";
    //热门评论底部
    private static String HOTEST_COMMENT_END = "</ul>" +
            "</div>" +
            "</section>";
    //热门评论
    private static String HOTEST_COMMENT_CONTENT = "<li onclick=\"toCommentList();\">" +
            "<p class=\"author\">" +
            "<span class=\"nick\">{COMMENT_FROM_NAME}</span>" +
            "<span class=\"up-num\"><em>{COMMENT_VOTE_COUNT}</em> 顶</span>" +
            "</p>" +
            "<p class=\"biref\">{COMMENT_CONTENT}</p>" +
            "</li>";
    //相关新闻头部
    private static String RELATE_NEWS_START = "<section class=\"news-more\">" +
            "<h2 class=\"news-title\">{RELATE_TITLE}</h2>" +
            "<div class=\"news-list\">" +
            "<ul>";
    //相关新闻底部
    private static String RELATE_NEWS_END = "</ul>" +
            "</div>" +
            "</section>";
    //相关专题头部
    private static String RELATE_SUBJECT_START = "<section class=\"news-more\">" +
            "<h2 class=\"news-title\">{RELATE_TITLE}</h2>" +
            "<div class=\"subject-list\">" +
            "<ul>";
    //相关专题底部
    private static String RELATE_SUBJECT_END = "</ul></div></section>";
    //样式模板
    private static String CSS_TEMPLATE = "<link rel=\"stylesheet\" type=\"text/css\" href=\"%s\">";
    //脚本模板
    private static String JS_TEMPLATE = "<script type=\"text/javascript\" src=\"%s\"></script> ";
    //头图模板
    private static String ARTICLE_TOPIMAGE = "<p class=\"picture\"><img id=\"topimage_id\"></p>";
    //安卓19及以上版本动态绑定body间距
    private static String CSS_BODY = "<style type=\"text/css\"> body{padding-top:" + (int) (ScreenUtils.getTopPadding() / ScreenUtils.density) + "px;}</style>";
    /**
     * Cache of basic.html, filled on first use by getBasicTemplate. replaceTemplate never changes
     * it, because its parameter of the same name shadows this field and String.replace returns new
     * strings.
     */
    private static String basicTemplate;

    public static String parseNews(ZBNews newsInfo) {
        return parseNews(newsInfo, DEFAULT_DATEFORMAT);
    }

    /**
     * The steps run in a fixed order. parseImgTag rewrites the document in place and replaces the
     * picture list. parseVideoTag then swaps videos for new img covers, which are never registered
     * as pictures, and serializes the document. replaceTemplate comes last because it reads the
     * primary video block that parseVideoTag sets.
     */
    public static String parseNews(ZBNews newsInfo, String dateFormat) {
        String newsBody = newsInfo.getContent();
        // The XML parser keeps the fragment as given, without html, head or body wrappers, so
        // doc.toString() later yields only the article body markup.
        Document document = Jsoup.parse(newsBody, "", Parser.xmlParser());
        //解析新闻中的所有图片
        parseImgTag(document, newsInfo);
        //解析视频实际播放地址
        newsBody = parseVideoTag(document, newsInfo);
        //模板拼装
        return replaceTemplate(getBasicTemplate(), newsBody, newsInfo, dateFormat);
    }

    /**
     * Reads basic.html through PreferenceReader on first use and keeps it. If the read comes back
     * empty, the next call tries again.
     */
    public static String getBasicTemplate() {
        if (StringUtils.isEmpty(basicTemplate)) {
            Context context = MireDorApplication.getInstance();
            basicTemplate = PreferenceReader.readFile(context, "basic.html");
        }

        return basicTemplate;
    }

    /**
     * Returns null when the template is null. Otherwise each {TOKEN} is replaced with
     * String.replace, which swaps every occurrence. The top image is inserted at index 0 of the
     * news object's picture list, so that list must already be the one built by parseImgTag.
     */
    public static String replaceTemplate(String basicTemplate, String contental, ZBNews newsInfo, String dateFormat) {
        if (basicTemplate != null) {
            //设置顶图
            Document doc = Jsoup.parse(basicTemplate, "", Parser.xmlParser());

            // Without a top image, the token is cleared and CSS_BODY adds top padding to the body,
            // on API 19 and above only. With a top image, the padding style is left out.
            if (StringUtils.isEmpty(newsInfo.getArticle_pic())) {
                basicTemplate = basicTemplate.replace("{ARTICLE_TOPIMAGE}", "");
                //安卓19及以上版本动态绑定body间距
                if (Build.VERSION.SDK_INT >= 19) {
                    basicTemplate = basicTemplate.replace("{BODY_CSS}", CSS_BODY);
                } else {
                    basicTemplate = basicTemplate.replace("{BODY_CSS}", "");
                }
            } else {
                // The top image is registered first in the picture list with id topimage_id, the
                // same id that the img in ARTICLE_TOPIMAGE carries, so the two can be matched.
                ZBPicture picture = ZBPicture.valueOf(newsInfo.getArticle_pic());
                picture.setImgId("topimage_id");
                newsInfo.getPictureList().add(0, picture);

                Document topImageDoc = Jsoup.parse(ARTICLE_TOPIMAGE);
                Element img = topImageDoc.getElementById("topimage_id");

                // The GIF label is added unless both h_2.a().b() and ImageConfig2.isEnabled() are
                // true. The same condition later picks loading.png over loading_by_click.png as
                // the placeholder src.
                if (ImageConfig.isGif(newsInfo.getArticle_pic()) && !(h_2.a().b() && ImageConfig2.isEnabled())) {
                    Element span = doc.createElement("span");
                    Element p = img.parent();
                    // Jsoup returns an empty string for a missing attribute, so a paragraph
                    // without a style ends up with position:relative;. That lets the absolutely
                    // placed label sit 10px from the paragraph's top-left corner.
                    String style = p.attributes().get("style");
                    style += "position:relative;";
                    p.attributes().put("style", style);

                    span.appendText("GIF");
                    span.attr("style", "position:absolute;top:10px;left:10px;color:white");
                    span.attr("class", "placeholdertext");
                    p.appendChild(span);
                }
                // Sizes the enclosing p from the picture's dimensions before the src is swapped
                // for a placeholder.
                setDefaultImgStyle(picture, img);

                img.attr("src", (h_2.a().b() && ImageConfig2.isEnabled()) ? "file:///android_asset/loading.png" : "file:///android_asset/loading_by_click.png");
                //绑定图片点击事件（查看图片），key值用于指定到哪一张图片。
                img.attr("onClick", "showPhotoView('topimage_id')");

                // The wrapper is serialized after the edits above. {BODY_CSS} is cleared in this
                // branch.
                basicTemplate = basicTemplate.replace("{ARTICLE_TOPIMAGE}", topImageDoc.toString());
                basicTemplate = basicTemplate.replace("{BODY_CSS}", "");
            }

            // Reads the block left by the last parseVideoTag call.
            if (ARTICLE_PRIMARY_VIDEO != null) {
                basicTemplate = basicTemplate.replace("{ARTICLE_PRIMARY_VIDEO}", ARTICLE_PRIMARY_VIDEO);
            } else {
                basicTemplate = basicTemplate.replace("{ARTICLE_PRIMARY_VIDEO}", "");
            }
            basicTemplate = basicTemplate.replace("{ARTICLE_TITLE}", StringUtils.isNotEmpty(newsInfo.getContent_title()) ? newsInfo.getContent_title() : "");
            basicTemplate = basicTemplate.replace("{ARTICLE_AUTHOR}", StringUtils.isNotEmpty(newsInfo.getAuthor()) ? newsInfo.getAuthor() : "");
            basicTemplate = basicTemplate.replace("{ARTICLE_DATE}", DateUtils.formatDate(newsInfo.getAudit_at(), dateFormat));
            basicTemplate = basicTemplate.replace("{FAST_SHARE_PLUGIN}", FAST_SHARE_CONTENT);
            basicTemplate = basicTemplate.replace("{ARTICLE_CONTENT}", StringUtils.isNotEmpty(contental) ? contental : "");
            basicTemplate = basicTemplate.replace("{ARTICLE_CATALOG}", createCatalogTemplate(newsInfo));       //专栏信息
            basicTemplate = basicTemplate.replace("{ARTICLE_EMOJIS}", createEmojisTemplate(newsInfo));       //表情互动
            basicTemplate = basicTemplate.replace("{ARTICLE_RELATE_SUBJECT}", createRelateSubjectTemplate(newsInfo));
            basicTemplate = basicTemplate.replace("{ARTICLE_RELATE_NEWS}", createRelateNewsTemplate(newsInfo));
            basicTemplate = basicTemplate.replace("{ARTICLE_HOTEST_COMMENT_LIST}", createHotestCommentTemplate(newsInfo));   //热门评论
            // The font size level becomes a class name; for example, level 2 gives font2.
            basicTemplate = basicTemplate.replace("{CUSTOM_FONTSIZE}", "font" + FontSize.getInstance().getLevel());
            APISession session = AccountManager.getInstance().getSession();
            // An empty session leaves the id blank.
            basicTemplate = basicTemplate.replace("{SESSION_ID}", session.isEmpty() ? "" : session.getSession_id());
            basicTemplate = basicTemplate.replace("{APP_VERSION}", String.valueOf(PreferenceReader.getVersionCode()));       //app版本号
            basicTemplate = basicTemplate.replace("{NEWS_TITLE}", StringUtils.isEmpty(newsInfo.getTitle()) ? "" : newsInfo.getTitle());  //新闻标题
            basicTemplate = basicTemplate.replace("{NEWS_ID}", newsInfo.getId() + "");
            // The last five tokens receive link and script tags built by the helpers below.
            // {PLUGIN_CSS} is always filled, while local CSS, local JS and remote JS may resolve
            // to empty strings.
            basicTemplate = basicTemplate.replace("{REMOTE_CSS}", getRemoteCss());
            basicTemplate = basicTemplate.replace("{REMOTE_JS}", getRemoteJs());
            basicTemplate = basicTemplate.replace("{LOCAL_CSS}", getLocalCss());
            basicTemplate = basicTemplate.replace("{LOCAL_JS}", getLocalJs());
            basicTemplate = basicTemplate.replace("{PLUGIN_CSS}", getPluginCss());
        }

        return basicTemplate;
    }

    /**
     * Builds the hot comment section only when hasHotestComment is true and returns an empty
     * string otherwise. Each non-null comment fills HOTEST_COMMENT_CONTENT: the sender's name and
     * the content are HTML-escaped, and the upvote count comes from getUpvote2String. Each item
     * calls toCommentList() when tapped.
     */
    public static String createHotestCommentTemplate(ZBNews newsInfo) {
        StringBuilder hotestCommentTemplate = new StringBuilder("");
        List<ZBComment> hot = newsInfo.getHot();
        if (newsInfo.hasHotestComment()) {
            hotestCommentTemplate.append(HOTEST_COMMENT_START);

            for (ZBComment comment : hot) {
                if (comment != null) {
                    String item = HOTEST_COMMENT_CONTENT.replace("{COMMENT_FROM_NAME}", escapeHtml(comment.getAccount_from().getName()))
                            .replace("{COMMENT_DATE}", DateUtils.formatTime(comment.getCreated_at()))
                            .replace("{COMMENT_VOTE_COUNT}", comment.getUpvote2String())
                            .replace("{COMMENT_CONTENT}", escapeHtml(comment.getContent()));
                    hotestCommentTemplate.append(item);
                }
            }

            hotestCommentTemplate.append(HOTEST_COMMENT_END);
        }

        Logger.debug("拼装热门评论模板" + hotestCommentTemplate.toString());
        return hotestCommentTemplate.toString();
    }

    /**
     * Escapes the five HTML-special characters one at a time, so an existing entity is escaped
     * again. For example, Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;. Null gives an empty
     * string.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 创建专栏模板
     *
     * @param newsInfo 新闻资讯
     * @return 专栏模板内容
     */
    public static String createCatalogTemplate(ZBNews newsInfo) {
        // Returns an empty string when the news has no column. Otherwise it registers the column
        // image as a type-1 picture with id catalog_image_id, matching the img in CATALOG_START.
        // That img is written with the ic_empty drawable as its src, so the image URL lives only
        // in the ZBPicture.
        StringBuilder catalogTemplate = new StringBuilder("");
        if (newsInfo.getCatalog() != null) {
            try {
                ZBCatalog catalog = newsInfo.getCatalog();
                if (catalog != null) {

                    ZBPicture picture = ZBPicture.valueOf(catalog.getImage());
                    picture.setType(1);
                    picture.setImgId("catalog_image_id");
                    newsInfo.getPictureList().add(picture);

                    // A zero width falls back to 300.
                    if (picture.getWidth() == 0) {
                        picture.setWidth(300);
                    }
                    if (picture.getHeight() == 0) {
                        picture.setWidth(300);
                    }
                    // For example, a 300×200 picture gives the style text {width:300;height:200;}.
                    String style = "{width:" + picture.getWidth() + ";height:" + picture.getHeight() + ";}";

                    String item = CATALOG_START.replace("{CATALOG_STYLE}", style)
                            .replace("{CATALOG_LOGO}", "file:///android_res/drawable/ic_empty.png")
                            .replace("{CATALOG_NAME}", catalog.getName() == null ? "" : catalog.getName());
                    catalogTemplate.append(item);

                    // Status 0 appends the subscribe button, whose img calls toSubscribe().
                    if (catalog.getStatus() == 0) {
                        catalogTemplate.append(CATALOG_RSS);
                    }
                }

                catalogTemplate.append(CATALOG_END);
            } catch (NumberFormatException e) {
                Logger.error("", e);
            }
        } else {
            catalogTemplate = new StringBuilder("");
        }
        return catalogTemplate.toString();
    }

    /**
     * 创建表情互动模板
     *
     * @param newsInfo 新闻资讯
     * @return 表情互动模板内容
     */
    public static String createEmojisTemplate(ZBNews newsInfo) {
        // Always empty, so {ARTICLE_EMOJIS} is removed from the page.
        return "";
    }

    /**
     * 创建相关专题模板
     *
     * @param newsItem 新闻资讯
     * @return 相关专题模板内容
     */
    public static String createRelateSubjectTemplate(ZBNews newsItem) {
        // Builds the related topic section only when hasRelateSubjectNews is true, with the topic
        // name filling {RELATE_TITLE}. Each non-null news item becomes a list entry whose tap
        // calls toNewsDetail with its id and the fixed second argument 383.
        StringBuilder relateSubjectTemplate = new StringBuilder("");
        if (newsItem.hasRelateSubjectNews()) {
            List<ZBNews> newsList = newsItem.getRelated_subject().getNews_list();
            String title = newsItem.getRelated_subject().getName();
            relateSubjectTemplate.append(RELATE_SUBJECT_START.replace("{RELATE_TITLE}", title));

            for (ZBNews item : newsList) {
                if (item != null) {
                    relateSubjectTemplate.append("<li class=\"subject-pic\" " + "onclick=\"").append("toNewsDetail(").append(item.getId()).append(",").append(383).append(");\">");

                    // Each entry's image is registered as a type-3 picture set to the full screen
                    // width. Its id is subject_pic_id_ plus the news id, for example
                    // subject_pic_id_42 for id 42, which matches the img written below.
                    ZBPicture picture = ZBPicture.valueOf(ImageConfig.getImageUrl(item.getPic1()));
                    picture.setType(3);

                    picture.setWidth(ScreenUtils.getScreenWidth());

                    relateSubjectTemplate.append("<p>");
                    relateSubjectTemplate.append("<img id=\"subject_pic_id_" + item.getId() + "\"").append(" src=\"file:///android_asset/loading.png\" />");
                    relateSubjectTemplate.append("</p>");

                    picture.setImgId("subject_pic_id_" + item.getId());
                    newsItem.getPictureList().add(picture);

                    relateSubjectTemplate.append("</li>");
                }
            }

            relateSubjectTemplate.append(RELATE_SUBJECT_END);
        }
        Logger.debug("拼装相关专题模板" + relateSubjectTemplate.toString());
        return relateSubjectTemplate.toString();
    }

    /**
     * 创建相关新闻模板
     *
     * @param newsItem 新闻资讯
     * @return 相关新闻模板模板内容
     */
    public static String createRelateNewsTemplate(ZBNews newsItem) {
        // Builds the related news section only when hasRelateNews is true. Each non-null item taps
        // through to toNewsDetail(id, 380) and shows its title in the right column.
        StringBuilder relateNewsTemplate = new StringBuilder("");
        if (newsItem.hasRelateNews()) {
            List<ZBNews> newsList = newsItem.getRelated_news().getNews_list();
            String title = newsItem.getRelated_news().getName();
            relateNewsTemplate.append(RELATE_NEWS_START.replace("{RELATE_TITLE}", title));
            for (ZBNews item : newsList) {
                if (item != null) {
                    relateNewsTemplate.append("<li onclick=\"").append("toNewsDetail(").append(item.getId()).append(",").append(380).append(");\">");

                    // A thumbnail is added only when pic1 is set. Its URL is requested resized to
                    // 105×70 dp, converted by ScreenUtils.dip2px, and the picture is registered as
                    // type 2 with id news_pic_id_ plus the news id.
                    if (!TextUtils.isEmpty(item.getPic1())) {
                        ZBPicture picture = ZBPicture.valueOf(ImageConfig.getResizedImageUrl(item.getPic1(), ScreenUtils.dip2px(105.0F), ScreenUtils.dip2px(70.0F)));
                        picture.setType(2);
                        relateNewsTemplate.append("<div class=\"flexleft\">");
                        relateNewsTemplate.append("<img class=\"news_pic\"").append(" id=\"news_pic_id_" + item.getId() + "\"").append(" style=\"").append("width:" + "100%;").append("\"").append(" src=\"file:///android_asset/loading.png\" />");
                        relateNewsTemplate.append("</div>");

                        picture.setImgId("news_pic_id_" + item.getId());
                        newsItem.getPictureList().add(picture);
                    }

                    relateNewsTemplate.append("<div class=\"flexright\">");
                    relateNewsTemplate.append("<p>").append(item.getTitle()).append("</p>");
                    relateNewsTemplate.append("</div>");
                    relateNewsTemplate.append("</li>");
                }
            }
            relateNewsTemplate.append(RELATE_NEWS_END);
        }

        Logger.debug("拼装相关新闻模板" + relateNewsTemplate.toString());

        return relateNewsTemplate.toString();
    }

    /**
     * Replaces each iframe and video element with an img cover whose id is pos_iframe_i or
     * pos_video_i by index, then returns the serialized document. An element with data-primary is
     * removed instead and becomes ARTICLE_PRIMARY_VIDEO; its URL is also posted as an AppEvent
     * 91004, keyed by the news id, through c_2.a().c.
     */
    private static String parseVideoTag(Document doc, ZBNews newsItem) {
        //解析视频信息
        Element video;
        String strVideo;

        // Reset so that a primary video from an earlier article does not carry over.
        ARTICLE_PRIMARY_VIDEO = "";
        // The URL pattern comes from the config's vreg and falls back to ErrorHandler.baseUrl plus
        // /api/video.+. The matches() call below requires the whole URL to fit it.
        String pattern = AccountManager.getInstance().getConfig().getVreg();
        if (StringUtils.isEmpty(pattern)) {
            pattern = ErrorHandler.baseUrl + "/api/video.+";
        }

        // getElementsByTag returns a separate list, so replacing or removing elements inside the
        // loop does not shift the indices being walked.
        Elements iframeList = doc.getElementsByTag("iframe");
        if (iframeList.size() > 0) {
            for (int i = 0; i < iframeList.size(); i++) {
                Element iframeElement = iframeList.get(i);

                String type = iframeElement.attr("data-type");
                strVideo = iframeElement.attr("src");
                // For a video iframe with an empty src, the URL is read from data-src instead.
                // Jsoup gives an empty string for a missing attribute.
                if (StringUtils.isEmpty(strVideo) && StringUtils.isNotEmpty(type) && type.equals("video")) {
                    strVideo = iframeElement.attr("data-src");
                }

                String posId = "pos_iframe_" + i;
                video = new Element(Tag.valueOf("img"), "");
                video.attr("id", posId);
                video.attr("src", "file:///android_asset/video_cover.png");
                video.attr("data-type", "video");

                if (iframeElement.hasAttr("data-primary")) {
                    // The block takes the screen width in CSS pixels at a 16:9 ratio; for example,
                    // 1080 px at density 3 gives 360px wide and about 202px tall. The news item's
                    // pic1 serves as the preview image.
                    ARTICLE_PRIMARY_VIDEO = "<div class='top-video' style='position:relative;width:" + ScreenUtils.getScreenWidth() / ScreenUtils.density + "px;height:" + ScreenUtils.getScreenWidth() * 9 / 16 / ScreenUtils.density
                            + "px;' onclick=\"zjxw.zjxw_js_video_play('" + strVideo + "')\"><img class='top-video-preview-img' src='" + newsItem.getPic1()
                            + "' style='width:100%;height:100%'><div class='top-video-play-cover'></div></div>";

                    AppEvent appEvent = new AppEvent(91004);
                    appEvent.setKey("" + newsItem.getId());
                    appEvent.setData((Object) strVideo);
                    c_2.a().c(appEvent);

                    iframeElement.remove();
                } else {
                    // A URL that matches the pattern plays through zjxw.zjxw_js_video_play and
                    // then calls click_scroll with the cover's id. Any other URL goes to
                    // Android.viewVideo.
                    Matcher matcher = Pattern.compile(pattern).matcher(strVideo);
                    if (matcher.matches()) {
                        //url匹配，设置覆盖图onclick事件
                        video.attr("onclick", "zjxw.zjxw_js_video_play(\"" + strVideo + "\");click_scroll('" + posId + "');");
                        iframeElement.replaceWith(video);
                    } else {
                        //url不匹配，设置覆盖图onclick事件
                        video.attr("onclick", "Android.viewVideo(\"" + strVideo + "\")");
                        iframeElement.replaceWith(video);
                    }

                }
            }
        }


        // Video tags get the same treatment but read only src, and their covers are numbered
        // pos_video_i. Because this loop runs second, a primary video tag overrides a primary
        // iframe.
        Elements videoList = doc.getElementsByTag("video");
        if (videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                Element videoElement = videoList.get(i);

                strVideo = videoElement.attr("src");

                String posId = "pos_video_" + i;
                video = new Element(Tag.valueOf("img"), "");
                video.attr("id", posId);
                video.attr("src", "file:///android_asset/video_cover.png");
                video.attr("data-type", "video");

                if (videoElement.hasAttr("data-primary")) {
                    ARTICLE_PRIMARY_VIDEO = "<div class='top-video' style='position:relative;width:" + ScreenUtils.getScreenWidth() / ScreenUtils.density + "px;height:" + ScreenUtils.getScreenWidth() * 9 / 16 / ScreenUtils.density
                            + "px;' onclick=\"zjxw.zjxw_js_video_play('" + strVideo + "')\"><img class='top-video-preview-img' src='" + newsItem.getPic1()
                            + "' style='width:100%;height:100%'><div class='top-video-play-cover'></div></div>";

                    AppEvent appEvent = new AppEvent(91004);
                    appEvent.setKey("" + newsItem.getId());
                    appEvent.setData((Object) strVideo);
                    c_2.a().c(appEvent);

                    videoElement.remove();
                } else {
                    Matcher matcher = Pattern.compile(pattern).matcher(strVideo);
                    if (matcher.matches()) {
                        //url匹配，设置覆盖图onclick事件
                        video.attr("onclick", "zjxw.zjxw_js_video_play(\"" + strVideo + "\");click_scroll('" + posId + "');");
                        videoElement.replaceWith(video);
                    } else {
                        //url不匹配，设置覆盖图onclick事件
                        video.attr("onclick", "Android.viewVideo(\"" + strVideo + "\")");
                        videoElement.replaceWith(video);
                    }
                }
            }
        }

        return doc.toString();
    }

    /**
     * Gives each img with a non-empty src an id, a showPhotoView click handler, a placeholder src
     * and a ZBPicture. It then replaces the news object's picture list with the new list. Images
     * with an empty src are left untouched and unregistered.
     */
    public static void parseImgTag(Document doc, ZBNews newsInfo) {
        ZBPicture picture;

        List<ZBPicture> pictureList = new ArrayList<>();
        Elements list = doc.getElementsByTag("img");
        Element img;
        Element paragraph;
        Element span;

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                img = list.get(i);
                String url = img.attr("src");

                if (StringUtils.isNotEmpty(url)) {
                    picture = ZBPicture.valueOf(url);
                    paragraph = img.parent();

                    //gif加载占位符提示
                    if (ImageConfig.isGif(url) && !(h_2.a().b() && ImageConfig2.isEnabled())) {

                        // The GIF label is appended to the img's direct parent, whatever tag that
                        // is, under the same h_2 and ImageConfig2 condition used for the top
                        // image.
                        span = doc.createElement("span");
                        span.appendText("GIF");
                        span.attr("style", "position:absolute;top:10px;left:10px;color:white");
                        span.attr("class", "placeholdertext");
                        paragraph.appendChild(span);
                    }

                    // An existing id is kept. Otherwise the id is the hash of the URL plus the
                    // index, as in url_0 and url_1, so the same URL used twice still gets distinct
                    // ids.
                    String imgId = img.id();
                    if (StringUtils.isEmpty(imgId)) {
                        imgId = HashUtils.hash(url + "_" + i);
                        img.attr("id", imgId);
                    }
                    //备注：每张图片有自己的图片id
                    img.attr("onClick", "showPhotoView('" + imgId + "')");
                    picture.setImgId(imgId);
                    // The nearest p is sized from the ZBPicture's dimensions. The img's own width
                    // and height attributes are removed just after, which leaves that style in
                    // control.
                    setDefaultImgStyle(picture, img);
                    img.attr("src", (h_2.a().b() && ImageConfig2.isEnabled()) ? "file:///android_asset/loading.png" : "file:///android_asset/loading_by_click.png");
                    img.removeAttr("width");
                    img.removeAttr("height");
                    pictureList.add(picture);
                }
            }
        }

        newsInfo.setPictureList(pictureList);
    }

    /**
     * 给解析出来的图片所在的第一个p标签添加默认样式
     */
    private static void setDefaultImgStyle(ZBPicture picture, Element img) {
        // Does nothing unless both dimensions are positive. parents() runs from the closest
        // ancestor outward, so only the nearest p is styled before the loop stops. w is the screen
        // width in CSS pixels. For example, with w at 360, a 200×100 picture gives
        // width:360px;height:100px, while a 720×480 one gets full width, a height of 240 and a
        // grey background.
        if (picture.getWidth() > 0 && picture.getHeight() > 0) {
            Elements parenetElements = img.parents();
            for (Element p : parenetElements) {
                if (p.nodeName().equals("p")) {
                    int w = (int) (ScreenUtils.getScreenWidth() / ScreenUtils.density);
                    double h = picture.getHeight() * w / picture.getWidth();
                    if (picture.getWidth() < w) {
                        String style = p.attr("style");
                        style += "width:" + w + "px;height:" + picture.getHeight() + "px;position:relative;display:flex;justify-content:center;align-items:center;";
                        p.attr("style", style);
                    } else {
                        String style = p.attr("style");
                        style += "width:100%;height:" + h + "px;position:relative;display:flex;justify-content:center;align-items:center;;background:#c9c9c9";
                        p.attr("style", style);
                    }

                    break;
                }
            }
        }
    }

    /**
     * Links the bundled basic.css only when the config's use_local_css flag is set, and returns an
     * empty string otherwise.
     */
    public static String getLocalCss() {
        String localCss = "";
        boolean useLocalCss = AccountManager.getInstance().getConfig().isUse_local_css();
        if (useLocalCss) {
            localCss = String.format(CSS_TEMPLATE, "file:///android_asset/basic.css");
        }

        return localCss;
    }

    /**
     * Links the bundled basic.js only when the config's use_local_js flag is set, and returns an
     * empty string otherwise.
     */
    public static String getLocalJs() {
        String localJs = "";
        boolean useLocalJs = AccountManager.getInstance().getConfig().isUse_local_js();
        if (useLocalJs) {
            localJs = String.format(JS_TEMPLATE, "file:///android_asset/basic.js");
        }

        return localJs;
    }

    /**
     * Always links the bundled plugin.css.
     */
    public static String getPluginCss() {
        return String.format(CSS_TEMPLATE, "file:///android_asset/plugin.css");
    }

    public static String getRemoteCss() {
        // A non-empty override stored under SP_DEVELOP_CSS is used verbatim. Otherwise one link
        // tag is made for each configured app_css URL, or the bundled zjxw.min.css is linked when
        // that list is null or empty.
        String cssContent = PreferenceReader.getString("SP_DEVELOP_CSS");
        if (cssContent.equals("")) {
            List<String> cssList = AccountManager.getInstance().getConfig().getApp_css();
            if (cssList != null && !cssList.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();

                for (String url : cssList) {
                    stringBuilder.append(String.format(CSS_TEMPLATE, url));
                }

                cssContent = stringBuilder.toString();
            } else {
                cssContent = String.format(CSS_TEMPLATE, "file:///android_asset/zjxw.min.css");
            }
        }

        return cssContent;
    }

    public static String getRemoteJs() {
        // Follows the same order as getRemoteCss, using SP_DEVELOP_JS and app_js, except that a
        // null or empty list yields no script at all.
        String jsContent = PreferenceReader.getString("SP_DEVELOP_JS");
        if (jsContent.equals("")) {
            List<String> jsList = AccountManager.getInstance().getConfig().getApp_js();
            if (jsList != null && !jsList.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder("");

                for (String application : jsList) {
                    stringBuilder.append(String.format(JS_TEMPLATE, application));
                }

                jsContent = stringBuilder.toString();
            } else {
                jsContent = "";
            }
        }

        return jsContent;
    }
}
