/*
 * Binds one "my activity" comment row: the actor's name with a label picked by record_status,
 * their comment, the parent comment they replied to or liked, and the article title. Long texts
 * are measured with a StaticLayout and cut to five lines, with a tip view that toggles between the
 * cut and the full text. The first match of the optional highlightPattern is colored in both
 * versions. Taps on the reply text, the parent block or the title go through onViewClicked, which
 * opens a reply dialog or the article detail and builds an analytics record for it.
 */
package cn.torvavel.news.user.dynamic.holder;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.news.builder.ArticleBuilder;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DynamicCommentBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   :  我的动态-评论自己(赞/回复)的评论
 * </pre>
 */
public class CommentHolder extends BaseRecyclerViewHolder<DynamicCommentBean> {
    @BindView(R2.id.tv_reply_name)
    TextView mTvReplyName;
    @BindView(R2.id.tv_prise)
    TextView mTvPrise;
    @BindView(R2.id.tv_reply_comment)
    TextView mTvReplyComment;
    @BindView(R2.id.tv_reply_comment_tip)
    TextView mTvReplyCommentTip;
    @BindView(R2.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R2.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R2.id.tv_comment_content_tip)
    TextView mTvCommentContentTip;
    @BindView(R2.id.tv_article_title)
    TextView mTvArticleTitle;
    @BindView(R2.id.ly_comment_contain)
    LinearLayout mLyCommentContain;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.tv_article_title_null)
    TextView tvArticleTitleNull;

    /**
     * May be null, in which case no text is colored.
     */
    Pattern highlightPattern;

    // Shows the text cut to maxLines with a tip toggling between the cut and the full text
    private void bindExpandableText(final TextView textView, final TextView tipTv, int maxLines, String text, final float right, final Pattern pattern) {
        // Lines are measured with the text view's own paint, so the count matches the font it
        // actually draws with.
        TextPaint paint = textView.getPaint();
        // The available width is the screen width minus the dp the caller passes as right: 30 for
        // the reply text and 60 for the parent text. On a 1080px screen at density 3 with right
        // 30, the width is 1080 - 90 = 990px.
        int width = DensityUtils.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(right);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        // Only texts longer than maxLines get the tip. Shorter ones are shown whole.
        if (layout.getLineCount() > maxLines) {
            final SpannableString fullText = buildHighlightedText(text, pattern);
            final SpannableString emText = buildHighlightedText(text.substring(0, layout.getLineStart(maxLines) - 1 - 1) + "...", pattern);
            textView.setText(emText);
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText("查看全部");
            // The tip's selected state records that the cut text is showing. A click swaps both
            // the text and the tip label and flips the state, and a new listener replaces the old
            // one each time the row is bound.
            tipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        textView.setText(fullText);
                        tipTv.setText("收起");
                        tipTv.setSelected(false);
                    } else {
                        textView.setText(emText);
                        tipTv.setText("显示全部");
                        tipTv.setSelected(true);
                    }

                }
            });
            // Starts the row collapsed, so the first click shows the full text.
            tipTv.setSelected(true);
        } else {
            // The listener is cleared as well as the tip hidden, so a reused row does not keep a
            // closure over some earlier text.
            textView.setText(buildHighlightedText(text, pattern));
            tipTv.setVisibility(View.GONE);
            tipTv.setOnClickListener(null);
        }
    }

    // Colors the first match of the pattern
    private SpannableString buildHighlightedText(String text, Pattern pattern) {
        // The loop stops after its first pass, so only the first match gets a ForegroundColorSpan;
        // later matches stay plain.
        SpannableString str = new SpannableString(text);
        if (pattern != null) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                str.setSpan(new ForegroundColorSpan(Color.parseColor(getHighlightColor())), matcher.start(), matcher.end(), 0);
                break;
            }
        }
        return str;
    }

    private String getHighlightColor() {
        return "#036ce2";
    }

    /**
     * The pattern is shared by every bind of this holder.
     */
    public CommentHolder(ViewGroup parent, Pattern highlightPattern) {
        super(parent, R.layout.module_user_state_comment_item);
        ButterKnife.bind(this, itemView);
        this.highlightPattern = highlightPattern;
    }

    @Override
    public void bindView() {
        mTvReplyName.setText(mData.getNick_name());
        // Statuses 1 to 4 each show a fixed label and 0 hides it. Any other value leaves the label
        // as the previous bind of this row left it.
        switch (mData.getRecord_status()) {
            case 0:
                mTvPrise.setVisibility(View.GONE);
                break;
            case 1:
                mTvPrise.setVisibility(View.VISIBLE);
                mTvPrise.setText("回复了TA");
                break;
            case 2:
                mTvPrise.setVisibility(View.VISIBLE);
                mTvPrise.setText("赞了TA");
                break;
            case 3:
                mTvPrise.setVisibility(View.VISIBLE);
                mTvPrise.setText("回复了我");
                break;
            case 4:
                mTvPrise.setVisibility(View.VISIBLE);
                mTvPrise.setText("赞了我");
                break;
        }


        if (mTvPrise.getVisibility() == View.VISIBLE) {
            String prise = mTvPrise.getText().toString();
            float priseW = mTvPrise.getPaint().measureText(prise);
            // The name is capped so the label beside it still fits. On a 1080px screen at density
            // 3 with a 150px label, the cap is 1080 - 150 - 2 × 54 = 822px.
            float maxW = DensityUtils.getResources().getDisplayMetrics().widthPixels - priseW - DensityUtils.dp2px(18) * 2;
            mTvReplyName.setMaxWidth((int) maxW);
        } else {
            mTvReplyName.setMaxWidth(DensityUtils.getResources().getDisplayMetrics().widthPixels);
        }


        // When content is empty the tip is hidden here, because bindExpandableText is not called.
        if (TextUtils.isEmpty(mData.getContent())) {
            mTvReplyComment.setVisibility(View.GONE);
            mTvReplyCommentTip.setVisibility(View.GONE);
        } else {
            mTvReplyComment.setVisibility(View.VISIBLE);
            bindExpandableText(mTvReplyComment, mTvReplyCommentTip, 5, mData.getContent(), 30, highlightPattern);
        }

        // The block stays visible but not clickable, so taps on a deleted parent never reach the
        // container branch of onViewClicked.
        if (mData.getParent_status() == 3) {//该条评论已被删除
            mTvDelete.setVisibility(View.VISIBLE);
            mTvCommentName.setVisibility(View.GONE);
            mTvCommentContent.setVisibility(View.GONE);
            mTvCommentContentTip.setVisibility(View.GONE);
            mLyCommentContain.setVisibility(View.VISIBLE);
            mLyCommentContain.setClickable(false);
        } else {
            mTvDelete.setVisibility(View.GONE);
            // Clickability is restored here because a reused row may have been bound to a deleted
            // parent before.
            mLyCommentContain.setClickable(true);
            // The parent block disappears only when both its name and its content are empty.
            // Otherwise each part is shown or hidden on its own.
            if (TextUtils.isEmpty(mData.getParent_nick_name()) && TextUtils.isEmpty(mData.getParent_content())) {
                mLyCommentContain.setVisibility(View.GONE);
            } else {
                mLyCommentContain.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mData.getParent_nick_name())) {
                    mTvCommentName.setVisibility(View.GONE);
                } else {
                    mTvCommentName.setVisibility(View.VISIBLE);
                    mTvCommentName.setText(mData.getParent_nick_name());
                }

                if (TextUtils.isEmpty(mData.getParent_content())) {
                    mTvCommentContent.setVisibility(View.GONE);
                    mTvCommentContentTip.setVisibility(View.GONE);
                } else {
                    mTvCommentContent.setVisibility(View.VISIBLE);
                    bindExpandableText(mTvCommentContent, mTvCommentContentTip, 5, mData.getParent_content(), 60, highlightPattern);
                }
            }
        }


        if (TextUtils.isEmpty(mData.getTitle())) {
            mTvArticleTitle.setVisibility(View.GONE);
            tvArticleTitleNull.setVisibility(View.GONE);
        } else {
            mTvArticleTitle.setText(mData.getTitle());
            tvArticleTitleNull.setText(mData.getTitle());
            // Both title views get the text, but only one is shown. An empty url selects the plain
            // view, which has no click handler. Any other url, null included, shows the clickable
            // title.
            if ("".equals(mData.getUrl())) {
                tvArticleTitleNull.setVisibility(View.VISIBLE);
                mTvArticleTitle.setVisibility(View.GONE);
            } else {
                tvArticleTitleNull.setVisibility(View.GONE);
                mTvArticleTitle.setVisibility(View.VISIBLE);
            }

        }
    }

    //a0023
    @OnClick({R2.id.tv_article_title, R2.id.tv_reply_comment, R2.id.ly_comment_contain})
    public void onViewClicked(View view) {
        // The views are already bound with debouncing listeners. This check drops further rapid
        // taps reported by ClickGuard.
        if (ClickGuard.isFastClick()) return;
        int i = view.getId();
        if (i == R.id.tv_reply_comment) {

            // Replying to your own comment is skipped. Otherwise the dialog replies to this
            // comment: parent_id is its id and the replayer is its author's nick name.
            if (!mData.isOwn()) {
                Analytics analytics = Analytics.newBuilder(itemView.getContext(), "A0023", "Comment", false)
                        .setEventDetail("我的动态→回复评论成功")
                        .setObjectID(String.valueOf(mData.getMlf_id()))
                        .setObjectName(mData.getTitle()).setObjectType(ObjectType.C01)
                        .setPageType("我的动态页").setUrl(mData.getUrl())
                        .setClassifyName("评论")
                        .setActionName("评论")
                        .setNewsTitle(mData.getTitle())
                        .setNewsUrl(mData.getUrl())
                        .build();

                // The view's context is cast to FragmentActivity to reach its fragment manager, so
                // the row must live in one. The analytics record is handed to the dialog rather
                // than sent here.
                CommentWindowDialog
                        .newInstance(CommentDialogBean.newBuilder().id(String.valueOf(mData.getChannel_article_id())).
                                parent_id(mData.getId()).replayer(mData.getNick_name()).build())
                        .setAnalytics(analytics)
                        .show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "评论");
            }
        } else if (i == R.id.ly_comment_contain) {
            // Same flow as the reply-text branch, but aimed at the parent comment, using its id
            // and nick name and skipped when the parent is the user's own.
            if (!mData.isParent_own()) {
                Analytics analytics = Analytics.newBuilder(itemView.getContext(), "A0023", "Comment", false)
                        .setEventDetail("我的动态→回复评论成功")
                        .setObjectID(String.valueOf(mData.getMlf_id()))
                        .setObjectName(mData.getTitle()).setObjectType(ObjectType.C01)
                        .setPageType("我的动态页").setUrl(mData.getUrl())
                        .setClassifyName("评论")
                        .setActionName("评论")
                        .setNewsTitle(mData.getTitle())
                        .setNewsUrl(mData.getUrl())
                        .build();
                CommentWindowDialog
                        .newInstance(CommentDialogBean.newBuilder().id(String.valueOf(mData.getChannel_article_id())).parent_id(mData.getParent_id()).replayer(mData.getParent_nick_name()).build())
                        .setAnalytics(analytics)
                        .show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "评论");
            }

        } else if (i == R.id.tv_article_title) {
            // Opens the article from its url, doc type and video url, then builds a click event
            // and sends it right away.
            NewsNavigator.openDetail(view.getContext(), ArticleBuilder.newBuilder()
                    .url(mData.getUrl()).doc_type(mData.getDoy_type()).video_url(mData.getVideo_url()).build());
            Analytics
                    .newBuilder(view.getContext(), "700009", "AppContentClick", false)
                    .setEventDetail("我的动态→点击评论中的新闻链接")
                    .setPageType("我的动态页")
                    .setNewsTitle(mData.getTitle())
                    .setNewsUrl(mData.getUrl())
                    .setObjectType(ObjectType.C01)
                    .setObjectName(mData.getTitle())
                    .setUrl(mData.getUrl())
                    .build()
                    .send();
        }
    }


}
