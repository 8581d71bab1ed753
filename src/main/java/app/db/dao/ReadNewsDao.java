/*
 * Saves read news items and adds a matching ReadRecord row for each through ReadRecordDao2,
 * running the writes on the RxJava io scheduler so callers return at once. The deprecated static
 * methods forward to ReadRecordHelper. The DAO itself is a soft-referenced singleton with a
 * private constructor.
 */
package app.db.dao;

import android.util.Log;

import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.db.bean.ReadRecord;

import app.db.BaseDao;
import app.db.ReadRecordHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;

import app.db.DaoManager;

public class ReadNewsDao extends BaseDao<ReadNewsBean, String> {

    private static SoftReference<ReadNewsDao> instanceRef;

    private ReadNewsDao() {
        super(DaoManager.getInstance().getReadNewsBeanDao());
    }

    @Deprecated
    public static boolean hasRecord(String id) {
        return ReadRecordHelper.hasRecord(id);
    }

    @Deprecated
    public static void deleteRecord(String id) {
        ReadRecordHelper.deleteRecord(id);
    }

    @Deprecated
    public static void clearRecords() {
        ReadRecordHelper.clearRecords();
    }

    public static ReadNewsDao getInstance() {
        ReadNewsDao instance = instanceRef != null ? instanceRef.get() : null;
        if (instance != null) {
            return instance;
        }
        // ReadRecordDao2.getInstance locks on this same class object, so building either singleton
        // waits for the other.
        synchronized (ReadNewsDao.class) {
            if (instanceRef == null || (instance = instanceRef.get()) == null) {
                instance = new ReadNewsDao();
                instanceRef = new SoftReference<ReadNewsDao>(instance);
            }
        }
        return instance;
    }

    public void saveReadNews(ReadNewsBean.Builder builder) {
        // builder.build() runs on the calling thread because just takes a ready value; only the
        // function body runs on the io thread.
        Observable.just(builder.build()).flatMap(new Function<ReadNewsBean, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(@NonNull ReadNewsBean readNewsBean) throws Exception {
                // ReadRecord(数据库) 旧数据兼容
                ReadRecordHelper.deleteRecord(readNewsBean.getId());
                // The ReadRecordHelper record for this id is removed before the news row and the
                // new ReadRecord are written; subscribe() is given no callbacks, so the emitted
                // value is dropped.
                insertOrReplace(readNewsBean);
                return Observable.just(ReadRecordDao2.getInstance().insertOrReplace(ReadRecord.newBuilder().newsId(readNewsBean.getId()).build()));
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void saveReadNewsWithDate(ReadNewsBean.Builder builder, final long creationDate) {

        // Unlike saveReadNews, this path leaves any ReadRecordHelper record in place, stamps the
        // new ReadRecord with creationDate and emits the news row id, which the consumers log, or
        // they log the failure message.
        Observable.just(builder.build()).flatMap(new Function<ReadNewsBean, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(@NonNull ReadNewsBean readNewsBean) throws Exception {
                long id = insertOrReplace(readNewsBean);
                ReadRecordDao2.getInstance().insertOrReplace(ReadRecord.newBuilder().newsId(readNewsBean.getId()).creationDate(creationDate).build());
                return Observable.just(id);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Log.e("db", "insert success id:" + aLong);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("db", "insert fail msg:" + throwable.toString());
            }
        });
    }
}
