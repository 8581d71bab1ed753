/*
 * Hosts the recommended-words screen: it inflates a layout holding RecommendFragment and wires
 * that fragment to a presenter and model.
 */
package cn.torvavel.news.user.recommend;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;

/**
* 描述：我的推荐词
*/
public class RecommendActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend2);
        RecommendFragment fragment= (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.recommend_fragment);
        // The presenter registers itself with the fragment in its constructor, and it has to be in
        // place before the fragment's onActivityCreated calls dispatch, which would otherwise hit
        // a null presenter.
        new RecommendPresenter(fragment,new RecommendModelImpl());
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent,this,getResources().getString(R.string.title_activity_recommend)).getView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button simply closes the screen.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
