/*
 * Reuses the fragment already in the container after a recreation, and otherwise adds one. The
 * presenter is then created on that fragment, and the fragment handles the send button's clicks.
 */
package cn.torvavel.news.user.feedback;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.user.R;

/**
 * 意见反馈: hosts FeedbackFragment under a bar whose send button submits the fragment's input.
 */
public class FeedbackActivity extends DailyActivity {

    TextView feedbackSendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_content_feedback);
        ButterKnife.bind(this);
        FeedbackFragment fragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.feedback_fragment_container);
        if (fragment == null) {
            fragment = new FeedbackFragment();
            // commitNow attaches the fragment immediately, so it is in place before the presenter
            // and click listener use it.
            getSupportFragmentManager().beginTransaction().add(R.id.feedback_fragment_container, fragment).commitNow();
        }
        // The presenter is created here but not kept in a field.
        new FeedbackPresenter(fragment, new FeedbackModel());
        feedbackSendView.setOnClickListener(fragment);
    }

    void onBack() {
        finish();
    }
}
