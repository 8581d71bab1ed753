/*
 * Shows local media as thumbnail rows with checkboxes and keeps a list of the entities the user
 * has checked, in pick order, capped at maxSelectCount. Each row's checkbox reports to the adapter
 * itself. The adapter finds the entity through the checkbox tag, updates its selected flag and the
 * list, then passes the change on to a SelectionListener. A limit of one acts as single select,
 * where a new pick replaces the old one. Larger limits reject the extra pick and report the limit
 * instead.
 */
package cn.torvavel.news.biz.core.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.selrovel.core.R;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaAdapter extends BaseRecyclerAdapter<MediaEntity> implements CompoundButton.OnCheckedChangeListener {

    private int maxSelectCount;
    private SelectionListener listener;
    /**
     * Holds the same objects as datas, in pick order.
     */
    private ArrayList<MediaEntity> selectedItems = new ArrayList<>();

    public LocalMediaAdapter(List<MediaEntity> datas, int maxSelectCount, SelectionListener listener) {
        super(datas);
        // Seeds the list from entities that arrive already flagged selected, so they count toward
        // the limit from the start.
        for (MediaEntity entity:datas){
            if(entity.isSelected()){
                selectedItems.add(entity);
            }
        }
        this.maxSelectCount = maxSelectCount;
        this.listener = listener;
    }

    private void clearSelection() {

        // Unflags every current pick and redraws its row. The rebind clears the tag before
        // unchecking, so it does not call back into onCheckedChanged.
        if (selectedItems != null) {
            for (MediaEntity entity : selectedItems) {
                entity.setSelected(false);
                int index = datas.indexOf(entity);
                if (index >= 0) {
                    notifyItemChanged(index);
                }
            }
            selectedItems.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it also changes the count used
     * for the limit.
     */
    public ArrayList<MediaEntity> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public LocalMediaViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalMediaViewHolder(parent, this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null tag means bindView is setting the box, and that change is ignored here.
        Object data = buttonView.getTag();
        if (data instanceof MediaEntity) {
            MediaEntity item = (MediaEntity) data;

            item.setSelected(isChecked);

            if (isChecked) {
                //限制选择数量
                if (selectedItems.size() == maxSelectCount && 1 != maxSelectCount) {
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    // Undoes the flag set above, since the pick was refused.
                    item.setSelected(false);
                    if (listener != null) {
                        listener.onSelectionLimitReached(maxSelectCount);
                    }
                    return;
                }
                // Single-select mode: a new pick replaces the previous one
                if(selectedItems.size()==maxSelectCount&&1==maxSelectCount){
                    clearSelection();
                }
                selectedItems.add(item);
            } else {
                // remove uses equals, which MediaEntity inherits from Object, so only this exact
                // object is dropped.
                selectedItems.remove(data);
            }

            if (null != listener) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }


    static class LocalMediaViewHolder extends BaseRecyclerViewHolder<MediaEntity> implements View.OnClickListener {
        ImageView thumbnail;
        CheckBox checkBox;

        LocalMediaViewHolder(ViewGroup parent, CompoundButton.OnCheckedChangeListener listener) {
            super(inflate(cn.torvavel.news.biz.core.R.layout.module_biz_local_media_select, parent, false));
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_picture);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            checkBox.setOnCheckedChangeListener(listener);
        }

        @Override
        public void bindView() {
            itemView.setOnClickListener(this);
            ImageLoader.with(thumbnail).load(mData.getPath()).thumbnail(ImageLoader.with(thumbnail).load(mData.getThumbnailPath())).into(thumbnail);
            // Clearing the tag before setChecked makes the adapter skip this change. The tag is
            // restored afterwards so that user taps are handled.
            checkBox.setTag(null);
            checkBox.setChecked(mData.isSelected());
            checkBox.setTag(mData);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                // Toggling the box fires its listener, so a tap anywhere on the row goes through
                // the same selection rules.
                checkBox.setChecked(!checkBox.isChecked());
            }

        }
    }


    public interface SelectionListener {
        void onSelectionLimitReached(int maxCount);

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

}
