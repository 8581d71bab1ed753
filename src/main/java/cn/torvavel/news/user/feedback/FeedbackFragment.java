/*
 * Collects feedback text and images and hands them to a presenter for submission. The EditText is
 * capped at 500 characters and shows a live "n/500" counter. A three-column grid shows up to three
 * picked images plus a trailing placeholder that works as the add button. The entities list is
 * shared with the adapter, so every change to it here is followed by a notify call. Picking goes
 * through a storage permission check and the media selection route, and the result arrives in
 * onActivityResult. Sending passes the text and the list to the presenter, which reports back
 * through showLoading, showError, showSubmitSuccess and hideLoading. onResult must supply the
 * presenter before a send or before onDestroyView.
 */
package cn.torvavel.news.user.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.media.MediaEntity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.Entity;
import cn.torvavel.news.user.api.bean.UploadImageEntity;
import cn.torvavel.news.user.api.bean.UploadImageException;

import com.selrovel.core.load.LoadingDialog;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedbackFragment extends Fragment implements FeedbackUploadImageAdapter.AdapterListener,
        TextWatcher, FeedbackContract.View2, View.OnClickListener {
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private static final int REQUEST_CODE_PERMISSION = 101;
    @BindView(R.id.feedback_image_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.feedback_input_view)
    EditText mInputFeedbackView;
    @BindView(R.id.feedback_input_count)
    TextView mInputCountView;

    private static final int GRID_SPAN_COUNT = 3;
    private static final int MAX_TEXT_LENGTH = 500;
    private static final int MAX_IMAGE_COUNT = 3;
    private Unbinder unbinder;
    private FeedbackUploadImageAdapter imageAdapter;
    /**
     * Shared by reference with imageAdapter. It holds UploadImageEntity items, newest first, and,
     * while fewer than three images are present, placeholderEntity at the end.
     */
    private List<Entity> entities;
    /**
     * A plain Entity rather than an UploadImageEntity, so the adapter draws it as the add tile and
     * containsImage skips it.
     */
    private Entity placeholderEntity;
    private FeedbackContract.Presenter presenter;
    private LoadingDialog loadingDialog;

    public FeedbackFragment() {
        // Required empty public constructor
    }


    /**
     * 添加图片到 list
     *
     * @param imagePath 需要添加的图片 path
     */
    private void addImage(String imagePath) {
        // 检查是否已经添加
        if (containsImage(imagePath)) {
            // Duplicate paths are ignored, so picking the same file twice keeps a single tile.
            return;
        }
        // 添加
        UploadImageEntity imageEntity = new UploadImageEntity();
        imageEntity.path = imagePath;
        // Inserting at the front keeps the placeholder last. Trace: [P] plus A gives [A,P], then B
        // gives [B,A,P], then C gives [C,B,A,P]. Size 4 reaches MAX_IMAGE_COUNT + 1, so P is
        // removed, leaving [C,B,A].
        entities.add(0, imageEntity);
        imageAdapter.notifyItemInserted(0);
        // 图片数量已满时移除占位 item
        if (entities.size() >= MAX_IMAGE_COUNT + 1) {
            entities.remove(placeholderEntity);
            imageAdapter.notifyDataSetChanged();
        }
    }

    private String getMediaPath(MediaEntity entity) {
        return entity.getThumbnailPath();
    }

    /**
     * 列表中是否包含 imagePath 的图片文件
     *
     * @param imagePath 图片路径
     * @return 是否包含图片路径
     */
    private boolean containsImage(String imagePath) {
        boolean result = false;
        // Only UploadImageEntity items are compared. TextUtils.equals treats two nulls as equal,
        // so a null imagePath matches an item whose path is also null.
        for (Entity entity : entities) {
            if (entity instanceof UploadImageEntity) {
                String path = ((UploadImageEntity) entity).path;
                if (TextUtils.equals(imagePath, path)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 将 imagePath 对应的 item 设置为上传失败
     *
     * @param imagePath 上传失败的图片文件路径
     */
    private void markImageFailed(final String imagePath) {
        // The list is walked on the calling thread, and each match is marked and refreshed on the
        // main thread through observeOn. Because addImage rejects duplicate paths, at most one
        // item can match.
        Observable.fromIterable(entities)
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity data) throws Exception {
                        return data instanceof UploadImageEntity;
                    }
                })
                .filter(new Predicate<Entity>() {
                    @Override
                    public boolean test(@NonNull Entity data) throws Exception {
                        return TextUtils.equals(((UploadImageEntity) data).path, imagePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity data) throws Exception {
                        UploadImageEntity imageEntity = (UploadImageEntity) data;
                        // 标记为失败
                        imageEntity.state = UploadImageEntity.UploadState.UPLOAD_ERROR;
                        // 通知刷新
                        imageAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initInputView() {
        // 添加长度过滤
        mInputFeedbackView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_LENGTH)});
        mInputFeedbackView.addTextChangedListener(this);
        // 初始化提示几个字的提示
        mInputCountView.setText(String.format(Locale.getDefault(), "%d/%d", 0, MAX_TEXT_LENGTH));
    }

    private void initRecyclerView() {
        // Runs from onCreateView, so each newly created view starts with a fresh list holding only
        // the placeholder; images picked into an earlier view are not carried over.
        entities = new ArrayList<>();

        // 占位 item
        placeholderEntity = new Entity();
        entities.add(placeholderEntity);
        // 初始化 adapter
        imageAdapter = new FeedbackUploadImageAdapter(entities, this);
        mRecyclerView.setAdapter(imageAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), GRID_SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showSubmitSuccess(String message) {
        // The message from the presenter is not shown. A fixed text is shown instead, and the host
        // activity is finished right after.
        Toast.makeText(DensityUtils.getContext(), "反馈信息成功!", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void onDelete(int position) {
        // Removes by index, then puts the placeholder back once fewer than three items remain.
        // Example: deleting index 1 from [C,B,A] gives [C,A], size 2, so P is appended, giving
        // [C,A,P]. From [B,A,P], a removal leaves [A,P], which already contains P, so nothing is
        // added.
        entities.remove(position);
        if (entities.size() < MAX_IMAGE_COUNT) {
            if (!entities.contains(placeholderEntity)) {
                entities.add(placeholderEntity);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddClick() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            Bundle bundle = new Bundle();
            // The add tile exists only while the placeholder is in the list, so size − 1 is the
            // image count. For example, [A,P] gives 3 − 1 = 2 more images allowed.
            bundle.putInt("max_num", 3 - (this.entities.size() - 1));
            Nav.fromFragment(this)
                    .setExtras(bundle)
                    .toPathForResult("/core/MediaSelectActivity", REQUEST_CODE_PICK_IMAGE);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onResult(FeedbackContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {
        // loadingDialog is created in onCreateView, so this method and showLoading rely on the
        // view having been created first.
        loadingDialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            mInputCountView.setText(String.format(Locale.getDefault(),
                    "%d/%d",
                    editable.length(), MAX_TEXT_LENGTH));

            if (editable.length() != 0) {
                // The text grows from size 13 to 15 once anything is typed, and goes back to 13
                // when the field is cleared.
                mInputFeedbackView.setTextSize(15);
            } else {
                mInputFeedbackView.setTextSize(13);
            }
            // Because of the length filter, this fires exactly when the text is at 500 characters,
            // including each later edit that leaves it at 500.
            if (editable.length() >= MAX_TEXT_LENGTH) {
                Toast.makeText(DensityUtils.getContext(), "字数过多", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // 获取需要上传的图片 path
            ArrayList<MediaEntity> pathList = data.getParcelableArrayListExtra("key_data");

            // 获取相册图片
            for (MediaEntity entity : pathList) {
                // Each item's thumbnail path goes through addImage. Duplicates are dropped there,
                // and the placeholder is removed once three images are present.
                addImage(getMediaPath(entity));
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps return here, before any validation or submission.
        if (ClickGuard.isFastClick()) return;

        String input = mInputFeedbackView.getText().toString();
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it passes this check and is
        // sent as is.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(DensityUtils.getContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        //点击反馈时，键盘自动收起
        DensityUtils.hideSoftInput(mInputCountView);
        // The list is passed as is, so it may still contain the placeholder Entity alongside the
        // UploadImageEntity items.
        presenter.submitFeedback(input, entities);
        new Analytics.AnalyticsBuilder(getContext(),"700030","AppTabClick",
                false).setEventName("点击发送按钮，发送\"意见反馈\"")
                .setPageType("意见反馈页").ignoreStringB("发送反馈意见").build().send();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_feedback, container, false);
        // Views must be bound before initInputView and initRecyclerView, because both use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        initInputView();
        initRecyclerView();
        loadingDialog = new LoadingDialog(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. presenter.run then disposes any pending
        // submission so that its callbacks no longer fire for this destroyed view.
        unbinder.unbind();
        presenter.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // 并不是用户点击禁止权限申请才会执行此回调,所以要判断权限是否申请成功.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限允许，则返回本页面，读取相册文件
                // 跳转到相册
                Bundle bundle = new Bundle();
                // Uses the same count as onAddClick, so a granted permission leads straight to the
                // picker with the same remaining number of images.
                bundle.putInt("max_num", 3 - (this.entities.size() - 1));
                Nav.fromFragment(this)
                        .setExtras(bundle)
                        .toPathForResult("/core/MediaSelectActivity", REQUEST_CODE_PICK_IMAGE);
            } else {
                Toast.makeText(DensityUtils.getContext(), "您没有读取文件的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()) {
            // Closes a dialog that is still showing when the fragment returns to the foreground.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable error) {
        // An UploadImageException names the image that failed, so that tile gets the failure tip.
        // Any other error shows its own message instead.
        if (error instanceof UploadImageException) {
            // 图片上传失败，需要标记错误图片
            markImageFailed(((UploadImageException) error).imagePath);
            ToastUtil.showTypedToast(getContext(), "图片上传失败", 1);
        } else {
            ToastUtil.showTypedToast(getContext(), error.getMessage(), 1);
        }
    }


}
