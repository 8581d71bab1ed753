/*
 * Shows one dismissible banner at a time, chosen from a map of pending overlays keyed by an int
 * type. addOverlay and removeOverlay edit the SparseArray, and updateDisplayList rebuilds the
 * adapter data as a one-item list holding the value with the smallest key, or null when none
 * remain. Holders come in two kinds, picked by the class of the stored value: an update notice and
 * an invite-code notice, both inflating the same layout. Clicking either holder first removes its
 * overlay through the adapter, which lets the next overlay show, then runs the tap or close
 * action.
 */
package com.selrovel.daily.news.ui.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.prefs.PrefsManager;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.bean.InviteCodeEntity;
import com.selrovel.daily.news.bean.PreloadApkBean;
import com.selrovel.daily.news.task.InviteCodeCloseTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeOverlayAdapter extends BaseRecyclerAdapter {
    private static final int NEW_VERSION_TYPE = 1;
    private static final int INVITE_CODE_TYPE = 2;
    /**
     * Keyed by a caller-chosen type. Putting a value under an existing key replaces the earlier
     * overlay.
     */
    private SparseArray<Object> overlays = new SparseArray<>();

    public HomeOverlayAdapter(int key, Object value) {
        // Starts with no data; addOverlay then builds the display list.
        super(null);
        addOverlay(key, value);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof PreloadApkBean) {
            return NEW_VERSION_TYPE;
        } else if (data instanceof InviteCodeEntity) {
            return INVITE_CODE_TYPE;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NEW_VERSION_TYPE:
                return new NewVersionViewHolder(parent, this);
            case INVITE_CODE_TYPE:
                return new InviteCodeViewHolder(parent, this);
            default:
                // Values of any other class get no holder here.
                return null;
        }
    }

    private void removeItem(int position) {
        if (datas != null && position >= 0 && position < datas.size()) {
            // Finds the key by matching the displayed object against the stored values.
            // indexOfValue compares by reference.
            int index = overlays.indexOfValue(datas.get(position));
            overlays.remove(overlays.keyAt(index));
            updateDisplayList();
            notifyDataSetChanged();
        }
    }

    /**
     * The display list is rebuilt at once. The lowest key wins, so adding a key smaller than the
     * current one changes which overlay is shown.
     */
    public void addOverlay(int type, Object overlay) {
        overlays.put(type, overlay);
        updateDisplayList();
    }

    public void removeOverlay(int type) {
        Object remove = overlays.get(type);
        overlays.remove(type);

        // Refreshes only when the removed overlay was the one on screen. Removing a hidden overlay
        // just drops it from the map.
        if (datas != null && datas.contains(remove)) {
            updateDisplayList();
            notifyDataSetChanged();
        }
    }

    // only the first overlay is shown at a time
    private void updateDisplayList() {
        List<Object> newList = null;
        if (overlays.size() > 0) {
            newList = new ArrayList<>();
            // SparseArray keeps keys sorted, so valueAt(0) belongs to the smallest key; with keys
            // 1 and 2, the value under 1 is shown.
            newList.add(overlays.valueAt(0));
        }
        // A null list is passed when nothing is pending.
        setData(newList);
    }

    /**
     * Update notice. Tapping the row installs the apk at the bean's path, and closing stores its
     * version under ignore_new_version_code.
     */
    static class NewVersionViewHolder extends BaseRecyclerViewHolder<PreloadApkBean> implements View.OnClickListener {
        @BindView(R2.id.tv_text)
        TextView mTvText;

        private HomeOverlayAdapter adapter;

        public NewVersionViewHolder(@NonNull ViewGroup parent, HomeOverlayAdapter adapter) {
            super(parent, R.layout.module_news_item_home_overlay);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // Row taps go to the same onClick as the close button, which tells the two apart by
            // the view it receives.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindView() {
            mTvText.setText(mData.getText());
        }

        @OnClick(R2.id.iv_close)
        @Override
        public void onClick(View v) {
            // Removal runs first for both the row and the close button.
            adapter.removeItem(getAdapterPosition());

            if (v == itemView) {
                if (mData != null && !TextUtils.isEmpty(mData.getPath())) {
                    AppUtils.installApk(new File(mData.getPath()));
                }
            } else if (v.getId() == R.id.iv_close) {
                PrefsManager.getInstance().put("ignore_new_version_code", mData.getVersion()).commit();
            }
        }
    }

    /**
     * Invite-code notice. Tapping opens the path /user/center/modify/info, and closing runs
     * InviteCodeCloseTask tagged with the item's context.
     */
    static class InviteCodeViewHolder extends BaseRecyclerViewHolder<InviteCodeEntity> implements View.OnClickListener {
        @BindView(R2.id.tv_text)
        TextView mTvText;

        private HomeOverlayAdapter adapter;

        public InviteCodeViewHolder(@NonNull ViewGroup parent, HomeOverlayAdapter adapter) {
            super(parent, R.layout.module_news_item_home_overlay);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindView() {
            mTvText.setText(mData.getText());
        }

        @OnClick(R2.id.iv_close)
        @Override
        public void onClick(View v) {
            adapter.removeItem(getAdapterPosition());

            if (v == itemView) {
                Nav.with(itemView.getContext()).toPath("/user/center/modify/info");
            } else if (v.getId() == R.id.iv_close) {
                // The task is built with a null argument and started through exe.
                new InviteCodeCloseTask(null).setTag(itemView.getContext()).exe();
            }
        }
    }
}
