/*
 * Shows the logged-in user's red-packet task list in a RecyclerView with a banner header and a
 * footer image. loadRedPacketList fetches the list and hands it to showList, which builds the
 * adapter once and afterwards only rebinds the header and rows. The list reloads on each onResume
 * for a logged-in user, on a local RELOAD_ACTION broadcast, and after a reward claim fails or its
 * tip dialog closes. Reward claims enter through receiveRedPacket, which a hosted RedPacketButton
 * calls directly, or which onActivityResult calls once the license screen returns a packet id.
 */
package cn.torvavel.news.user.redpacket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.RedPacketListBean;
import cn.torvavel.news.user.api.bean.RedPacketReceviedBean;
import cn.torvavel.news.user.request.ReceiveRedPacketRequest;
import cn.torvavel.news.user.request.RedPacketListRequest;
import cn.torvavel.news.user.databinding.ActivityRedPacketBinding;
import cn.torvavel.news.user.redpacket.adapter.RedPacketListAdapter;
import cn.torvavel.news.user.redpacket.dialog.RedPacketTipDialog;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.ToastUtils;
import lib.core.api.callback.ResultCallback;

public class RedPacketActivity extends DailyActivity implements View.OnClickListener {

    private ActivityRedPacketBinding binding;

    private RedPacketListAdapter adapter;
    /**
     * Scroll distance in pixels past which the toolbar switches to a white background and the
     * ic_back icon; it is computed once from 70dp when the instance is built.
     */
    private int headerThresholdPx = DensityUtils.dp2px(70);
    /**
     * Running total of vertical scroll deltas. The scroll listener in initView is the only place
     * that changes it.
     */
    private int scrollY;
    /**
     * Created by the first successful showList; null before that, so showList checks it before
     * rebinding.
     */
    private RedPacketHeader header;
    /**
     * Local broadcast action that forces a list reload; RedPacketButton sends it when a task claim
     * fails.
     */
    public static final String RELOAD_ACTION = "reload_redpacket_list";
    private BroadcastReceiver receiver;
    /**
     * Set after the first load starts. It makes the first request show a full loading view over
     * the container and later reloads use a shortest time instead.
     */
    private boolean dataRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the fullscreen window flag so the status bar is shown on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityRedPacketBinding.inflate(getLayoutInflater());
        setContentView((binding.getRoot()));
        // The receiver reloads the list on every RELOAD_ACTION broadcast; it stays registered
        // until onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(RELOAD_ACTION);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadRedPacketList();
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        // Only sets up views; the first data load happens in onResume, which runs after onCreate.
        initView();
    }


    /**
     * The first call builds the adapter, empty view, header and footer and attaches them; later
     * calls only rebind the header banner and swap the rows, so the footer margin picked here
     * reflects only the first list size.
     */
    private void showList(RedPacketListBean listBean) {
        if (null == adapter) {
            adapter = new RedPacketListAdapter(listBean.getRed_packet_list());
            adapter.setEmptyView(new EmptyPageHolder(binding.rvRedPacket,
                    EmptyPageHolder.Builder.create().content("当前暂无福利任务，敬请期待…").resId(R.mipmap.icon_redpacket_empty)).getItemView());
            header = new RedPacketHeader(binding.rvRedPacket);
            header.bindData(listBean);
            adapter.addHeaderView(header.getItemView());
            RedPacketFooterViewHolder footerViewHolder = new RedPacketFooterViewHolder(binding.rvRedPacket);
            ImageView ivFooter = (ImageView) footerViewHolder.findViewById(R.id.iv_footer);
            // Footer spacing depends on the first row count: one task sets a 120dp top margin and
            // two tasks set 20dp. Zero, or three or more, keep the layout's own margin.
            if (listBean.getRed_packet_list() != null) {
                if (listBean.getRed_packet_list().size() == 1) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFooter.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2px(120);
                } else if (listBean.getRed_packet_list().size() == 2) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFooter.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2px(20);
                }
            }
            adapter.addFooterView(footerViewHolder.getItemView());
            binding.rvRedPacket.setAdapter(adapter);
        } else {
            if (null != header) {
                header.bindData(listBean);
            }
            adapter.setData(listBean.getRed_packet_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call builds and runs a new request. A null success body, an error or a cancel leaves
     * the current list unchanged.
     */
    private void loadRedPacketList() {
        RedPacketListRequest redPacketListRequest = new
                RedPacketListRequest(new ResultCallback<RedPacketListBean>() {
                    @Override
                    public void onSuccess(RedPacketListBean redPacketListBean) {
                        if (redPacketListBean == null) {
                            return;
                        }
                        showList(redPacketListBean);
                    }

                    @Override
                    public void onError(String reason, int code) {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // On the very first load, the LoadViewHolder's loading state covers redPacketContainer.
        // Broadcast or resume reloads skip it and set a 1000 ms shortest time instead.
        if (!dataRequested) {
            redPacketListRequest.bindLoadViewHolder(new LoadViewHolder(binding.redPacketContainer, null));
        } else {
            redPacketListRequest.setShortestMs(1000);
        }
        redPacketListRequest.setTag(this);
        redPacketListRequest.exe();
        // Set after exe regardless of outcome, so even a failed first load means later calls never
        // bind the loading view again.
        dataRequested = true;
    }

    private void initView() {
        binding.rvRedPacket.setLayoutManager(new LinearLayoutManager(this));

        // Example, if 70dp comes to 140px: scrolling 100 then 50 gives scrollY 150, turning the
        // toolbar white with ic_back. Scrolling back up by 20 gives 130, turning it transparent
        // with ic_back_w.
        binding.rvRedPacket.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                if (scrollY >= headerThresholdPx) {
                    binding.clToolbar.setBackgroundColor(Color.WHITE);
                    binding.ivBack.setImageDrawable((getResources().getDrawable(R.mipmap.ic_back)));
                } else {
                    binding.clToolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.ivBack.setImageDrawable((getResources().getDrawable(R.mipmap.ic_back_w)));
                }
            }
        });
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Claims the reward for one packet id. RedPacketButton calls it when the license was already
     * agreed, and onActivityResult calls it after agreement.
     */
    public void receiveRedPacket(String redPacketId) {
        ReceiveRedPacketRequest receiveRedPacketRequest = new ReceiveRedPacketRequest(new ResultCallback<RedPacketReceviedBean>() {
            @Override
            public void onSuccess(RedPacketReceviedBean data) {
                // A missing body or red packet shows nothing and triggers no reload.
                if (data == null || data.getRed_packet() == null) {
                    return;
                }
                RedPacketTipDialog redPacketTipDialog = new RedPacketTipDialog();
                Bundle arguments = new Bundle();
                // Dialog arguments are the type flag false and the claimed packet's URL.
                arguments.putBoolean(RedPacketTipDialog.KEY_TYPE, false);
                arguments.putString(RedPacketTipDialog.KEY_ARGS, data.getRed_packet().getUrl());
                redPacketTipDialog.setArguments(arguments);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(redPacketTipDialog, RedPacketTipDialog.class.getCanonicalName());
                // The close listener is set before commit, so closing the tip dialog always
                // refetches the list.
                redPacketTipDialog.setCloseListener(new RedPacketTipDialog.CloseListener() {
                    @Override
                    public void onClose() {
                        loadRedPacketList();
                    }
                });
                // The callback is asynchronous and may arrive after the activity saved its state;
                // commitAllowingStateLoss lets the add go through instead of throwing.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onError(String reason, int code) {
                // A failed claim shows the server reason and refetches the list.
                ToastUtils.show(DensityUtils.getContext(), reason);
                loadRedPacketList();
            }

            @Override
            public void onCancel() {

            }
        });
        receiveRedPacketRequest.exe(redPacketId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the license screen's result is handled. A cancelled license screen never calls
        // setResult, so data is null and nothing is claimed.
        if (requestCode == RedPacketLicenseActivity.REQUEST_CODE) {
            if (data != null && data.getExtras() != null) {
                String redPacketId = data.getExtras().getString(RedPacketLicenseActivity.EXTRA_RED_PACKET_ID);
                if (!TextUtils.isEmpty(redPacketId)) {
                    receiveRedPacket(redPacketId);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-out users get no request, so the list stays empty until they log in and return.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            loadRedPacketList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so broadcasts stop reaching a destroyed
        // activity.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }
}
