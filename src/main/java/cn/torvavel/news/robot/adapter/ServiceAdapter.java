/*
 * Recycler adapter that builds every row as a ServiceHolder, whatever the view type; the base
 * adapter keeps the item list and binds the rows.
 */
package cn.torvavel.news.robot.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.robot.holder.ServiceHolder;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ServiceAdapter extends BaseRecyclerAdapter {

    public ServiceAdapter(List list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(parent);
    }
}
