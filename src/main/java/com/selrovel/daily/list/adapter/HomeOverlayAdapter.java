/*
 * Shows at most one floating banner on the home screen, chosen from a keyed set of pending
 * overlays. A banner is either a new-version prompt backed by PreloadApkBean or an invite-code
 * prompt backed by InviteCodeEntity. Callers add or remove overlays by integer key, and each
 * change rebuilds the one-item list from that set. A tap on a banner or on its close icon first
 * drops it through removeOverlayAt, so the next overlay by key, if any, takes its place. Then the
 * banner performs its own action.
 */
package com.selrovel.daily.list.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.data.news.InviteCodeEntity;
import cn.torvavel.news.biz.core.data.news.PreloadApkBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.UpdateFirstLoginTask;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeOverlayAdapter extends BaseRecyclerAdapter {
    private static final int TYPE_NEW_VERSION = 1;
    private static final int TYPE_INVITE_CODE = 2;//邀请码
    /**
     * Pending overlays keyed by the caller. SparseArray keeps its keys ascending, so valueAt(0) is
     * the overlay with the smallest key.
     */
    private SparseArray<Object> overlays = new SparseArray<>();

    public HomeOverlayAdapter(int key, Object overlays) {
        super(null);
        addOverlay(key, overlays);
    }

    private void removeOverlayAt(int index) {
        if (datas != null && index >= 0 && index < datas.size()) {
            // Maps the displayed object back to its key. SparseArray.indexOfValue compares by
            // reference, so the instance shown must be the same one that was stored.
            int key = overlays.keyAt(overlays.indexOfValue(datas.get(index)));
            overlays.remove(key);
            refreshData();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list from the smallest-keyed overlay only. With keys 5 and 2 present, the
     * overlay under 2 is shown and the one under 5 waits. With no overlays the list is set to
     * null.
     */
    private void refreshData() {
        List data = null;
        if (overlays.size() > 0) {
            data = new ArrayList();
            data.add(overlays.valueAt(0));
        }
        setData(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object object = getData(position);
        if (object instanceof PreloadApkBean) {
            return TYPE_NEW_VERSION;
        } else if (object instanceof InviteCodeEntity){
            return TYPE_INVITE_CODE;
        }else {
            return super.getAbsItemViewType(position);
        }
    }

    public void addOverlay(int key, Object overlay) {
        overlays.put(key, overlay);
        refreshData();
    }

    /**
     * Removing a key that is not on screen changes only the pending set, so no redraw is
     * requested.
     */
    public void removeOverlay(int key) {
        Object overlay = overlays.get(key);
        overlays.remove(key);
        if (datas != null && datas.contains(overlay)) {
            refreshData();
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_NEW_VERSION:
                return new NewVersionViewHolder(parent,this);
            case TYPE_INVITE_CODE:
                return new InviteCodeViewHolder(parent,this);
            default:
                break;
        }
        return null;
    }

    /**
     * 悬浮新版本
     */
    static class NewVersionViewHolder extends BaseRecyclerViewHolder<PreloadApkBean> implements View.OnClickListener{
        @BindView(R2.id.tv_text) TextView mTvText;
        private HomeOverlayAdapter adapter;

        public NewVersionViewHolder(@NonNull ViewGroup parent, HomeOverlayAdapter adapter) {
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
            // Both the body and the close icon trigger removal first. This holder still keeps
            // mData, so the branches below can read it.
            adapter.removeOverlayAt(getAdapterPosition());
            if (v == itemView) {
                if (mData != null && !TextUtils.isEmpty(mData.getPath())) {
                    AppUtils.installApk(new File(mData.getPath()));
                }
            } else if (v.getId() == R.id.iv_close) {
                // Stores the shown version under this key, recording which version's prompt was
                // dismissed.
                ConfigStore.getInstance().put("ignore_new_version_code", mData.getVersion()).commit();
            }
        }
    }

    /**
     * 悬浮邀请码
     */
    static class InviteCodeViewHolder extends BaseRecyclerViewHolder<InviteCodeEntity> implements View.OnClickListener {
        @BindView(R2.id.tv_text) TextView mTvText;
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
            adapter.removeOverlayAt(getAdapterPosition());
            if (v == itemView) {
                // A tap on the body opens the profile-edit route. The close icon instead runs
                // UpdateFirstLoginTask with the row's context as its tag.
                Nav.fromContext(itemView.getContext()).toPath("/user/center/modify/info");
            } else if (v.getId() == R.id.iv_close) {
                new UpdateFirstLoginTask(null).setTag(itemView.getContext()).exe();
            }
        }
    }
}
