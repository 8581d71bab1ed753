/*
 * A list header that shows the banner of the latest RedPacketListBean and a reward-account entry.
 * bindData stores the bean and loads its banner, using a default image on error. The account tap
 * sends logged-out users to login. For logged-in users it opens the bean's account URL when
 * present and sends an analytics event.
 */
package cn.torvavel.news.user.redpacket;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.RedPacketListBean;
import cn.torvavel.news.user.databinding.RedpacketHeaderBinding;

import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.HeaderItemHolder;

public class RedPacketHeader extends HeaderItemHolder {
    private RedpacketHeaderBinding binding;
    /**
     * The latest bean from bindData; the click handler reads it at tap time, so rebinding changes
     * the target URL.
     */
    private RedPacketListBean data;

    public RedPacketHeader(@NonNull ViewGroup parent) {
        super(parent, R.layout.redpacket_header);
        // Creates the binding, which bindData needs for binding.banner; running it in the
        // constructor guarantees that order.
        setupClickListener();
    }

    public void bindData(RedPacketListBean redPacketListBean) {
        data = redPacketListBean;
        // A null bean clears the stored data but leaves the previous banner image in place.
        if (redPacketListBean != null) {
            GlideApp.with(getItemView().getContext()).load(redPacketListBean.getBanner_pic_url()).error(R.mipmap.module_bg_redpacket_banner_default).into(binding.banner);
        }
    }

    public void setupClickListener() {
        binding = RedpacketHeaderBinding.bind(itemView);
        binding.account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSessionManager.getInstance().isLoggedIn()) {
                    Nav.fromContext(itemView.getContext()).toPath("/login/LoginActivity");
                } else {
                    if (data != null && data.getPacket_account() != null && !TextUtils.isEmpty(data.getPacket_account().getYpt_packet_url())) {
                        Nav.fromContext(itemView.getContext()).toUrl(data.getPacket_account().getYpt_packet_url());
                    }
                    // Sent on every logged-in tap, even when there is no URL to open.
                    Analytics.create(itemView.getContext(), "710001", "红包任务页", false).actionName("点击我的奖励账户").build().send();
                }
            }
        });
    }
}
