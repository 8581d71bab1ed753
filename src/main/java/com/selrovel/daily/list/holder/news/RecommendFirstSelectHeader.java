package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.databinding.ModuleNewsHeaderRecommendFirstSelectBinding;

/**
 * The card above the recommend list: type 1 offers to make the recommend channel the first page,
 * type 2 shows while it is the first page and lets the user turn that off.
 */
public class RecommendFirstSelectHeader extends HeaderItemHolder implements View.OnClickListener {

    private final int type;
    private final ModuleNewsHeaderRecommendFirstSelectBinding binding;

    public RecommendFirstSelectHeader(ViewGroup parent, int type) {
        this(ModuleNewsHeaderRecommendFirstSelectBinding.inflate(
                android.view.LayoutInflater.from(parent.getContext()), parent, false), type);
    }

    /**
     * Type 1 shows the offer panel and type 2 shows the turn-off panel; any other type shows
     * neither. The same listener serves all four buttons, and onClick tells them apart by
     * identity.
     */
    private RecommendFirstSelectHeader(ModuleNewsHeaderRecommendFirstSelectBinding binding, int type) {
        super(binding.getRoot());
        this.binding = binding;
        this.type = type;
        binding.rlRecommendHome.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.rlRecommendNotHome.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.tvHomeConfirm.setOnClickListener(this);
        binding.tvHomeCancel.setOnClickListener(this);
        binding.tvNotHomeConfirm.setOnClickListener(this);
        binding.tvNotHomeCancel.setOnClickListener(this);
    }

    public int getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        // Only the two confirm buttons write the setting: true from type 1's confirm, false from
        // type 2's. The cancel buttons change nothing and only fall through to the dismiss below.
        if (v == binding.tvHomeConfirm) {
            SettingManager.getInstance().setSettingRecommendOpen(true);
        } else if (v == binding.tvNotHomeConfirm) {
            SettingManager.getInstance().setSettingRecommendOpen(false);
        }
        // Every button press collapses the card, whatever the choice was.
        dismiss(true);
    }

    /** Collapses the card, or shows it again with false. */
    public void dismiss(boolean hide) {
        itemView.setVisibility(hide ? View.GONE : View.VISIBLE);
        // Params are null before the view is laid into a parent. In that case only the visibility
        // changes.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            // The height is set along with the visibility so the row's layout size follows it.
            // Showing the card again restores WRAP_CONTENT, not any earlier fixed height.
            params.height = hide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
        }
    }
}
