/*
 * RecyclerView adapter for score categories, showing each item's name, score and "/total". The
 * adapter is the click listener of every row it inflates. onBindViewHolder stores the row position
 * in the view tag, and onClick passes that tag to the optional OnItemClickListener. A null list
 * counts as empty.
 */
package cn.torvavel.news.user.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ScoreResponse.DataBean.ScoreListBean> scores;
    private OnItemClickListener listener = null;

    public ScoreAdapter(List<ScoreResponse.DataBean.ScoreListBean> scores) {
        this.scores = scores;
    }

    @Override
    public int getItemCount() {
        return scores != null ? scores.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScoreViewHolder) {
            final ScoreViewHolder h = (ScoreViewHolder) holder;
            // The tag holds the position from the last bind, and onClick reads it back as an
            // Integer.
            h.itemView.setTag(position);

            final ScoreResponse.DataBean.ScoreListBean score = scores.get(position);
            h.mCategoryTitleView.setText(score.name);
            // The score is turned into text by string concatenation, so it is not read as a
            // resource id.
            h.mScoreView.setText(score.score + "");
            h.mTotalScoreView.setText("/" + score.total_score);
            // A total of 0 hides the "/total" part. For example, score 5 with total 10 shows "5"
            // and "/10", while total 0 shows only "5".
            if (score.total_score == 0) {
                h.mTotalScoreView.setVisibility(View.GONE);
            } else {
                h.mTotalScoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Fires only when a listener is set; the position comes from the tag set during the
            // latest bind.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.module_user_item_score, parent, false);
        // One listener, the adapter itself, is attached when each row is created, not each time it
        // is bound.
        view.setOnClickListener(this);
        return new ScoreViewHolder(view);
    }

    static class ScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.score_category_name)
        TextView mCategoryTitleView;
        @BindView(R2.id.score_category_score)
        TextView mScoreView;
        @BindView(R2.id.score_category_total_score)
        TextView mTotalScoreView;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
