/*
 * Shows a card-style topic screen whose articles are split into groups, with a horizontal tab row
 * and a horizontal card list for the selected group. onCreate reads the id and channel from the
 * intent URI, then starts a detail request and a comment request. bindDetail fills the header and
 * builds both adapters from the detail. A scroll listener, steered by the direction the touch
 * listener records, loads more cards for the group, moves to the next or previous group through
 * selectGroup, and updates the blurred background. Local broadcasts for like, collect and
 * subscribe changes update matching cards in place.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.data.news.SubjectCommentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.SpecialGroupBean;
import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.account.CollectNewsRequest;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.task.FavoriteLikeTask;
import cn.torvavel.news.biz.core.task.SubjectCancelSubscribeTask;
import cn.torvavel.news.biz.core.task.SubjectCommentListTask;
import cn.torvavel.news.biz.core.task.SubjectGroupListTask;
import cn.torvavel.news.biz.core.task.SubjectSubscribeTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.BitmapBlurrer;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.utils.ToastUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.list.utils.ClickRecordManager;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks.IntentLoader;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks.SubscribeSyncCallback;
import com.selrovel.zjxw.detail.receiver.LikeAndCollectStatusReceiver;
import com.selrovel.zjxw.detail.receiver.SubscribeReceiver;
import com.selrovel.zjxw.detail.ui.normal.EmptyStateFragment;
import com.selrovel.zjxw.detail.ui.special.adapter.SpecialCardAdapter;
import com.selrovel.zjxw.detail.ui.special.adapter.SpecialCardTabAdapter;
import com.selrovel.zjxw.detail.ui.special.holder.SpecialCardHolder;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;
import com.selrovel.zjxw.detail.widget.CustomScrollView;
import com.selrovel.zjxw.detail.widget.DispatchTouchFrameLayout;

import app.db.dao.ReadNewsDao;

import io.reactivex.subjects.AsyncSubject;

import java.util.Arrays;
import java.util.List;

/**
 * 卡片式专题
 */
public class SpecialCardActivity extends SpecialBaseActivity implements SubscribeSyncCallback, IntentLoader {
    /**
     * Taken from the "id" query parameter in parseIntent; it stays empty when the URI has none,
     * and the empty value is still passed to both requests.
     */
    private String articleId = "";
    private SpecialCardTabAdapter tabAdapter;
    private SpecialCardAdapter adapter;
    /**
     * Index into the subject groups of the group whose articles the card adapter shows; it starts
     * at 0 and only selectGroup changes it.
     */
    private int currentGroupIndex = 0;
    private LikeAndCollectStatusReceiver likeReceiver;
    private SubscribeReceiver subscribeReceiver;
    /**
     * Kept in a field so that selectGroup can detach it while it swaps the card data and jumps to
     * a position, and bindDetail can attach it after the adapter is set.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Null until the detail request succeeds; the scroll listener and loadMoreArticles read groups
     * from it, so they only run after bindDetail has set the adapter and attached the listener.
     */
    private DraftDetailBean detail;
    /**
     * The topic's own article; the header share, collect and trace buttons act on it, and they
     * return early while it is null.
     */
    private ArticleBean currentArticle;
    private String fromChannel;
    /**
     * Page-stay record created in bindDetail and submitted in onDestroy; it stays null if the
     * detail never loaded.
     */
    private Analytics analytics;
    // 是否向下滑动
    private boolean scrollDown = true;
    // 是否正在请求下一页
    private boolean loadingMore = false;
    // 手指按下时的横坐标
    private float touchDownX = -1.0F;

