/*
 * Checks how BaseRecyclerAdapter places headers, data and footers in one list of positions. The
 * setup gives 3 items, two headers (the refresh header and one more) and two footers (the
 * load-more footer and one more), so positions 0–1 are headers, 2–4 are data and 5–6 are footers.
 * The tests cover view types, mapping positions back to data, the empty view, and item clicks that
 * report the data index.
 */
package com.selrovel.core.recycleView.adapter;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    private Application app;
    private TextAdapter adapter;

    static class TextHolder extends BaseRecyclerViewHolder<String> {
        TextHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
        }

        @Override
        public void bindView() {
            ((TextView) itemView).setText(mData);
        }
    }

    static class TextAdapter extends BaseRecyclerAdapter<String> {
        TextAdapter(List<String> data) {
            super(data);
        }

        @Override
        public int getAbsItemViewType(int position) {
            // Items starting with "#" get view type 1 and all others type 0, so the type mapping
            // can be told apart by position.
            return getData(position).startsWith("#") ? 1 : 0;
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextHolder(parent);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A mutable list, so the adapter can change it if it needs to.
        adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "#b", "c")));
        adapter.setHeaderRefresh(new View(app));
        adapter.addHeaderView(new View(app));
        adapter.setFooterLoadMore(new View(app));
        adapter.addFooterView(new View(app));
    }

    @Test
    public void positionsCountHeadersBeforeDataAndFootersAfter() {
        assertEquals(2, adapter.getHeaderCount());
        assertEquals(2, adapter.getFooterCount());
        // 2 headers + 3 items + 2 footers = 7.
        assertEquals(7, adapter.getItemCount());
        // isInnerPosition is true for the header and footer positions, such as 1 and 5, and false
        // for data positions 2 to 4.
        assertTrue(adapter.isInnerPosition(1));
        assertFalse(adapter.isInnerPosition(2));
        assertFalse(adapter.isInnerPosition(4));
        assertTrue(adapter.isInnerPosition(5));
        assertEquals(1, adapter.getItemViewType(3));
        assertEquals(0, adapter.getItemViewType(4));
        // Position 3 minus the 2 headers gives data index 1, which is "#b".
        assertEquals("#b", adapter.getData(adapter.cleanPosition(3)));
    }

    @Test
    public void emptyViewReplacesDataAndFooters() {
        adapter.setData(new ArrayList<String>());
        adapter.setEmptyView(new View(app));
        // With empty data and an empty view set, the footers are no longer counted.
        assertEquals(0, adapter.getFooterCount());
        // 2 headers + 1 empty view = 3, with the empty view at position 2 counted as inner.
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isInnerPosition(2));
    }

    @Test
    public void itemClickReportsTheDataPosition() {
        // A RecyclerView needs an activity context here, and it is measured and laid out by hand
        // below so that holders get created without a window.
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(app));
        FrameLayout.LayoutParams size = new FrameLayout.LayoutParams(480, 2000);
        list.setLayoutParams(size);
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new com.selrovel.core.recycleView.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                clicked[0] = position;
            }
        });
        list.setAdapter(adapter);
        // 2000 px of height is enough to lay out all 7 positions, so position 4 has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        // Adapter position 4 is data index 2, the item "c".
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(4);
        assertEquals("c", ((TextView) third.itemView).getText().toString());
        third.itemView.performClick();
        // The click listener gets the data index 2, not the adapter position 4.
        assertEquals(2, clicked[0]);
    }
}
