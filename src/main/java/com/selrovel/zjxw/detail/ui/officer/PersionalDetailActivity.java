/*
 * Shows one officer's profile, fetched with the id passed in the intent extra "id". onCreate binds
 * the views and starts OfficerInfoTask, and that task's success callback hands the result to
 * bindData. bindData fills the header and builds a two-tab pager, giving both tab fragments the
 * same OfficalDetailBean under "fragment_persional_info". detailBean stays null until that
 * success, so a share tap before then does nothing.
 */
package com.selrovel.zjxw.detail.ui.officer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.OfficerInfoTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.ShareCollectTopBarHolder;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.officer.adapter.VideoPagerAdapter;
import com.selrovel.zjxw.detail.ui.officer.fragment.PersionalDetailInfoFragment;
import com.selrovel.zjxw.detail.ui.officer.fragment.PersionalRelateFragment;

/**
 * 官员详情: avatar, name, sex and introduction over two tabs, the resume and the related news.
 */
public class PersionalDetailActivity extends DailyActivity {
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.ly_container)
    FitWindowsLinearLayout mLyContailer;

    /**
     * Read once in onCreate and passed to the task as it is, even when the extra is missing and
     * the value is null.
     */
    private String officerId;
    /**
     * Set only by bindData; the share handler reads it, so it also serves as the loaded flag.
     */
    private OfficalDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_persional);
        ButterKnife.bind(this);
        officerId = getIntent().getStringExtra("id");
        loadData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup view) {
        return new ShareCollectTopBarHolder(view, this).getView();
    }

    private void loadData() {
        // setTag(this) tags the request with this activity, and the task's load view is the one
        // replaceLoad builds over mLyContailer.
        new OfficerInfoTask(new LoadCallback<OfficalDetailBean>() {
            @Override
            public void onSuccess(OfficalDetailBean data) {
                // A response without an officer is dropped silently, leaving the header empty and
                // share disabled.
                if (data != null && data.getOfficer() != null) {
                    bindData(data);
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // Errors show only as a toast with the server message; no view is filled.
                ToastUtil.showTextToast(getBaseContext(), errMsg);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mLyContailer)).exe(officerId);
    }

    private void bindData(OfficalDetailBean data) {
        // Stored first, so share works as soon as the header shows data.
        detailBean = data;
        OfficalDetailBean.OfficerBean officer = data.getOfficer();
        tvName.setText(officer.getName());
        tvSex.setText(officer.getSex());
        tvContent.setText(officer.getDescription());
        ImageLoader.with(ivAvatar).load(officer.getPic_url()).apply(ImageOptions.defaultOptions()).into(ivAvatar);
        // Both tabs receive this one bundle, so each fragment reads the whole detail bean under
        // the same key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_persional_info", data);
        VideoPagerAdapter pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(PersionalDetailInfoFragment.class, "履历", bundle);
        pagerAdapter.addFragment(PersionalRelateFragment.class, "相关新闻", bundle);
        // The tab strip is attached only after the pager has its adapter, so it can use the two
        // titles just added.
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
    }

    @OnClick(R2.id.iv_top_share)
    public void onClick(View v) {
        // ClickGuard drops repeated taps. A tap before the data arrives is ignored because
        // detailBean is still null.
        if (ClickGuard.isRepeatClick() || detailBean == null) {
            return;
        }
        // bindData runs only for a non-null officer, so officer is non-null here.
        OfficalDetailBean.OfficerBean officer = detailBean.getOfficer();
        ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false)
                .setTitle(officer.getName())
                .setTextContent(officer.getDescription())
                .setImgUri(officer.getPic_url())
                .setTargetUrl(officer.getShare_url()));
    }
}
