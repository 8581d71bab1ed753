/*
 * Drives a screen where a user files a news tip: a title, a body, a phone number, one label, an
 * optional location, and up to three images or one video. The fragment is the view half of a
 * presenter pair. Labels are loaded on start, and the submit button is enabled only while the
 * required fields are filled. The image grid and picker results both edit the shared
 * selectedEntities list, which the presenter receives on submit. Presenter callbacks show loading,
 * upload progress, errors and the final success dialog.
 */
package cn.torvavel.news.user.press;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.media.MediaEntity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.Entity;
import cn.torvavel.news.user.api.bean.UploadImageEntity;
import cn.torvavel.news.user.api.bean.UploadImageException;
import cn.torvavel.news.user.feedback.FeedbackUploadImageAdapter;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torvavel.news.location.Location;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.dialog.OkDialog;
import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.load.LoadingDialog;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserPressFragment extends BaseFragment implements
        UserPressContract.UserPressView, LoadViewHolder.RetryListener,
        FeedbackUploadImageAdapter.AdapterListener,
        LabelAdapter.OnLabelSelectedListener, Location.Listener {

    /**
     * Unlike MAX_IMAGE_COUNT, this constant is not read anywhere in this class.
     */
    private static final int MIN_IMAGE_COUNT = 3;
    /**
     * Caps the images: sent to the media picker as max_num, and also used to decide when the
     * trailing add placeholder is removed or restored.
     */
    private static final int MAX_IMAGE_COUNT = 3;
    /**
     * Shown as the denominator of the content counter and used as the toast threshold; this class
     * does not truncate the text itself.
     */
    private static final int MAX_CONTENT_LENGTH = 500;


    /**
     * Assigned only through setPresenter; the constructor does not keep the reference it creates.
     */
    private UserPressContract.Presenter presenter;
    private LabelAdapter labelAdapter;
    /**
     * Request codes that onActivityResult uses to tell the image picker result apart from the
     * video picker result.
     */
    private final static int REQUEST_IMAGE = 100;
    private final static int REQUEST_VIDEO = 101;
    private final static int REQUEST_PREVIEW = 111;
    /**
     * Created only in showLoading, so showLabelError and hideLoading depend on showLoading having
     * run first.
     */
    private LoadViewHolder loadViewHolder;

    @BindView(R.id.press_title)
    EditText mTitleView;
    @BindView(R.id.press_content)
    EditText mInputFeedbackView;
    @BindView(R.id.press_content_text_count)
    TextView mInputCountView;
    @BindView(R.id.feedback_label_container)
    GridView mLabelContainer;
    @BindView(R.id.feedback_location)
    TextView mLocationView;
    @BindView(R.id.press_mobile)
    EditText mMobileView;
    @BindView(R.id.press_submit)
    View mSubmitView;
    @BindView(R.id.press_refresh_location)
    View mLocationRefreshView;
    @BindView(R.id.press_rv_upload_image)
    RecyclerView mRecyclerView;
    @BindView(R.id.press_progress_bar_container)
    ViewGroup mProgressBarContainer;
    @BindView(R.id.press_content_container)
    View mContentView;
    @BindView(R.id.press_add_video_container)
    View mAddVideoView;
    @BindView(R.id.press_video_container)
    ViewGroup mVideoContainer;
    @BindView(R.id.press_video_thumbnail)
    ImageView mVideoThumbnail;
    @BindView(R.id.press_video_info_container)
    View mVideoInfoView;
    @BindView(R.id.press_video_time)
    TextView mVideoTimeView;
    @BindView(R.id.user_press_upload_video)
    RadioButton mVideoTypeView;


    /**
     * Null until a video is picked, reset to null by onDeleteVideo, and sent on submit only while
     * the video radio button is checked.
     */
    private String videoPath;
    private FeedbackUploadImageAdapter imageAdapter;
    private Unbinder unbinder;
    /**
     * Holds the picked images followed by addEntity while there is room for more. Images are
     * always inserted at index 0 so the placeholder stays last.
     */
    private List<Entity> selectedEntities = new ArrayList<>();
    /**
     * A plain Entity, not an UploadImageEntity, so every loop over the list skips it when
     * collecting paths.
     */
    private Entity addEntity;//添加图片的item
    /**
     * Created lazily on the first granted location request, then reused; stopped and destroyed in
     * onDestroyView.
     */
    private Location locationClient;


    public UserPressFragment() {
        // The new presenter is built with this view, and the result is not stored here.
        new UserPresenter(this, new PressRepository());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView, so bound views already exist when the label callbacks arrive.
        presenter.loadLabels();
    }

    @Override
    public void setPresenter(UserPressContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLabelError(Throwable e) {
        // On a label failure the content is shown again, with no labels present.
        loadViewHolder.showContent();
    }

    @Override
    public void showLabels(UserPressLabelResponse response) {
        // Wraps each label string from the response in a PressItem, keeping the response order.
        List<PressItem> items = new ArrayList<>();
        for (String label : response.label_list) {
            items.add(new PressItem(label));
        }
        labelAdapter = new LabelAdapter(items);
        // Registers this fragment so label selection changes reach onMoreSelectionChanged, which
        // re-checks the submit state.
        labelAdapter.setListener(this);
        mLabelContainer.setAdapter(labelAdapter);
    }

    @Override
    public void showSubmitResult(final UserPressResponse response) {
        final OkDialog dialog = new OkDialog(getActivity())
                .setMessage("已提交成功，感谢您的报料！我们将尽快致电核实内容，如被采纳，工作人员会联系您并给予相应稿费。").setConfirmText("确定");
        dialog.setOnConfirmListener(new OkDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {

                // The score toast appears only after the user confirms, and only when the response
                // asks for a popup. Example: task "报料" with 5 points gives "报料 +5分"; -2 gives
                // "-2分", because a negative number prints its own sign; 0 gives "+0分".
                if (response.score_notify != null && response.score_notify.isPopup()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(response.score_notify.getTask())) {
                        stringBuffer.append(response.score_notify.getTask()).append(" ");
                    }
                    if (response.score_notify.getObtained() >= 0) {
                        stringBuffer.append('+');
                    }
                    stringBuffer.append(response.score_notify.getObtained()).append("分");
                    ToastUtil.showTypedToast(DensityUtils.getContext(), stringBuffer, Toast.LENGTH_SHORT);
                }

                // Whether or not a toast is shown, confirming closes the hosting activity.
                getActivity().finish();
            }
        });
        dialog.show();

        // A success analytics event is sent as soon as the dialog is shown, not when it is
        // confirmed.
        new Analytics.AnalyticsBuilder(getContext(),
                "700053",
                "AppTabClick",
                false)
                .setEventName("用户报料成功")
                .setPageType("用户中心页")
                .ignoreStringB("用户报料")
                .build()
                .send();
    }

    @OnTextChanged(value = R.id.press_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputTitle(Editable editable) {
        updateSubmitState();
    }

    @OnTextChanged(value = R.id.press_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputContent(Editable editable) {
        //显示输入字数
        if (editable != null) {
            // Example: 120 characters displays "120/500"; the count uses the raw length, including
            // whitespace.
            mInputCountView.setText(String.format(Locale.getDefault(), "%d/%d", editable.length(), MAX_CONTENT_LENGTH));
            // At 500 or more characters this only warns. It fires again on every further change
            // while the length stays at or above the limit.
            if (editable.length() >= MAX_CONTENT_LENGTH) {
                Toast.makeText(DensityUtils.getApp(), "字数过多", Toast.LENGTH_SHORT).show();
            }
            updateSubmitState();
        }
    }

    @OnTextChanged(value = R.id.press_mobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMobile() {
        updateSubmitState();
    }

    /**
     * Enables submit only if title and content each contain a non-whitespace character, mobile is
     * non-empty, and a label is selected. A mobile of only spaces passes here but fails the format
     * check in onSubmit.
     */
    private void updateSubmitState() {
        String title = mTitleView.getText().toString();
        String content = mInputFeedbackView.getText().toString();
        String mobile = mMobileView.getText().toString();
        String label = null;
        // Before labels arrive labelAdapter is null, so label stays null and submit stays
        // disabled.
        if (labelAdapter != null) {
            label = labelAdapter.getSelectedLabel();
        }

        boolean enable = true;
        if (TextUtils.isEmpty(title) || TextUtils.getTrimmedLength(title) <= 0) {
            enable = false;
        }

        if (TextUtils.isEmpty(content) || TextUtils.getTrimmedLength(content) <= 0) {
            enable = false;
        }
        if (TextUtils.isEmpty(mobile)) {
            enable = false;
        }

        if (TextUtils.isEmpty(label)) {
            enable = false;
        }

        mSubmitView.setEnabled(enable);
    }

    /**
     * 标记一张图片为上传失败
     *
     * @param imagePath 上传失败的图片路径
     */
    private void markImageUploadFailed(String imagePath) {
        // Walks the selected entities, keeps image entries whose path equals imagePath, and
        // switches to the main thread before touching the adapter. The placeholder is dropped by
        // the first filter, so the cast in the second is always valid.
        Observable.fromIterable(selectedEntities)
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity s) throws Exception {
                        return s instanceof UploadImageEntity;
                    }
                })
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity s) throws Exception {
                        return TextUtils.equals(((UploadImageEntity) s).path, imagePath);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        ((UploadImageEntity) entity).state = UploadImageEntity.UploadState.UPLOAD_ERROR;
                        imageAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void showSubmitError(Throwable e) {
        // An image upload failure marks the offending thumbnail in the grid and shows a fixed
        // message. Any other error shows its own message.
        if (e instanceof UploadImageException) {
            //图片上传失败，标记图片为上传失败状态
            markImageUploadFailed(((UploadImageException) e).imagePath);
            //给出图片上传失败提示
            ToastUtil.showTypedToast(getContext(), "图片上传失败", Toast.LENGTH_LONG);
        } else {
            ToastUtil.showTypedToast(getContext(), e.getMessage(), Toast.LENGTH_LONG);
        }

    }

    @Override
    public void onItemClick(int position) {
        // Positions line up with this path list because images sit before the placeholder. For
        // example, with [c, b, a, add], position 1 opens b.
        ArrayList<String> paths = new ArrayList<>();
        for (Entity entity : selectedEntities) {
            if (entity instanceof UploadImageEntity) {
                paths.add(((UploadImageEntity) entity).path);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("values", paths);
        bundle.putInt("position", position);
        Nav.fromFragment(this).setExtras(bundle).toPathForResult("/native/image/preview", REQUEST_PREVIEW);
    }

    @Override
    public void onDelete(int position) {
        // After a removal, the placeholder is restored when there is room again. Example: three
        // images with no placeholder, delete one, size becomes 2, below 3, so the placeholder is
        // appended at the end.
        selectedEntities.remove(position);
        if (selectedEntities.size() < MAX_IMAGE_COUNT && !selectedEntities
                .contains(addEntity)) {
            selectedEntities.add(addEntity);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // A new holder is built on every call and replaces any earlier one.
        loadViewHolder = new LoadViewHolder(mContentView, mProgressBarContainer);
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void onRetry() {
        // Shows the content again before the reload; the reload may call showLoading again.
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
        }
        presenter.loadLabels();
    }

    @Override
    public void onMoreSelectionChanged() {
        updateSubmitState();
    }

    @Override
    public void hideLoading() {
        loadViewHolder.showContent();
    }

    @Override
    public void onAddClick() {
        //选择内库图片
        PermissionManager.get().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                Bundle bundle = new Bundle();
                ArrayList<String> paths = new ArrayList<>();
                //增加已选择的图片
                if (selectedEntities != null && selectedEntities.size() > 1) {
                    for (Entity entity : selectedEntities) {
                        if (entity instanceof UploadImageEntity) {
                            paths.add(((UploadImageEntity) entity).path);
                        }
                    }
                }
                // The picker gets the image cap and the current paths, presumably so it can
                // pre-select them; its result replaces the whole selection in onActivityResult.
                bundle.putInt("max_num", MAX_IMAGE_COUNT);
                bundle.putStringArrayList("selected_image", paths);

                Nav.fromFragment(UserPressFragment.this)
                        .setExtras(bundle)
                        .toPathForResult("/core/MediaSelectActivity", REQUEST_IMAGE);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // A plain denial sends the user to the settings dialog; the onElse outcome does
                // nothing here.
                PermissionManager.showSettingsDialog(UserPressFragment.this.getActivity());
            }

            @Override
            public void onElse(List<String> deniedPermission, List<String> noRationalePermissions) {

            }
        }, Permission.STORAGE_READE);
    }

    @Override
    public void hideUploading() {
        // Depends on showUploading having created loadingDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            List<MediaEntity> mediaEntities = data
                    .getParcelableArrayListExtra("key_data");
            // The picker returns the full new selection, so the list is reset to just the
            // placeholder before each returned thumbnail path is re-added.
            selectedEntities.clear();
            selectedEntities.add(addEntity);
            imageAdapter.notifyDataSetChanged();
            // Each item goes through addImage, so duplicates are skipped and the placeholder is
            // dropped once three images are present.
            for (MediaEntity mediaEntity : mediaEntities) {
                addImage(mediaEntity.getThumbnailPath());
            }
        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            // The video result carries its path, thumbnail and duration text as separate string
            // extras.
            String video = data.getStringExtra("key_data");
            String thumbnail = data.getStringExtra("video_thumbnail");
            String videoTime = data.getStringExtra("video_time");
            //绘制视频预览
            showVideo(video, thumbnail, videoTime);
        }
    }

    private void addImage(String thumbnailImage) {
        //已存在的图片不再添加
        if (containsImage(thumbnailImage)) {
            return;
        }
        UploadImageEntity entity = new UploadImageEntity();
        entity.path = thumbnailImage;
        // Inserting at the head keeps the placeholder last. Trace: [add] becomes [a, add], then
        // [b, a, add], then [c, b, a, add]; size 4 reaches MAX_IMAGE_COUNT + 1, so add is removed,
        // leaving [c, b, a].
        selectedEntities.add(0, entity);
        imageAdapter.notifyItemInserted(0);
        if (selectedEntities.size() >= MAX_IMAGE_COUNT + 1) {
            //去除追加按钮
            selectedEntities.remove(addEntity);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares by path only, which matches how markImageUploadFailed identifies an image.
     */
    private boolean containsImage(String thumbnailImage) {
        for (Entity entity : selectedEntities) {
            if (entity instanceof UploadImageEntity) {
                if (TextUtils.equals(thumbnailImage, ((UploadImageEntity) entity).path)) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.press_cancel)
    public void onCancel() {
        getActivity().finish();
    }

    @OnClick(R.id.press_submit)
    public void onSubmit() {
        String title = mTitleView.getText().toString();
        String content = mInputFeedbackView.getText().toString();
        String mobile = mMobileView.getText().toString();
        // Submit may be enabled for any non-empty mobile, so the format check happens here and
        // stops submission with a toast.
        if (!com.selrovel.core.utils.CheckUtils.isMobileNumber(mobile)) {
            Toast.makeText(getContext(), "手机号码格式错误,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        // labelAdapter is non-null here, because submit can only be enabled after
        // updateSubmitState has seen a selected label.
        String label = labelAdapter.getSelectedLabel();
        //组装请求参数
        Map<String, String> param = new HashMap<>();
        param.put("title", title);
        param.put("content", content);
        param.put("mobile", mobile);
        param.put("label", label);
        String rawLocation = mLocationView.getText().toString();
        //适配定位
        if (!TextUtils.equals("获取位置", rawLocation) && !TextUtils.equals("获取位置失败，请检查是否开启定位服务", rawLocation)) {
            param.put("location", mLocationView.getText().toString());//填入定位数据

        }

        // selectedEntities is passed as it is, placeholder included, in both branches. An empty
        // string rather than the stored path is sent when pictures are chosen, even if a video was
        // picked earlier.
        if (!mVideoTypeView.isChecked()) {
            presenter.submit(param, selectedEntities, "");
        } else {
            presenter.submit(param, selectedEntities, videoPath);
        }
    }

    @OnClick({R.id.press_refresh_location, R.id.feedback_location})
    public void refreshLocation() {
        //需要请求定位权限
        PermissionManager.get().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                // Reused across taps, so repeated refreshes restart the same client.
                if (locationClient == null) {
                    locationClient = new Location(getContext(), UserPressFragment.this);
                }
                locationClient.start();
            }

            @Override
            public void onElse(List<String> deniedPermission, List<String> noRationalePermissions) {
                // The onElse and onDenied outcomes both show the failure text that onSubmit
                // filters out.
                mLocationView.setText("获取位置失败，请检查是否开启定位服务");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                mLocationView.setText("获取位置失败，请检查是否开启定位服务");
            }
        }, Permission.LOCATION_COARSE);
    }

    @OnClick(R.id.press_add_video_container)
    public void addVideo(View view) {
        PermissionManager.get().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                Nav.fromFragment(UserPressFragment.this)
                        .toPathForResult("/native/select/video", REQUEST_VIDEO);
            }

            @Override
            public void onElse(List<String> deniedPermission, List<String> noRationalePermissions) {

            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                PermissionManager.showSettingsDialog(UserPressFragment.this.getActivity());
            }
        }, Permission.STORAGE_READE);
    }

    @OnCheckedChanged({R.id.user_press_upload_pic, R.id.user_press_upload_video})
    public void switchUploadType(CompoundButton compoundButton, boolean checked) {
        int id = compoundButton.getId();
        // Each radio button fires for both checking and unchecking. Only the checked event is
        // acted on, so a switch is handled once by whichever button became checked.
        if (id == R.id.user_press_upload_pic && checked) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
        } else if (id == R.id.user_press_upload_video && checked) {
            mRecyclerView.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A successful fix with an empty address leaves the current text unchanged; the refresh
        // control is revealed only after a real address arrives.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (!TextUtils.isEmpty(location.getAddress())) {
                mLocationView.setText(location.getAddress());
                mLocationRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            mLocationView.setText("获取位置失败，请检查是否开启定位服务");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a registered user's stored phone number overwrites whatever was
        // typed in the mobile field.
        if (UserSessionManager.getInstance().isRegistered()) {
            AccountBean accountBean = UserSessionManager.getInstance().getAccount();
            if (accountBean != null) {
                String userMobile = accountBean.getPhone_number();
                if (!TextUtils.isEmpty(userMobile)) {
                    mMobileView.setText(userMobile);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached along with the views, so later presenter callbacks must not
        // reach unbound views.
        unbinder.unbind();
        presenter.detach();

        if (locationClient != null) {
            locationClient.stop();
            locationClient.destroy();
        }
    }

    //初始化图片上传网格
    private void initRecyclerView() {
        // A fresh list and placeholder are created on each view creation. imageAdapter shares this
        // list, so the adds and removes elsewhere are what it displays.
        selectedEntities = new ArrayList<>();
        addEntity = new Entity();
        selectedEntities.add(addEntity);
        imageAdapter = new FeedbackUploadImageAdapter(selectedEntities, this);
        mRecyclerView.setAdapter(imageAdapter);
        // Three columns matches the three-image cap. Catching IndexOutOfBoundsException lets a
        // layout pass that hits it print the trace instead of throwing.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_press, container, false);
        // Binding must come before initRecyclerView, which uses the bound mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void showVideo(String path, String thumbnail, String videoTime) {
        // Only the path is kept for submission; the thumbnail and duration are used just for the
        // preview.
        videoPath = path;
        mAddVideoView.setVisibility(View.GONE);
        mVideoInfoView.setVisibility(View.VISIBLE);
        mVideoTimeView.setText(videoTime);
        // The thumbnail is center-cropped and then given 8 dp rounded corners, in that order.
        Glide.with(this)
                .load(thumbnail)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners(DensityUtils.dp2px(8.0F))))
                .into(mVideoThumbnail);
    }

    @OnClick(R.id.press_delete_video)
    public void onDeleteVideo(View view) {
        // Restores the add button and clears the path, so a later submit in video mode sends null.
        mAddVideoView.setVisibility(View.VISIBLE);
        mVideoInfoView.setVisibility(View.GONE);
        videoPath = null;
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showUploading() {
        // Created lazily once and reused for later uploads.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

}
