/*
 * Turns locally stored read records and a ranked-article request into RxJava streams of history
 * data. getMonthlyHistory takes the last month of read records from queryReadRecords and groups
 * them into a map keyed by day string. toDataBean looks up each listed id in the read-news store
 * and builds a DataBean that carries titles and urls. fetchHotNews wraps a callback-based GET
 * request in a Flowable. toDataBean and getMonthlyHistory subscribe on the io scheduler, and all
 * three deliver results on the Android main thread, so subscribers can update views directly.
 */
package cn.torvavel.news.user.history;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.LoadStateListener;
import cn.torvavel.news.user.history.calendar.CalendarFragment;

import http.client.api.cache.CachePolicy;
import app.db.dao.ReadNewsDao;
import app.db.dao.ReadRecordDao2;

import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.db.bean.ReadRecord;
import com.selrovel.daily.db.greendao.ReadRecordDao;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HistoryModelImpl implements HistoryContract.HistoryModel {

    private List<ArticleBean> articles;

    // Read records created between start and end, newest first
    private Flowable<HistoryResponse.DataBean.LocalListBean> queryReadRecords(long start, long end) {
        // list() runs the query as soon as this method is called, before anything subscribes; the
        // Flowable then replays the loaded list one record at a time.
        return Flowable.fromIterable(ReadRecordDao2.getInstance().queryBuilder().where(ReadRecordDao.Properties.CreationDate.between(start, end)).orderDesc(ReadRecordDao.Properties.CreationDate).list())
                .flatMap(new Function<ReadRecord, Publisher<HistoryResponse.DataBean.LocalListBean>>() {
                    @Override
                    public Publisher<HistoryResponse.DataBean.LocalListBean> apply(@NonNull ReadRecord readRecord) throws Exception {
                        // Only the news id and the read time are copied. Title, type and url stay
                        // unset here; toDataBean fills them from the read-news store for any list
                        // passed to it.
                        HistoryResponse.DataBean.LocalListBean localListBean = new HistoryResponse.DataBean.LocalListBean();
                        localListBean.id = readRecord.getNewsId();
                        localListBean.time = readRecord.getCreationDate();
                        return Flowable.just(localListBean);
                    }
                });
    }

    @Override
    public Single<HistoryResponse.DataBean> toDataBean(List<HistoryResponse.DataBean.LocalListBean> localListBeans) {
        // distinct keeps each id only at its first occurrence, so an article read twice gives one
        // entry; for example, ids [a, b, a] become [a, b] in that order.
        return Flowable.fromIterable(localListBeans)
                .distinct(new Function<HistoryResponse.DataBean.LocalListBean, String>() {
                    @Override
                    public String apply(@NonNull HistoryResponse.DataBean.LocalListBean localListBean) throws Exception {
                        return localListBean.id;
                    }
                })
                .flatMap(new Function<HistoryResponse.DataBean.LocalListBean, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(@NonNull HistoryResponse.DataBean.LocalListBean localListBean) throws Exception {
                        return Flowable.just(localListBean.id);
                    }
                })
                .flatMap(new Function<String, Publisher<ReadNewsBean>>() {
                    @Override
                    public Publisher<ReadNewsBean> apply(@NonNull String id) throws Exception {
                        // This lookup runs on the io scheduler set at the end of the chain. Ids
                        // with no stored article are dropped instead of failing the stream, so the
                        // result can be shorter than the distinct input. An empty input, or one
                        // with no matches, still succeeds with an empty local_list.
                        ReadNewsBean bean = ReadNewsDao.getInstance().findById(id);
                        return bean == null ? Flowable.<ReadNewsBean>empty() : Flowable.just(bean);
                    }
                })
                .flatMap(new Function<ReadNewsBean, Publisher<HistoryResponse.DataBean.LocalListBean>>() {
                    @Override
                    public Publisher<HistoryResponse.DataBean.LocalListBean> apply(@NonNull ReadNewsBean readNewsBean) throws Exception {
                        HistoryResponse.DataBean.LocalListBean item = new HistoryResponse.DataBean.LocalListBean();
                        // Only id, title, url and the tag (stored as type) are carried over; the
                        // input item's time is not copied to the result.
                        item.id = readNewsBean.getId();
                        item.title = readNewsBean.getTitle();
                        item.type = readNewsBean.getTag();
                        item.url = readNewsBean.getUrl();
                        return Flowable.just(item);
                    }
                })

                .toList()
                .flatMap(new Function<List<HistoryResponse.DataBean.LocalListBean>, SingleSource<? extends HistoryResponse.DataBean>>() {
                    @Override
                    public SingleSource<? extends HistoryResponse.DataBean> apply(@NonNull List<HistoryResponse.DataBean.LocalListBean> localList) throws Exception {
                        // toList has gathered every mapped item, so this runs once, after all
                        // lookups are done, and wraps the whole list in a single DataBean.
                        HistoryResponse.DataBean dataBean = new HistoryResponse.DataBean();
                        dataBean.local_list = localList;
                        return Single.just(dataBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<HistoryResponse.DataBean> fetchHotNews(LoadStateListener loadCallback) {
        // Each subscription builds and starts its own request inside subscribe, and the callback
        // pushes the result into the emitter. BUFFER keeps an emitted bean until downstream
        // requests it; each callback emits at most one bean.
        return Flowable.create(new FlowableOnSubscribe<HistoryResponse.DataBean>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<HistoryResponse.DataBean> emitter) throws Exception {
                // The request is bound to the caller's LoadStateListener. It is tagged hotNews,
                // which is the tag the presenter cancels before it asks again.
                new GetRequest2<HistoryResponse.DataBean>(new EmptyLoadCallback<HistoryResponse.DataBean>() {
                    @Override
                    public void onSuccess(HistoryResponse.DataBean tData) {
                        // The isCancelled check drops a result that arrives after the subscriber
                        // has gone away.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(tData);
                            emitter.onComplete();
                        }
                    }

                    // On failure an empty bean is still emitted
                    @Override
                    public void onError(String message, int code) {
                        // super.onError runs first, so the base callback's own error handling
                        // still happens. An empty DataBean then takes the place of the failure:
                        // subscribers get onNext, not onError, and this branch sends no
                        // onComplete.
                        super.onError(message, code);
                        if (!emitter.isCancelled()) {
                            HistoryResponse.DataBean dataBean = new HistoryResponse.DataBean();
                            emitter.onNext(dataBean);
                        }
                    }
                }) {

                    @Override
                    public void onSetupParams(Object... objects) {
                        put("channel_id", "");
                    }

                    @Override
                    public String getApi() {
                        return "/api/article/rank_list";
                    }

                }
                        .bindLoadViewHolder(loadCallback)
                        .setTag("hotNews")
                .setCachePolicy(new CachePolicy(1800, "cache_only"))
                        .exe();
            }
        }, BackpressureStrategy.BUFFER)
                .flatMap(new Function<HistoryResponse.DataBean, Publisher<HistoryResponse.DataBean>>() {
                    @Override
                    public Publisher<HistoryResponse.DataBean> apply(@NonNull HistoryResponse.DataBean dataBean) throws Exception {
                        return Flowable.just(dataBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable request(String api) {
        return null;
    }

    @Override
    public Flowable<HistoryResponse.DataBean> getNewsByTime(long time) {
        return null;
    }

    // Read history of the last month, grouped by day (yyyyMMdd)
    @Override
    public Single<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>> getMonthlyHistory() {
        // start is the same moment one month back and end is now. On the 31st, after a 30-day
        // month, Calendar clamps start to the 30th of that month.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -1);

        Calendar end = Calendar.getInstance();

        // Grouping, merging and delivery: the work below runs on io and the finished map arrives
        // on the main thread.
        return queryReadRecords(start.getTimeInMillis(), end.getTimeInMillis())
                .switchIfEmpty(new Publisher<HistoryResponse.DataBean.LocalListBean>() {
                    @Override
                    public void subscribe(Subscriber<? super HistoryResponse.DataBean.LocalListBean> emitter) {
                        // A month with no records becomes an error, so the Single fails instead of
                        // emitting an empty map; the presenter turns that error into
                        // showMonthlyHistory(null).
                        emitter.onError(new Throwable("NO DATA!"));
                    }
                })
                .groupBy(new Function<HistoryResponse.DataBean.LocalListBean, String>() {
                    @Override
                    public String apply(HistoryResponse.DataBean.LocalListBean localListBean) throws Exception {
                        // The key is the local-time day of the record, so records read at 23:59
                        // and at 00:01 the next day fall into different groups.
                        return CalendarFragment.formatDay(new Date(localListBean.time));
                    }
                })
                .flatMapSingle(new Function<GroupedFlowable<String, HistoryResponse.DataBean.LocalListBean>, Single<List<HistoryResponse.DataBean.LocalListBean>>>() {
                    @Override
                    public Single<List<HistoryResponse.DataBean.LocalListBean>> apply(GroupedFlowable<String, HistoryResponse.DataBean.LocalListBean> groupedObservable) throws Exception {
                        // Each group is collected into a list that keeps the query's newest-first
                        // order.
                        return groupedObservable.toList();
                    }
                })
                .flatMap(new Function<List<HistoryResponse.DataBean.LocalListBean>, Flowable<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>>>() {
                    @Override
                    public Flowable<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>> apply(List<HistoryResponse.DataBean.LocalListBean> localListBeans) throws Exception {
                        HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> map = new HashMap<>();
                        // A group only exists once it has a record, so get(0) always finds one.
                        // Its day string equals the group key, because every record in the group
                        // formats to that day.
                        map.put(CalendarFragment.formatDay(new Date(localListBeans.get(0).time)), localListBeans);
                        return Flowable.just(map);
                    }
                })
                .toList()
                .flatMap(new Function<List<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>>, SingleSource<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>>>() {
                    @Override
                    public SingleSource<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>> apply(@NonNull List<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>> hashMaps) throws Exception {
                        // Keys are distinct across groups, so putAll never overwrites. For
                        // example, two days holding 3 and 1 records give a map with 2 keys.
                        HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> map = new HashMap<>();
                        for (int i = 0; i < hashMaps.size(); i++) {
                            map.putAll(hashMaps.get(i));
                        }
                        return Single.just(map);
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
