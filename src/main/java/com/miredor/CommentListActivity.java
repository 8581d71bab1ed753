/*
 * Shows one news item's comments in a pull-to-refresh list that mixes server pages with local
 * comments read from the database. reloadComments clears pageCursor and fetches the first page,
 * and pulling the list calls loadMoreComments with the cursor. Both responses go through
 * populateComments, which rebuilds or extends the shared comments list and splices local comments
 * in by order; refreshView then hands that list to CommentAdapter. A response that leaves rows in
 * the list moves pageCursor to the last row's order. Posting, popups and back handling go through
 * the CommentController singleton, which is initialised in onCreate and released in onDestroy.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.miredor.account.AccountManager;
import com.miredor.adapter.CommentAdapter;
import com.miredor.api.ErrorHandler;
import com.miredor.db.DBManager;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.model.APIResultListComment;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBComment;
import com.miredor.model.ZBUpvote;
import com.miredor.util.ActivityNavigator;
import com.miredor.util.CommentController;
import com.miredor.util.NetworkUtils;
import com.miredor.views.BindableView;
import com.miredor.views.ProgressBarView;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommentListActivity extends BaseActivity implements CommentAdapter.CommentActionListener {

    //所有评论
    List<ZBComment> comments;

    //本地评论
    private List<ZBComment> localComments;

    //显示进度条
    ProgressBarView progressBar;

    //总评论数
    TextView totalCommentCount;

    //新闻标题
    private TextView newsTitleView;

    //评论适配器
    CommentAdapter adapter;

    //评论列表
    PullToRefreshPinnedSectionListView commentList;

    //空白提示
    ImageView emptyView;

    /******** 添加评论 *********/
    /**
     * 评论数量
     */
    long commentCount;

    /**
     * 新闻标题
     */
    private String newsTitle;

    /**
     * 点击进入写评论界面
     */
    View addCommentLayout;

    /**
     * 返回按钮
     */
    private View commentBackLayout;

    /**
     * Order value of the last row shown. Null means the next request fetches the first page and
     * populateComments starts a new list.
     */
    protected Long pageCursor = null;

    protected boolean isLoading = false;

    private TextView addCommentText;

    //新闻ID
    String newsId;

    //评论类型
    int commentType;

    /**
     * Kept so it can be handed to CommentController.init in onCreate.
     */
    private Activity activity;


    /**
     * Extends the list with the response (a new list when there is no cursor), then moves the cursor
     * to the last row's order. When the list ends up empty the cursor keeps its old value. Ends the
     * pull's refresh.
     */
    private Response.Listener<APIResultListComment<ZBComment>> moreCommentsListener = new Response.Listener<APIResultListComment<ZBComment>>() {
        @Override
        public void onResponse(APIResultListComment<ZBComment> response) {
            commentList.onRefreshComplete();
            populateComments(response);
            refreshView();
            if (comments != null && !comments.isEmpty()) {
                pageCursor = getLastOrder(comments);
            }
        }
    };

    /**
     * Handles first-page loads from reloadComments. Unlike moreCommentsListener, it does not end a
     * pull refresh.
     */
    private Response.Listener<APIResultListComment<ZBComment>> refreshListener = new Response.Listener<APIResultListComment<ZBComment>>() {
        @Override
        public void onResponse(APIResultListComment<ZBComment> response) {
            populateComments(response);
            refreshView();
            if (comments != null && !comments.isEmpty()) {
                pageCursor = getLastOrder(comments);
            }
        }
    };


    /**
     * 列出所有评论
     */
    private int populateComments(APIResultListComment<ZBComment> response) {
        // The first page (no cursor) starts a new list; a later page extends the latest section.
        // Local comments are re-read from the database on every response.
        boolean firstPage = pageCursor == null;
        if (firstPage) {
            comments = new ArrayList<>();
        }
        loadLocalComments();

        List<ZBComment> result;
        int countTotal;
        int localCommentsInserted;
        // The hot section is built only on the first page: a header row, then the hot comments,
        // each set to comment type 2 before it is added.
        if (firstPage && response.hasHotComment()) {
            //添加最热评论标题
            comments.add(ZBComment.getHotestComment());
            result = response.getHot();
            if (result != null && !result.isEmpty()) {
                for (ZBComment comment : result) {
                    comment.setCommentType(2);
                }
                comments.addAll(result);
            }
        }

        result = response.getResult();
        // The latest header is added only to a first page with regular results. countTotal counts
        // every row in the list so far, headers included: 1 hot header + 3 hot + 1 latest header +
        // 10 latest gives 15.
        if (result != null && !result.isEmpty()) {
            //添加最新评论标题
            if (firstPage) {
                comments.add(ZBComment.getLastestComment());
            }
            comments.addAll(result);
            countTotal = comments.size();
        } else {
            countTotal = 0;
        }
        // insertCount is one less than the size of the page's regular results, or 0 when there are
        // none. insertLocalComments only compares it with 20.
        int insertCount = response.getResult() == null ? 0 : response.getResult().size() - 1;
        localCommentsInserted = insertLocalComments(insertCount);
        //全部插入失败,没有最新评论标题,手动添加

        if (firstPage && countTotal == 0 && localCommentsInserted > 0) {
            comments.add(0, ZBComment.getLastestComment());
        }
        return localCommentsInserted;
    }

    /**
     * 从本地读取未上传服务器的评论
     */
    private void loadLocalComments() {
        String accountId = AccountManager.getInstance().getAccount().getAccount_id();

        Long id = null;
        try {
            // A non-numeric newsId leaves id null, and the parse error is only printed.
            id = Long.parseLong(newsId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // localComments is replaced only when both ids are usable. Otherwise the previous list,
        // possibly null, is kept.
        if (id != null && accountId != null) {
            //从本地数据库读取未被插入列表的评论
            localComments = DBManager.getInstance().queryLocalComments(
                    id, accountId);
        }
    }

    /**
     * 获取最新评论的index
     */
    private int findLatestCommentIndex() {
        // Looks for the header row with item type 1 that carries the latest-section name. It
        // returns 0 when there is none, so findInsertIndex then scans from the top, including the
        // hot section.
        for (ZBComment comment : comments) {
            if (1 == comment.getItemType()) {
                if ("最新评论".equals(comment.getItemTypeName())) {
                    return comments.indexOf(comment);
                }
            }
        }
        return 0;
    }

    /**
     * 查找本地评论的插入缩影
     */
    private int findInsertIndex(ZBComment localComment) {
        if (comments == null || comments.isEmpty()) {
            return 0;
        }

        // The scan keeps orders descending. It returns the first row at or after the latest header
        // whose order is below the local one. With orders 90, 80, 70 after the header, a local
        // order of 85 goes before 80. An equal order ends the search: -1 when that row's status is
        // 0, -2 otherwise. Rows without an order are skipped. Running off the end returns the list
        // size, which appends.
        for (int i = findLatestCommentIndex(); i < comments.size(); i++) {
            ZBComment item = comments.get(i);
            if (item.getOrder() != null) {
                if (localComment.getOrder() > item.getOrder()) {
                    return comments.indexOf(item);
                } else {
                    if (localComment.getOrder().equals(item.getOrder())) {
                        if (item.getStatus() == 0) {
                            return -1;
                        } else {
                            return -2;
                        }
                    }
                }
            }
        }
        return comments.size();
    }

    /**
     * 将本地评论中未插入列表的评论插入对应位置 *
     *
     * @param inserPosition 本页评论数,为20时不插入到列表末尾
     * @return 被插入评论的数量
     */
    private synchronized int insertLocalComments(int inserPosition) {
        // A null or empty localComments inserts nothing and touches no database rows.
        if (localComments == null || localComments.isEmpty()) {
            return 0;
        }
        int index;
        int dealedIndex = 0;
        List<ZBComment> removedComments = new ArrayList<>();
        List<ZBComment> inserComments = new ArrayList<>();
        // Each local comment is placed against the list as it grows, so earlier insertions shift
        // later positions. -1 leaves the comment alone; -2 queues it for removal from the
        // database.
        for (ZBComment localComment : localComments) {
            index = findInsertIndex(localComment);
            if (-1 != index && -2 != index) {
                // When inserPosition is 20, a comment whose slot is the end of the list is not
                // inserted.
                if(inserPosition == 20){
                    if(comments.size()!= index){
                        inserComments.add(localComment);
                        dealedIndex++;
                        comments.add(index, localComment);
                    }
                }else{
                    inserComments.add(localComment);
                    dealedIndex++;
                    comments.add(index, localComment);
                }
            }

            if (-2 == index) {
                removedComments.add(localComment);
            }
        }
        // Inserted comments are removed only after the loop, because removing them from
        // localComments while iterating it would throw ConcurrentModificationException.
        for(ZBComment localComment : inserComments){
            localComments.remove(localComment);
        }

        // Comments that got -2 are deleted from the database but stay in the in-memory
        // localComments until it is re-read.
        DBManager.getInstance().removeLocalComments(removedComments);
        return dealedIndex;
    }


    /**
     * 获取上一页最后一条的order ID
     */
    public Long getLastOrder(List<ZBComment> comments) {
        // This throws on an empty list, so both listeners check for rows first. A null order here
        // makes pageCursor null again, and a pull then only ends the animation.
        return comments.get(comments.size() - 1).getOrder();
    }


    /**
     * Event subscribers
     */
    public void onEventMainThread(AppEvent pEvent) {
        if (pEvent == null) {
            return;
        }

        // Type 60002 reloads for any tag. The 60005 and 50006 branches act only on events carrying
        // this screen's pageTag.
        if (60002 == pEvent.getType()) {
            reloadComments();
        } else if (60005 == pEvent.getType() && pageTag.equals(pEvent.getTag())) {
            // The local comment is added to localComments, but the reload's loadLocalComments
            // replaces that list whenever newsId and the account id are usable.
            ZBComment comment = (ZBComment) pEvent.getData();
            if (comment != null && comment.isLocalComment()) {
                if (localComments == null) {
                    localComments = new ArrayList<>();
                }
                localComments.add(comment);
            }
            reloadComments();

        } else if (50006 == pEvent.getType() && pageTag.equals(pEvent.getTag())) {
            if (pEvent.getData() != null) {
                // Logs the action with newsId before CommentController handles the event data as a
                // string.
                LogInfo log = LogUtil.createLog(70000, 301, null, null, null);
                log.getContent().put("newsId", newsId);
                LogUtil.upload(this, log);

                CommentController.getInstance().handleCommentAction(pEvent.getData().toString());
            }
        } else if (80001 == pEvent.getType()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_comment_list);
        setupActivity(true);
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        activity = this;
        progressBar = (ProgressBarView) findViewById(R.id.progress_container);

        // newsId must parse as a long for local comments to load. commentType defaults to 0.
        newsId = getIntent().getStringExtra("ZB_NEWS_ID");
        newsTitle = getIntent().getStringExtra("ZB_NEWS_TITLE");
        commentType = getIntent().getIntExtra("COMMENT_TYPE", 0);

        totalCommentCount = (TextView) findViewById(R.id.total_comment_count);
        newsTitleView = (TextView) findViewById(R.id.news_title);
        commentList = (PullToRefreshPinnedSectionListView) findViewById(R.id.comment_list);
        emptyView = (ImageView) findViewById(R.id.comment_list_empty);
        addCommentLayout = findViewById(R.id.add_commentLayout);
        addCommentText = (TextView) findViewById(R.id.add_comment_tv);
        commentBackLayout = findViewById(R.id.comment_back_layout);
        ((com.d.a.a_2) commentList.getRefreshableView()).setShadowVisible(false);
        ((BindableView) viewBinder.bind(newsTitleView)).setText(newsTitle);
        ((BindableView) viewBinder.bind(addCommentLayout)).setClickListener(new AddCommentOnclickListener());
        ((BindableView) viewBinder.bind(commentBackLayout)).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithResult();
            }
        });
        // The adapter must exist before any response, because refreshView and errorListener both
        // use it.
        initAdapter();
        //初始化
        CommentController.getInstance().init(activity, rootView, viewBinder.find(R.id.comment_pop_window).getView(),
                api, newsId, commentType, pageTag, 301);

        CommentController.getInstance().setCommentMode(1);
        // The first load is posted 100 ms later on the main thread, after CommentController.init,
        // and goes through refreshListener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadComments();
            }
        }, 100L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommentController.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * * 初始化适配器 *
     */
    private void initAdapter() {
        // The activity is passed both as context and as the CommentActionListener; deleteComment
        // is one of its callbacks.
        adapter = new CommentAdapter(this, this);
        commentList.setAdapter(adapter);
        commentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<com.d.a.a_2>() {
            @Override
            public void onRefresh(PullToRefreshBase<com.d.a.a_2> refreshView) {
                // Pulling only pages forward. With no cursor it just ends the refresh animation;
                // otherwise the load's response or error ends it.
                if (pageCursor == null) {
                    refreshView.onRefreshComplete();
                } else {
                    loadMoreComments();
                }

            }
        });
    }

    /**
     * 刷新列表
     */
    void refreshView() {
        // Runs after each successful response. It hides the loading view, rewrites the count text
        // and rebinds the adapter, and it shows the empty image instead of the list when there are
        // no rows.
        progressBar.hideLoading();
        ((BindableView) viewBinder.bind(totalCommentCount)).setText(buildCommentCountText());
        adapter.setComments(comments);
        if (comments == null || comments.isEmpty()) {
            commentList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            commentList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * 获取评论列表
     */
    void requestComments() {
        // This is the retry path from showLoadError. It uses moreCommentsListener with whatever
        // cursor is current. When offline, it shows a toast and the retry view instead of sending
        // a request.
        if (NetworkUtils.isConnected()) {
            api.getComments(pageCursor, newsId, commentType, moreCommentsListener, errorListener);
        } else {
            ToastUtils.show(R.string.net_error);
            showLoadError();
        }

    }

    /**
     * 评论加载失败,点击重试
     */
    void showLoadError() {
        // Each tap retries once through requestComments, which shows this view again if the device
        // is still offline.
        progressBar.showEmptyView(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestComments();
            }
        });
    }

    /**
     * 错误监听
     */
    private Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Ends both the loading view and any pull in progress. Rows already on screen stay
            // visible; only an empty adapter shows the retry view.
            progressBar.hideLoading();
            commentList.onRefreshComplete();
            if (!adapter.isEmpty()) {
                commentList.setVisibility(View.VISIBLE);
            } else {
                showLoadError();
            }
        }
    };

    /**
     * 发表评论
     */
    public void publishComment(ZBComment comment) {
        CommentController.getInstance().publish(comment);
    }

    /**
     * * 构造评论数文本字符串 *
     */
    Spanned buildCommentCountText() {
        // With commentCount 12, the text reads 12 followed by the grey suffix.
        return Html.fromHtml(commentCount + "<font color='#868686'>条评论</font>");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1008:
                CommentController.getInstance().onRequestResult();
                break;
            case 1011:
                // Rebinds the add-comment row so it opens the editor, then opens the editor now.
                setupAddComment();
                CommentController.getInstance().openCommentEditor();
                break;

            case 1012:
                // The content arrives in COMMENT_CONTENT. A null intent is ignored.
                if (data != null) {
                    CommentController.getInstance().setCommentContent(data
                            .getStringExtra("COMMENT_CONTENT"));
                }
                break;
        }
    }

    /**
     * 初始化添加评论
     */
    private void setupAddComment() {
        // Replaces the click listener bound in onCreate; both listeners open the editor.
        addCommentText.setText(R.string.add_comment);

        addCommentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommentController.getInstance().openCommentEditor();
            }
        });
    }

    /**
     * 刷新评论
     */
    void reloadComments() {
        // Clearing the cursor first makes populateComments start a fresh list with its section
        // headers.
        pageCursor = null;
        api.getComments(pageCursor, newsId, commentType, refreshListener, errorListener);
    }

    /**
     * 加载更多评论
     */
    void loadMoreComments() {
        // Sends the current cursor; the returned page extends the list.
        api.getComments(pageCursor, newsId, commentType, moreCommentsListener, errorListener);
    }

    /**
     * 添加评论
     */
    private class AddCommentOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CommentController.getInstance().openCommentEditor();
        }
    }

    @Override
    public void onBackPressed() {
        exitWithResult();
        // exitWithResult finishes unless CommentController consumed the press (e.g. closing its
        // popup); then the screen stays open.
        if (isFinishing()) {
            super.onBackPressed();
        }
    }

    /**
     * 退出并返回评论数
     */
    void exitWithResult() {
        if (CommentController.getInstance().handleBackPressed()) {
            return;
        }
        // The caller receives commentCount under COMMENT_COUNT with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("COMMENT_COUNT", commentCount);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * 顶评论
     */
    public void upvoteComment(ZBComment comment) {
        // Only comments with status 1 can be upvoted. Offline and already-upvoted comments are
        // skipped before any request is sent.
        if (1 != comment.getStatus()) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        if (CommentController.isUpvoted(comment.getId())) {
            return;
        }

        // The request is not awaited; its errors go to ErrorHandler, and the local count changes
        // at once.
        api.upvote(comment.getId(), null, ErrorHandler.create(getActivityContext()));

        //保存顶到数据库
        ZBUpvote upvote = new ZBUpvote();
        upvote.setAccountId(AccountManager.getInstance().getAccount().getAccount_id());
        upvote.setUpvoteId(comment.getId());
        DBManager.getInstance().saveUpvote(upvote);
        // A null count is treated as 0, so null becomes 1 and 5 becomes 6.
        long count = comment.getUpvote() != null ? comment.getUpvote() : 0;
        comment.setUpvote(count + 1);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteComment(String commentId) {

        // When offline, nothing is removed and nothing is sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        if (comments != null) {
            Iterator<ZBComment> it = comments.iterator();
            ZBComment comment;
            // Every row with a matching id is removed through the iterator, so the loop does not
            // fail while the list shrinks. Each removed row is also deleted from the local
            // database.
            while (it.hasNext()) {
                comment = it.next();
                if (TextUtils.equals(comment.getId(), commentId)) {
                    it.remove();
                    DBManager.getInstance().deleteLocalComment(comment);
                }
            }
            adapter.setComments(comments);
            // The server delete is sent after the list changes and has no listeners, so a failed
            // request does not bring the rows back. Nothing is sent when comments is null.
            api.deleteComment(commentId, null, null);
        }
    }

    @Override
    protected void setupStatusBar() {
        // The status bar is made translucent and then coloured with the news list background.
        ActivityNavigator.setTranslucentStatus(this, true);
        ActivityNavigator.initStatusBar(this);
        ActivityNavigator.setStatusBarColor(this, R.color.news_list_bg);
    }
}
