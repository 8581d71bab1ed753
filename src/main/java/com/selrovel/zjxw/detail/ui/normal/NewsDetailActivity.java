/*
 * Loads one article by id and either shows it or hands it to another detail screen chosen by its
 * doc type. The id and channel come from the intent's data URI or, after recreation, from the
 * saved state. loadData starts the article request and, beside it, the comment-count request,
 * whose result is held in an AsyncSubject. When a plain article arrives, showDetail fills the
 * list, top bar and bottom bar and only then subscribes to the subject, so counts are applied
 * after the list exists.
 */
package com.selrovel.zjxw.detail.ui.normal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.task.CommentCountTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityDetailBinding;
import com.selrovel.zjxw.detail.ui.atlas.AtlasDetailActivity;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;
import com.selrovel.zjxw.detail.ui.special.SpecialCardActivity;
import com.selrovel.zjxw.detail.ui.topbar.DetailTopBarHolder;
import com.selrovel.zjxw.detail.ui.video.VideoDispatchDetailActivity;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

import app.db.dao.ReadNewsDao;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

/**
 * 普通新闻详情页 (/common/detail.html?id=): title part and web body in a list, the detail top bar
 * and the bottom bar for comment, collect, like and share.
 */
public class NewsDetailActivity extends DailyActivity implements NewsDetailWebViewHolder.DetailHost {
    private ModuleDetailActivityDetailBinding binding;
    private DetailTopBarHolder topBar;
    private NewsDetailAdapter adapter;
    private DraftDetailBean draft;
    private String newsId, fromChannel;
    /**
     * An AsyncSubject delivers only its last value, after completion, to subscribers that come
     * early or late, so the count may finish before or after the article.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    private Disposable commentDisposable;
    private Analytics.AnalyticsBuilder analyticsBuilder;
    /**
     * The last scroll fraction reported through onScrollProgress; it is sent with the page
     * analytics in onDestroy.
     */
    private float readProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleDetailActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        parseArguments(savedInstanceState);
        loadData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        topBar = new DetailTopBarHolder(container, this);
        return topBar.getView();
    }

    private void parseArguments(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated page reloads the same article and
        // channel.
        if (savedInstanceState != null) {
            newsId = savedInstanceState.getString("id");
            fromChannel = savedInstanceState.getString("from_channel");
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                // A missing query parameter leaves the field null rather than overwriting it.
                if (data.getQueryParameter("id") != null)
                    newsId = data.getQueryParameter("id");
                if (data.getQueryParameter("from_channel") != null)
                    fromChannel = data.getQueryParameter("from_channel");
            }
        }
    }

    private void loadData() {
        // Without an id, neither request starts and the list stays empty.
        if (TextUtils.isEmpty(newsId))
            return;
        new ArticleDetailTask2(new DetailCallback()).setTag(this).bindLoadViewHolder(replaceLoad(binding.rvContent)).exe(newsId, fromChannel, CommonUtils.buildChannelTag(getIntent()));
        // Created before the count request starts, so its callback always has a subject to
        // complete.
        commentSubject = AsyncSubject.create();
        new CommentCountTask(new CommentCountTask.AsyncSubjectCallback(commentSubject)).setTag(this).exe(newsId);
    }

    private void showDetail(DraftDetailBean draft) {
        // Records the article's id, mlf id, tag, title and url as read news through ReadNewsDao
        // before anything is shown.
        reportReadNews(draft);
        adapter = new NewsDetailAdapter(draft);
        binding.rvContent.setAdapter(adapter);
        topBar.updateData(true, draft);
        binding.detailBottomView.setData(getSupportFragmentManager(), draft);
        // Subscribing only after the adapter is set means the consumer always finds an adapter,
        // even when the counts came first.
        commentDisposable = commentSubject.subscribe(new Consumer<CommentResponse>() {
            @Override
            public void accept(CommentResponse commentResponse) throws Exception {
                // The counts and hot comments are written onto the same draft object the adapter
                // holds, because showHotComments reads them from that draft.
                NewsDetailActivity.this.draft.getArticle().setComment_count(commentResponse.getComment_count());
                NewsDetailActivity.this.draft.getArticle().setComment_count_general(commentResponse.getComment_count_general());
                NewsDetailActivity.this.draft.getArticle().setHot_comments(commentResponse.getHot_comments());
                binding.detailBottomView.updateCommentCount(NewsDetailActivity.this.draft);
                adapter.showHotComments();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed count request hides the comment number in the bottom bar.
                binding.detailBottomView.hideCommentNum();
            }
        });
    }

    private void reportReadNews(DraftDetailBean draft) {
        ArticleBean bean = draft.getArticle();
        ReadNewsDao.getInstance().saveReadNews(ReadNewsBean.newBuilder().id(bean.getId()).mlfId(bean.getMlf_id()).tag(bean.getList_tag()).title(bean.getList_title()).url(bean.getUrl()));
    }

    @Override
    public void onScrollProgress(float progress) {
        readProgress = progress;
    }

    @Override
    public void onPageComplete() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", newsId);
        outState.putString("from_channel", fromChannel);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) adapter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topBar != null) topBar.unregisterReceivers(this);
        // The analytics builder exists only once an article was shown; the progress goes out as
        // the float's string form, for example "0.75".
        if (analyticsBuilder != null) analyticsBuilder.setPagePercent(String.valueOf(readProgress)).build().submitLegacy();
        // Disposing stops the consumer from touching the views after the page is destroyed.
        if (commentDisposable != null) commentDisposable.dispose();
    }

    private class DetailCallback extends EmptyLoadCallback<DraftDetailBean> {
        @Override
        public void onSuccess(DraftDetailBean data) {
            // Atlas, video, VR video and special articles are reopened in their own screen with a
            // copy of this intent, so the same id and channel reach it, and this page finishes.
            if (data != null && data.getArticle() != null && data.getArticle().getDoc_type() == DocType.ATLAS) {
                startActivity(new Intent(getIntent()).setClass(NewsDetailActivity.this, AtlasDetailActivity.class));
                finish();
            } else if (data != null && data.getArticle() != null && (data.getArticle().getDoc_type() == DocType.VIDEO || data.getArticle().getDoc_type() == DocType.VIDEO_VR)) {
                startActivity(new Intent(getIntent()).setClass(NewsDetailActivity.this, VideoDispatchDetailActivity.class));
                finish();
            } else if (data != null && data.getArticle() != null && data.getArticle().getDoc_type() == DocType.SPECIAL) {
                startActivity(new Intent(getIntent()).setClass(NewsDetailActivity.this, SpecialCardActivity.class));
                finish();
            } else if (data != null && data.getArticle() != null) {
                draft = data;
                analyticsBuilder = DetailAnalyticsHelper.getInstance().createAnalyticsBuilder(draft);
                showDetail(draft);
                DelayedTaskUtils.postDelayedExecute(newsId);
            }
        }

        @Override
        public void onError(String error, int code) {
            // The error text passed in is shown as a toast.
            ToastUtil.showTextToast(NewsDetailActivity.this, error);
        }
    }
}
