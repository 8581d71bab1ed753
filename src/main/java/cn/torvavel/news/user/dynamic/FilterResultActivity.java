/*
 * Shows filter results. It reads the chosen mode and dates from the launching Intent's extras,
 * places a FilterResultFragment in the content frame, and supplies a titled top bar.
 */
package cn.torvavel.news.user.dynamic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

public class FilterResultActivity extends DailyActivity {
    @BindView(R2.id.content)
    FrameLayout content;
    Fragment fragment;
    FragmentManager fragmentManager;
    int type=-1;
    long dayDateStart;
    long dayDateEnd;
    long monthDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_result);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // type defaults to -1 when absent. Any value other than 0 or 1 leaves fragment null, so
        // nothing is added.
        type=bundle.getInt("type",-1);
        if(type==0){
            dayDateStart=bundle.getLong("dayDate_start",0);
            dayDateEnd=bundle.getLong("dayDate_end",0);
            fragment=FilterResultFragment.newInstance(type,dayDateStart,dayDateEnd,0);
        } else if(type==1){
            monthDate=bundle.getLong("monthDate",0);
            fragment=FilterResultFragment.newInstance(type,0,0,monthDate);
        }
        fragmentManager=getSupportFragmentManager();
        // On recreation the FragmentManager restores the earlier fragment by itself, so adding
        // only on a fresh start avoids a duplicate.
        if (savedInstanceState == null && fragment != null) {
            fragmentManager.beginTransaction().add(R.id.content, fragment, "CommentFragment").commit();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup viewGroup) {
        return ToolsBarHolderFactory.createDailyTopBar(viewGroup, this, "查询结果").getView();
    }
}
