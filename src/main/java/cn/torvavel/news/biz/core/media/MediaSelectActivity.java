/*
 * A picture picker screen. onCreate reads from the Intent the maximum count, whether to show the
 * count, and the paths already chosen; it then sets up a three-column grid and asks for storage
 * permission. Once permission is granted, LoadMediaTask loads the pictures off the main thread,
 * marks those whose thumbnail path is among the chosen paths, and only then creates the
 * LocalMediaAdapter, so adapter stays null until loading ends. On Complete, the selected items go
 * back to the caller under KEY_DATA with RESULT_OK; a denial shows a message and closes the
 * screen.
 */
package cn.torvavel.news.biz.core.media;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.databinding.ModuleBizActivityMediaSelectBinding;

import com.bumptech.glide.Glide;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 图片选择界面
 */

public class MediaSelectActivity extends DailyActivity implements View.OnClickListener,
        LocalMediaAdapter.SelectionListener {

    /**
     * Extra keys shared with callers: KEY_MAX_NUM, KEY_SELECTED_IMAGE and KEY_SHOW_SELECTED_NUM
     * are read from the starting Intent, and KEY_DATA names the result list.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_MAX_NUM = "max_num";
    public static final String KEY_SELECTED_IMAGE = "selected_image";
    public static final String KEY_SHOW_SELECTED_NUM = "show_selected_num";
    private ModuleBizActivityMediaSelectBinding binding;
    private LocalMediaAdapter adapter;
    private int maxNum;
    private boolean showSelectedNum;
    /**
     * Paths chosen earlier; null when the caller passed none, in which case nothing starts
     * selected.
     */
    private ArrayList<String> selectedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleBizActivityMediaSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra only one picture may be picked, and the count view is shown unless the
        // caller passes false.
        maxNum = getIntent().getIntExtra(KEY_MAX_NUM, 1);
        showSelectedNum = getIntent().getBooleanExtra(KEY_SHOW_SELECTED_NUM, true);
        selectedImages = getIntent().getStringArrayListExtra(KEY_SELECTED_IMAGE);
        initView();
        requestStoragePermission();
    }

    @Override
    protected void onDestroy() {
        // Clears Glide's in-memory cache, which the grid of thumbnails has filled, before the
        // activity goes away.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.countView.setVisibility(showSelectedNum ? View.VISIBLE : View.GONE);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.addItemDecoration(new GridSpaceDivider(3.0F));
        // Shows 0 until the task has built the adapter and counted the pre-selected items.
        updateCount(0);
    }

    private void updateCount(int count) {
        binding.countView.setText(String.valueOf(count));
    }

    private void requestStoragePermission() {
        PermissionManager.getInstance().request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean b) {
                // The boolean argument is not read, so any grant starts a load.
                new LoadMediaTask().execute();
            }

            @Override
            public void onDenied(List<String> list) {
                Toast.makeText(getApplicationContext(), "选择图片需要访问权限", Toast.LENGTH_SHORT).show();
                // Closes without setting a result, so the caller receives the default cancelled
                // result.
                onBackPressed();
            }
        }, Permission.STORAGE_READE);
    }

    private void onCompleteClick() {
        // With nothing selected, or before loading has ended, no result is set and the screen
        // closes as if cancelled.
        if (adapter != null && !adapter.getSelectedItems().isEmpty()) {
            Intent intent = new Intent();
            // Copies the selection into a new ArrayList, because this extra takes an ArrayList of
            // Parcelables.
            intent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<>(adapter.getSelectedItems()));
            setResult(RESULT_OK, intent);
        }
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.tvComplete) {
            onCompleteClick();
        }
    }

    @Override
    public void onSelectionLimitReached(int maxCount) {
        // maxCount comes from the adapter, which was given maxNum.
        Toast.makeText(getApplicationContext(), "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Recounts the whole selection from the adapter instead of adding or subtracting one, so
        // the number stays right whichever item was toggled.
        updateCount(adapter.getSelectedItems().size());
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    private class LoadMediaTask extends AsyncTask<Integer, Integer, List<MediaEntity>> {
        @Override
        protected List<MediaEntity> doInBackground(Integer... integers) {
            // Runs on a background thread; AsyncTask then passes the list to onPostExecute on the
            // main thread.
            return new MediaLoader().loadImages();
        }

        @Override
        protected void onPostExecute(List<MediaEntity> mediaEntities) {
            // Matches by thumbnail path, so a chosen path that is not the thumbnail path of any
            // loaded item selects nothing.
            if (selectedImages != null) {
                for (MediaEntity entity : mediaEntities) {
                    entity.setSelected(selectedImages.contains(entity.getThumbnailPath()));
                }
            }
            adapter = new LocalMediaAdapter(mediaEntities, maxNum, MediaSelectActivity.this);
            binding.recycler.setAdapter(adapter);
            // Counts the pre-selected items so the number is right before the first tap.
            updateCount(adapter.getSelectedItems().size());
        }
    }
}
