/*
 * Recycler adapter that builds every row as a SubscribeHolder, whatever the view type; the base
 * adapter stores the list and binds the rows.
 */
package cn.torvavel.news.robot.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.robot.holder.SubscribeHolder;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SubscribeAdapter extends BaseRecyclerAdapter {

    public SubscribeAdapter(List list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeHolder(parent) ;
    }


}
