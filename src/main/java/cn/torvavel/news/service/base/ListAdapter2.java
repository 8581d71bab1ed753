/*
 * Base list adapter that serves items from a caller-supplied list and leaves layout choice and
 * binding to subclasses. getView inflates a row only when no recycled view is offered, wraps it in
 * a ViewHolder stored as the view's tag, and calls bindView for every position. Subclasses
 * therefore fill holder.itemView on each call, and getLayoutId is asked only when a new row is
 * inflated.
 */
package cn.torvavel.news.service.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapter2<T> extends BaseAdapter {

    private List<T> items;

    public ListAdapter2(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view requests no items.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            int layoutId = getLayoutId(position);
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    public abstract void bindView(int position, ViewHolder viewHolder);

    public abstract int getLayoutId(int position);

    public static class ViewHolder {
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
