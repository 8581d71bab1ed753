package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.RecommendBean;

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
public class LocalRecommendAllActivityTest {

    private static RecommendBean recommend(String id, String title) {
        RecommendBean bean = new RecommendBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setType(1);
        return bean;
    }

    @Test
    public void tappingARecommendationWithoutLinkOpensItsList() {
        DensityUtils.init(RuntimeEnvironment.getApplication());
        ArrayList<RecommendBean> recommends = new ArrayList<>();
        recommends.add(recommend("11", "便民服务"));
        recommends.add(recommend("12", "本地美食"));
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("data", recommends);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalRecommendAllActivity.class).putExtras(extras);

        LocalRecommendAllActivity activity = Robolectric.buildActivity(LocalRecommendAllActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Uri opened = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/news/local/recommend/list", opened.getPath());
        assertEquals("12", opened.getQueryParameter("id"));
        assertEquals("本地美食", opened.getQueryParameter("title"));
    }
}
