/*
 * Loads a paged article list for a subject or a column, requesting page after page until the
 * server reports no more. It then keeps only certain document types, hands the list to
 * ArticleListHolder and sends a local broadcast. Callers get the shared loader from obtain, call
 * loadMore, and can stop the chain with cancelLoading. The articles list and reachedEnd are shared
 * between the request callbacks, the cursor lookup and the repeat logic, and each request's start
 * value comes from the last loaded article.
 */
package com.obribex.dailyplayer.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.DetailResponse;
import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.model.SubscriptionArticleBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.task.SubjectGroupListTask;
import cn.torvavel.news.biz.core.utils.ArticleListHolder;

import com.selrovel.core.utils.DensityUtils;

import lib.core.api.callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArticleListLoader {
    /**
     * Local broadcast action sent once the load chain ends and the filtered list has been cached.
     */
    public static final String ACTION_LOADMORE_FIN = "vertical_loadmore_fin";
    /**
     * Any type other than TYPE_SUBJECT is handled by the column request.
     */
    public static final int TYPE_SUBJECT = 0;
    public static final int TYPE_COLUMN = 1;

    private static ArticleListLoader instance;
    /**
     * Grows by one page per successful request. The next request's cursor is read from its tail,
     * and it is filtered in place when loading ends.
     */
    private ArrayList<ArticleBean> articles;
    /**
     * Written by the request callbacks and read by repeatWhen to decide whether another request
     * follows.
     */
    private boolean reachedEnd = false;
    /**
     * Holds the loadMore subscription. Once a CompositeDisposable is disposed, RxJava disposes
     * anything added to it right away, so loadMore on the same composite stops at once until
     * obtain installs a new one.
     */
    private CompositeDisposable disposable;
    private int sourceType;
    private String sourceId;

    /**
     * A loader built here is not stored as the shared instance; only obtain sets what getInstance
     * returns.
     */
    public ArticleListLoader(String subjectId, int type) {
        this.sourceId = subjectId;
        this.sourceType = type;
        articles = new ArrayList<>();
        disposable = new CompositeDisposable();
    }

    /**
     * Reuses the single shared instance. On reuse it stops the running load and swaps in a fresh
     * list and a fresh CompositeDisposable, so earlier pages are dropped.
     */
    public static ArticleListLoader obtain(String subjectId, int type) {
        if (instance == null) {
            instance = new ArticleListLoader(subjectId, type);
        } else {
            instance.sourceId = subjectId;
            instance.sourceType = type;
            instance.articles = new ArrayList<>();
            // The callbacks read this instance's articles field, so disposing first makes an
            // in-flight success callback see isDisposed and return instead of adding an old page
            // to the fresh list.
            instance.disposable.dispose();
            instance.disposable = new CompositeDisposable();
        }
        return instance;
    }

    private Observable<List<ArticleBean>> fetchArticles() {

        // Each subscription sends one request, using the cursor computed at that moment, so every
        // resubscription from repeatWhen asks for the next page. Success emits the page and
        // completes, while cancel, error or a null subject page only mark the end and complete;
        // the emitter is never given onError.
        return Observable.create(new ObservableOnSubscribe<List<ArticleBean>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<ArticleBean>> observableEmitter) throws Exception {
                if (sourceType == TYPE_SUBJECT) {
                    new SubjectGroupListTask(new com.selrovel.core.load.LoadCallback<SubjectListBean>() {
                        @Override
                        public void onSuccess(SubjectListBean result) {
                            if (observableEmitter.isDisposed()) {
                                return;
                            }
                            // A null subject page counts as the end of the list.
                            if (result.getArticle_list() != null) {
                                List<ArticleBean> tempArticles = result.getArticle_list();
                                articles.addAll(tempArticles);
                                reachedEnd = !result.isHas_more();
                                observableEmitter.onNext(result.getArticle_list());
                                observableEmitter.onComplete();
                            } else {
                                reachedEnd = true;
                                observableEmitter.onComplete();
                            }
                        }

                        @Override
                        public void onCancel() {
                            reachedEnd = true;
                            observableEmitter.onComplete();
                        }

                        @Override
                        public void onError(String s, int i) {
                            reachedEnd = true;
                            observableEmitter.onComplete();
                        }
                    }).exe(sourceId, getLastSortNumber());
                } else {
                    new ColumnArticleRequest(new com.selrovel.core.load.LoadCallback<DetailResponse.DataBean>() {
                        @Override
                        public void onSuccess(DetailResponse.DataBean result) {
                            if (observableEmitter.isDisposed()) {
                                return;
                            }
                            // Pinned articles are removed from the page and reinserted at its
                            // head, so each shows once and first: elements [A, B, C] with top [C]
                            // become [C, A, B].
                            if (result != null && result.elements != null) {
                                if (result.top_article_list != null) {
                                    result.elements.removeAll(result.top_article_list);
                                    result.elements.addAll(0, result.top_article_list);
                                }
                                articles.addAll(result.elements);
                                reachedEnd = !result.has_more;
                                observableEmitter.onNext(toArticleList(result.elements));
                                observableEmitter.onComplete();
                            }
                        }

                        @Override
                        public void onCancel() {
                            reachedEnd = true;
                            observableEmitter.onComplete();
                        }

                        @Override
                        public void onError(String s, int i) {
                            reachedEnd = true;
                            observableEmitter.onComplete();
                        }
                    }).exe(sourceId, getLastSortNumber(), 10);
                }
            }
        });
    }

    public static ArticleListLoader getInstance() {
        return instance;
    }

    /**
     * Returns null for an empty list, and that null is sent as the start of the first page.
     */
    private Long getLastSortNumber() {
        int size = articles.size();
        if (size <= 0) {
            return null;
        }
        // 从列表中最后一位开始，向前查找
        for (int i = 1; size - i >= 0; i++) {
            ArticleBean bean = articles.get(size - i);
            if (bean != null) {
                return bean.getSort_number();
            }
        }
        return null;
    }

    /**
     * Copies the column page into a list typed as ArticleBean; a null page yields an empty list.
     */
    private List<ArticleBean> toArticleList(List<SubscriptionArticleBean> list) {
        List<ArticleBean> articleList = new ArrayList<>();
        if (list != null) {
            articleList.addAll(list);
        }
        return articleList;
    }

    public void loadMore() {
        // After each request completes, this resubscribes while reachedEnd is false and otherwise
        // emits an error to stop. A load therefore ends in onError below once reachedEnd is set.
        fetchArticles().repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull final Observable<Object> objectObservable) throws Exception {
                return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Object o) throws Exception {
                        if (!reachedEnd) {
                            return Observable.just(o);
                        } else {
                            return Observable.error(new Throwable("轮询结束"));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the subscription here lets cancelLoading and obtain stop the
                        // request loop.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Runs on the main thread after the loop stops and keeps only doc types 11
                        // and 9, so types [9, 3, 11] become [9, 11].
                        Iterator<ArticleBean> iterator = articles.iterator();
                        while (iterator.hasNext()) {
                            ArticleBean articleBean = iterator.next();
                            if (articleBean.getDoc_type() != 11 && articleBean.getDoc_type() != 9) {
                                iterator.remove();
                            }
                        }
                        ArticleListHolder.getInstance().setCachedArticles(articles);
                        // The broadcast is sent after caching, so receivers can read the filtered
                        // list from ArticleListHolder.
                        LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(new Intent(ACTION_LOADMORE_FIN));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void cancelLoading() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private class ColumnArticleRequest extends GetRequest2<DetailResponse.DataBean> {

        public ColumnArticleRequest(ResultCallback<DetailResponse.DataBean> callback) {
            super(callback);
        }

        @Override
        public void onSetupParams(Object... params) {
            // Parameter order matches the exe call: column id, start cursor (null on the first
            // page), then page size.
            put("column_id", params[0]);
            put("start", params[1]);
            put("size", params[2]);
        }

        @Override
        public String getApi() {
            return "/api/column/article_list";
        }
    }
}
