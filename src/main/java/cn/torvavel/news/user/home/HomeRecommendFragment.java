/*
 * Shows the user's personal recommendations as a three-column grid of images in the user center.
 * Account info updates from the base fragment decide visibility: a non-empty recommendation list
 * gets a fresh RecyclerAdapter, and anything else hides the list. Tapping a tile navigates to that
 * entry's url and sends an analytics event carrying the same url.
 */
package cn.torvavel.news.user.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.databinding.FragmentUserHomeRecommendBinding;

import com.bumptech.glide.Glide;
import com.selrovel.core.utils.DensityUtils;

import java.util.List;

public class HomeRecommendFragment extends BaseUserCenterFragment {
    private RecyclerAdapter recommendAdapter;
    FragmentUserHomeRecommendBinding binding;

    /**
     * Makes a new layout manager and adapter on every call, replacing whatever the grid showed
     * before.
     */
    private void showRecommendations(UserCenterResponse.DataBean info)
    {
        binding.rvRecommend.setVisibility(View.VISIBLE);
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(getContext(),3));
        recommendAdapter = new RecyclerAdapter(getLayoutInflater(),getContext(),info.personal_recommend_list);
        binding.rvRecommend.setAdapter(recommendAdapter);

    }
    /**
     * Login and logout need no handling here, since the grid follows account info updates alone.
     */
    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean info) {

    }

    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean info) {
        // A null info, a null list and an empty list all hide the grid with GONE, so it takes no
        // space.
        if(info!=null && info.personal_recommend_list!=null && info.personal_recommend_list.size()!=0)
            showRecommendations(info);
        else
            binding.rvRecommend.setVisibility(View.GONE);
    }

    @Override
    protected void onLogout() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home_recommend, container, false);
        binding = FragmentUserHomeRecommendBinding.bind(view);
        binding.rvRecommend.setFocusable(false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds one tile: the image and the clickable container around it.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        RelativeLayout holder;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.user_home_recommend_image);
            holder = itemView.findViewById(R.id.user_home_recommend_holder);
        }

        public RelativeLayout getHolder() {
            return holder;
        }

        public ImageView getImage() {
            return image;
        }
    }



    /**
     * Non-static so that click handling can reach the fragment's getActivity for navigation.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<RecommendViewHolder> {


        private LayoutInflater inflater;
        private List<UserCenterResponse.DataBean.PersonalRecommendListBean> items;
        private Context context;


        public RecyclerAdapter(LayoutInflater inflater, Context context, List<UserCenterResponse.DataBean.PersonalRecommendListBean> items) {
            this.inflater = inflater;
            this.context = context;
            this.items = items;
        }


        @Override
        public int getItemCount() {
            // items must be non-null; onAccountInfoUpdated builds the adapter only with a
            // non-empty list.
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendViewHolder viewHolder, int position) {
            UserCenterResponse.DataBean.PersonalRecommendListBean item = items.get(position);
            ImageView imgView = viewHolder.getImage();
            // Glide.with(imgView) ties the load to the view, so rebinding a recycled holder
            // replaces its earlier request.
            Glide.with(imgView)
                    .load(item.pic_url)
                    .into(imgView);
            viewHolder.getHolder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when the holder was bound; the check keeps the
                    // lookup within the list.
                    if (null != items && position < items.size()) {
                        Nav.fromActivity(getActivity()).to(items.get(position).url);
                        // The link url records which recommendation was opened.
                        Analytics.create(DensityUtils.getContext(),"110001","用户中心页",false)
                                .setLinkUrl(items.get(position).url)
                                .build()
                                .send();
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View cardView = inflater.inflate(R.layout.item_user_home_recommend,viewGroup,false);
            return new RecommendViewHolder(cardView);
        }
    }


}
