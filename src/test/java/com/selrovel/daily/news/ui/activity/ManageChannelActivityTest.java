package com.selrovel.daily.news.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.db.ChannelCache;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManageChannelActivityTest {

    private static ChannelBean channel(long id, String name, boolean selected) {
        ChannelBean bean = new ChannelBean();
        bean.setId(id);
        bean.setName(name);
        bean.setNav_parameter(String.valueOf(id));
        bean.setSelected(selected);
        bean.setSortKey((int) id);
        return bean;
    }

    @Test
    public void tappingAMoreChannelAddsItToTheTabsAndReportsTheChange() {
        DensityUtils.init(RuntimeEnvironment.getApplication());
        ChannelBean local = channel(3, "本地", false);
        ChannelCache.get().saveChannels(new ArrayList<>(Arrays.asList(
                channel(1, "推荐", true), channel(2, "要闻", true), local)));

        ActivityController<ManageChannelActivity> controller =
                Robolectric.buildActivity(ManageChannelActivity.class).setup();
        ManageChannelActivity activity = controller.get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        shadowOf(Looper.getMainLooper()).idle();

        // [top, 推荐, 要闻, more, 本地]
        recycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        activity.finish();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("channel_changed", false));
        List<ChannelBean> tabs = ChannelCache.get().getTabChannels();
        assertEquals(3, tabs.size());
        assertTrue(tabs.contains(local));
    }
}
