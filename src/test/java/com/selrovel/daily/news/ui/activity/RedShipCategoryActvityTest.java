package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.news.SeriableListBean;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedShipCategoryActvityTest {

    private static DataRedShipListBean.ClassListBean category(int id, String name) {
        DataRedShipListBean.ClassListBean bean = new DataRedShipListBean.ClassListBean();
        bean.setClass_id(id);
        bean.setClass_name(name);
        return bean;
    }

    @Test
    public void tappingACategoryOpensItsColumns() {
        DensityUtils.init(RuntimeEnvironment.getApplication());
        SeriableListBean list = new SeriableListBean();
        list.channelId = "7";
        list.channelName = "起航号";
        list.classListBeans = new ArrayList<>();
        list.classListBeans.add(category(1, "政务"));
        list.classListBeans.add(category(2, "媒体"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedShipCategoryActvity.class).putExtra("data", list);

        RedShipCategoryActvity activity = Robolectric.buildActivity(RedShipCategoryActvity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("/news/RedShipSingleCategoryActvity", opened.getData().getPath());
        DataRedShipListBean.ClassListBean chosen = (DataRedShipListBean.ClassListBean) opened.getSerializableExtra("data");
        assertEquals("媒体", chosen.getClass_name());
    }
}
