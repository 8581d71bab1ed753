/*
 * Shows a list of red-packet tasks, with one row per RedPacketListEntity. Each row shows an icon,
 * name, description, date range and an "(finished/target)" progress label, plus a status button.
 * The button calls back into updateProgress so the label follows progress changes. When the entity
 * has a tip, a rule icon opens RedPacketTipDialog in text mode with that tip. Every row uses the
 * same holder type, whatever the view type.
 */
package cn.torvavel.news.user.redpacket.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.RedPacketListBean;
import cn.torvavel.news.user.databinding.ItemRedpacketListBinding;
import cn.torvavel.news.user.redpacket.RedPacketButton;
import cn.torvavel.news.user.redpacket.dialog.RedPacketTipDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.TimeUtils2;

import java.util.List;

public class RedPacketListAdapter extends BaseRecyclerAdapter<RedPacketListBean.RedPacketListEntity> {

    public RedPacketListAdapter(List<RedPacketListBean.RedPacketListEntity> mData) {
        super(mData);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekRedPacketListViewHolder(parent);
    }

    public class WeekRedPacketListViewHolder extends BaseRecyclerViewHolder<RedPacketListBean.RedPacketListEntity> {
        /**
         * Field initializers run after the super constructor has inflated item_redpacket_list, so
         * itemView already exists when this binding is created.
         */
        ItemRedpacketListBinding binding = ItemRedpacketListBinding.bind(itemView);
        private String tag;

        public WeekRedPacketListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_redpacket_list);
        }

        @Override
        public void bindView() {
            // Loads the entity's picture URL cropped to a circle, and falls back to the small
            // placeholder if the load fails.
            Glide.with(itemView.getContext())
                    .load(mData.getPic_url())
                    .error(R.mipmap.news_place_holder_zhe_small)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.leftIcon);

            binding.name.setText(mData.getName());
            binding.desc.setText(mData.getDescription());
            // The button gets the entity first; the listener set just below lets its task-progress
            // callbacks redraw this holder's progress label without a full rebind.
            binding.statusButton.setData(mData);
            updateProgress(mData.getTarget_num(), mData.getFinish_num());
            binding.statusButton.setNotifyItemStatusListener(new RedPacketButton.StatusChangeListener() {
                @Override
                public void onTaskProgress(int targetNum, int finishNum) {
                    updateProgress(targetNum, finishNum);
                }
            });

            // Both ends use the "yyyy/MM/dd HH:mm" pattern and are joined by an em dash after the
            // "活动日期" label.
            binding.date.setText(String.format("活动日期: %s—%s", TimeUtils2.formatDate(mData.getBegin_date(), "yyyy/MM/dd HH:mm"), TimeUtils2.formatDate(mData.getEnd_date(), "yyyy/MM/dd HH:mm")));

            // The rule icon is shown only when the tip is non-empty, so a row without rules has no
            // way to open the dialog.
            binding.ruleIcon.setVisibility(TextUtils.isEmpty(mData.getTip()) ? View.GONE : View.VISIBLE);
            binding.ruleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged before the tip check, so it is recorded even if no
                    // dialog follows.
                    Analytics.create(v.getContext(),
                                    "710004", "红包任务页", false)
                            .name("点击活动规则")
                            .build().send();

                    if (!TextUtils.isEmpty(mData.getTip())) {
                        // The dialog is shown only when the view's context is a FragmentActivity,
                        // because its support fragment manager is needed to add it.
                        if (v.getContext() instanceof FragmentActivity) {
                            FragmentActivity activity = (FragmentActivity) v.getContext();
                            Fragment fragment = new RedPacketTipDialog();
                            Bundle bundle = new Bundle();
                            // KEY_TYPE true makes RedPacketTipDialog use text mode, showing
                            // KEY_ARGS as plain text instead of loading it as a URL.
                            bundle.putBoolean(RedPacketTipDialog.KEY_TYPE, true);
                            bundle.putString(RedPacketTipDialog.KEY_ARGS, mData.getTip());
                            fragment.setArguments(bundle);
                            FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
                            tx.add(fragment, RedPacketTipDialog.class.getCanonicalName());
                            // commitAllowingStateLoss avoids the exception a normal commit throws
                            // once the activity state has been saved.
                            tx.commitAllowingStateLoss();
                        }
                    }
                }
            });
        }

        /**
         * Shows "(finishNum/targetNum)" only when the target is positive. For example, target 5
         * with 3 done shows "(3/5)", while a target of 0 or less hides the label.
         */
        public void updateProgress(int targetNum, int finishNum) {
            if (targetNum > 0) {
                binding.progress.setVisibility(View.VISIBLE);
                String progress = String.format("(%s/%s)", finishNum, targetNum);
                binding.progress.setText(progress);
            } else {
                binding.progress.setVisibility(View.GONE);
            }
        }

        public WeekRedPacketListViewHolder(ViewGroup parent, String tag) {
            this(parent);
            this.tag = tag;
        }
    }
}
