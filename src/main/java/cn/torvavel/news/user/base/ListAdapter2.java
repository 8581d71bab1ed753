/*
 * Generic BaseAdapter over a list. Subclasses supply a layout id and bind data into a ViewHolder,
 * while getView handles inflation and reuses views through the view tag.
 */
package cn.torvavel.news.user.base;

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

    public abstract int getLayoutId(int position);

    public abstract void bindView(int position, ViewHolder v);

    @Override
    public int getCount() {
        // A null list is reported as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // getLayoutId is consulted only here, at inflation; a recycled view keeps the layout
            // it was first inflated with, because its holder comes back from the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(position), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled views, so bindView must reset every field it sets.
        bindView(position, holder);
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }
}
