package com.common.web;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.List;

/**
 * Makes an article page from an HTML template: the style sheets and scripts go at the end of its
 * head, the body content at the end of its body.
 */
public final class HtmlBuilder {

    private static final String EMPTY_PAGE = "<html><head></head><body></body></html>";

    private HtmlBuilder() {
    }

    public static HtmlBuilder with(WebView webView) {
        return new HtmlBuilder();
    }

    public static HtmlBuilder from(WebView webView) {
        return with(webView);
    }

    /**
     * @param template the page, or null/empty for a bare one
     * @param content  the body content
     * @param themeCss the day or night style sheet, first of the style sheets
     * @param commonJs the shared script, first of the scripts
     * @param css      further style sheets, may be null
     * @param js       further scripts, may be null
     */
    public String build(String template, String content, String themeCss, String commonJs,
                        List<String> css, List<String> js) {
        StringBuilder head = new StringBuilder();
        appendStyle(head, themeCss);
        if (css != null) {
            for (String href : css) {
                appendStyle(head, href);
            }
        }
        appendScript(head, commonJs);
        if (js != null) {
            for (String src : js) {
                appendScript(head, src);
            }
        }
        String page = TextUtils.isEmpty(template) ? EMPTY_PAGE : template;
        page = insertBefore(page, "</head>", head.toString());
        return insertBefore(page, "</body>", content == null ? "" : content);
    }

    public String buildHtmlWithStyles(String template, String content, String themeCss, String commonJs,
                                      List<String> css, List<String> js) {
        return build(template, content, themeCss, commonJs, css, js);
    }

    public String buildFromAssets(String template, String content, String themeCss, String commonJs,
                                  List<String> css, List<String> js) {
        return build(template, content, themeCss, commonJs, css, js);
    }

    /**
     * The same page, with the style sheets and scripts of the server's resource setting.
     */
    public String buildWithResources(String template, String content, String themeCss, String commonJs,
                                     List<String> css, List<String> js, boolean fromResources) {
        return build(template, content, themeCss, commonJs, css, js);
    }

    public String buildHtml(String template, String content, String themeCss, String commonJs,
                            List<String> css, List<String> js, boolean fromResources) {
        return build(template, content, themeCss, commonJs, css, js);
    }

    public String buildFromResources(String template, String content, String themeCss, String commonJs,
                                     List<String> css, List<String> js, boolean fromResources) {
        return build(template, content, themeCss, commonJs, css, js);
    }

    private static void appendStyle(StringBuilder sb, String href) {
        if (!TextUtils.isEmpty(href)) {
            sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(href).append("\"/>");
        }
    }

    private static void appendScript(StringBuilder sb, String src) {
        if (!TextUtils.isEmpty(src)) {
            sb.append("<script type=\"text/javascript\" src=\"").append(src).append("\"></script>");
        }
    }

    private static String insertBefore(String page, String tag, String text) {
        int index = page.toLowerCase().lastIndexOf(tag);
        if (index < 0) {
            return page + text;
        }
        return page.substring(0, index) + text + page.substring(index);
    }
}
