/*
 * Shows one photo gallery as a swipeable pager of zoomable pictures, with bars for liking, emoji
 * reactions, comments, favouriting, sharing and saving the current picture. onCreate restores or
 * reads the gallery id, and initViews then binds the views and either requests the gallery over
 * the network or falls back to the copy in DBManager. Network answers and app events come back
 * through the EventBus onEvent methods, which tell requests apart by tags built from eventTag.
 * Each answer updates the gallery model, writes it back to the database and refreshes the badges
 * and icons. GalleryPagerAdapter builds one page per picture, plus a final grid page of related
 * news when the gallery has any.
 */
package com.miredor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.miredor.adapter.BaseListAdapter;
import com.miredor.db.DBManager;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.manager.CommentManager;
import com.miredor.manager.ShareHelper;
import com.miredor.model.APIResult;
import com.miredor.model.FollowType;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBComment;
import com.miredor.model.ZBEmoji;
import com.miredor.model.ZBGallery;
import com.miredor.model.ZBGalleryPictureInfo;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBNewsExt;
import com.miredor.model.ZBNewsReadStatus;
import com.miredor.model.ZBUpvote;
import com.miredor.network.ErrorHandler;
import com.miredor.util.ActivityNavigator;
import com.miredor.util.DateUtils;
import com.miredor.util.DeviceUtils;
import com.miredor.util.HashUtils;
import com.miredor.util.ImageConfig;
import com.miredor.util.ImageConfig2;
import com.miredor.util.KeyboardUtils;
import com.miredor.util.Logger;
import com.miredor.util.NetworkUtils;
import com.miredor.util.ScreenUtils;
import com.miredor.util.StorageUtils;
import com.miredor.util.StringUtils;
import com.miredor.util.UpvoteUtils;
import com.miredor.views.BadgeView;
import com.miredor.views.BindableView;
import com.miredor.views.EmojiPicker;
import com.miredor.views.LoadingDialog;
import com.miredor.views.PhotoViewPager;
import com.miredor.views.ShareDialog;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import uk.co.senab.photoview.PhotoView;

/**
 * Registers itself both as the pager's page listener and as the click listener for every bar
 * button, so onPageSelected and onClick receive those callbacks directly.
 */
