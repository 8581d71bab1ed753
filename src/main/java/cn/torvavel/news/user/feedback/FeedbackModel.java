/*
 * Submits user feedback. Each image entry of type UploadImageEntity is compressed to a temporary
 * JPEG and uploaded, the returned file ids are joined with commas, and the text and ids are then
 * posted as one form request. submit drives the chain: uploadImages starts one compressAndUpload
 * flow per image, merges them and collects the ids; zip pairs that list with the content; flatMap
 * hands the result to submitFeedback. Uploads go through ImageUploadEmitter, ImageUploadCallback
 * and ImageUploadRequest. A successful upload writes its id back onto the entity, so an entity
 * that already has an id is not uploaded again on a later submit.
 */
package cn.torvavel.news.user.feedback;

import android.os.Environment;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.user.api.bean.Entity;
import cn.torvavel.news.user.api.bean.UploadImageEntity;

import com.selrovel.core.utils.ImageUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FeedbackModel implements FeedbackContract.Model {

    /**
     * Carries the joined image ids and the text from the zip step to the posting step.
     */
    class FeedbackParams {
        public String imageIds;
        public String content;
    }

    /**
     * 压缩并上传图片
     */
    private Flowable<String> compressAndUpload(final UploadImageEntity entity) {
        // Compression runs inside flatMap, so it happens on subscription, on whichever thread
        // subscribes. The upload starts only after compressImage has returned.
        return Flowable.just(entity).flatMap(new Function<UploadImageEntity, Publisher<UploadImageEntity>>() {
            @Override
            public Publisher<UploadImageEntity> apply(@NonNull UploadImageEntity entity) throws Exception {

                return Flowable.just(compressImage(entity));
            }
        }).flatMap(new Function<UploadImageEntity, Publisher<String>>() {
            @Override
            public Publisher<String> apply(@NonNull UploadImageEntity entity) throws Exception {
                return uploadImage(entity);
            }
        });
    }

    /**
     * 上传所有图片
     */
    @SuppressWarnings("unchecked")
    private Single<List<String>> uploadImages(List<Entity> images) {

        // Entries that are not UploadImageEntity are skipped and add no id.
        List<Flowable<String>> publishers = new ArrayList<>();
        for (Entity entity : images) {
            if (entity instanceof UploadImageEntity) {
                publishers.add(compressAndUpload((UploadImageEntity) entity));
            }
        }

        // merge runs the uploads together and emits ids in the order they finish, not in list
        // order. toList waits for all of them, and one failing upload fails the whole Single. With
        // no images the list is empty and the joined id string becomes "".
        return Flowable.merge(publishers).toList();
    }

    /*压缩图片*/
    private UploadImageEntity compressImage(UploadImageEntity entity) {
        // Temporary files go into a "ztemp" folder under external storage. Each gets a random UUID
        // name without dashes, so repeated calls don't overwrite each other.
        File parentFile = new File(Environment.getExternalStorageDirectory(), "ztemp");
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }
        File tempFile = null;
        try {
            tempFile = new File(parentFile, UUID.randomUUID().toString().replaceAll("-", "") + ".jpg");
            ImageUtils.compress(entity.path, tempFile.getPath(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempFile != null) {
            // tempPath records where the compressed copy was written; the entity is changed in
            // place and returned for the next flatMap.
            entity.tempPath = tempFile.getPath();
        }

        return entity;
    }

    @Override
    public Single<String> submit(List<Entity> images, String content) {
        // Single.just rejects null, so content must not be null. Example: ids ["12","34"] and
        // content "hi" give imageIds "12,34", and both are posted together.
        return Single.zip(
                uploadImages(images),
                Single.just(content),
                new io.reactivex.functions.BiFunction<List<String>, String, FeedbackParams>() {
                    @Override
                    public FeedbackParams apply(@NonNull List<String> fileIds, @NonNull String content) throws Exception {
                        FeedbackParams params = new FeedbackParams();
                        params.content = content;
                        params.imageIds = TextUtils.join(",", fileIds);
                        return params;
                    }
                }).flatMap(new Function<FeedbackParams, SingleSource<? extends String>>() {
            @Override
            public SingleSource<? extends String> apply(@NonNull FeedbackParams params) throws Exception {
                //上传内容

                return submitFeedback(params.content, params.imageIds);
            }
        });
    }


    /*上传反馈内容*/
    public Single<String> submitFeedback(String content, String imageIds) {
        // Values passed to exe reach onSetupParams in order, so params[0] is the content and
        // params[1] the joined ids. Success always emits the same fixed message, whatever the
        // server returned. Errors carry the server message, or a default text when it is empty.
        // The isDisposed checks stop emitting once the subscriber has gone.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                new PostFormRequest<String>(new EmptyLoadCallback<String>() {

                    @Override
                    public void onError(String msg, int type) {
                        super.onError(msg, type);
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception(TextUtils.isEmpty(msg) ? "上传反馈内容出错!" : msg));
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess("反馈信息成功");
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        put("content", params[0]);
                        put("image_ids", params[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/add_feedback";
                    }

                }.exe(content, imageIds);
            }
        });
    }

    /*上传单个图片*/
    public Flowable<String> uploadImage(UploadImageEntity entity) {
        // A non-empty id means this image was uploaded before (ImageUploadCallback stores it), so
        // it is reused without a request. The check runs when the Flowable is built, not on
        // subscription.
        if (!TextUtils.isEmpty(entity.id)) {
            return Flowable.just(entity.id);
        }
        return Flowable.create(new ImageUploadEmitter(this, entity), BackpressureStrategy.BUFFER);
    }

}
