/*
 * Backs a row of tappable labels in which the adapter's click handler keeps at most one PressItem
 * selected. The selected flag lives on the items themselves, in the list the caller passed in, so
 * the drawn state and getSelectedLabel read the same data. Each tap rewrites the flags, redraws
 * every row and then tells the listener.
 */
package cn.torvavel.news.user.press;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.torvavel.news.user.databinding.UserCenterPressItemFlexboxBinding;

import java.util.List;

/**
 * 报料标签: one label can be selected; a tap selects it (or clears it again) and tells the listener.
 */
public class LabelAdapter extends BaseAdapter {

    public interface OnLabelSelectedListener {
        void onMoreSelectionChanged();
    }

    /**
     * This is the caller's list, not a copy, so selection changes made here show through it.
     */
    private final List<PressItem> items;
    private OnLabelSelectedListener listener;

    public LabelAdapter(List<PressItem> items) {
        this.items = items;
    }

    public void setListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first item whose flag is set, or null when none is.
     */
    public String getSelectedLabel() {
        for (PressItem item : items) {
            if (item.selected) {
                return item.label;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PressItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is bound rather than inflated again.
        UserCenterPressItemFlexboxBinding binding = convertView == null
                ? UserCenterPressItemFlexboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : UserCenterPressItemFlexboxBinding.bind(convertView);
        final PressItem item = items.get(position);
        binding.userCenterPressLabel.setText(item.label);
        binding.userCenterPressLabel.setSelected(item.selected);
        // A new listener is attached on every bind so it captures this position's item, not the
        // one a recycled row showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is computed before clearing so that tapping the selected label deselects
                // it. With B selected, tapping B gives select=false, and after clearing nothing is
                // selected. Tapping C leaves C alone selected.
                boolean select = !item.selected;
                for (PressItem other : items) {
                    other.selected = false;
                }
                item.selected = select;
                // Every row is redrawn because the previously selected label elsewhere has changed
                // too.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onMoreSelectionChanged();
                }
            }
        });
        return binding.getRoot();
    }
}
