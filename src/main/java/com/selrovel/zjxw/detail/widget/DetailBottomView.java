/*
 * Shows the bottom action bar of a news detail page and turns taps on its favorite, like, comment
 * and settings views into network requests, dialogs, share sheets and analytics events. setData
 * must run first: it stores the FragmentManager and the DraftDetailBean whose article object is
 * the shared state that every tap handler reads and changes. Favorite and like results are written
 * back into that article and shown as the selected state of the icons. The new favorite or like
 * state is also sent out as a local broadcast built by LikeAndCollectStatusReceiver. The settings
 * tap builds a share bean, reuses a share menu and JS callback when one is stored in ConfigStore,
 * and handles the copy-link, favorite and text-size items itself.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.account.CollectNewsRequest;
import cn.torvavel.news.biz.core.callback.ShowHideCallback;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.FavoriteLikeTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.receiver.LikeAndCollectStatusReceiver;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

/**
 * 描述 新闻repo详情-底部操作栏
 */
public class DetailBottomView extends FrameLayout {
    /**
     * Passed as defStyleAttr by the shorter constructors; 0 means no default style attribute is
     * applied.
     */
    private static final int DEFAULT_FLAG = 0;
    @BindView(R2.id.menu_prised)
    ImageView mPriseView;
    @BindView(R2.id.fl_comment)
    RelativeLayout mInputCommentContainer;
    @BindView(R2.id.tv_comments_num)
    TextView mCommentNum;
    @BindView(R2.id.ly_comment_num)
    RelativeLayout mCommentInfoContainer;
    @BindView(R2.id.menu_favorite)
    View mFavoriteView;

    /**
     * Null until setData runs; onInputComment, onPrise and onSetting check for null and return
     * without doing anything.
     */
    private DraftDetailBean draftDetail;
    private FragmentManager fragmentManager;
    /**
     * Handed to the share sheet only when a share bean is stored in ConfigStore; otherwise the
     * sheet gets a null callback.
     */
    private JSCallback jsCallback;
    /**
     * Given to every comment dialog opened from the input container; stays null unless
     * setOnUpdateCommentListener was called first.
     */
    private CommentWindowDialog.CommentWindowCallback updateCommentListener;

