/*
 * Submits news tips, either as a form with a video id or as a form whose images are first
 * compressed and uploaded so their ids can be sent along, and fetches the tip labels. Each network
 * call is wrapped in an RxJava source whose callbacks check for disposal before emitting. For
 * images, uploadImages merges one uploadImage flow per image, then submitImages zips the form map
 * with the id list and hands the joined ids to postPress. Uploaded ids are written back into each
 * UploadImageEntity, so a repeated submit reuses ids already obtained.
 */
package cn.torvavel.news.user.press;

import android.os.Environment;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.model.ScoreNotify;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.user.api.bean.Entity;
import cn.torvavel.news.user.api.bean.RxException;
import cn.torvavel.news.user.api.bean.UploadImageEntity;

import lib.core.api.callback.ResultCallback;
import com.selrovel.core.utils.ImageUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PressRepository implements UserPressContract.PressService {


    /**
     * 图片上传
     */
    private Flowable<String> uploadImage(final UploadImageEntity entity) {

        // Compression runs first and fills tempPath; the second flatMap then yields the image id
        // through obtainImageId, which skips the network when the entity already has an id.
        return Flowable.just(entity).flatMap(new Function<UploadImageEntity, Publisher<UploadImageEntity>>() {
            @Override
            public Publisher<UploadImageEntity> apply(@NonNull UploadImageEntity entity) throws Exception {
                //第一步压缩
                return Flowable.just(compressImage(entity));
            }
        }).flatMap(new Function<UploadImageEntity, Publisher<String>>() {
            @Override
            public Publisher<String> apply(@NonNull UploadImageEntity uploadImageEntity) throws Exception {
                //第二步调用接口
                return obtainImageId(uploadImageEntity);
            }
        });
    }


    /**
     * 并发上传所有图片，结果汇总为图片 id 列表
     */
    private Single<List<String>> uploadImages(List<Entity> entities) {
        // Entries that are not UploadImageEntity are skipped, so a list without images gives an
        // empty id list rather than an error.
        List<Flowable<String>> sourceFlatables = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof UploadImageEntity) {
                sourceFlatables.add(uploadImage((UploadImageEntity) entity));
            }
        }
        // merge subscribes to every upload at once and emits ids in completion order, which need
        // not match the order of the entities; the first failed upload fails the whole Single, and
        // with no sources toList emits an empty list right away.
        return Flowable.merge(sourceFlatables).toList();
    }

    /**
     * 合并后的提交参数
     */
    class SubmitParams {
        /**
         * Holder pairing the caller's form map with the comma-joined image ids so both reach
         * postPress through one flatMap.
         */
        public Map<String, String> params;
        public String imageIds;
    }


    private UploadImageEntity compressImage(UploadImageEntity entity) {
        // Compressed copies are written into a ztemp folder under external storage, created on
        // first use.
        File dir = new File(Environment.getExternalStorageDirectory(), "ztemp");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = null;
        try {
            // The temp name is a random UUID with its dashes removed plus .jpg, 32 hex characters
            // before the extension, so concurrent compressions do not write to the same file.
            file = new File(dir, UUID.randomUUID().toString().replaceAll("-", "") + ".jpg");
            ImageUtils.compress(entity.path, file.getPath(), 100);
        } catch (Exception ex) {
            // A compression failure is only logged; the entity is still returned and the chain
            // goes on to the upload.
            ex.printStackTrace();
        }
        if (file != null) {
            entity.tempPath = file.getPath();
        }
        return entity;
    }

    @Override
    public Single<UserPressResponse> submitVideo(Map<String, String> params, String videoId) {
        // Video submissions send no image ids; the empty string makes postPress leave image_ids
        // out of the form.
        return postPress(params, "", videoId);
    }

    @Override
    public Observable<UserPressLabelResponse> fetchLabels() {
        // Each subscription issues one GET for the label list: success emits the response then
        // completes, a cancel completes without emitting, and an error becomes an RxException
        // carrying the message and code.
        return Observable.create(new ObservableOnSubscribe<UserPressLabelResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<UserPressLabelResponse> e) throws Exception {
                new GetRequest2<UserPressLabelResponse>(new ResultCallback<UserPressLabelResponse>() {
                    @Override
                    public void onSuccess(UserPressLabelResponse response) {
                        if (!e.isDisposed()) {
                            e.onNext(response);
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!e.isDisposed()) {
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (!e.isDisposed()) {
                            e.onError(new RxException(msg, code));
                        }
                    }
                }) {
                    @Override
                    public String getApi() {
                        return "/api/account/broke_news_label";
                    }

                    @Override
                    public void onSetupParams(Object... params) {
                    }
                }.exe();
            }
        });
    }

    @Override
    public Single<UserPressResponse> submitImages(List<Entity> entities, Map<String, String> params) {
        // zip waits for both the form map and the uploaded id list; for ids a and b the joined
        // value is "a,b", and with no images it is "" so postPress omits image_ids.
        return Single.zip(
                Single.just(params),
                uploadImages(entities),
                new BiFunction<Map<String, String>, List<String>, SubmitParams>() {
                    @Override
                    public SubmitParams apply(Map<String, String> stringStringMap, List<String> strings) throws Exception {
                        SubmitParams tuple2 = new SubmitParams();
                        tuple2.params = stringStringMap;
                        if (strings.size() > 0)
                            tuple2.imageIds = TextUtils.join(",", strings);
                        else
                            tuple2.imageIds = "";
                        return tuple2;
                    }
                }
        ).flatMap(new Function<SubmitParams, SingleSource<? extends UserPressResponse>>() {
            @Override
            public SingleSource<? extends UserPressResponse> apply(SubmitParams tuple2) throws Exception {
                // Image submissions pass an empty video id, so video_id is left out of the form.
                return postPress(tuple2.params, tuple2.imageIds, "");
            }
        });
    }

    /**
     * Posts the tip form once per subscription. A null success body is replaced by a response
     * whose score notice has popup off, so a successful call never yields null; an error with an
     * empty message falls back to a default text.
     */
    public Single<UserPressResponse> postPress(final Map<String, String> params, final String imageIds, final String videoId) {
        return Single.create(new SingleOnSubscribe<UserPressResponse>() {
            @Override
            public void subscribe(@NonNull final SingleEmitter<UserPressResponse> e) throws Exception {
                new PostFormRequest<UserPressResponse>(new EmptyLoadCallback<UserPressResponse>() {
                    @Override
                    public void onSuccess(UserPressResponse response) {
                        if (!e.isDisposed()) {
                            if (response == null) {
                                response = new UserPressResponse();
                                ScoreNotify notify = new ScoreNotify();
                                notify.setPopup(false);
                                response.score_notify = notify;
                            }
                            e.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                        if (!e.isDisposed()) {
                            e.onError(new Exception(TextUtils.isEmpty(msg) ? "爆料失败" : msg));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        // The three exe arguments come back here by position: 0 the form map, 1
                        // the joined image ids, 2 the video id. Every map entry is copied into the
                        // form, and an empty string in slot 1 or 2 leaves that field out.
                        Map<String, String> stringStringMap = (Map<String, String>) params[0];
                        Set<String> strings = stringStringMap.keySet();
                        for (String key : strings) {
                            put(key, stringStringMap.get(key));
                        }
                        if (!"".equals(params[1]))
                            put("image_ids", params[1]);
                        if (!"".equals(params[2]))
                            put("video_id", params[2]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/broke_news";
                    }
                }.exe(params, imageIds, videoId);
            }
        });
    }


    public Flowable<String> obtainImageId(UploadImageEntity entity) {
        // An entity that already carries an id, for example from an earlier successful upload in a
        // retried submit, is not uploaded again; otherwise UploadEmitter performs the upload and
        // BUFFER holds its single id until it is requested.
        if (!TextUtils.isEmpty(entity.id)) {
            return Flowable.just(entity.id);
        } else {
            return Flowable.create(new UploadEmitter(this, entity), BackpressureStrategy.BUFFER);
        }
    }
}
