package cn.torvavel.news.biz.core.web;

/**
 * A screen that shows a web page; the JS bridge lets such a page set what is shared.
 */
public interface WebPageActivity {

    String getUrl();
}
