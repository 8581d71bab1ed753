/*
 * Tracks video watch time per account and article. LatelyWatchDuration holds time added since the
 * last flush, which flushLatelyWatch folds into AlreadyUploadDuration for every row, while
 * sumWatchDuration totals an account's LatelyWatchDuration and the delete methods clear rows by
 * account or user. Unlike the soft-referenced singletons here, the instance is held by a plain
 * static reference that the shown code never clears.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.VideoArticleDurationBean;
import com.selrovel.daily.db.greendao.VideoArticleDurationBeanDao;

import java.io.IOException;
import java.util.List;

import app.db.BaseDao;
import app.db.DaoManager;

import org.greenrobot.greendao.query.CloseableListIterator;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class VideoArticleDurationDao extends BaseDao<VideoArticleDurationBean, Long> {

    private static VideoArticleDurationDao instanceRef;

    private VideoArticleDurationDao() {
        super(DaoManager.getInstance().getVideoArticleDurationBeanDao());
    }

    private void deleteByArticleId(String articleId) {
        QueryBuilder<VideoArticleDurationBean> builder = queryBuilder();
        DeleteQuery<VideoArticleDurationBean> outdate = builder
                .where(VideoArticleDurationBeanDao.Properties.ArticleId.eq(articleId)).buildDelete();
        outdate.executeDeleteWithoutDetachingEntities();
    }

    public static VideoArticleDurationDao getInstance() {
        // Double-checked creation: the field is tested again inside the class lock so two first
        // callers do not both build an instance.
        if (instanceRef == null) {
            synchronized (VideoArticleDurationDao.class) {
                if (instanceRef == null) {
                    instanceRef = new VideoArticleDurationDao();
                }
            }
        }
        return instanceRef;
    }

    public void deleteByAccountId(String accountId) {
        QueryBuilder<VideoArticleDurationBean> builder = queryBuilder();
        DeleteQuery<VideoArticleDurationBean> outdate =
                builder.where(VideoArticleDurationBeanDao.Properties.AccountId.eq(accountId)).buildDelete();
        outdate.executeDeleteWithoutDetachingEntities();
    }

    public void deleteOtherAccounts(String accountId) {
        QueryBuilder<VideoArticleDurationBean> builder = queryBuilder();
        // This filters on UserId, not AccountId, removing each row whose UserId differs from the
        // argument; under SQL rules rows with a NULL UserId do not match and stay.
        DeleteQuery<VideoArticleDurationBean> deleteQuery =
                builder.where(VideoArticleDurationBeanDao.Properties.UserId.notEq(accountId))
                        .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public Long sumWatchDuration(String accountId) {
        long duration = 0L;
        QueryBuilder<VideoArticleDurationBean> builder = queryBuilder();
        CloseableListIterator<VideoArticleDurationBean> iterator =
                builder.where(VideoArticleDurationBeanDao.Properties.AccountId.eq(accountId)).build().listIterator();
        while (iterator.hasNext()) {
            Long latelyWatchDuration = iterator.next().getLatelyWatchDuration();
            // A null value counts as 0; rows of 5,000, null and 2,000 give 7,000.
            duration += latelyWatchDuration == null ? 0L : latelyWatchDuration;
        }
        try {
            // The iterator is closeable and backed by a query cursor, so it is closed after the
            // loop; a close failure is only printed.
            iterator.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    public VideoArticleDurationBean findByAccountAndArticle(String accountId, String articleId) {
        QueryBuilder<VideoArticleDurationBean> builder = queryBuilder();
        List<VideoArticleDurationBean> datas =
                builder.where(VideoArticleDurationBeanDao.Properties.AccountId.eq(accountId),
                        VideoArticleDurationBeanDao.Properties.ArticleId.eq(articleId)).build().list();
        if (datas == null || datas.isEmpty()) {
            return null;
        }
        if (datas.size() == 1) {
            return datas.get(0);
        }
        // Keeps the last duplicate and deletes the others one by one through the generated DAO,
        // returning the survivor.
        for (int i = 0; i < datas.size(); i++) {
            VideoArticleDurationBean data = datas.get(i);
            if (i == datas.size() - 1) {
                return data;
            }
            DaoManager.getInstance().getVideoArticleDurationBeanDao().delete(data);
        }
        return datas.get(datas.size() - 1);
    }

    @Override
    public void save(VideoArticleDurationBean data) {
        insertOrReplace(data);
    }

    public void flushLatelyWatch() {
        QueryBuilder<VideoArticleDurationBean> builder = queryBuilder();
        CloseableListIterator<VideoArticleDurationBean> iterator = builder.listIterator();
        while (iterator.hasNext()) {
            VideoArticleDurationBean next = iterator.next();
            // Only rows with positive pending time change; the rest are neither modified nor
            // written.
            if (next.getLatelyWatchDuration() != null
                    && next.getLatelyWatchDuration() > 0) {
                long already = next.getAlreadyUploadDuration() == null ? 0
                        : next.getAlreadyUploadDuration();
                Long total = already + next.getLatelyWatchDuration();
                // The uploaded total is capped at the article length: 50,000 already plus 20,000
                // pending against a 60,000 article stores 60,000 and resets pending to 0.
                if (total > next.getArticleDuration()) {
                    total = next.getArticleDuration();
                }
                next.setAlreadyUploadDuration(total);
                next.setLatelyWatchDuration(0L);
                save(next);
            }
        }
        try {
            iterator.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
