/*
 * Shows the non-empty picture URLs of a live list item and opens an image browser at the tapped
 * picture. The constructor makes one false flag per non-empty URL, registers the adapter as its
 * own click listener, then loads the same filtered URLs as data, so flag and data indexes match. A
 * click puts all URLs, the tapped index and the flag array into a reused Bundle, sets the tapped
 * flag to true and navigates to the browse path.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.NativeLiveBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.common.SerializableSparseBooleanArray;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.zjxw.detail.ui.video.holder.VideoDetailPicAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailPicAdapter extends BaseRecyclerAdapter<NativeLiveBean.ListBean> implements OnItemClickListener {

    /**
     * Flags are keyed by position in the filtered list, and once set to true they stay true.
     */
    private SerializableSparseBooleanArray selectedPics = new SerializableSparseBooleanArray();
    private Bundle extras;

    /**
     * item must be non-null. One flag is made per non-empty entry of getPics(), so flag
     * indexes follow the filtered list.
     */
    public VideoDetailPicAdapter(NativeLiveBean.ListBean item) {
        super(null);
        int n = 0;
        for (int i = 0; i < item.getPics().size(); i++) {
            if (!TextUtils.isEmpty(item.getPics().get(i))) {
                selectedPics.put(n++, false);
            }
        }
        setOnItemClickListener(this);
        setPicData(item);
    }

    public void setPicData(NativeLiveBean.ListBean item) {
        // Raw list: the adapter's data actually holds the picture URLs
        List pics = new ArrayList<>();
        for (int i = 0; i < item.getPics().size(); i++) {
            if (!TextUtils.isEmpty(item.getPics().get(i))) {
                pics.add(item.getPics().get(i));
            }
        }
        setData(item == null ? null : pics);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoDetailPicAdapterHolder(viewGroup);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The Bundle is kept across clicks, so each click overwrites the keys stored by the one
        // before.
        if (extras == null)
            extras = new Bundle();
        if (datas != null && datas.size() > 0)
            extras.putStringArray("image_urls", datas.toArray(new String[datas.size()]));

        extras.putInt("image_index", position);

        // Positions outside the flag array add no flag; with 3 flags, a tap at position 3 changes
        // nothing.
        if (selectedPics != null && selectedPics != null && selectedPics.size() > position && !selectedPics.get(position)) {
            selectedPics.put(position, true);
        }
        extras.putSerializable("image_srcs", selectedPics);

        Nav nav = Nav.fromContext(view.getContext());
        nav.setExtras(extras).toPath("/detail/ImageBrowseActivity");
    }
}