public class ZBGalleryDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    protected final int stateOne = 1;
    /**
     * Request code for the login screen opened from the favourite button; onActivityResult matches
     * it as the literal 3 and then retries followGallery.
     */
    protected final int stateThree = 3;
    /**
     * Keys for the saved instance state; onSaveInstanceState writes all three and onCreate reads
     * them back.
     */
    private final String showMenuKey = "show_menu";
    private final String galleryIdKey = "gallery_id";
    private final String getDataFromNetKey = "key_get_data_from_net";
    /**
     * Index into pictures of the page on screen, set by onPageSelected and showPage and read by
     * updatePageInfo and the download button; it survives a rotation because the activity object
     * is kept.
     */
    private int currentIndex;
    private SlidingUpPanelLayout slidingLayout;
    private TextView likeButton;
    private TextView commentButton;
    private TextView seeCommentButton;
    private TextView downloadButton;
    private PhotoViewPager pager;
    private View backIcon;
    private View menuView;
    private View dragView;
    private TextView titleView;
    private TextView positionView;
    private TextView totalView;
    private TextView infoView;
    private TextView favButton;
    private TextView retweetButton;
    private TextView emojiButton;

    private View catalogLayout;
    private CircleImageView photographerAvatar;
    private TextView photographerName;
    private BadgeView likeBadge;
    private BadgeView commentBadge;

    /**
     * Whether the top and bottom bars are shown; restored from the saved state, applied by
     * setBarsVisible and checked by updateCatalog before it makes the catalog row visible.
     */
    boolean menuVisible = true;
    /**
     * The value -1 means no gallery id is known yet; initViews only falls back to the database
     * when the id is greater than -1.
     */
    private long galleryId = -1;
    /**
     * Text of the comment last sent, kept so that a successful reply can be passed to
     * CommentManager together with the returned comment.
     */
    private String lastCommentText;
    /**
     * Draft handed to the comment editor so it reopens with the same text; it is replaced by the
     * editor's result and cleared only after the server accepts a comment.
     */
    private String commentDraft;
    /**
     * Zero until the first onResume, which records the time once per instance; onDestroy logs the
     * time elapsed since then.
     */
    private long openTime;
    /**
     * Kept current by onConfigurationChanged and read by createBadge, updateCatalog,
     * refreshFavIcons and the favourite animation to choose the layout for each orientation.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Each request tag is eventTag plus a suffix, set in onCreate. Because they all begin with
     * eventTag, the prefix test in the result handlers accepts them, and an exact comparison then
     * picks the branch.
     */
    private String getGalleryExtTag = null;
    private String createFollowTag = null;
    private String cancelFollowTag = null;
    private String createCommentTag = null;
    private String feelNewsTag = null;

    private LoadingDialog loadingDialog;
    private ShareDialog shareDialog;
    EmojiPicker emojiPicker;

    ZBGallery gallery;
    /**
     * Starts as an empty list so that the pager count and onPageSelected work before any gallery
     * arrives; it is replaced by the gallery's own picture list later.
     */
    private List<ZBGalleryPictureInfo> pictures = new ArrayList<ZBGalleryPictureInfo>();
    /**
     * Set once the gallery has come from the network; initViews checks it so that a rotation or a
     * restore does not request the gallery again.
     */
    private boolean dataFromNet = false;
    /**
     * True between sending the gallery request and receiving any result or error tagged with the
     * bare eventTag.
     */
    private boolean galleryLoadPending = false;
    /**
     * Set in onSaveInstanceState when the gallery request was still pending and had to be
     * cancelled, so that onResume sends it again.
     */
    private boolean galleryLoadCancelled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Below KitKat, doSwipe is cleared, and this happens before super.onCreate runs.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            doSwipe = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_gallery_detail);
        orientation = getResources().getConfiguration().orientation;
        // The tag must exist before the derived request tags below are built, and registering with
        // EventBus lets the onEvent methods receive results.
        setEventTag(true);
        EventBus.getDefault().register(this);
        getGalleryExtTag = eventTag + "_get_gallery_ext";
        createFollowTag = eventTag + "_create_follow";
        cancelFollowTag = eventTag + "_cancel_follow";
        createCommentTag = eventTag + "_create_comment";
        feelNewsTag = eventTag + "_feel_news";
        loadingDialog = LoadingDialog.create(ZBGalleryDetailActivity.this, R.string.loading_data);

        // On a restore, the id, the cached gallery and the network flag come from the bundle; on a
        // fresh start, the id comes from the intent instead.
        if (savedInstanceState != null) {
            menuVisible = savedInstanceState.getBoolean(showMenuKey, true);
            galleryId = savedInstanceState.getLong(galleryIdKey, -1);
            gallery = DBManager.getInstance().loadGallery(galleryId);
            dataFromNet = savedInstanceState.getBoolean(getDataFromNetKey, false);
        } else {
            readNewsExtra();
        }
        // initViews needs galleryId to be settled, because it either requests that id or loads it
        // from the database.
        initViews();
        ShareSDK.initSDK(this);
    }

    /**
     * Reads the news item passed under ZB_NEWS, takes its id as the gallery id, and stores a read
     * status for it. Without the extra, galleryId stays -1 and only a network load can supply a
     * gallery.
     */
    private void readNewsExtra() {
        Intent intent = getIntent();
        ZBNews news = (ZBNews) intent.getSerializableExtra("ZB_NEWS");
        if (news != null) {
            galleryId = news.getId();
            news.setReaded(true);
            ZBNewsReadStatus status = ZBNewsReadStatus.valueOf(news);
            DBManager.getInstance().saveReadStatus(status);
        }
    }

    /**
     * The layout is inflated again and every view field is rebound through initViews. orientation
     * is updated first, because the badges, icons and catalog row read it while being rebuilt.
     * After a network load, dataFromNet keeps the gallery in memory instead of fetching it again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.info("On Config Change LANDSCAPE");
        } else {
            Logger.info("On Config Change PORTRAIT");
        }
        orientation = newConfig.orientation;
        setContentView(R.layout.v3_activity_gallery_detail);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(showMenuKey, menuVisible);
        outState.putLong(galleryIdKey, galleryId);
        outState.putBoolean(getDataFromNetKey, dataFromNet);
        // Pending requests tagged with the bare eventTag are cancelled once state is saved; a
        // cancelled gallery load is sent again in onResume.
        AccountApi.cancelRequests(eventTag);
        // Only a gallery load that was in flight at this moment is remembered for sending again;
        // the other request types are not retried.
        galleryLoadCancelled = galleryLoadPending;
    }

    /**
     * Looks up all views, wires their clicks, builds the badges and the pager, and then fills them
     * from the network or from the stored gallery. It runs again on each configuration change, so
     * everything here must tolerate being repeated.
     */
    @Override
    protected void initViews() {
        pager = (PhotoViewPager) this.findViewById(R.id.gallery_pager);
        menuView = this.findViewById(R.id.menu);
        backIcon = this.findViewById(R.id.back_icon);
        likeButton = (TextView) this.findViewById(R.id.likeBtn);
        commentButton = (TextView) this.findViewById(R.id.commentBtn);
        seeCommentButton = (TextView) this.findViewById(R.id.seeCommentBtn);
        downloadButton = (TextView) this.findViewById(R.id.downloadBtn);
        emojiButton = (TextView) this.findViewById(R.id.emojiBtn);
        retweetButton = (TextView) this.findViewById(R.id.retweetBtn);
        favButton = (TextView) this.findViewById(R.id.favBtn);
        dragView = this.findViewById(R.id.dragView);
        slidingLayout = (SlidingUpPanelLayout) this.findViewById(R.id.sliding_layout);
        titleView = (TextView) this.findViewById(R.id.title);
        positionView = (TextView) this.findViewById(R.id.position);
        totalView = (TextView) this.findViewById(R.id.total);
        infoView = (TextView) this.findViewById(R.id.info);


        catalogLayout = this.findViewById(R.id.catalogLayout);
        photographerAvatar = (CircleImageView) this.findViewById(R.id.photographer_avatar);
        photographerName = (TextView) this.findViewById(R.id.photographer_name);

        //Increase touch area of the back icon
        KeyboardUtils.expandTouchArea(backIcon, 20, 20, 20, 20);
        viewFinder.with(backIcon).setOnClick(this);
        viewFinder.with(likeButton).setOnClick(this);
        viewFinder.with(commentButton).setOnClick(this);
        viewFinder.with(seeCommentButton).setOnClick(this);
        viewFinder.with(downloadButton).setOnClick(this);
        viewFinder.with(emojiButton).setOnClick(this);

        viewFinder.with(retweetButton).setOnClick(this);
        viewFinder.with(favButton).setOnClick(this);
        viewFinder.with(catalogLayout).setOnClick(this);

        // Badges are created again on each call because they attach to the views that were just
        // inflated.
        likeBadge = createBadge(likeButton);
        commentBadge = createBadge(seeCommentButton);


        // The adapter reads the activity's pictures and gallery fields directly, so a later
        // notifyDataSetChanged is enough to show newly loaded data.
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        // Applies the stored bar visibility without animation, so a rotation does not fade the
        // bars.
        setBarsVisible(menuVisible, false);
        // When online and the gallery has not yet come from the network, a request tagged with the
        // bare eventTag is sent and its result is handled in handleApiResult. Otherwise the
        // gallery already in memory, or the database copy, is shown.
        if (NetworkUtils.isConnected() && !dataFromNet) {
            LoadingDialog.show(loadingDialog);
            AccountApi.loadGallery(galleryId, eventTag);
            galleryLoadPending = true;
        } else {
            // The database is read only when nothing is in memory and a valid id is known.
            if (gallery == null && galleryId > -1) {
                gallery = DBManager.getInstance().loadGallery(galleryId);
            }

            if (gallery != null) {
                pictures = gallery.getPictures();
                // A gallery without pictures gets an empty list, so the size checks elsewhere need
                // no null test.
                if (pictures == null) {
                    pictures = new ArrayList<ZBGalleryPictureInfo>();
                }
                // Reopens the page that was showing before a rotation; for example, index 3 of a
                // 10-picture gallery opens page 3 again. An out-of-range index leaves the pager
                // where it is.
                if (currentIndex < pictures.size()) {
                    showPage((int) currentIndex);
                }
            } else {
                ToastUtils.show(R.string.net_error);
            }
        }
        // These refreshes run on both branches; while a network load is pending and no gallery is
        // in memory, they hide or blank the buttons and badges.
        updateCatalog();
        updateActionButtons();
        updateEmojiCount();
        updateCommentCount();
        refreshFavIcons();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // openTime is recorded only on the first resume, so the logged viewing time covers the
        // whole visit and not just the latest resume.
        if (openTime == 0) {
            openTime = DateUtils.now();
        }
        // Sends the gallery request again if it was cancelled when state was saved.
        if (galleryLoadCancelled) {
            galleryLoadCancelled = false;
            AccountApi.loadGallery(galleryId, eventTag);
        }
    }

    /**
     * Builds a white-on-red badge attached to a bar button. The badge position and margins depend
     * on orientation: in portrait the horizontal margin is the bar item margin minus 12dp with a
     * 10dp top margin, and in landscape they are fixed at 2dp and 12dp.
     */
    private BadgeView createBadge(View view) {
        BadgeView badge = new BadgeView(getActivityContext(), view);
        badge.setBadgePosition(2);
        badge.setTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(Color.RED);
        badge.setTextSize(10);
        int margin = this.getResources().getDimensionPixelSize(R.dimen.gallery_bottom_bar_item_margin) - ScreenUtils.dp2px(12);
        int topMargin = ScreenUtils.dp2px(10);
        if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            badge.setBadgePosition(1);
            margin = ScreenUtils.dp2px(2);
            topMargin = ScreenUtils.dp2px(12);
        }

        badge.setBadgeMargin(margin, topMargin);
        return badge;
    }

    /**
     * EventBus chooses among the onEvent methods by parameter type; network results and network
     * errors are handed to their own handlers.
     */
    public <T> void onEvent(APIResult<T> apiResult) {
        handleApiResult(apiResult);
    }

    public void onEvent(VolleyError volleyError) {
        handleVolleyError(volleyError);
    }

    public void onEvent(AppEvent event) {
        // App events must carry exactly this activity's eventTag; unlike API results, suffixed
        // tags are ignored here.
        if (StringUtils.isEmpty(event.getTag()) || !event.getTag().equals(eventTag)) {
            return;
        }

        switch (event.getCode()) {
            // Code 50006 carries comment text, which setCommentDraft stores and submits.
            case 50006:
                if (event.getData() != null) {
                    setCommentDraft(event.getData().toString());
                }
                break;
            // Code 70005 carries an Integer index into the gallery's emojis, coming from the
            // picker created with this eventTag.
            case 70005:
                if (event.getData() != null) {
                    onEmojiSelected((Integer) event.getData());
                }
                break;
        }
    }

    /**
     * Accepts only results whose tag starts with eventTag, then branches on the exact tag. The
     * gallery-ext result is handled after that chain so that both its success and its failure
     * refresh the icons. The loading dialog is dismissed for every accepted result.
     */
    private <T> void handleApiResult(APIResult<T> apiResult) {
        if (apiResult == null || apiResult.getEventTag() == null || !apiResult.getEventTag().toString().startsWith(eventTag)) {
            return;
        }

        // Only the gallery load uses the bare eventTag, so a match here ends the pending load.
        if (eventTag.equals(apiResult.getEventTag())) {
            galleryLoadPending = false;
        }

        if (apiResult.success()) {
            if (apiResult.getEventTag().equals(this.feelNewsTag)) {
                //点赞成功
                ToastUtils.showWithType(R.string.like_success, ToastUtils.ToastType.SUCCESS);

                // After a like succeeds, the gallery is marked as reacted and its count goes up by
                // one; a null count becomes 1 and a count of 7 becomes 8. The gallery is then
                // saved.
                gallery.getGalleryExt().setEmojied(true);
                long likeCount = (gallery.getEmoji() == null ? 1 : gallery.getEmoji() + 1);
                gallery.setEmoji(likeCount);
                DBManager.getInstance().upsertGallery(gallery);

                // Guests get a local upvote record, which refreshFavIcons and onEmojiSelected look
                // up later to recognise the earlier reaction.
                if (!ZBAccount.isLogin()) {
                    ZBUpvote upvote = new ZBUpvote();
                    upvote.setUpvoteType(1);
                    upvote.setUpvoteId(String.valueOf(gallery.getId()));
                    DBManager.getInstance().saveUpvote(upvote);
                }
                updateEmojiCount();
                refreshFavIcons();
            } else if (apiResult.getEventTag().equals(this.createFollowTag)) {
                //收藏成功
                ToastUtils.showWithType(R.string.follow_success, ToastUtils.ToastType.SUCCESS);
                // After a follow succeeds, the gallery is marked followed and saved, and a news
                // copy is stored under the ZB_FAVORITE_ category; cancelling the follow deletes
                // that copy.
                gallery.getGalleryExt().setFollowed(true);
                DBManager.getInstance().upsertGallery(gallery);
                ZBNews news = gallery.toNews();
                DBManager.getInstance().saveNews(news, "ZB_FAVORITE_");
                refreshFavIcons();

                //添加点击日志
                LogUtil.logClick(
                        getActivityContext(),
                        10004,
                        302,
                        String.valueOf(gallery.getId()),
                        null,
                        null
                );

            } else if (apiResult.getEventTag().equals(this.cancelFollowTag)) {
                //取消收藏成功
                ToastUtils.showWithType(R.string.follow_cancel_success, ToastUtils.ToastType.SUCCESS);
                gallery.getGalleryExt().setFollowed(false);
                DBManager.getInstance().upsertGallery(gallery);
                DBManager.getInstance().deleteNewsByCategory("ZB_FAVORITE_", gallery.getId());
                refreshFavIcons();
            } else if (apiResult.getEventTag().equals(this.createCommentTag)) {
                //评论成功
                ToastUtils.showWithType(R.string.comment_success, ToastUtils.ToastType.SUCCESS);
                // Posts an AppEvent with code 50007 on success; both failure paths post 50008
                // instead.
                EventBus.getDefault().post(new AppEvent(50007));
                //清空草稿
                commentDraft = null;
                // A returned comment flagged as local does not raise the comment count below.
                boolean localComment = false;
                if (apiResult.getResult() != null) {
                    ZBComment zbComment = (ZBComment) apiResult.getResult();
                    CommentManager.getInstance().addComment(zbComment, lastCommentText, null);
                    localComment = zbComment.isLocalComment();
                }

                //添加点击日志
                LogUtil.logClick(
                        getActivityContext(),
                        70001,
                        302,
                        String.valueOf(gallery.getId()),
                        null,
                        null
                );

                // pendingDialog is dismissed only on this successful comment path; onDestroy also
                // dismisses it.
                LoadingDialog.dismiss(pendingDialog);

                // For example, a count of 4 becomes 5 only when the returned comment is not local;
                // the gallery is saved either way.
                if (!localComment) {
                    gallery.setComment_count(gallery.getComment_count() + 1);
                }
                DBManager.getInstance().upsertGallery(gallery);
                updateCommentCount();
            } else if (apiResult.getEventTag().equals(eventTag)) {
                // The gallery load replaces the model and saves it. The first page is shown only
                // when there are pictures and a pager exists; the counts and catalog are refreshed
                // in any case.
                gallery = (ZBGallery) apiResult.getResult();
                if (gallery != null) {
                    galleryId = gallery.getId();
                    dataFromNet = true;
                    DBManager.getInstance().saveGallery(gallery);
                    pictures = gallery.getPictures();
                    if (pictures != null && pictures.size() > 0 && pager != null) {
                        updateActionButtons();
                        showPage(0);
                    }
                    updateEmojiCount();
                    updateCommentCount();
                    updateCatalog();

                    // Logged-in users next fetch the gallery extension, and the branch for
                    // getGalleryExtTag refreshes the icons when it answers; guests refresh them
                    // now.
                    if (ZBAccount.isLogin()) {
                        AccountApi.loadGalleryExt(galleryId, getGalleryExtTag);
                    } else {
                        //刷新UI
                        refreshFavIcons();
                    }
                } else {
                    // A successful answer without a gallery shows the server's message.
                    ToastUtils.showText(apiResult.getMsg());
                }
            }
        } else {
            // A failed follow shows a fixed failure message; every other failure shows the
            // server's message.
            if (createFollowTag.equals(apiResult.getEventTag())) {
                ToastUtils.show(R.string.option_failed);
            } else {
                ToastUtils.showText(apiResult.getMsg());
            }

            //评论失败
            if (this.createCommentTag.equals(apiResult.getEventTag())) {
                EventBus.getDefault().post(new AppEvent(50008));
            }
        }

        // A successful extension replaces the gallery's extension and is saved; on failure the old
        // one is kept, and the icons are refreshed in both cases.
        if (getGalleryExtTag.equals(apiResult.getEventTag())) {
            if (apiResult.success()) {
                ZBNewsExt ext = (ZBNewsExt) apiResult.getResult();
                gallery.setGalleryExt(ext);
                DBManager.getInstance().upsertGallery(gallery);
            }
            //刷新UI
            refreshFavIcons();
        }
        LoadingDialog.dismiss(loadingDialog);
    }

    /**
     * Uses the same tag-prefix filter as handleApiResult. It reports the error, dismisses the
     * loading dialog and ends a pending gallery load. A failed comment posts code 50008, and a
     * failed extension fetch still refreshes the icons from the gallery already held.
     */
    private void handleVolleyError(VolleyError volleyError) {
        if (volleyError == null || volleyError.getTag() == null
                || !volleyError.getTag().toString().startsWith(eventTag))
            return;
        ErrorHandler.handle(volleyError, getActivityContext());
        LoadingDialog.dismiss(loadingDialog);
        if (eventTag.equals(volleyError.getTag())) {
            galleryLoadPending = false;
        }

        if (volleyError.getTag().equals(createCommentTag)) {
            //评论失败
            EventBus.getDefault().post(new AppEvent(50008));
        } else if (getGalleryExtTag.equals(volleyError.getTag())) {
            //刷新UI
            refreshFavIcons();
        }
    }

    /**
     * 竖屏时显示栏目信息，否则隐藏。
     */
    private void updateCatalog() {
        // A catalog that is empty is looked up again by its id through ShareHelper, and the result
        // replaces the gallery's catalog. When nothing is found, the row is hidden. The row is
        // made visible only while the bars are shown; otherwise its visibility is left unchanged.
        if (this.gallery != null && this.gallery.getCatalog() != null
                && this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ZBCatalog catalog = this.gallery.getCatalog();
            if (catalog.isEmpty()) {
                catalog = ShareHelper.getInstance().findCatalog(catalog.getId());
                if (catalog == null) {
                    viewFinder.with(catalogLayout).gone();
                    return;
                }
            }
            this.gallery.setCatalog(catalog);
            viewFinder.with(photographerAvatar).image(catalog.getImage(), true, R.drawable.v3_photographer_default);
            viewFinder.with(photographerName).text(catalog.getName());
            if (this.menuVisible) {
                viewFinder.with(this.catalogLayout).visible();
            }
        } else {
            viewFinder.with(catalogLayout).gone();
        }
    }


    /**
     * Without a gallery the buttons become INVISIBLE rather than GONE, so the bar keeps its layout
     * until the gallery arrives.
     */
    private void updateActionButtons() {
        final int visibility = gallery != null ? View.VISIBLE : View.INVISIBLE;
        viewFinder.with(menuView.findViewById(R.id.likeBtn)).visibility(visibility);
        viewFinder.with(menuView.findViewById(R.id.commentBtn)).visibility(visibility);
        viewFinder.with(menuView.findViewById(R.id.seeCommentBtn)).visibility(visibility);

        viewFinder.with(menuView.findViewById(R.id.favBtn)).visibility(visibility);
        viewFinder.with(menuView.findViewById(R.id.retweetBtn)).visibility(visibility);
        viewFinder.with(menuView.findViewById(R.id.downloadBtn)).visibility(visibility);

    }

    /**
     * A null or zero allow_comment hides both comment buttons. Otherwise a null count or a count
     * of zero or less hides the badge, and a positive count, such as 12, is shown after
     * DeviceUtils.formatCount formats it.
     */
    private void updateCommentCount() {
        if (gallery != null) {
            if (gallery.getAllow_comment() == null || gallery.getAllow_comment() == 0) {
                //禁止评论
                viewFinder.with(commentButton).invisible();
                viewFinder.with(seeCommentButton).invisible();
            } else {
                viewFinder.with(commentButton).visible();
                viewFinder.with(seeCommentButton).visible();
                Long commentCount = gallery.getComment_count();
                if (commentCount == null || commentCount <= 0) {
                    commentBadge.hide();
                } else {
                    commentBadge.setText(DeviceUtils.formatCount(commentCount));
                    commentBadge.show(false);
                }
            }
        } else {
            viewFinder.with(commentButton).invisible();
            viewFinder.with(seeCommentButton).invisible();
            commentBadge.hide();
        }
    }

    /**
     * A null emoji count removes the like button; a count of zero or less hides the badge. Without
     * a gallery, nothing is changed.
     */
    private void updateEmojiCount() {
        if (gallery != null) {
            if (gallery.getEmoji() == null) {
                viewFinder.with(likeButton).gone();
            } else {
                Long emojiCount = gallery.getEmoji();
                if (emojiCount <= 0) {
                    likeBadge.hide();
                } else {
                    likeBadge.setText(DeviceUtils.formatCount(emojiCount));
                    likeBadge.show(false);
                }
            }
        }
    }

    /**
     * 刷新收藏和点赞按钮图标
     */
    public void refreshFavIcons() {
        // Chooses the followed or not-followed icon and the liked or not-liked icon. In portrait
        // the icon goes in the first drawable slot and in landscape in the last.
        if (gallery != null) {
            int favImgRes = R.drawable.v3_icon_collect_gallery;
            if (gallery.isFollowed()) {
                favImgRes = R.drawable.v3_icon_collected_gallery;
            }

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewFinder.with(favButton).drawables(favImgRes, 0, 0, 0);
            } else {
                viewFinder.with(favButton).drawables(0, 0, 0, favImgRes);
            }

            // For a guest who reacted earlier, the local upvote record marks the gallery as
            // reacted in memory, so the liked icon shows without a server check.
            if (!gallery.isEmojied() && !ZBAccount.isLogin()) {
                ZBUpvote upvote = UpvoteUtils.findUpvote(String.valueOf(gallery.getId()));
                if (upvote != null) {
                    gallery.getGalleryExt().setEmojied(true);
                }
            }

            int emojiImgRes = R.drawable.v3_icon_like_gallery;
            if (gallery.isEmojied()) {
                emojiImgRes = R.drawable.v3_icon_liked_gallery;
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewFinder.with(likeButton).drawables(emojiImgRes, 0, 0, 0);
            } else {
                viewFinder.with(likeButton).drawables(0, 0, 0, emojiImgRes);
            }
        }
    }

    /**
     * showView and hideView only switch between VISIBLE and INVISIBLE, so a view made GONE
     * elsewhere, such as the catalog row, stays gone. The sliding panel can only be dragged while
     * the bars are shown.
     */
    private void setBarsVisible(boolean show, boolean animate) {
        if (show) {
            showView(viewFinder.find(R.id.bar_divider).getView(), animate);
            showView(backIcon, animate);
            showView(menuView, animate);
            showView(dragView, animate);
            showView(catalogLayout, animate);
            showView(downloadButton, animate);
        } else {
            hideView(viewFinder.find(R.id.bar_divider).getView(), animate);
            hideView(backIcon, animate);
            hideView(menuView, animate);
            hideView(dragView, animate);
            hideView(catalogLayout, animate);
            hideView(downloadButton, animate);
        }

        slidingLayout.setSlidingEnabled(show);
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Positions inside pictures show the bars as stored and update the page text; the extra
     * position past the pictures is the related-news page, where all bars are hidden.
     */
    public void onPageSelected(int arg0) {
        if (arg0 < pictures.size()) {
            setBarsVisible(this.menuVisible, false);
            currentIndex = arg0;
            updatePageInfo();
        } else {
            //view : related news page.
            setBarsVisible(false, false);
        }
    }

    /**
     * Notifies the adapter first so that its count includes newly loaded pictures before the pager
     * moves to the position.
     */
    private void showPage(int position) {
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(position);
        currentIndex = position;
        updatePageInfo();
    }

    /**
     * Requires a gallery and a currentIndex inside pictures. The counter is one-based, so index 0
     * of 12 pictures shows "1" and "/12". An empty remark fades the caption out. Each page shown
     * is logged with its one-based position.
     */
    private void updatePageInfo() {
        ZBGalleryPictureInfo pictureInfo = pictures.get(currentIndex);
        viewFinder.with(positionView).text("" + (currentIndex + 1));
        animateView(this.positionView, View.VISIBLE);

        viewFinder.with(totalView).text("/" + pictures.size());
        viewFinder.with(titleView).text(gallery.getTitle());
        if (TextUtils.isEmpty(pictureInfo.getRemark())) {
            viewFinder.with(infoView).text("");
            animateView(this.infoView, View.INVISIBLE);
        } else {
            viewFinder.with(infoView).text(pictureInfo.getRemark());
            animateView(this.infoView, View.VISIBLE);
        }

        LogInfo log = LogUtil.createLog(
                10007,
                302,
                String.valueOf(galleryId),
                null,
                null
        );
        LogUtil.setValue(log, String.valueOf(currentIndex + 1));
        log.addParams("newsId", "" + galleryId).saveThis(this);
    }

    /**
     * Every bar button, the back icon and the catalog row are dispatched here by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloadBtn:
                if (pictures != null && !pictures.isEmpty()) {
                    String imageUrl = pictures.get(currentIndex).getUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {

                        // The file name is a hash of the URL without its extension, so the same
                        // image always maps to the same file. For example, "a/b.jpg?x=1" gives the
                        // extension ".jpg" and the name hash("a/b") + ".jpg". A last path segment
                        // without a dot gives no extension.
                        int dotIndex = imageUrl.lastIndexOf(".");
                        if (dotIndex < imageUrl.lastIndexOf("/")) {
                            dotIndex = imageUrl.length();
                        }
                        String name = imageUrl.substring(0, dotIndex);
                        String extension = imageUrl.substring(dotIndex);
                        // Drops a query string from the extension. A "?" at index 0 cannot occur,
                        // since a non-empty extension starts with the dot.
                        if (extension.indexOf("?") > 0) {
                            extension = extension.substring(0, extension.indexOf("?"));
                        }

                        name = HashUtils.hash(name) + extension;

                        File baseFolder = StorageUtils.getPictureDir(ZBGalleryDetailActivity.this);
                        File file = new File(baseFolder, name);
                        // An existing file is reported without being downloaded again. The
                        // download callback receives the saved file, or null on failure, and
                        // reports one or the other.
                        if (file.exists()) {
                            ToastUtils.showText("已保存至" + file.getAbsolutePath());
                        } else {
                            ToastUtils.showText("图片下载中...");
                            ImageConfig2.download(null, imageUrl, file, new ImageConfig2.DownloadListener() {
                                public void onDownloaded(String str, File file) {
                                    if (file != null) {
                                        ToastUtils.showText("已保存至" + file.getAbsolutePath());
                                    } else {
                                        ToastUtils.showText("下载失败");
                                    }
                                }
                            }, false);
                            //添加点击日志
                            LogUtil.logClick(
                                    getActivityContext(),
                                    10008,
                                    302,
                                    String.valueOf(galleryId),
                                    imageUrl,
                                    String.valueOf(currentIndex + 1)
                            );
                        }
                    }
                }
                break;
            case R.id.emojiBtn:
                getEmojiPicker().show(emojiButton);
                break;
            case R.id.back_icon:
                goBack();
                break;
            // The button animates on every tap. When offline or already reacted, only a message is
            // shown; otherwise the like request goes out under feelNewsTag and is handled in
            // handleApiResult.
            case R.id.likeBtn:
                ((BindableView) viewFinder.with(likeButton)).animate(AnimationUtils.loadAnimation(getActivityContext(), R.anim.like_btn_scale));
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.net_error);
                } else if (gallery.isEmojied()) {
                    ToastUtils.show(R.string.publish_repeat);
                } else {
                    AccountApi.feelNews(gallery.getId(), feelNewsTag);
                }
                break;
            case R.id.commentBtn:
                //先关闭分享弹窗
                if (shareDialog != null && shareDialog.isShowing())
                    shareDialog.dismiss();
                LogInfo log = LogUtil.createLog(
                        70000,
                        302,
                        null,
                        null,
                        null
                );
                log.getContent().put("newsId", String.valueOf(gallery.getId()));
                LogUtil.save(getActivityContext(), log);
                // The editor opens with the current draft, and its result comes back in
                // onActivityResult under 1012.
                openCommentEditor();
                break;
            case R.id.seeCommentBtn:
                openCommentList();
                break;
            case R.id.favBtn:
                // Guests are sent to the login screen with request code 3, and onActivityResult
                // calls followGallery when the login returns OK.
                if (!ZBAccount.isLogin()) {
                    startActivityForResult(
                            new Intent(getActivityContext(), ThirdPartyLoginActivity.class), stateThree);
                } else {
                    // Portrait uses the XML rotation whose direction depends on the followed
                    // state. Landscape builds a rotation in code: -144 degrees when already
                    // followed and 144 otherwise, about a pixel pivot of (36.5, 105), or (18, 55)
                    // on screens below density 2, keeping the final angle.
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ((BindableView) viewFinder.with(favButton)).animate(AnimationUtils.loadAnimation(getActivityContext(),
                                gallery.isFollowed() ? R.anim.fav_btn_rotate_reverse : R.anim.fav_btn_rotate));
                    } else {
                        float toDegrees = gallery.isFollowed() ? -144f : 144f;
                        float pX = 36.5f, pY = 105f;
                        //屏幕密度低于 2 时,中心点为 （18f,55f）
                        if (this.getResources().getDisplayMetrics().density < 2f) {
                            pX = 18f;
                            pY = 55f;
                        }
                        RotateAnimation animation = new RotateAnimation(0f, toDegrees, pX, pY);
                        animation.setInterpolator(AnimationUtils.loadInterpolator(getActivityContext(), android.R.anim.linear_interpolator));
                        animation.setDuration(300);
                        animation.setFillAfter(true);
                        ((BindableView) viewFinder.with(favButton)).animate(animation);
                    }

                    // The request toggles the state: it unfollows a followed gallery and follows
                    // one that is not.
                    followGallery();
                }
                break;
            case R.id.retweetBtn:
                // The share dialog is shown anchored to the pager.
                getShareDialog().show(viewFinder.find(R.id.gallery_pager).getView(), 0);
                break;
            case R.id.catalogLayout:
                // Opens the catalog screen with the gallery's catalog under CATALOG_INFO; the
                // catalog may already have been replaced by updateCatalog's lookup.
                if (this.gallery != null) {
                    Bundle catalogData = new Bundle();
                    catalogData.putSerializable("CATALOG_INFO", this.gallery.getCatalog());
                    Intent catalogIntent = new Intent();
                    catalogIntent.setClass(this.getActivityContext(), CatalogDetailActivity.class);
                    catalogIntent.putExtras(catalogData);
                    this.startActivity(catalogIntent);
                }
                break;
        }
    }

    /**
     * Passes eventTag and the current draft to AddCommentActivity with request code 1012; the zero
     * transitions open it without animation.
     */
    private void openCommentEditor() {
        Intent agc_int = new Intent(getActivityContext(), AddCommentActivity.class);
        agc_int.putExtra("EVENT_TAG", eventTag);
        agc_int.putExtra("COMMENT_CONTENT", commentDraft);
        startActivityForResult(agc_int, 1012);
        overridePendingTransition(0, 0);
    }

    /**
     * Created on first use and bound to the gallery as a news item at that moment; later calls
     * return the same dialog.
     */
    private ShareDialog getShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this.getActivityContext());
            shareDialog.bind(gallery.toNews(), 300, false);
        }
        return shareDialog;
    }

    /**
     * Created on first use with eventTag; the selections come back as AppEvents with code 70005
     * and go to onEmojiSelected.
     */
    private EmojiPicker getEmojiPicker() {
        if (emojiPicker == null) {
            emojiPicker = new EmojiPicker(getActivityContext(), eventTag);
        }
        return emojiPicker;
    }

    /**
     * Sends a follow or an unfollow depending on the current state. The state itself changes only
     * when handleApiResult receives the matching tag, so a failed request leaves it as it was.
     */
    private void followGallery() {
        if (gallery != null) {
            if (!gallery.isFollowed()) {
                AccountApi.createFollow(Long.valueOf(gallery.getId()), FollowType.FOLLOW_NEWS,
                        null, null, createFollowTag);
            } else {
                AccountApi.cancelFollow(gallery.getId(), FollowType.FOLLOW_NEWS,
                        null, null, cancelFollowTag);
            }
        }
    }

    /**
     * Stores the text and, when a gallery is loaded, submits it right away as a comment under
     * createCommentTag. The draft is cleared only on success, so a failed comment leaves it ready
     * for the editor.
     */
    public void setCommentDraft(String commentDraft) {
        this.commentDraft = commentDraft;
        if (gallery != null) {
            this.lastCommentText = commentDraft;
            AccountApi.createComment(
                    String.valueOf(gallery.getId()),
                    0,
                    commentDraft,
                    null,
                    null,
                    null,
                    createCommentTag);
        }
    }

    /**
     * Stops when there is no gallery or no connection. For a guest whose extension has no emoji id
     * below zero, a stored "emoji" value from the local upvote record is used if that id is among
     * the gallery's emojis. Any emoji id of zero or more means the user already reacted, and a
     * message is shown instead. Otherwise the emoji at the index is sent, and GalleryEmojiCallback
     * receives the answer.
     */
    public void onEmojiSelected(int index) {
        if (gallery == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        if (!ZBAccount.isLogin() && gallery.getGalleryExt().getEmoji_id() < 0) {
            ZBUpvote upvote = UpvoteUtils.findUpvote(String.valueOf(gallery.getId()));
            if (upvote != null && upvote.getContent() != null && upvote.getContent().get("emoji") != null) {
                int emojiId = Integer.valueOf((String) upvote.getContent().get("emoji"));
                if (UpvoteUtils.findEmoji(emojiId, gallery.getEmojis()) != null) {
                    gallery.getGalleryExt().setEmoji_id(emojiId);
                }
            }
        }
        if (gallery.getGalleryExt().getEmoji_id() >= 0) {
            ToastUtils.show(R.string.publish_repeat);
            return;
        }
        ZBEmoji emoji = gallery.getEmojis().get(index);
        AccountApi.sendEmoji(gallery.getId(), emoji.getId(),
                new GalleryEmojiCallback(this, emoji, index), null);
    }

    /**
     * Opens the comment list with request code 1; on an OK result, onActivityResult takes its
     * COMMENT_COUNT and updates the badge.
     */
    private void openCommentList() {
        if (gallery != null) {
            Intent intent = new Intent(getActivityContext(), CommentListActivity.class);
            intent.putExtra("ZB_NEWS_ID", String.valueOf(gallery.getId()));
            intent.putExtra("ZB_NEWS_TITLE", gallery.getTitle());
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Acts only on INVISIBLE views, so views that are already visible, or GONE, are left as they
     * are.
     */
    private void showView(View view, boolean animate) {
        if (view != null && view.getVisibility() == View.INVISIBLE) {
            if (!animate) {
                view.setVisibility(View.VISIBLE);
            } else {
                animateView(view, View.VISIBLE);
            }
        }
    }

    /**
     * Acts only on VISIBLE views, making them INVISIBLE so they keep their layout space.
     */
    private void hideView(View view, boolean animate) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (!animate) {
                view.setVisibility(View.INVISIBLE);
            } else {
                animateView(view, View.INVISIBLE);
            }
        }
    }

    /**
     * Fades the view in or out over 300 ms and sets the target visibility only when the fade ends,
     * so a view fading out stays VISIBLE until it has faded.
     */
    private void animateView(final View target, final int visibility) {
        if (target == null)
            return;
        Animation animation;
        if (visibility == View.VISIBLE) {
            animation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            animation = new AlphaAnimation(1.0f, 0.0f);
        }
        animation.setDuration(300);
        target.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(visibility);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results count. Code 1 takes the comment count from the list (0 when missing),
        // code 3 follows after a login, and code 1012 keeps the editor's draft.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    long commentCount = data.getLongExtra("COMMENT_COUNT", 0);
                    gallery.setComment_count(commentCount);
                    updateCommentCount();
                    break;

                case 3:
                    followGallery();
                    break;

                case 1012:
                    if (data != null) {
                        commentDraft = data.getStringExtra("COMMENT_CONTENT");
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open share dialog takes the first back press, and only the next press leaves the
        // screen.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the activity goes away, and EventBus is unregistered so no
        // more results reach this instance.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        if (pendingDialog != null) {
            LoadingDialog.dismiss(pendingDialog);
        }
        LoadingDialog.dismiss(loadingDialog);

        EventBus.getDefault().unregister(this);

        //统计浏览时长
        LogInfo log = LogUtil.createLog(
                10003,
                302,
                String.valueOf(galleryId),
                null,
                null
        );
        LogUtil.setValue(log, DateUtils.elapsedSince(openTime));
        LogUtil.save(getActivityContext(), log);
        super.onDestroy();
    }

    @Override
    protected void applyStatusBarStyle() {
        ActivityNavigator.applyStatusBar(this, false);
    }

    /**
     * Builds each related-news cell in code: an image 120dp high over a title of at most two
     * lines. When the list holds exactly one item, the cell is centred at a fixed 180dp width
     * instead of filling the column. The width is chosen when a cell is first created, and
     * recycled cells keep it.
     */
    class RelatedNewsAdapter extends BaseListAdapter<ZBNews> {

        public RelatedNewsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            NewsItemHolder holder;
            int imageHeight = ScreenUtils.dp2px(120);
            int maxWidth = ScreenUtils.dp2px(180);  //如果是一张图片的话，控制宽度为 180dp
            if (view == null) {
                holder = new NewsItemHolder();
                LinearLayout linearLayout = new LinearLayout(getContext());
                view = linearLayout;
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                LinearLayout.LayoutParams imageLayoutParams;
                if (items != null && items.size() == 1) {
                    linearLayout.setGravity(Gravity.CENTER);
                    imageLayoutParams = new LinearLayout.LayoutParams(maxWidth, imageHeight);
                } else {
                    imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
                }

                holder.imageView = imageView;
                linearLayout.addView(imageView, imageLayoutParams);
                TextView textView = new TextView(getContext());
                textView.setTextColor(0xFFB9B9B9);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setPadding(ScreenUtils.dp2px(5), ScreenUtils.dp2px(8), ScreenUtils.dp2px(5), 0);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLineSpacing(ScreenUtils.dp2px(2f), 1);
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (items != null && items.size() == 1) {
                    textLayoutParams.width = maxWidth;
                }
                holder.titleView = textView;

                linearLayout.addView(textView, textLayoutParams);

                view.setTag(holder);
            } else {
                holder = (NewsItemHolder) view.getTag();
            }


            // The thumbnail is requested at half the screen width by the 120dp image height.
            ZBNews news = items.get(i);
            String img = news.getPic1();
            img = ImageConfig.getThumbnailUrl(img, ScreenUtils.getScreenWidth() / 2, imageHeight);
            int emptyImgRes = R.drawable.ic_empty;
            viewFinder.with(holder.imageView).image(img, true, emptyImgRes);

            viewFinder.with(holder.titleView).text(news.getTitle());

            return view;
        }
    }

    /**
     * The pager has one page per picture, plus a final page when the gallery has related news; for
     * example, 8 pictures with related news give 9 pages, and index 8 is the grid.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        private Context context;

        public GalleryPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {

            int picturesSize = pictures.size();
            if (gallery != null && gallery.hasRelatedNews()) {
                return picturesSize+1;
            } else {
                return picturesSize;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // The last position of a gallery with related news becomes the related-news grid, and
            // every other position is a picture page.
            if (gallery.hasRelatedNews() && position == getCount() - 1) {
                view = View.inflate(context, R.layout.recommend_gallery, null);
                PullToRefreshHeaderGridView gridView = (PullToRefreshHeaderGridView) view.findViewById(R.id.gallery_grid);
                gridView.getRefreshableView().setHorizontalSpacing(ScreenUtils.dp2px(4f));
                gridView.getRefreshableView().setVerticalSpacing(ScreenUtils.dp2px(18f));

                // The grid page's own back button closes the activity.
                viewFinder.with(view.findViewById(R.id.btn_back)).setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                RelatedNewsAdapter relatedAdapter = new RelatedNewsAdapter(context);
                List<ZBNews> newsList = gallery.getRelated_news().getNews_list();
                // A single related item is shown in one centred column.
                if (newsList != null && newsList.size() == 1) {
                    gridView.setGravity(Gravity.CENTER);
                    gridView.getRefreshableView().setNumColumns(1);
                    gridView.getRefreshableView().setGravity(Gravity.CENTER_HORIZONTAL);
                }
                relatedAdapter.setItems(gallery.getRelated_news().getNews_list());
                gridView.setAdapter(relatedAdapter);

                // A tap opens another instance of this activity with the item under ZB_NEWS, where
                // readNewsExtra reads it, and logs the item together with the current gallery's
                // id.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ZBNews news = gallery.getRelated_news().getNews_list().get(position);
                        Intent intent = new Intent(context, ZBGalleryDetailActivity.class);
                        intent.putExtra("ZB_NEWS", news);
                        context.startActivity(intent);

                        LogInfo.newInstance(10001)
                                .setOp_place(302)
                                .addParams("newsId", "" + news.getId())
                                .addParams("sourceId", "" + gallery.getId())
                                .saveThis(context);
                    }
                });
            } else {
                // GIF URLs load into the GIF view. Other images load only when loading is allowed
                // or the display URL is already cached; otherwise the page shows a placeholder
                // that loads the image when tapped. An empty URL shows the empty image in the
                // photo view.
                view = View.inflate(context, R.layout.v3_gallery_detail_view, null);
                final PhotoPageHolder holder = new PhotoPageHolder(view);
                final ZBGalleryPictureInfo pictureInfo = pictures.get(position);
                final String url = pictureInfo.getUrl();

                if (!TextUtils.isEmpty(url)) {
                    if (ImageConfig.isGif(url)) {
                        //使用GifImageView显示gif
                        holder.getPhotoView().setVisibility(View.GONE);
                        holder.getGifView().setVisibility(View.VISIBLE);
                        ImageConfig2.loadGif(holder.getGifView(), url, true, new ImageConfig2.GifLoadListener() {
                            @Override
                            public void onCompleted(String remoteUrl) {
                                holder.getProgressBar().setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailed(String remoteUrl) {
                                showEmptyState(holder, pictureInfo);
                            }
                        });
                    } else {
                        String thumbUrl = ImageConfig.getDisplayUrl(url);
                        if (ImageConfig2.isImageLoadingAllowed() || ImageConfig2.isCached(thumbUrl)) {
                            loadPicture(holder, pictureInfo);
                        } else {
                            showEmptyState(holder, pictureInfo);
                        }
                    }
                } else {
                    viewFinder.with(holder.getPhotoView()).scaleType(ImageView.ScaleType.CENTER_INSIDE);
                    viewFinder.with(holder.getPhotoView()).imageResource(R.drawable.ic_empty);
                }
            }
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }


        /**
         * Hides the progress bar, the photo view and the GIF view. The stub is inflated only the
         * first time, with its image sized to a quarter of the screen width and a click that
         * retries loadPicture; later calls reuse the stored view and just show it.
         */
        void showEmptyState(final PhotoPageHolder holder, final ZBGalleryPictureInfo info) {
            holder.getProgressBar().setVisibility(View.GONE);
            holder.getPhotoView().setVisibility(View.GONE);
            holder.getGifView().setVisibility(View.GONE);
            //如果存在EmptyView直接显示
            if (holder.getEmptyView() != null) {
                holder.getEmptyView().setVisibility(View.VISIBLE);
            } else {
                //没有EmptyView先检索，在显示
                View emptyView = holder.getEmptyStub().inflate();
                View ivEmpty = emptyView.findViewById(R.id.emptyImg);
                ivEmpty.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 4, ScreenUtils.getScreenWidth() / 4));

                holder.setEmptyView(emptyView);
                holder.getEmptyView().setVisibility(View.VISIBLE);

                //点击事件，点了之后再调用loadPicture来加载网络图片
                holder.getEmptyView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadPicture(holder, info);
                    }
                });
            }
        }

        /**
         * Hides any placeholder and shows the progress bar before loading. GIFs are loaded again
         * through ImageConfig2, and other images through ImageLoader, without downscaling on
         * large-memory devices and with sampled decoding otherwise. A failure returns the page to
         * the placeholder, and success hides the progress bar.
         */
        void loadPicture(final PhotoPageHolder holder, final ZBGalleryPictureInfo info) {
            if (holder.getEmptyView() != null) {
                holder.getEmptyView().setVisibility(View.GONE);
            }
            holder.getProgressBar().setVisibility(View.VISIBLE);
            final String url = info.getUrl();
            if (ImageConfig.isGif(url)) {
                //使用GifImageView显示gif
                holder.getPhotoView().setVisibility(View.GONE);
                holder.getGifView().setVisibility(View.VISIBLE);
                ImageConfig2.reloadGif(holder.getGifView(), url, true,
                        new ImageConfig2.GifLoadListener() {
                            @Override
                            public void onCompleted(String s) {
                                holder.getProgressBar().setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailed(String s) {
                                showEmptyState(holder, info);
                            }
                        }, true);
            } else {
                String thumbUrl = ImageConfig.getDisplayUrl(url);
                holder.getPhotoView().setVisibility(View.VISIBLE);
                holder.getGifView().setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(thumbUrl, holder.getPhotoView(),
                        ImageConfig2.buildDisplayOptions(0, true, null,
                                DeviceUtils.isLargeMemory() ?
                                        ImageScaleType.NONE : ImageScaleType.IN_SAMPLE_INT),
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                showEmptyState(holder, info);
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                holder.getProgressBar().setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }
                        });
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused: each one is removed here and built again by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Looks up a picture page's views once. emptyView stays null until showEmptyState inflates
         * the stub, and that null is how showEmptyState and loadPicture know whether the
         * placeholder exists.
         */
        public class PhotoPageHolder {
            ProgressBar progressBar;
            ViewStub emptyStub;
            View emptyView;
            PhotoView photoView;
            GifImageView gifView;

            public View getEmptyView() {
                return emptyView;
            }

            public void setEmptyView(View emptyView) {
                this.emptyView = emptyView;
            }

            public ProgressBar getProgressBar() {
                return progressBar;
            }

            public ViewStub getEmptyStub() {
                return emptyStub;
            }

            public PhotoView getPhotoView() {
                return photoView;
            }

            public GifImageView getGifView() {
                return gifView;
            }

            public PhotoPageHolder(View parentView) {
                emptyStub = (ViewStub) parentView.findViewById(R.id.viewStubEmpty);
                photoView = (PhotoView) parentView.findViewById(R.id.photo_view);
                gifView = (GifImageView) parentView.findViewById(R.id.gif_view);
                progressBar = (ProgressBar) parentView.findViewById(R.id.photo_progress_bar);
            }
        }
    }

    /**
     * Holds a related-news cell's views; it is stored as the cell's tag so that recycled cells
     * skip the lookup and are only rebound.
     */
    static class NewsItemHolder {
        TextView titleView;
        ImageView imageView;
    }
}
