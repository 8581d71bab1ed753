/*
 * Screen for picking one local video and uploading it. After storage permission is granted, a
 * background task loads videos through MediaLoader into a three-column grid; if permission is
 * denied, the screen closes. The complete button runs an RxJava chain that fetches an upload
 * token, uploads through FileUploadEmitter, then confirms with /api/video/complete. On success it
 * returns the id, a cover path and an mm:ss time through setResult and closes. The chain is held
 * in uploadDisposable and disposed in onDestroy.
 */
package cn.torvavel.news.biz.core.media;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.bean.KeepBean;
import cn.torvavel.news.biz.core.model.UploadToken;
import cn.torvavel.news.biz.core.model.UploadTokenResponse;
import cn.torvavel.news.biz.core.model.UploadVideoException;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.bumptech.glide.Glide;
import lib.core.api.callback.ResultCallback;
import com.selrovel.core.dialog.DialogFragmentImpl;
import com.selrovel.core.dialog.OkDialog;
import com.selrovel.core.load.LoadingDialog;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * @Desc: 视频选择界面
 */

public class VideoSelectActivity extends DailyActivity implements View.OnClickListener, OnItemClickListener,
        DialogFragmentImpl.DialogCreator {

    /**
     * 100 × 1024 × 1024 = 104,857,600, compared in onItemClick against each item's getDuration.
     */
    private static final long MAX_VIDEO_SIZE = 100 * 1024 * 1024L;
    private static final int IMAGE_TYPE = 1;
    private static final int VIDEO_TYPE = 2;
    /**
     * These are the keys of the result Intent extras set in setResultAndFinish.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_VIDEO_THUMBNAIL = "video_thumbnail";
    public static final String KEY_VIDEO_TIME = "video_time";
    /**
     * Formats a millisecond count as minutes:seconds. UTC keeps the local zone offset out, so
     * 83,000 ms prints 01:23. Hours are dropped, so 3,723,000 ms prints 02:03.
     */
    private static final SimpleDateFormat DURATION_FORMAT = new SimpleDateFormat("mm:ss");
    static {
        DURATION_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    RecyclerView recyclerView;
    FrameLayout frameLayout;
    TextView completeView;
    LocalVideoMediaAdapter adapter;
    /**
     * Holds the last tapped item, which may not be selected: it is set even when the item is
     * deselected or rejected for size. That is why onCompleteClick checks isSelected.
     */
    private MediaEntity selectedEntity;
    private LoadingDialog loadingDialog;
    /**
     * Null until the first upload starts; onDestroy disposes it.
     */
    private Disposable uploadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_biz_activity_media_video_select);
        initView();
        // Runs after initView so that recyclerView exists when LoadMediaTask installs its adapter.
        requestStoragePermission();
    }

    @Override
    protected void onDestroy() {
        Glide.get(this).clearMemory();
        // Disposing marks every emitter in the chain as disposed, so later network callbacks emit
        // nothing into a destroyed activity.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        super.onDestroy();
    }

    private void onCompleteClick() {
        // With nothing selected, the button acts as back and no result is set.
        if (selectedEntity != null && selectedEntity.isSelected()) {
            startUpload(selectedEntity);
        } else {
            onBackPressed();
        }
    }

    //设置结果并关闭页面
    private void setResultAndFinish(String data, String thumbnail, String time) {
        // RESULT_OK is set only when both the id and the cover are non-empty; otherwise the screen
        // closes with the default result, RESULT_CANCELED.
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(thumbnail)) {
            Intent intent = new Intent();
            intent.putExtra(KEY_DATA, data);
            intent.putExtra(KEY_VIDEO_THUMBNAIL, thumbnail);
            intent.putExtra(KEY_VIDEO_TIME, time);
            setResult(RESULT_OK, intent);
        }
        onBackPressed();
    }

    /**
     * 上传流程:
     * 1.请求上传Token
     * 2.上传视频
     * 3.完成上传
     *
     * @param entity 选中视频
     */
    private void startUpload(final MediaEntity entity) {
        //上传视频时显示加载框
        loadingDialog = new LoadingDialog(this);
        // The dialog is closed by finish or finishWithMessage in one of the two consumers below.
        loadingDialog.show();

        // Each flatMap starts only after the previous step emits, so a failure at any step skips
        // the rest and goes to the error consumer. subscribeOn(io) starts the Observable.create
        // blocks on an io thread whatever its position, and observeOn(mainThread) delivers both
        // consumers on the UI thread, where the dialog and finishing are touched.
        uploadDisposable = Observable.just(entity.getMimeType())
                .flatMap(new Function<String, ObservableSource<UploadTokenResponse>>() {
                    @Override
                    public ObservableSource<UploadTokenResponse> apply(String mimeType) throws Exception {
                        return requestUploadToken(mimeType);
                    }
                })
                .flatMap(new Function<UploadTokenResponse, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(UploadTokenResponse response) throws Exception {
                        return uploadVideo(entity, response.getUploadToken());
                    }
                })
                .flatMap(new Function<Long, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Long videoId) throws Exception {
                        return completeUpload(videoId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String videoId) throws Exception {
                        loadingDialog.finish(true);
                        //获取视频长度
                        // MediaLoader passes a video's duration as dateAdded and its size as duration.
                        String durationStr = DURATION_FORMAT.format(new Date(entity.getDateAdded()));
                        // The cover falls back to the thumbnail path when the video path is empty
                        // or the file no longer exists.
                        String cover = TextUtils.isEmpty(entity.getPath()) || !new File(entity.getPath()).exists()
                                ? entity.getThumbnailPath() : entity.getPath();
                        setResultAndFinish(String.valueOf(videoId), cover, durationStr);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // UploadVideoException comes only from the upload step and gets a fixed
                        // message; token and complete failures arrive as a plain Throwable
                        // carrying the server message.
                        if (throwable instanceof UploadVideoException) {
                            loadingDialog.finishWithMessage(false, "上传视频失败");
                        } else {
                            loadingDialog.finishWithMessage(false, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 1.请求上传token
     */
    private Observable<UploadTokenResponse> requestUploadToken(final String fileName) {
        // The two exe arguments are read back by position in onSetupParams: file_name gets the
        // value passed in, which startUpload sets to the mime type, and lib_type is fixed at
        // "100".
        return Observable.create(new ObservableOnSubscribe<UploadTokenResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadTokenResponse> emitter) throws Exception {
                new GetRequest2<UploadTokenResponse>(new ResultCallback<UploadTokenResponse>() {
                    @Override
                    public void onSuccess(UploadTokenResponse data) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(message));
                        }
                    }

                    // A cancel emits nothing, so the chain stays pending until it is disposed.
                    @Override
                    public void onCancel() {

                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        put("file_name", params[0]);
                        put("lib_type", params[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/video/uploadToken";
                    }
                }.exe(fileName, "100");
            }
        });
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        PermissionManager.getInstance().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean b) {
                new LoadMediaTask().execute();
            }

            @Override
            public void onDenied(List<String> list) {
                Toast.makeText(getApplicationContext(), "选择视频需要访问权限", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        }, Permission.STORAGE_READE);
    }

    /**
     * Step3. 完成上传
     */
    private Observable<String> completeUpload(final long videoId) {
        // The response body is ignored; the value passed on is videoId as text.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                new PostFormRequest<String>(new EmptyLoadCallback<String>() {
                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(String.valueOf(videoId));
                            emitter.onComplete();
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        put("id", params[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/video/complete";
                    }
                }.exe(videoId);
            }
        });
    }

    private Observable<Long> uploadVideo(MediaEntity entity, UploadToken token) {
        // Nothing is sent until subscription, and each subscription sends its own request.
        return Observable.create(new FileUploadEmitter(this, token, entity));
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        frameLayout = findViewById(R.id.frame);
        completeView = findViewById(R.id.tv_complete);
        findViewById(R.id.iv_back).setOnClickListener(this);
        completeView.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpaceDivider(3.0F));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState, int dialogId) {
        // This is the only dialog created here, whatever dialogId is; onItemClick shows it for
        // items over the size limit.
        return new OkDialog(this).setMessage("视频大小超过100M，请重新编辑后再上传").setConfirmText("确定");
    }

    @Override
    public void onClick(View v) {
        // When ClickGuard reports a fast click, the tap is dropped before reaching back or
        // complete.
        if (ClickGuard.isFastClick()) return;
        int id = v.getId();
        if (R.id.iv_back == id) {
            onBackPressed();
        } else if (R.id.tv_complete == id) {
            onCompleteClick();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        MediaEntity entity;
        // Every other item is cleared first, so at most one item stays selected; this happens even
        // when the tapped item is then rejected for size.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i != position) {
                adapter.getData(i).setSelected(false);
            }
        }
        selectedEntity = adapter.getData(position);
        // The warning appears only when selecting. An item that is already selected can always be
        // deselected. duration holds the file size in bytes (see MediaLoader.loadVideos).
        if (selectedEntity.getDuration() > MAX_VIDEO_SIZE && !selectedEntity.isSelected()) {
            new DialogFragmentImpl().show(getSupportFragmentManager(), "提示");
            return;
        }
        entity = selectedEntity;
        entity.setSelected(!entity.isSelected());
        // A full refresh redraws both the toggled item and any item cleared by the loop.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while frameLayout is visible only hides it and consumes the key; the next
        // back press gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && frameLayout.getVisibility() == View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    /**
     * Loads videos off the main thread and installs the adapter in onPostExecute; until then
     * adapter is null.
     */
    private class LoadMediaTask extends AsyncTask<Integer, Integer, List<MediaEntity>> {
        @Override
        protected List<MediaEntity> doInBackground(Integer... integers) {
            return new MediaLoader().loadVideos();
        }

        @Override
        protected void onPostExecute(List<MediaEntity> mediaEntities) {
            adapter = new LocalVideoMediaAdapter(mediaEntities);
            adapter.setOnItemClickListener(VideoSelectActivity.this);
            recyclerView.setAdapter(adapter);
        }
    }

    static class UploadBean implements KeepBean {
        public String url;
    }
}
