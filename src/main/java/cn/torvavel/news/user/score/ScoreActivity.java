/*
 * Screen for the user's score. onCreate inflates a layout that holds the score fragment, then
 * connects that fragment to a new ScorePresenterImpl backed by a ScoreModelImpl. The top bar is a
 * ScoreTopBarHolder titled "我的积分".
 */
package cn.torvavel.news.user.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.user.R;

/**
 * 积分
 */
public class ScoreActivity extends DailyActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_score);
        // The fragment is looked up by its id in the layout set just above, so setContentView must
        // come first or the lookup returns null.
        ScoreFragment fragment = (ScoreFragment) getSupportFragmentManager().findFragmentById(R.id.score_fragment);
        // The presenter is not kept in a field here; only its constructor receives the fragment
        // and the model.
        new ScorePresenterImpl(fragment, new ScoreModelImpl());
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        ScoreTopBarHolder titleBarHolder = new ScoreTopBarHolder(container, this);
        titleBarHolder.setTitle("我的积分");
        return titleBarHolder.getView();
    }
}
