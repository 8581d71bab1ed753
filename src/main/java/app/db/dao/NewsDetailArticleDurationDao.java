/*
 * Records how long each account read each article, one row per account and article pair.
 * saveDuration looks up the existing row through findByAccountAndArticle and overwrites it,
 * sumDuration totals an account's rows and deleteByAccountId clears them. The constructor is
 * private, so the instance is reached through getInstance.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.NewsDetailArticleDurationBean;
import com.selrovel.daily.db.greendao.NewsDetailArticleDurationBeanDao;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.ListIterator;

import app.db.BaseDao;
import app.db.DaoManager;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class NewsDetailArticleDurationDao extends BaseDao<NewsDetailArticleDurationBean, Long> {

    private static SoftReference<NewsDetailArticleDurationDao> instanceRef;

    private NewsDetailArticleDurationDao() {
        super(DaoManager.getInstance().getNewsDetailArticleDurationBeanDao());
    }

    private void deleteByArticleId(String articleId) {
        QueryBuilder<NewsDetailArticleDurationBean> builder = queryBuilder();
        DeleteQuery<NewsDetailArticleDurationBean> outdate = builder.where(NewsDetailArticleDurationBeanDao.Properties.ArticleId.eq(articleId)).buildDelete();
        outdate.executeDeleteWithoutDetachingEntities();
    }

    public static NewsDetailArticleDurationDao getInstance() {
        NewsDetailArticleDurationDao instance = instanceRef != null ? instanceRef.get() : null;
        if (instance != null) {
            return instance;
        }
        // HotRecommendVideoDao.getInstance locks on this same class object, so creating the two
        // singletons is serialized; the reference is read again inside the lock before building.
        synchronized (NewsDetailArticleDurationDao.class) {
            if (instanceRef == null || (instance = instanceRef.get()) == null) {
                instance = new NewsDetailArticleDurationDao();
                instanceRef = new SoftReference<NewsDetailArticleDurationDao>(instance);
            }
        }
        return instance;
    }

    public void saveDuration(String accountId, String articleId, Long duration) {
        // Reusing the found entity keeps its key, so insertOrReplace overwrites that row instead
        // of adding a second one for the same pair; a new bean gets a new row.
        NewsDetailArticleDurationBean sameArticleEntity = findByAccountAndArticle(accountId, articleId);
        if (sameArticleEntity == null) {
            sameArticleEntity = new NewsDetailArticleDurationBean();
        }
        sameArticleEntity.setAccountId(accountId);
        sameArticleEntity.setArticleId(articleId);
        sameArticleEntity.setDuration(duration);
        insertOrReplace(sameArticleEntity);
    }

    public void deleteByAccountId(String accountId) {
        QueryBuilder<NewsDetailArticleDurationBean> builder = queryBuilder();
        // Deletes every row of the account directly in SQL without detaching, so entities already
        // loaded for it stay in the session cache.
        DeleteQuery<NewsDetailArticleDurationBean> outdate = builder.where(NewsDetailArticleDurationBeanDao.Properties.AccountId.eq(accountId)).buildDelete();
        outdate.executeDeleteWithoutDetachingEntities();
    }

    public Long sumDuration(String accountId) {
        long duration = 0L;
        QueryBuilder<NewsDetailArticleDurationBean> builder = queryBuilder();
        // Adds the duration of each row for the account; rows of 30,000 and 45,000 return 75,000,
        // and no rows return 0.
        ListIterator<NewsDetailArticleDurationBean> iterator = builder.where(NewsDetailArticleDurationBeanDao.Properties.AccountId.eq(accountId)).build().listIterator();
        while (iterator.hasNext()) {
            duration += iterator.next().getDuration();
        }
        return duration;
    }

    public NewsDetailArticleDurationBean findByAccountAndArticle(String accountId, String articleId) {
        QueryBuilder<NewsDetailArticleDurationBean> builder = queryBuilder();
        List<NewsDetailArticleDurationBean> datas = builder.where(NewsDetailArticleDurationBeanDao.Properties.AccountId.eq(accountId), NewsDetailArticleDurationBeanDao.Properties.ArticleId.eq(articleId)).build().list();
        if (datas == null || datas.isEmpty()) {
            return null;
        }
        if (datas.size() == 1) {
            return datas.get(0);
        }
        // Duplicates are cut down to one: every row but the last is deleted through the generated
        // DAO and the last is returned, so three rows leave one.
        for (int i = 0; i < datas.size(); i++) {
            NewsDetailArticleDurationBean data = datas.get(i);
            if (i == datas.size() - 1) {
                return data;
            }
            DaoManager.getInstance().getNewsDetailArticleDurationBeanDao().delete(data);

        }
        return datas.get(datas.size() - 1);
    }

    @Override
    public void save(NewsDetailArticleDurationBean data) {
        insertOrReplace(data);
    }
}
