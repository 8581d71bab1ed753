/*
 * Shows the cities grouped under the current city in a four-column grid, where items can be
 * dragged to reorder or tapped to select. A long press on a city starts a drag through the
 * ItemTouchHelper and vibrates briefly. A tap records that city and leaves the screen. On finish,
 * a changed order is written back to CityCache. When the order changed or a city was chosen, an OK
 * result carries the changed flag and the chosen city's id.
 */
package com.selrovel.daily.local.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.db.CityCache;

import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.recycleView.listener.OnItemLongClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.local.ui.adapter.ManageCityAdapter;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.helper.DefaultItemTouchCallback;

/**
 * 频道管理
 */

public class ManageCityActivity extends DailyActivity implements OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ManageCityAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private CityBean selectedCity;

    /**
     * Used as the grid's column count and as the span of the full-width row in the span lookup.
     */
    private int spanCount = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_local_activity_manage_city);
        ButterKnife.bind(this);
        setupRecycler();
    }

    @Override
    protected View onCreateTopBar(ViewGroup mContainer) {
        return TopBarFactory.create(mContainer, this, "管理频道").getView();
    }

    private void setupRecycler() {

        CityCache citiesCache = CityCache.get();
        adapter = new ManageCityAdapter(citiesCache.getCitiesByCity(citiesCache.getCurrentCity()));
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        mRecycler.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the position equal to getHeaderCount() spans every column. With a header
                // count of 0, position 0 takes all 4 columns and each later position takes 1.
                return position == adapter.getHeaderCount() ? spanCount : 1;
            }
        });
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new GridSpaceDivider(14.0F));

        // Kept in a field because onItemLongClick starts drags through it.
        itemTouchHelper = new ItemTouchHelper(new DefaultItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(mRecycler);
    }

    @Override
    public void onItemClick(View view, int position) {
        Object object = adapter.getData(position);
        if (object instanceof CityBean) {
            // Set before onBackPressed so that finish can put it into the result.
            selectedCity = (CityBean) object;
            onBackPressed();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        Object object = adapter.getData(position);
        if (object instanceof CityBean) {
            // The view must be a direct child of mRecycler for getChildViewHolder to find its
            // holder.
            RecyclerView.ViewHolder viewHolder = mRecycler.getChildViewHolder(view);
            itemTouchHelper.startDrag(viewHolder);
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(20);
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Read once so that the saved order and the result flag agree.
        boolean changed = adapter.hasChanged();
        if (changed) {
            CityCache.get().updateSortCities(adapter.getCities());
        }

        if (changed || null != selectedCity) {
            Intent intent = new Intent();
            intent.putExtra("channel_changed", changed);
            if (selectedCity != null) {
                // The long id is narrowed to int, so an id outside int range wraps.
                intent.putExtra("channel_click_id", Long.valueOf(selectedCity.getId()).intValue());
            }
            // With no change and no selection, no result is set and the caller gets the default.
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

}
