/*
 * A BoundedQueue of articles where hasElement both checks and inserts. An article whose id and url
 * match an entry already in the queue counts as present.
 */
package com.obribex.dailyplayer.utils;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.BoundedQueue;

public class UniqueArticleQueue extends BoundedQueue<ArticleBean> {
    public UniqueArticleQueue(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean hasElement(ArticleBean element) {
        // A null element is reported as present, so it is never added.
        if (element == null)
            return true;
        for (int i = 0; i < queue.size(); i++) {
            ArticleBean item = queue.get(i);
            if (!item.getId().equals(element.getId())) {
                continue;
            }
            if (!item.getUrl().equals(element.getUrl())) {
                continue;
            }
            // element exists
            return true;
        }
        // A false result means the element has just been added, so a second call with it returns
        // true.
        queue.add(element);
        return false;
    }

}
