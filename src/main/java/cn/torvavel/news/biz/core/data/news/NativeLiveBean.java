/*
 * One page of live entries: a list of ListBean items, and has_more, which reports whether another
 * page follows. Each item holds an id, text content, its creation time as a long, and a list of
 * picture address strings.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;
import java.util.List;

public class NativeLiveBean implements Serializable {
    private List<ListBean> list;
    private boolean has_more;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String content;
        /**
         * A plain long; nothing in this class converts it or fixes its unit.
         */
        private long created_at;
        private List<String> pics;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getCreated_at() {
            return created_at;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
