/*
 * Holds a news item's neighbours inside a special topic: the previous and subsequent item's id,
 * title and date, plus its order number and an updated count. Its static helpers keep a read
 * record in preferences under READED_NEWS_CONTEXT as a JSON list of ZBNewsContextReaded, each
 * pairing a news id with an accumulated count. setReaded and clearUpdateCount load the whole list
 * with getSavedReadedList, change it in memory and write it all back with saveReadedList. clearAll
 * instead overwrites the stored string directly.
 */
package com.miredor.model;

import com.miredor.util.JsonUtil;
import com.miredor.util.LogUtil;
import com.miredor.util.PrefsReader;
import com.miredor.util.PrefsWriter;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.a.a.c.b;

/**
 * 专题下的新闻前后关系
 */
public class ZBNewsContext implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 本条新闻的ID */
    private long previous_id;
    /** 本条新闻的标题 */
    private String previous_title;

    /** 本条新闻的发布日期 */
    private long previous_date;
    /** 下条新闻的ID */
    private long subsequent_id;
    /** 下条新闻的标题 */
    private String subsequent_title;
    /** 下条新闻的发布日期 */
    private long subsequent_date;
    /** 本条新闻在此专题下的排序号 */
    private long order_number;
    /**新更新的条数*/
    private long updated_count;


	/*---------------------------↓start 封装缓存读过的新闻相关的逻辑--------------------------------------*/
	/**
	 * 保存阅读过的新闻前后关系,更新阅读过的新闻更新条数
	 */
	public static void setReaded(ZBNewsContext OldNewsContext) {
		// Reads and parses the stored list afresh on each call; nothing is cached between calls.
		List<ZBNewsContextReaded> savedReadedList = getSavedReadedList();
		// The lookup key is this context's previous_id, which the field docs describe as the
		// item's own id.
		ZBNewsContextReaded readedResult = hasReaded(OldNewsContext, savedReadedList);
		if (readedResult!= null) {
            long preUpdateCount = readedResult.getUpdatedCount();

			long needReadCount = OldNewsContext.getUpdated_count();
            // Counts accumulate rather than replace: a stored 3 plus an incoming updated_count of
            // 2 leaves 5 on the record.
            long surplusCount = needReadCount + preUpdateCount;
            LogUtil.debug("累计的已读条数:" + surplusCount);
			// The matched record is an element of savedReadedList, so this change reaches storage
			// through the save below.
			readedResult.setUpdatedCount(surplusCount);
		}else {
            // On the first visit, a new record starts from this context's updated_count, for
            // example 2.
            ZBNewsContextReaded newNewsContextReaded = new ZBNewsContextReaded();
            newNewsContextReaded.setNewsId(OldNewsContext.getPrevious_id());
            newNewsContextReaded.setUpdatedCount(OldNewsContext.getUpdated_count());
            savedReadedList.add(newNewsContextReaded);
        }
        // Writes the whole list back in both branches; without this, the in-memory change would be
        // lost when the method returns.
        saveReadedList(savedReadedList);

	}


	/**
	 * 查询一下，是否存在于已读列表中
	 * @return 存在(已读)时为已读记录，不存在（未读)时为null
	 */
	public static ZBNewsContextReaded hasReaded(ZBNewsContext OldNewsContext) {
		// Convenience form that loads the stored list itself, re-reading preferences on each call.
		List<ZBNewsContextReaded> savedReadedList = getSavedReadedList();
        return hasReaded(OldNewsContext, savedReadedList);
    }

	/**
	 * 查询列表中，是否存在于已读列表中
	 * @return 存在(已读)时为已读记录，不存在（未读)时为null
	 */
	public static ZBNewsContextReaded hasReaded(ZBNewsContext OldNewsContext, List<ZBNewsContextReaded> NewsContextReadedList) {
        ZBNewsContextReaded matchNewsContextReaded = null;
		//从尾部开始，倒序循环
		for (int i = NewsContextReadedList.size() - 1 ; i >= 0 ; i--) {
			ZBNewsContextReaded savedReaded = NewsContextReadedList.get(i);
			// Both ids are primitive longs, so == compares their values.
			if (savedReaded.getNewsId() == OldNewsContext.getPrevious_id()) {//保存的列表中当前缓存的
				matchNewsContextReaded = savedReaded;
				break;
			}
		}
		return matchNewsContextReaded;
	}

	/**
	 * 获取保存的新闻列表
	 */

	private static List<ZBNewsContextReaded> getSavedReadedList() {
		String savedStr = PrefsReader.getString("READED_NEWS_CONTEXT");
		List<ZBNewsContextReaded> savedReadedList = new ArrayList<ZBNewsContextReaded>();
		// The stored string is parsed only when b.b accepts it. Otherwise the fresh empty
		// ArrayList is returned, so setReaded can still append to it.
		if (b.b(savedStr)) {
			// The anonymous TypeToken subclass captures List<ZBNewsContextReaded> as a Type, so
			// JsonUtil.fromJson is told the element type.
			savedReadedList = JsonUtil.fromJson(savedStr, new TypeToken<List<ZBNewsContextReaded>>(){}.getType());
		}
		return savedReadedList;
	}

	/**
	 * 保存已读列表
	 */
	private static void saveReadedList(List<ZBNewsContextReaded> NewsContextReadedList) {
		String jsonstr = JsonUtil.toJson(NewsContextReadedList);
		LogUtil.debug("保存的已读的JSON字符串:" + jsonstr);
		PrefsWriter.putString("READED_NEWS_CONTEXT",jsonstr);
	}

    /**
	 * 清除所有
	 */
	public static void clearAll() {
		// Overwrites the same key that getSavedReadedList reads, dropping all records at once
		// instead of zeroing them.
		PrefsWriter.putString("READED_NEWS_CONTEXT", "");
	}

	public static void clearUpdateCount() {
		// Keeps every record's news id but resets its count: (id 10, count 5) becomes (10, 0), and
		// the list is then written back whole.
		List<ZBNewsContextReaded> savedReadedList = getSavedReadedList();
		for (ZBNewsContextReaded savedReaded : savedReadedList) {
			savedReaded.setUpdatedCount(0);
		}
		saveReadedList(savedReadedList);
	}

	/*---------------------------↑end 封装缓存读过的新闻相关的逻辑--------------------------------------*/

    public long getOrder_number() {
        return this.order_number;
    }

    public long getPrevious_date() {
        return this.previous_date;
    }

    public long getPrevious_id() {
        return this.previous_id;
    }

    public String getPrevious_title() {
        return this.previous_title;
    }

    public long getSubsequent_date() {
        return this.subsequent_date;
    }

    public long getSubsequent_id() {
        return subsequent_id;
    }

    public String getSubsequent_title() {
        return this.subsequent_title;
    }

    public long getUpdated_count() {
        return this.updated_count;
    }

    public void setOrder_number(long orderNumber) {
        this.order_number = orderNumber;
    }

    public void setPrevious_date(long previousDate) {
        this.previous_date = previousDate;
    }

    public void setPrevious_id(long previousId) {
        this.previous_id = previousId;
    }

    public void setPrevious_title(String previousTitle) {
        this.previous_title = previousTitle;
    }

    public void setSubsequent_date(long subsequentDate) {
        this.subsequent_date = subsequentDate;
    }

    public void setSubsequent_id(long subsequentId) {
        this.subsequent_id = subsequentId;
    }

    public void setSubsequent_title(String subsequentTitle) {
        this.subsequent_title = subsequentTitle;
    }

    public void setUpdated_count(long updatedCount) {
        this.updated_count = updatedCount;
    }

    public String toString() {
        return "ZBNewsContext [previous_id=" + this.previous_id + ", previous_title=" + this.previous_title
                + ", previous_date=" + this.previous_date + ", subsequent_id=" + this.subsequent_id
                + ", subsequent_title=" + this.subsequent_title + ", subsequent_date=" + this.subsequent_date
                + ", order_number=" + this.order_number + ", updated_count=" + this.updated_count + "]";
    }

    /**
     * 《已读》新闻列表数据单元
     */
    public static class ZBNewsContextReaded {
        /**
         * One stored read record. newsId is matched against a context's previous_id, and
         * updatedCount holds the running sum that setReaded adds to.
         */
        private long newsId;
        private long updatedCount;


        public long getNewsId() {
            return newsId;
        }

        public long getUpdatedCount() {
            return updatedCount;
        }

        public void setNewsId(long newsId) {
            this.newsId = newsId;
        }

        public void setUpdatedCount(long ReadedCount) {
            this.updatedCount = ReadedCount;
        }

        @Override
        public String toString() {
            return "ZBNewsContextReaded [newsId=" + newsId + ", updatedCount=" + updatedCount + "]";
        }

    }
}
