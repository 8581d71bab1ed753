/*
 * Process-wide singleton that holds the current video list. resolveList returns that list when it
 * contains an article with the same id as the given one, and otherwise returns a new list holding
 * only that article. setItems replaces the stored list, and getInstance creates the instance
 * lazily with double-checked locking.
 */
package cn.torvavel.news.biz.core.utils;

import android.util.Log;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.ArrayList;
import java.util.List;

public class VideoListMark {
    /**
     * Raw list that may mix types; containsArticle compares only the ArticleBean elements.
     */
    private List items;

    public static volatile VideoListMark instance;

    public static VideoListMark getInstance() {
        if (instance == null) {
            synchronized (VideoListMark.class) {
                if (instance == null) {
                    instance = new VideoListMark();
                }
            }
        }
        return instance;
    }

    public boolean containsArticle(ArticleBean bean) {
        if (isEmpty() || bean == null) return false;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ArticleBean) {
                // Ids are compared with equals, so a stored article with a null id throws
                // NullPointerException.
                if (((ArticleBean) items.get(i)).getId().equals(bean.getId()))
                    return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public List getItems() {
        return items;
    }

    public List<ArticleBean> resolveList(ArticleBean articleBean) {
        if (isEmpty())
            return new ArrayList<ArticleBean>() {
                {
                    Log.d("VideoListMark", "resultList :0");
                    add(articleBean);
                }
            };

        if (containsArticle(articleBean)) {
            Log.d("VideoListMark", "resultList :" + items);
            // Returns the stored list itself, so callers share it with this holder.
            return items;
        }
        return new ArrayList<ArticleBean>() {
            {
                Log.d("VideoListMark", "resultList :0");
                add(articleBean);
            }
        };
    }

    public void setItems(List items) {
        // A null list throws here, on the size call.
        Log.d("VideoListMark", "setData:" + items.size());
        this.items = items;
    }
}
