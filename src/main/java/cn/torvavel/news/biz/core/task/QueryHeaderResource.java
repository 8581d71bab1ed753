/*
 * Fires two requests as soon as it is constructed, one for the service version and style flags and
 * one for hot words, and joins their answers into a HeaderResource. Each successful response is
 * pushed into its own BehaviorProcessor, and getHeaderResource exposes a zip of the two that emits
 * once both hold a value. Because a BehaviorProcessor replays its latest item, a subscriber that
 * arrives after both responses still receives the joined result. A failed request is only logged,
 * so in that case the zip never emits. dispose completes both processors and drops them.
 */
package cn.torvavel.news.biz.core.task;

import android.util.Log;

import cn.torvavel.news.biz.core.data.launcher.HeaderResource;
import cn.torvavel.news.biz.core.data.launcher.HotWordListBean;
import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** 请求头部资源所需的两个请求 */
public class QueryHeaderResource {

  private static String TAG = "QueryHeaderResource";
  /**
   * Holds the version response. dispose sets it to null, after which late responses are dropped.
   */
  private BehaviorProcessor<QueryServiceStateResponse> serviceStateSubject;
  private BehaviorProcessor<QueryHotWordResponse> hotWordSubject;
  private Flowable<HeaderResource> headerResourceFlow;
  private CompositeDisposable disposables = new CompositeDisposable();

  public QueryHeaderResource() {
    serviceStateSubject = BehaviorProcessor.create();
    serviceStateSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    hotWordSubject = BehaviorProcessor.create();
    hotWordSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    // The request type is anonymous, with its API path and empty parameter setup defined inline,
    // and exe is called right after construction.
    new GetRequest2<QueryServiceStateResponse>(new EmptyLoadCallback<QueryServiceStateResponse>() {
      @Override
      public void onSuccess(QueryServiceStateResponse r) {
        // The processor null check drops a response that arrives after dispose.
        if(r!=null&&serviceStateSubject!=null) serviceStateSubject.onNext(r);
      }
      @Override
      public void onError(String message, int code) {
        super.onError(message, code);
        Log.e("TAG", message + ":" + code);
      }
    }) {
      @Override
      public String getApi() {
        return "/api/web_link/version";
      }

      @Override
      public void onSetupParams(Object... args) {
      }
    }.exe();

    new GetRequest2<QueryHotWordResponse>(new EmptyLoadCallback<QueryHotWordResponse>() {
      @Override
      public void onSuccess(QueryHotWordResponse r) {
        if(r!=null&&hotWordSubject!=null) hotWordSubject.onNext(r);
      }
      @Override
      public void onError(String message, int code) {
        super.onError(message, code);
        Log.e("TAG", message + ":" + code);
      }
    }) {
      @Override
      public String getApi() {
        return "/api/hot_word/list";
      }

      @Override
      public void onSetupParams(Object... args) {
      }
    }.exe();

    // zipWith pairs the first item from each processor, so one HeaderResource combines the version
    // flags with the hot word list. For example, if only the version response arrives, nothing is
    // emitted.
    headerResourceFlow = serviceStateSubject.zipWith(hotWordSubject, (queryServiceStateResponse, QueryHotWordResponse) -> {
      HeaderResource res = new HeaderResource();
      res.serviceVersion = queryServiceStateResponse.version;
      res.hot_word_list = QueryHotWordResponse.hot_word_list;
      res.isWhiteBalckStyle = queryServiceStateResponse.white_black_style;
      res.isBlackWhiteListStyle = queryServiceStateResponse.black_white_list_style;
      return res;
    });

  }

  public void dispose() {
    if (disposables != null && !disposables.isDisposed()) disposables.dispose();
    // Completing both sources completes the zipped flow for its subscribers before the references
    // are cleared.
    if (serviceStateSubject != null) serviceStateSubject.onComplete();
    if (hotWordSubject != null) hotWordSubject.onComplete();
    serviceStateSubject = null;
    hotWordSubject = null;
  }

  /**
   * Returns the same Flowable on every call. After dispose its sources are completed, so a new
   * subscriber only receives completion.
   */
  public Flowable<HeaderResource> getHeaderResource() {
    return headerResourceFlow;
  }

  public static class QueryServiceStateResponse implements UnusedMarker {
    public long version = 0;
    public boolean white_black_style;
    public boolean black_white_list_style;
  }

  public static class QueryHotWordResponse implements UnusedMarker {
    public List<HotWordListBean> hot_word_list;
  }
}