    @BindView(R2.id.rv_group_detail)
    RecyclerView rvGroupDetail;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tabLayout)
    RecyclerView tabLayout;
    @BindView(R2.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R2.id.v_container)
    FrameLayout vContainer;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.right_layout)
    LinearLayout mLyRight;
    @BindView(R2.id.iv_top_collect)
    ImageView mCollect;
    @BindView(R2.id.iv_top_share)
    ImageView ivShare;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R2.id.ll_subtitle)
    LinearLayout ll_subtitle;
    @BindView(R2.id.iv_check_all)
    ImageView iv_check_all;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.fy_container)
    FrameLayout fyContainer;
    /**
     * The touch listener set in initView on this layout records where the finger went down and
     * which way it moves, which decides whether a settled scroll pages forward or back.
     */
    @BindView(R2.id.fl_container)
    DispatchTouchFrameLayout dispatchTouchFrameLayout;
    /**
     * An AsyncSubject only passes on the last value once it completes, so subscribers get the
     * final comment response whenever they subscribe; a new subject is created on each loadData
     * call.
     */
    private AsyncSubject<SubjectCommentResponse> commentSubject;

    /**
     * The order matters: views are bound before anything touches them, and initView runs before
     * loadData so that the receivers and scrollListener exist by the time bindDetail attaches the
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_special_card);
        ButterKnife.bind(this);
        // Runs before parseIntent and loadData so that the flag is already in the intent extras
        // when the intent is later read, for example by CommonUtils.buildChannelTag.
        addIgnoreInvisibleArticlesExtra();

        parseIntent(getIntent());
        initView();
        loadData();
    }

    /**
     * Starts from the existing extras, or from a new bundle when the intent has none, so the other
     * extras are kept when the bundle is put back with the flag set to true.
     */
    private void addIgnoreInvisibleArticlesExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("ignore_invisible_articles", true);
        getIntent().putExtras(bundle);
    }

    private void loadData() {
        //先清空
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        // step1：请求详情
        new ArticleDetailTask2(new LoadCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean detailBean) {
                // The detail is bound first, and the delayed task is posted with the same article
                // id only after a successful load.
                bindDetail(detailBean);
                DelayedTaskUtils.postDelayedExecute(articleId);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String errorMsg, int errCode) {
                // Any error hides the right-hand header buttons; only error code 10010 also adds
                // the empty-state fragment, and other codes change nothing else.
                mLyRight.setVisibility(View.GONE);
                if (errCode == 10010) {
                    showEmptyState();
                }
            }

        }).setTag(this).bindLoadViewHolder(replaceLoad(scrollView)).exe(articleId, fromChannel, CommonUtils.buildChannelTag(getIntent()));

        // step2：下载评论信息
        commentSubject = AsyncSubject.create();
        // The comment request starts at once instead of waiting for the detail; its callback puts
        // the result into commentSubject.
        new SubjectCommentListTask(new SubjectCommentListTask.SubjectCommentCallback(commentSubject)).setTag(this).exe(articleId);
    }

    /**
     * Only one page request runs at a time: loadingMore blocks repeat calls from the scroll
     * listener and is cleared in all three callbacks, so a failed or cancelled request can be
     * retried by scrolling again.
     */
    private void loadMoreArticles(String groupId, int index) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Asks for the next 10 articles of the group, using the sort number of the last card in
        // the adapter as the cursor.
        new SubjectGroupListTask(new LoadCallback<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean subjectListBean) {
                loadingMore = false;
                // The group is found by id, not by currentGroupIndex, because the user may switch
                // groups while the request is in flight.
                for (int i = 0; i < detail.getArticle().getSubject_groups().size(); i++) {
                    if (detail.getArticle().getSubject_groups().get(i).getGroup_id().equals(groupId)) {
                        List<ArticleBean> articleBeans = detail.getArticle().getSubject_groups().get(i).getGroup_articles();
                        // The old size is where the new cards start; for example, with 10 cards
                        // and 10 returned, cards 10 to 19 are inserted.
                        int lastSize = articleBeans.size();
                        // The new articles are appended to the group's own list in place, and
                        // setGroup_articles stores that same list back on the group.
                        articleBeans.addAll(subjectListBean.getArticle_list());
                        detail.getArticle().getSubject_groups().get(i).setGroup_articles(articleBeans);
                        detail.getArticle().getSubject_groups().get(index).setGroup_has_more(subjectListBean.isHas_more());
                        // Only the shown group's list is the adapter's; another group is redrawn
                        // when its tab is selected.
                        if (i == currentGroupIndex) {
                            adapter.notifyItemRangeInserted(lastSize, subjectListBean.getArticle_list().size());
                        }
                        // Grows the blur cache by the number of new articles and keeps the bitmaps
                        // already cached; the new slots are null, so updateBackground blurs those
                        // cards when they are reached.
                        adapter.blurBitmaps = Arrays.copyOf(adapter.blurBitmaps, adapter.blurBitmaps.length + subjectListBean.getArticle_list().size());
                    }
                }
            }

            @Override
            public void onError(String errorMsg, int errCode) {
                // On error the server message is shown as a long toast and the flag is cleared.
                ToastUtils.showTextLong(SpecialCardActivity.this, errorMsg);
                loadingMore = false;
            }

            @Override
            public void onCancel() {
                loadingMore = false;
            }
        }).setTag(this).exe(groupId, getLastSortNumber(), 10);
    }

    /**
     * Makes the overlay container visible and adds an EmptyStateFragment into it.
     */
    private void showEmptyState() {
        vContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.v_container, EmptyStateFragment.create())
                .commit();
    }

    /**
     * 更新点赞、收藏按钮状态
     *
     * @param like     0:未点赞；1:已点赞；-1:不刷新
     * @param collect  0:未收藏；1:已收藏；-1:不刷新
     * @param position 需要刷新的条目所在位置
     */
    private void updateLikeFollowStatus(int like, int collect, int position) {
        // A value of -1 leaves that field as it is; for example, like=1 and collect=-1 marks the
        // card liked and keeps its collect state, then redraws only that card. A null item at the
        // position is skipped.
        ArticleBean articleBean = adapter.getData(position);
        if (articleBean != null) {
            if (like != -1) {
                articleBean.setLiked(like == 1);
            }
            if (collect != -1) {
                articleBean.setFollowed(collect == 1);
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Stores the column subscribe state on the card at the position and redraws that card; a null
     * item is skipped.
     */
    private void updateSubscribeStatus(boolean isSubscribed, int position) {
        ArticleBean articleBean = adapter.getData(position);
        if (articleBean != null) {
            articleBean.setColumn_subscribed(isSubscribed);
            adapter.notifyItemChanged(position);
        }
    }

    private void initView() {
        // Both receivers are given this activity, which implements onIntentLoaded and
        // subscribeSync to handle their intents.
        subscribeReceiver = new SubscribeReceiver(this);
        likeReceiver = new LikeAndCollectStatusReceiver(this);
        // Registered on the LocalBroadcastManager of the context from DensityUtils.getContext(),
        // the same instance onDestroy unregisters from.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).registerReceiver(
                likeReceiver, new IntentFilter("refresh_like_collection_status"));
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).registerReceiver(
                subscribeReceiver, new IntentFilter("subscribe_success"));

        // Both the tab row and the card list scroll horizontally and use the same 15.0 spacing
        // divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabLayout.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGroupDetail.setLayoutManager(linearLayoutManager2);
        rvGroupDetail.addItemDecoration(new ListSpaceDivider(15.0, 0, false, false));
        tabLayout.addItemDecoration(new ListSpaceDivider(15.0, 0, false, false));
        // Acts only when a scroll settles, so paging and group switching happen once per swipe
        // instead of on each scroll frame.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The last fully visible card, or NO_POSITION (-1) when no card is fully
                    // visible.
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (scrollDown) {
                        // Forward case: it acts only when the group's last card is fully visible.
                        // For example, with 8 cards and position 7, a group that has more loads
                        // its next page; otherwise the next group is opened at its first card.
                        if (currentGroupIndex <= tabAdapter.datas.size() - 1 && lastVisibleItemPosition == adapter.getDataSize() - 1) {
                            if (!detail.getArticle().getSubject_groups().get(currentGroupIndex).isGroup_has_more()) {
                                if (currentGroupIndex < tabAdapter.datas.size() - 1) {
                                    // tab滑动到下一个
                                    selectGroup(currentGroupIndex + 1, 0);
                                }
                                // Returns whether or not a next group exists, so the background is
                                // not updated here; selectGroup loads its own background when it
                                // switches.
                                return;
                            } else {
                                loadMoreArticles(detail.getArticle().getSubject_groups().get(currentGroupIndex).getGroup_id(), currentGroupIndex);
                            }
                        }
                    } else {
                        // Backward case: when the first card is the last fully visible one and an
                        // earlier group exists, that group is opened at its last card; for
                        // example, a previous group with 5 cards opens at position 4.
                        if (lastVisibleItemPosition == 0 && currentGroupIndex > 0) {
                            // tab滑动到上一个
                            selectGroup(currentGroupIndex - 1, detail.getArticle().getSubject_groups().get(currentGroupIndex - 1).getGroup_articles().size() - 1);
                            return;
                        }
                    }
                    lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // After a plain settle, or after starting a page load, the background follows
                    // the last fully visible card.
                    updateBackground(lastVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };

        // Only the horizontal direction is tracked, from the x position of the touch events.
        dispatchTouchFrameLayout.setDispatchTouchInterface(new DispatchTouchFrameLayout.TouchListener() {
            @Override
            public void onTouchEvent(MotionEvent ev) {
                //设置滚动方向
                int action = ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchDownX = ev.getX();
                }
                // The direction is forward when the finger is left of where it went down, or when
                // no down position has been recorded yet. For example, down at 300 and move at 250
                // gives -50, which is forward. touchDownX keeps the last down position and is
                // never reset to -1.
                if (action == MotionEvent.ACTION_MOVE) {
                    //小于0表示从右向左滑动
                    scrollDown = touchDownX == -1 || ev.getX() - touchDownX < 0;
                }
            }
        });
    }

    /**
     * Runs once, from bindDetail, before the detail is stored. The loop stops at the
     * second-to-last group because it reads group index+1. For example, if group A is complete
     * with 3 cards and group B starts with X, A gets 4 cards ending in X, so the swipe to A's end
     * shows B's first card before the listener switches to B. The same ArticleBean object then
     * sits in both lists.
     */
    private void linkGroupBoundaries(DraftDetailBean data) {
        if (data == null || data.getArticle() == null || data.getArticle().getSubject_groups() == null) {
            return;
        }
        // 没有更多数据的分组，把下一组的第一篇文章追加到该组末尾
        for (int index = 0; index < data.getArticle().getSubject_groups().size() - 1; index++) {
            // 当前分组没有文章，跳过
            if (data.getArticle().getSubject_groups().get(index).getGroup_articles() == null) {
                // A group with a null list gets nothing appended, though the next group can still
                // be checked and extended.
                continue;
            }
            if (!data.getArticle().getSubject_groups().get(index).isGroup_has_more()
                    && data.getArticle().getSubject_groups().get(index + 1).getGroup_articles() != null
                    && !data.getArticle().getSubject_groups().get(index + 1).getGroup_articles().isEmpty()) {
                data.getArticle().getSubject_groups().get(index).getGroup_articles()
                        .add(data.getArticle().getSubject_groups().get(index + 1).getGroup_articles().get(0));
            }
        }
    }

    /**
     * The header collect icon's selected state mirrors the topic article's followed flag; nothing
     * happens before the detail is loaded.
     */
    private void updateCollectStatus() {
        if (currentArticle != null) {
            mCollect.setSelected(currentArticle.isFollowed());
        }
    }

    /**
     * Uses the blurred bitmap cached for the card position and loads it only when the slot is
     * empty. NO_POSITION and positions past the end of the cache are ignored.
     */
    private void updateBackground(int index) {
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        if (index < adapter.blurBitmaps.length) {
            if (adapter.blurBitmaps[index] == null) {
                loadBlurBackground(adapter.getData(index).getFirstPic(), index);
            } else {
                ivBg.setImageBitmap(adapter.blurBitmaps[index]);
            }
        }
    }

    // 加载高斯模糊背景
    private void loadBlurBackground(String url, int index) {
        // 处理activity销毁的场景，如果activity销毁，直接返回
        if (ivBg == null || !(ivBg.getContext() instanceof Activity)) {
            return;
        }
        // The cast follows the instanceof check. A destroyed activity returns early, so no image
        // load starts after the screen is gone.
        Activity activity = (Activity) ivBg.getContext();
        if (activity.isDestroyed()) {
            return;
        }
        GlideApp.with(ivBg).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Blurs with radius 25, passing the height from getScaledBlurHeight and the
                // bitmap's full height.
                Bitmap blurred = BitmapBlurrer.getInstance().blur(SpecialCardActivity.this, resource, 25f, getScaledBlurHeight(resource), resource.getHeight());
                // Checks the bounds again because selectGroup may have replaced the cache with a
                // shorter array while the image loaded; the blurred image is still shown either
                // way.
                if (index < adapter.blurBitmaps.length) {
                    adapter.blurBitmaps[index] = blurred;
                }
                ivBg.setImageBitmap(blurred);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Scales the bitmap height by the screen's width-to-height ratio and cuts off the fraction.
     * For example, on a 1080x2340 screen the ratio is about 0.4615, so an 800-pixel-high image
     * gives 369.
     */
    private int getScaledBlurHeight(Bitmap resource) {
        // 可用高度的比例
        float scale = DensityUtils.getScreenWidth() / (float) DensityUtils.getScreenHeight();
        float innerHeight = resource.getWidth() * scale;
        return (int) (resource.getHeight() * scale);
    }

    /**
     * The selected state of the expand icon records whether the summary is expanded; collapsing
     * goes back to a 3-line limit.
     */
    private void toggleSubtitleExpand() {
        if (!iv_check_all.isSelected()) {
            tvSubtitle.setMaxLines(Integer.MAX_VALUE);
            iv_check_all.setSelected(true);
        } else {
            tvSubtitle.setMaxLines(3);
            iv_check_all.setSelected(false);
        }
    }

    /**
     * A position of -1 means the header's topic article, and any other value is a card index. The
     * analytics event code and action name are picked from the followed state before the toggle.
     */
    private void toggleCollect(ArticleBean article, int position) {
        // 统计

        Analytics.create(this,
                article.isFollowed() ? "A0124" : "A0024",
                "专题详情页", false)
                .setActionName(article.isFollowed() ? "取消收藏" : "点击收藏")
                .setObjectID(String.valueOf(article.getMlf_id()))
                .setSelfObjectID(String.valueOf(article.getId()))
                .setObjectName(article.getList_title())
                .setUrl(article.getUrl())
                .setClassifyID(article.getChannel_id())
                .setClassifyName(article.getChannel_name())
                .setColumnID(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setObjectType(ObjectType.C01)
                .build()
                .send();
        // The request sends the target state, the opposite of the current followed flag; the local
        // flag is flipped only after success.
        new CollectNewsRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (article != null) {
                    article.setFollowed(!article.isFollowed());
                    ToastUtil.showTextToast(getActivity(), article.isFollowed() ? "收藏成功" : "取消收藏成功");
                }
                // Redraws the card at the position, or the header icon when the position is -1.
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                } else {
                    updateCollectStatus();
                }
            }

            @Override
            public void onError(String errorMsg, int errCode) {
                // Error code 50013 is handled as already collected: the flag is set to true and a
                // success toast is shown. Any other error shows the server message and leaves the
                // flag unchanged.
                if (errCode == 50013) {
                    if (article != null) {
                        article.setFollowed(true);
                        if (position != -1) {
                            adapter.notifyItemChanged(position);
                        } else {
                            updateCollectStatus();
                        }
                        ToastUtil.showTextToast(getActivity(), "已收藏成功");
                    }
                } else {
                    ToastUtil.showTextToast(getActivity(), errorMsg);
                }
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(article.getId(), !article.isFollowed(), article.getUrl());
    }

    /**
     * Needs the topic's URL, which is what both requests send. The action is chosen from the
     * button's current text, not from the traced flag; text matching neither label does nothing.
     */
    private void toggleTrace() {
        if (detail == null || detail.getArticle() == null
                || TextUtils.isEmpty(detail.getArticle().getUrl())) {
            return;
        }
        String url = detail.getArticle().getUrl();
        String text = tvFollow.getText().toString();
        if ("已追踪".equals(text)) {
            // Cancels tracking; the traced flag and the label change only when the request
            // succeeds.
            new SubjectCancelSubscribeTask(new SimpleApiCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    currentArticle.traced = false;
                    tvFollow.setText(currentArticle.traced ? "已追踪" : "追踪");
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtil.showTextToast(getActivity(), msg);
                }

                @Override
                public void onCancel() {

                }
            }).setTag(this).exe(url);
            if (currentArticle != null) {
                // The cancel-tracking event is sent right after the request starts, not after it
                // succeeds.
                new Analytics.AnalyticsBuilder(getBaseContext(), "A0163", "", false)
                        .setActionName("点击取消追踪")
                        .setSelfObjectID(currentArticle.getId() + "")
                        .setClassifyName(currentArticle.getChannel_name())
                        .setObjectName(currentArticle.getDoc_title())
                        .setObjectType(ObjectType.C01)
                        .setClassifyID(currentArticle.getChannel_id())
                        .setPageType("专题详情页")
                        .setUrl(currentArticle.getUrl())
                        .setObjectID(currentArticle.getMlf_id() + "")
                        .build()
                        .send();
            }
        } else if ("追踪".equals(text)) {
            // Starts tracking; on success it sets the flag, switches the label and shows a
            // confirmation toast that points to the tracking list.
            new SubjectSubscribeTask(new SimpleApiCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    currentArticle.traced = true;
                    tvFollow.setText(currentArticle.traced ? "已追踪" : "追踪");
                    ToastUtil.showTextToast(tvFollow.getContext(), "追踪成功！可在“我的追踪”中查看动态更新哦");
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtil.showTextToast(getActivity(), msg);
                }

                @Override
                public void onCancel() {

                }
            }).setTag(this).exe(url);
            if (currentArticle != null) {
                // The tracking event is sent right after the request starts, whatever the result.
                new Analytics.AnalyticsBuilder(getBaseContext(), "A0063", "", false)
                        .setActionName("点击追踪")
                        .setSelfObjectID(currentArticle.getId() + "")
                        .setClassifyName(currentArticle.getChannel_name())
                        .setObjectName(currentArticle.getDoc_title())
                        .setObjectType(ObjectType.C01)
                        .setClassifyID(currentArticle.getChannel_id())
                        .setPageType("专题详情页")
                        .setUrl(currentArticle.getUrl())
                        .setObjectID(currentArticle.getMlf_id() + "")
                        .build()
                        .send();
            }
        }
    }

    /**
     * Nothing happens, not even analytics, when the article has no URL.
     */
    private void shareArticle(ArticleBean article) {
        if (!TextUtils.isEmpty(article.getUrl())) {
            //计数统计
            Analytics.create(this, "800018", "专题详情页", false)
                    .setActionName("点击分享").build().send();
            ShareHelper shareHelper = ShareHelper.newInstance();

            // The share image prefers the WeChat picture, falls back to the first topic picture,
            // and becomes an empty string when both are null.
            String url = TextUtils.isEmpty(article.getWechat_pic_url()) ? article.getFirstSubjectPic()
                    : article.getWechat_pic_url();
            shareHelper.shareWithCallback(
                    UmengShareBean.getInstance()
                            .setSingle(false)
                            .setNewsCard(true)
                            .setCardUrl(article.getCard_url())
                            .setArticleId(article.getId() + "")
                            .setImgUri(url != null ? url : "")
                            .setTextContent(article.getSummary())
                            .setTitle(article.getList_title())
                            .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                            .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                                    .setEventCode("A0022")
                                    .setObjectID(article.getMlf_id() + "")
                                    .setObjectName(article.getList_title())
                                    .setObjectType(ObjectType.C01)
                                    .setUrl(article.getUrl())
                                    .setClassifyID(article.getChannel_id() + "")
                                    .setClassifyName(article.getChannel_name())
                                    .setColumn_id(String.valueOf(article.getColumn_id()))
                                    .setColumn_name(article.getColumn_name())
                                    .setPageType("专题详情页")
                                    .setOtherInfo(Analytics.newParams().put("relatedColumn", article.getColumn_id() + "").put("subject", "").toString()).setSelfobjectID(article.getId() + ""))
                            .setTargetUrl(article.getUrl())
                            .setEventName("NewsShare")
                            .setShareType("文章")
                    ,
                    new OnShareItemClickListener() {
                        @Override
                        public void onItemClick(View view, CUSTOM_SHARE_MEDIA share_media) {
                            // The copy-link entry added to the share panel is handled here: it
                            // copies the article URL and records the copy.
                            if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                ShareHelper.copyToClipboard(article.getUrl());
                                DetailAnalyticsHelper.getInstance().trackCopyLink(article);
                            }

                        }
                    });

        }
    }

    /**
     * Uses ARGB_8888 when the drawable has transparency and RGB_565, which has no alpha, when it
     * is opaque. The drawable's intrinsic width and height must be positive for
     * Bitmap.createBitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    private void bindDetail(DraftDetailBean subject) {
        if (subject != null) {
            // The group boundaries are linked before anything reads the groups, so the tab and
            // card adapters see the extended lists.
            linkGroupBoundaries(subject);
            detail = subject;
            tvTitle.setText(subject.getArticle().getDoc_title());
            setSubtitle(subject.getArticle().getSummary());
            if (subject.getArticle() != null) {
                currentArticle = subject.getArticle();
                tvFollow.setVisibility(View.VISIBLE);
                // The trace label starts from the article's traced flag, and toggleTrace later
                // reads this label to choose its action.
                tvFollow.setText(currentArticle.traced ? "已追踪" : "追踪");
                // Records the topic as read in the local read-news store.
                ReadNewsDao.getInstance().saveReadNews(ReadNewsBean.newBuilder()
                        .id(currentArticle.getId())
                        .mlfId(currentArticle.getMlf_id())
                        .tag(currentArticle.getList_tag())
                        .title(currentArticle.getList_title())
                        .url(currentArticle.getUrl()));
                analytics = DetailAnalyticsHelper.getInstance().createPageStayAnalytics(currentArticle);
            }
            updateCollectStatus();
            // Tabs, cards and the scroll listener are set up only when at least one group exists.
            // currentGroupIndex is still 0 here, so group 0 is marked as the selected tab.
            if (!subject.getArticle().getSubject_groups().isEmpty()) {
                subject.getArticle().getSubject_groups().get(currentGroupIndex).setClickChannel(true);
                tabAdapter = new SpecialCardTabAdapter(subject.getArticle().getSubject_groups());
                setGroupId(tabAdapter.getData(currentGroupIndex).getGroup_id());
                // The first background comes from the first article of group 0 and is not stored
                // in the blur cache.
                loadBackground(subject.getArticle().getSubject_groups().get(0).getGroup_articles().get(0).getFirstPic());
                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (currentGroupIndex != position) {
                            selectGroup(position, 0);
                        }
                    }
                });
                // The card adapter starts with the current group's article list. Its listener
                // handles like, share and collect actions on single cards.
                adapter = new SpecialCardAdapter(subject.getArticle().getSubject_groups().get(currentGroupIndex).getGroup_articles(), new SpecialCardHolder.CardActionListener() {
                    @Override
                    public void onItemClick(ArticleBean article, int position) {
                        if (article == null) return;
                        // A card that is already liked only shows a toast, and no request is sent.
                        if (article.isLiked()) {
                            ToastUtil.showTextToast(SpecialCardActivity.this, getString(R.string.module_detail_you_have_liked));
                            return;
                        }
                        //计数统计
                        Analytics.create(SpecialCardActivity.this, "A0021", "专题详情页", false)
                                .setActionName("点击点赞")
                                .setContentType("文章")
                                .setObjectID(String.valueOf(article.getMlf_id()))
                                .setSelfObjectID(String.valueOf(article.getId()))
                                .setObjectName(article.getList_title())
                                .setUrl(article.getUrl())
                                .setClassifyID(article.getChannel_id())
                                .setClassifyName(article.getChannel_name())
                                .setColumnID(article.getColumn_id())
                                .setColumnName(article.getColumn_name())
                                .setObjectType(ObjectType.C01).build().send();
                        // Sends a like for the card and marks it liked only on success.
                        new FavoriteLikeTask(new LoadCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ToastUtil.showTextToast(getBaseContext(), getString(R.string.module_detail_prise_success));
                                article.setLiked(true);
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onError(String msg, int code) {
                                // Error code 50013 is handled as already liked; the card is
                                // redrawn after any error.
                                if (code == 50013) {
                                    article.setLiked(true);
                                    ToastUtil.showTextToast(getBaseContext(), "已点赞成功");
                                } else {
                                    ToastUtil.showTextToast(getBaseContext(), msg);

                                }
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onCancel() {

                            }

                        }).setTag(this)
                                .exe(article.getId(), true, article.getUrl());
                    }

                    @Override
                    public void onShare(ArticleBean article) {
                        shareArticle(article);
                    }

                    @Override
                    public void onCollect(ArticleBean article, int adapterPosition) {
                        toggleCollect(article, adapterPosition);

                    }
                });
                // Fast repeat taps are dropped. A card that should open on the vertical
                // full-screen page gets the whole current card list; any other card opens the
                // normal detail screen.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        Object articleObj = adapter.getData(position);
                        if (articleObj instanceof ArticleBean) {
                            ArticleBean articleBean = ((ArticleBean) articleObj);
                            DetailAnalyticsHelper.getInstance().trackArticleClick(articleBean);
                            if (articleBean.shouldJumpToVerticalPage()) {
                                VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(SpecialCardActivity.this, articleBean, adapter.getData());
                                return;
                            }
                            NewsNavigator.openDetail(SpecialCardActivity.this, articleObj);
                        }
                    }
                });
                // The tab row is hidden when there is only one group.
                tabLayout.setVisibility(subject.getArticle().getSubject_groups().size() <= 1 ? View.GONE : View.VISIBLE);
                tabLayout.setAdapter(tabAdapter);
                rvGroupDetail.setAdapter(adapter);
                // The listener is attached only after both adapters exist, so its reads of detail,
                // adapter and tabAdapter do not meet null fields.
                rvGroupDetail.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * 获取最后一篇文章的排序号
     */
    private Long getLastSortNumber() {
        // Walks back from the last card to the first ArticleBean and returns its sort number; an
        // empty list returns null, which is then sent as the page cursor.
        int dataSize = adapter.getDataSize();
        if (dataSize > 0) {
            for (int i = 1; i <= dataSize; i++) {
                int index = dataSize - i;
                if (index < 0) {
                    return null;
                }
                Object object = adapter.getData(index);
                if (object instanceof ArticleBean) {
                    return ((ArticleBean) object).getSort_number();
                }
            }
        }
        return null;
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                getIntent().setData(data);
                if (data.getQueryParameter("id") != null) {
                    articleId = data.getQueryParameter("id");
                    // The local click record and the follow-status update are wrapped so that an
                    // exception in either is dropped and does not stop the screen from starting.
                    try {
                        //添加本地记录
                        ClickRecordManager.getInstance().addEntry(articleId);
                        notifyFollowStatus();
                    } catch (Exception e) {
                    }
                }
                // fromChannel stays null when the URI has no from_channel parameter.
                if (data.getQueryParameter("from_channel") != null) {
                    fromChannel = data.getQueryParameter("from_channel");
                }
            }
        }
    }

    /**
     * The steps run in order: the listener is detached, the old and new tabs are marked and
     * redrawn while currentGroupIndex still holds the old index, then the index moves, the cards
     * get the new group's list and an empty blur cache of matching length, and the list jumps
     * before the listener is attached again.
     */
    private void selectGroup(int position, int articlePosition) {
        rvGroupDetail.removeOnScrollListener(scrollListener);
        tabAdapter.getData(currentGroupIndex).setClickChannel(false);
        tabAdapter.getData(position).setClickChannel(true);
        tabAdapter.setSelectedGroup(tabAdapter.getData(position));
        tabAdapter.notifyItemChanged(currentGroupIndex);
        tabAdapter.notifyItemChanged(position);
        currentGroupIndex = position;
        tabLayout.scrollToPosition(position);
        adapter.setData(tabAdapter.getSelectedGroup().getGroup_articles());
        adapter.blurBitmaps = new Bitmap[tabAdapter.getSelectedGroup().getGroup_articles().size()];
        // articlePosition must be a valid index in the new group's list: 0 from a tab tap or a
        // forward swipe, and the last index from a backward swipe.
        loadBackground(detail.getArticle().getSubject_groups().get(currentGroupIndex).getGroup_articles().get(articlePosition).getFirstPic());
        adapter.notifyDataSetChanged();
        rvGroupDetail.scrollToPosition(articlePosition);
        rvGroupDetail.addOnScrollListener(scrollListener);
        setGroupId(tabAdapter.getData(currentGroupIndex).getGroup_id());
    }

    // 加载背景
    private void loadBackground(String url) {
        // Tied to the activity through GlideApp.with(this); the blurred result is shown but not
        // cached, so updateBackground blurs that card again later.
        GlideApp.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap blurred = BitmapBlurrer.getInstance().blur(SpecialCardActivity.this, resource, 25f, getScaledBlurHeight(resource), resource.getHeight());
                ivBg.setImageBitmap(blurred);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

    }

    private void setSubtitle(String summary) {
        // The whole subtitle row is hidden when the summary is null or empty.
        ll_subtitle.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        tvSubtitle.setText(summary);
        // Posted so that the check runs after layout, when getLayout can return a value; a null
        // layout leaves the expand icon as it was.
        tvSubtitle.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvSubtitle.getLayout();
                if (layout != null) {
                    int line = layout.getLineCount();
                    // Only the last shown line is checked for ellipsis, so the expand icon appears
                    // only when the summary is cut off at the current line limit.
                    if (layout.getEllipsisCount(line - 1) > 0) {
                        //文字被省略，显示展开按钮
                        iv_check_all.setVisibility(View.VISIBLE);
                    } else {
                        //不需要展开按钮
                        iv_check_all.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onIntentLoaded(Intent data) {
        // Handles only the like/collect refresh action. A missing like or collection extra becomes
        // -1, which leaves that flag unchanged.
        if (data != null && !TextUtils.isEmpty(data.getAction()) && "refresh_like_collection_status".equals(data.getAction())) {
            String id = data.getStringExtra("id");
            int like = data.getIntExtra("like", -1);
            int collect = data.getIntExtra("collection", -1);
            if (detail != null && detail.getArticle() != null && !detail.getArticle().getSubject_groups().isEmpty()) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvGroupDetail.getLayoutManager();
                // Checks the visible cards first and stops at the first match.
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                boolean findInListItem = false;
                if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                    for (int i = first; i <= last; i++) {
                        if (adapter != null && adapter.getData(i) != null && adapter.getData(i).getId().equals(String.valueOf(id))) {
                            updateLikeFollowStatus(like, collect, i);
                            findInListItem = true;
                            break;
                        }
                    }
                }
                // 判断是否在列表中找到目标item
                if (!findInListItem) {
                    if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
                        for (int index = 0; index < adapter.getData().size(); index++) {
                            if (adapter.getData(index).getId().equals(String.valueOf(id))) {
                                updateLikeFollowStatus(like, collect, index);
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R2.id.iv_top_share, R2.id.iv_top_collect, R2.id.iv_back, R2.id.tv_follow, R2.id.iv_check_all, R2.id.tv_subtitle})
    public void onClick(View v) {
        // Fast repeat taps are dropped for all header buttons.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_top_share) {
            // 分享
            if (currentArticle == null) {
                return;
            }
            shareArticle(currentArticle);
        } else if (v.getId() == R.id.iv_top_collect) {
            // 收藏
            if (currentArticle == null) {
                return;
            }
            DetailAnalyticsHelper.getInstance().trackCollectClick(currentArticle);
            // The header collect button passes -1, so toggleCollect refreshes the header icon
            // instead of a card.
            toggleCollect(currentArticle, -1);
        } else if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_top_bar_back) {
            if (detail != null && detail.getArticle() != null) {
                DetailAnalyticsHelper.getInstance().trackBackClick(detail);
            }
            finish();
        } else if (v.getId() == R.id.tv_follow) {
            // 追踪
            toggleTrace();
        } else if (v.getId() == R.id.iv_check_all
                || v.getId() == R.id.tv_subtitle) {
            // 展开缩放
            toggleSubtitleExpand();
        }
    }

    /**
     * Unregisters both receivers from the same LocalBroadcastManager they were registered on, and
     * submits the page-stay record only if the detail had loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).unregisterReceiver(likeReceiver);
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).unregisterReceiver(subscribeReceiver);
        if (analytics != null) {
            analytics.submitLegacy();
        }
    }

    @Override
    public void subscribeSync(Intent data) {
        if (data != null && !TextUtils.isEmpty(data.getAction())
                && "subscribe_success".equals(data.getAction())) {
            // The id extra defaults to 0, and its string form is compared with each card's column
            // id; for example, 123 matches cards whose column id is "123". Every matching card in
            // the current group is updated.
            long id = data.getLongExtra("id", 0);
            boolean isSubscribed = data.getBooleanExtra("subscribe", false);
            if (detail != null && detail.getArticle() != null && !detail.getArticle().getSubject_groups().isEmpty()) {
                if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
                    for (int index = 0; index < adapter.getData().size(); index++) {
                        if (adapter.getData(index).getColumn_id().equals(String.valueOf(id))) {
                            updateSubscribeStatus(isSubscribed, index);
                        }
                    }
                }
            }
        }
    }
}
