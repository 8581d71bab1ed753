/*
 * Stores recommended videos with an expiry time and purges the expired ones. save turns the bean's
 * show_duration from a day count into an absolute expiry timestamp, writes the row, then runs
 * listActive, which reloads all rows, deletes any whose timestamp has passed and returns the rest.
 * findById also collapses duplicate rows for one id into a single row.
 */
package app.db.dao;

import android.util.Log;

import com.selrovel.daily.db.bean.HotRecommendVideoBean;
import com.selrovel.daily.db.greendao.HotRecommendVideoBeanDao;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

import app.db.BaseDao;
import app.db.DaoManager;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class HotRecommendVideoDao
        extends BaseDao<HotRecommendVideoBean, String> {

    /**
     * 10天
     */
    public static final long EXPIRE_MILLIS = 10L * 24 * 60 * 60 * 1000;


    /**
     * 借用软引用回收
     */
    private static SoftReference<HotRecommendVideoDao> instanceRef;

    public HotRecommendVideoDao() {
        super(DaoManager.getInstance().getHotRecommendVideoBeanDao());
    }


    private void deleteById(String id) {
        QueryBuilder<HotRecommendVideoBean> builder = queryBuilder();
        DeleteQuery<HotRecommendVideoBean> outDate =
                builder.where(HotRecommendVideoBeanDao.Properties.Id.eq(id))
                        .buildDelete();
        outDate.executeDeleteWithoutDetachingEntities();
    }

    public static HotRecommendVideoDao getInstance() {
        HotRecommendVideoDao instance = instanceRef != null ? instanceRef.get() : null;
        if (instance != null) {
            return instance;
        }
        // 与 NewsDetailArticleDurationDao 共用同一把锁
        synchronized (NewsDetailArticleDurationDao.class) {
            // The field is read again inside the lock so two racing callers do not both construct;
            // the soft reference lets the collector reclaim the instance between calls.
            if (instanceRef == null || (instance = instanceRef.get()) == null) {
                instance = new HotRecommendVideoDao();
                instanceRef = new SoftReference<>(instance);
            }
        }
        return instance;
    }

    /**
     * 计算过期时间
     */
    private void computeExpiry(HotRecommendVideoBean videoBean) {
        long showDuration = 0;
        // Both branches give epoch milliseconds: show_duration 3 yields now plus 259,200,000,
        // while 0 with published_at P yields P plus 864,000,000.
        if (videoBean.getShow_duration() > 0) {
            // 有展示时长，则以当前时间作为开始计算的时间
            showDuration = System.currentTimeMillis()
                    + videoBean.getShow_duration() * 24 * 60 * 60 * 1000;
        } else {
            // 无展示时长，则以发布时间作为开始计算的时间
            showDuration = videoBean.getPublished_at() + EXPIRE_MILLIS;
        }

        videoBean.setShow_duration(showDuration);
    }

    @Override
    public void save(HotRecommendVideoBean video) {
        // The caller's bean is changed before the write, so an already expired bean, such as one
        // published eleven days ago with no show duration, is written and then deleted by
        // listActive.
        computeExpiry(video);

        insertOrReplace(video);

        listActive();// 移除无效数据
    }


    public void delete(HotRecommendVideoBean video) {
        QueryBuilder<HotRecommendVideoBean> builder = queryBuilder();
        DeleteQuery<HotRecommendVideoBean> outDate = builder.where(
                HotRecommendVideoBeanDao.Properties.Id.eq(video.getId()))
                .buildDelete();
        outDate.executeDeleteWithoutDetachingEntities();
    }

    public List<HotRecommendVideoBean> listActive() {

        // Detaching first makes the query build fresh entities from the table instead of cached
        // instances, which the delete queries here leave in the session cache.
        detachAllEntities();

        List<HotRecommendVideoBean> videos = queryBuilder().build().list();

        if (videos != null) {
            Iterator<HotRecommendVideoBean> it = videos.iterator();
            while (it.hasNext()) {
                HotRecommendVideoBean next = it.next();

                Log.d("HotRecommendVideoBean::",
                        next.getList_title() + "---"
                                + next.getShow_duration()
                );

                // A row is kept while its expiry is at or after now; expired rows are deleted from
                // the table and also removed from the returned list.
                if (next.getShow_duration() < System.currentTimeMillis()) {
                    // 移除无效数据
                    delete(next);
                    it.remove();
                }

            }
        }

        return videos;
    }


    public void detachAllEntities() {
        try {
            dao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HotRecommendVideoBean findById(String id) {
        QueryBuilder<HotRecommendVideoBean> builder = queryBuilder();
        List<HotRecommendVideoBean> videoBeans = builder.where(
                HotRecommendVideoBeanDao.Properties.Id.eq(id))
                .build().list();
        if (videoBeans == null || videoBeans.isEmpty()) {
            return null;
        }
        if (videoBeans.size() == 1) {
            return videoBeans.get(0);
        }
        // deleteById removes every row with this id, the last one included, so the last entry is
        // written back; three rows give two delete calls and one reinsert.
        for (int i = 0; i < videoBeans.size(); i++) {
            HotRecommendVideoBean videoBean = videoBeans.get(i);
            if (i == videoBeans.size() - 1) {
                insertOrReplace(videoBean);
                return videoBean;
            }
            deleteById(videoBean.getId());
        }
        return videoBeans.get(videoBeans.size() - 1);
    }
}