    public DetailBottomView(@NonNull Context context) {
        this(context, null);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's root a child of this FrameLayout.
     * ButterKnife then fills the annotated fields and installs the click handlers. This runs in
     * the constructor, so the fields exist before setData or any other method touches them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_detail_bottom_view, this, true);
        ButterKnife.bind(this, view);
    }

    public void hideCommentNum() {
        mCommentNum.setVisibility(INVISIBLE);
    }

    /**
     * The favorite icon mirrors isFollowed. The like icon is removed (GONE) when likes are
     * disabled, and otherwise mirrors isLiked. A comment_level of 0 hides both the comment input
     * and the count container; any other value shows them.
     */
    public void setData(FragmentManager fragmentManager, DraftDetailBean detailBeen) {
        this.fragmentManager = fragmentManager;
        draftDetail = detailBeen;
        mFavoriteView.setSelected(detailBeen.getArticle().isFollowed());
        if (!detailBeen.getArticle().isLike_enabled()) {
            mPriseView.setVisibility(GONE);
        } else {
            mPriseView.setVisibility(VISIBLE);
            mPriseView.setSelected(detailBeen.getArticle().isLiked());
        }

        if (detailBeen.getArticle().getComment_level() == 0) { // 0是关闭评论功能
            mInputCommentContainer.setVisibility(GONE);
            mCommentInfoContainer.setVisibility(GONE);
        } else {
            mInputCommentContainer.setVisibility(VISIBLE);
            mCommentInfoContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * A preformatted count string takes priority. The numeric count is used only when that string
     * is empty and the count is positive. For example, an empty string with a count of 5 shows
     * "5", and an empty string with a count of 0 hides the text. INVISIBLE keeps the view's space
     * in the layout.
     */
    public void updateCommentCount(DraftDetailBean detail) {
        if (!TextUtils.isEmpty(detail.getArticle().getComment_count_general())) {
            mCommentNum.setVisibility(VISIBLE);
            mCommentNum.setText(detail.getArticle().getComment_count_general());
        } else if (detail.getArticle().getComment_count() > 0) {
            mCommentNum.setText(String.valueOf(detail.getArticle().getComment_count()));
            mCommentNum.setVisibility(VISIBLE);
        } else {
            mCommentNum.setVisibility(INVISIBLE);
        }
    }

    @OnClick(R2.id.menu_favorite)
    public void onFavorite(final View view) {
        // The request asks for the opposite of the current isFollowed. onSuccess decides the new
        // state by flipping the local flag, not by reading the response, so it assumes the flag is
        // unchanged between exe and the callback. After a successful flip it updates the tapped
        // view and broadcasts the article id with the new state.
        new CollectNewsRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (!draftDetail.getArticle().isFollowed()) {
                    draftDetail.getArticle().setFollowed(true);
                    ToastUtil.show(DensityUtils.getContext(), "收藏成功");
                } else {
                    draftDetail.getArticle().setFollowed(false);
                    ToastUtil.show(DensityUtils.getContext(), "取消成功");
                }
                view.setSelected(draftDetail.getArticle().isFollowed());
                LocalBroadcastManager.getInstance(DetailBottomView.this.getContext()).sendBroadcast(LikeAndCollectStatusReceiver.buildCollectionIntent(draftDetail.getArticle().getId(), draftDetail.getArticle().isFollowed()));
            }

            @Override
            public void onError(String message, int code) {
                // 50013: 已收藏
                if (code == 50013) {
                    draftDetail.getArticle().setFollowed(true);
                    ToastUtil.show(DensityUtils.getContext(), "收藏成功");
                    view.setSelected(draftDetail.getArticle().isFollowed());
                } else {
                    ToastUtil.show(DensityUtils.getContext(), message);
                }
            }
        }).setTag(this).exe(draftDetail.getArticle().getId(), !draftDetail.getArticle().isFollowed(), draftDetail.getArticle().getUrl());

        // Tracked as soon as the tap happens, before the request finishes and whatever its
        // outcome.
        DetailAnalyticsHelper.getInstance().trackCollect(draftDetail);
    }

    @OnClick(R2.id.fl_comment)
    public void onInputComment() {
        // The dialog is keyed by the article id as a string and reports comment updates through
        // updateCommentListener.
        if (draftDetail != null && draftDetail.getArticle() != null) {
            DetailAnalyticsHelper.getInstance().trackCommentClick(draftDetail);
            Analytics analytics = DetailAnalyticsHelper.getInstance().buildCommentAnalytics(draftDetail.getArticle(), false);
            // Any exception from building or showing the dialog is caught and only printed, so a
            // failed show leaves the bar as it was.
            try {
                CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(draftDetail.getArticle().getId())))
                        .setAnalytics(analytics)
                        .setUpdateCommentListener(updateCommentListener)
                        .setInputCallback(new CommentInputCallback())
                        .show(fragmentManager, "CommentWindowDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R2.id.menu_prised)
    public void onPrise() {
        if (draftDetail == null) {
            return;
        }
        // Likes only go one way. An article that is already liked gets a toast and no request, and
        // exe always asks for liked = true.
        if (draftDetail.getArticle().isLiked()) {
            ToastUtil.show(getContext(), getContext().getString(R.string.module_detail_you_have_liked));
            return;
        }
        new FavoriteLikeTask(new PriseCallback()).setTag(this).exe(draftDetail.getArticle().getId(), true, draftDetail.getArticle().getUrl());
    }

    @OnClick(R2.id.menu_setting)
    public void onSetting(final View view) {
        // Sharing needs an article URL; without one the tap does nothing.
        if (draftDetail == null || draftDetail.getArticle() == null || TextUtils.isEmpty(draftDetail.getArticle().getUrl())) {
            return;
        }

        // Numeric ids are turned into strings by appending "". otherInfo carries the column id as
        // relatedColumn and an empty subject.
        OutSizeAnalyticsBean bean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(draftDetail.getArticle().getMlf_id() + "")
                .setObjectName(draftDetail.getArticle().getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(draftDetail.getArticle().getUrl())
                .setClassifyID(draftDetail.getArticle().getChannel_id() + "")
                .setClassifyName(draftDetail.getArticle().getChannel_name())
                .setPageType("新闻详情页")
                .setColumn_id(String.valueOf(draftDetail.getArticle().getColumn_id()))
                .setColumn_name(draftDetail.getArticle().getColumn_name())
                .setOtherInfo(Analytics.newParams().put("relatedColumn", draftDetail.getArticle().getColumn_id()+"").put("subject", "").toString())
                .setSelfobjectID(draftDetail.getArticle().getId()+"");

        ZBJTOpenAppShareMenuBean shareMenuBean = null;
        boolean shareUpdate = false;
        // When a bean is stored under "zjxw_js_share_bean", its menu bean and this view's
        // jsCallback are passed on and shareUpdate becomes true. Otherwise the menu bean and
        // callback are passed as null and shareUpdate as false.
        UmengShareBean umengShareBean = (UmengShareBean) ConfigStore.getInstance().getObject("zjxw_js_share_bean");
        JSCallback callback = null;
        if (umengShareBean != null) {
            shareMenuBean = umengShareBean.getBean();
            callback = jsCallback;
            shareUpdate = true;
        }
        // The share image is wechat_pic_url, or the first picture when that is empty. Of the four
        // custom items, HELP_FEEDBACK is not handled in the listener below and falls through to
        // the default branch.
        UmengShareBean shareBean = UmengShareBean.getInstance().setSingle(false)
                .setNewsCard(true)
                .setBean(shareMenuBean)
                .setJsCallback(callback)
                .setShareUpdate(shareUpdate)
                .setCardUrl(draftDetail.getArticle().getCard_url())//卡片分享地址
                .setArticleId(draftDetail.getArticle().getId() + "")//分享新闻id
                .setImgUri(TextUtils.isEmpty(draftDetail.getArticle().getWechat_pic_url()) ? draftDetail.getArticle().getFirstPic() : draftDetail.getArticle().getWechat_pic_url())//分享图片地址
                .setAnalyticsBean(bean)//分析对象
                .setTextContent(draftDetail.getArticle().getSummary())//分享文本内容
                .setTitle(ShareHelper.getShareTitle(draftDetail.getArticle()))//分享文本标题
                .setFavorite(draftDetail.getArticle().isFollowed())//默认收藏状态
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.TEXT_SIZE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                .setTargetUrl(draftDetail.getArticle().getUrl())//id分享跳转连接
                .setEventName("NewsShare")//分享事件名称
                .setShareType("文章");//Type

        ShareHelper.newInstance()
                .shareWithCallback(shareBean, new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA channel) {
                        switch (channel) {
                            case TEXT_SIZE:
                                // Casts the item view's context to AppCompatActivity, so the share
                                // sheet must be hosted in one.
                                new TextSizeChangeFragment().showForArticle(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), "change_text_size", draftDetail.getArticle());
                                break;
                            case COPY_LINK:
                                ShareHelper.copyToClipboard(draftDetail.getArticle().getUrl());
                                DetailAnalyticsHelper.getInstance().trackCopyLink(draftDetail);
                                break;
                            case FAVORITE:
                                // onHide reads the share item's selected state as the new favorite
                                // status. It copies that status into the article and the
                                // bottom-bar icon, so both favorite entry points stay in step.
                                ShareHelper.toggleFavorite(view, String.valueOf(draftDetail.getArticle().getId()), draftDetail.getArticle().getUrl(), new ShowHideCallback() {
                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onHide() {
                                        draftDetail.getArticle().setFollowed(view.isSelected());
                                        mFavoriteView.setSelected(draftDetail.getArticle().isFollowed());
                                    }
                                });
                                DetailAnalyticsHelper.getInstance().trackCollect(draftDetail);
                                break;
                            default:
                                break;
                        }
                    }
                });
        // The share click and a forward event are sent as soon as the sheet is requested, before
        // any channel is chosen.
        DetailAnalyticsHelper.getInstance().trackShareClick(draftDetail);
        new Analytics.AnalyticsBuilder(view.getContext(), Analytics.AnalyticsBuilder.SHWEventType.forward).setTargetId(draftDetail.getArticle().getId() + "")
                .setUrl(draftDetail.getArticle().getUrl())
                .build()
                .send();
    }

    /**
     * Only used by onSetting, and only when a share bean is stored in ConfigStore.
     */
    public void setJSCallback(JSCallback callback) {
        this.jsCallback = callback;
    }

    public void setOnUpdateCommentListener(CommentWindowDialog.CommentWindowCallback listener) {
        this.updateCommentListener = listener;
    }

    /**
     * Handles the result of the like request. On success it marks the article liked, selects the
     * icon only if it is visible, and then tracks the like and broadcasts the article id with its
     * liked state.
     */
    private class PriseCallback implements LoadCallback<Void> {

        @Override
        public void onSuccess(Void data) {
            ToastUtil.show(getContext(), getContext().getString(R.string.module_detail_prise_success));
            draftDetail.getArticle().setLiked(true);
            if (mPriseView.getVisibility() == VISIBLE) {
                mPriseView.setSelected(true);
            }
            if (draftDetail != null && draftDetail.getArticle() != null) {
                DetailAnalyticsHelper.getInstance().trackPrise(draftDetail);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(LikeAndCollectStatusReceiver.buildLikeIntent(draftDetail.getArticle().getId(), draftDetail.getArticle().isLiked()));
            }
        }

        @Override
        public void onError(String msg, int code) {
            // 50013: 已点赞
            if (code == 50013) {
                draftDetail.getArticle().setLiked(true);
                if (mPriseView.getVisibility() == VISIBLE) {
                    mPriseView.setSelected(true);
                }
                ToastUtil.show(getContext(), "已点赞成功");
            } else {
                ToastUtil.show(getContext(), msg);
            }
        }

        /**
         * A cancelled request changes no state and shows nothing.
         */
        @Override
        public void onCancel() {
        }
    }
}
