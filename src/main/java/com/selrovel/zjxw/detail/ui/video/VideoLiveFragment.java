package com.selrovel.zjxw.detail.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrovel.daily.news.ui.fragment.AbsListVideoFragment;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

/**
 * The live room tab of a native live ("fragment_detail_bean"): its list can hold playing videos,
 * which the screen looks up through findListPlayingView.
 */
public class VideoLiveFragment extends AbsListVideoFragment {

    @BindView(R2.id.lv_notice)
    RecyclerView mRecyclerView;

    @BindView(R2.id.fy_container)
    LinearLayout fyContainer;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_detail_fragment_video_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public ViewGroup findListPlayingView() {
        return super.findListPlayingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
