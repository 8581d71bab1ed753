/*
 * Routes a tapped feed item, an ArticleBean or a FocusBean, to its screen by URL through Nav, or
 * sends a vertical article to a full-screen vertical list through VerticalFullScreenJump.
 * openDetail works from a plain Context and decides vertical handling from a boolean extra on the
 * launching activity's intent. openFromFragment decides it from the fragment's channel type
 * instead, and for listed channels adds channel name, channel id and a from_type to the extras.
 * Items with an empty URL are ignored, and ad items pass their picture along as "adImageUrl".
 */
package cn.torvavel.news.biz.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.callback.tags.CallbackTag;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;

import java.util.List;

public class NewsNavigator {
    /**
     * 统一打开
     *
     * @param context 上下文
     * @param data    数据源
     */
    public static void openDetail(Context context, Object data) {
        // Only ArticleBean and FocusBean are handled; any other object, including null, fails both
        // instanceof checks and nothing opens.
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            if (!TextUtils.isEmpty(articleBean.getUrl())) {
                // A vertical article opens the full-screen list only when the host activity opted
                // in through its intent extra; otherwise its URL is opened like any other article.
                if (ArticleTextUtils.isVerticalArticle(articleBean)) {
                    if (supportsVerticalScroll(context)) {
                        VerticalFullScreenJump.INSTANCE.startVerticalFullScreenActivity(context, VideoListMark.getInstance().resolveList(articleBean), articleBean);
                    } else {
                        Nav.from(context).open(articleBean.getUrl());
                    }
                } else {
                    // An ad article needs at least one list picture, and the picture at index 0 is
                    // handed over as the ad image.
                    if (articleBean.isAd && articleBean.getList_pics() != null && articleBean.getList_pics().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("adImageUrl", articleBean.urlByIndex(0));
                        Nav.from(context)
                                .withExtras(bundle)
                                .open(articleBean.getUrl());
                    } else {
                        Nav.from(context).open(articleBean.getUrl());
                    }
                }
            }
        } else if (data instanceof FocusBean) {
            FocusBean focusBean = (FocusBean) data;
            if (!TextUtils.isEmpty(focusBean.getUrl())) {
                // A focus ad only needs a non-null image URL, unlike articles, which need a
                // non-empty picture list.
                if (focusBean.isAd && focusBean.getImage_url() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("adImageUrl", focusBean.getImage_url());
                    Nav.from(context)
                            .withExtras(bundle)
                            .open(focusBean.getUrl());
                } else {
                    Nav.from(context).open(focusBean.getUrl());
                }
            }
        }
    }

    /**
     * Returns true only when the context is an Activity whose intent carries extras with the flag
     * set; application contexts, missing intents and missing extras all give false.
     */
    public static boolean supportsVerticalScroll(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
                return activity.getIntent().getExtras().getBoolean("activity_support_vertical_scroll", false);
            }
        }
        return false;
    }

    public static void onItemsLoaded(Fragment fragment, Object data, List<ArticleBean> articleBeans) {
    }

    /**
     * Channel types whose detail pages get home-page extras; unlike isRecommendFragment this list
     * has "area" but not "video_vertical", and a null channel type matches nothing.
     */
    public static boolean isNormalFragment(Fragment fragment) {
        String channelType = FragmentArgs.getChannelType(fragment);
        Log.d("isNormalFragment", "----" + channelType);
        return TextUtils.equals(channelType, "channel")
                || TextUtils.equals(channelType, "recommend")
                || TextUtils.equals(channelType, "redboat")
                || TextUtils.equals(channelType, "video")
                || TextUtils.equals(channelType, "audio")
                || TextUtils.equals(channelType, "live")
                || TextUtils.equals(channelType, "discover")
                || TextUtils.equals(channelType, "area")
                || TextUtils.equals(channelType, "hot");
    }

    /**
     * Channel types in which vertical articles open the full-screen list; "video_vertical" is
     * included here, "area" is not.
     */
    public static boolean isRecommendFragment(Fragment fragment) {
        String channelType = FragmentArgs.getChannelType(fragment);
        return TextUtils.equals(channelType, "channel")
                || TextUtils.equals(channelType, "recommend")
                || TextUtils.equals(channelType, "redboat")
                || TextUtils.equals(channelType, "video")
                || TextUtils.equals(channelType, "audio")
                || TextUtils.equals(channelType, "live")
                || TextUtils.equals(channelType, "discover")
                || TextUtils.equals(channelType, "video_vertical")
                || TextUtils.equals(channelType, "hot");
    }

    /**
     * The context falls back from the fragment to its activity, then to the app's current context,
     * then to the density helper's context, so a detached fragment can still open a page.
     */
    public static void openFromFragment(Fragment fragment, Object data) {
        Context context = fragment.getContext();
        if (context == null) {
            context = fragment.getActivity();
        }
        if (context == null) {
            context = AppManager.getInstance().getCurrentContext();
        }
        if (context == null) {
            context = DensityUtils.getContext();
        }
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            if (!TextUtils.isEmpty(articleBean.getUrl())) {
                Bundle bundle = new Bundle();
                if (isNormalFragment(fragment)) {
                    // Arguments are created when missing so the reads below and copyChannelArgs do
                    // not fail; as a side effect the fragment keeps an empty arguments bundle.
                    if (fragment.getArguments() == null) {
                        fragment.setArguments(new Bundle());
                    }
                    // "show_audio" defaults to true, so from_type is set unless the fragment
                    // explicitly stored false.
                    boolean showAudio = fragment.getArguments().getBoolean("show_audio", true);
                    if (showAudio)
                        bundle.putString("from_type", "home_page");
                    copyChannelArgs(bundle, fragment);
                }
                if (ArticleTextUtils.isVerticalArticle(articleBean)) {
                    if (isRecommendFragment(fragment)) {
                        // Fragments that implement CallbackTag open the URL even in recommend
                        // channels instead of starting the full-screen list.
                        if (fragment instanceof CallbackTag) {
                            Nav.from(context).open(articleBean.getUrl());
                        } else {
                            VerticalFullScreenJump.INSTANCE.startVerticalFullScreenActivity(context, VideoListMark.getInstance().resolveList(articleBean), articleBean);
                        }
                    } else {
                        Nav.from(context).open(articleBean.getUrl());
                    }
                } else {
                    // Non-vertical articles are opened for a result with request code 210,
                    // launched through the fragment while it still has a context and through the
                    // fallback context otherwise.
                    Nav from = fragment.getContext() == null ? Nav.from(context) : Nav.from(fragment);
                    from.withExtras(bundle)
                            .openForResult(articleBean.getUrl(), 210);
                }
            }
        } else if (data instanceof FocusBean) {
            FocusBean focusBean = (FocusBean) data;
            if (!TextUtils.isEmpty(focusBean.getUrl())) {
                Bundle bundle = new Bundle();

                Nav from = fragment.getContext() == null ? Nav.from(context) : Nav.from(fragment);
                from.withExtras(bundle)
                        .open(focusBean.getUrl());
            }
        }
    }

    /**
     * The whole bean is passed serialized under "data" along with its id; a null bean throws
     * before anything opens.
     */
    public static void openArticle(Context context, int type, ArticleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putString("id", bean.getId());
        Nav.from(context).withExtras(bundle).open(bean.getUrl());
    }

    /**
     * Callers must make sure the fragment has arguments; missing keys are copied as empty strings,
     * so both keys are always present in the target bundle.
     */
    private static void copyChannelArgs(Bundle bundle, Fragment fragment) {
        String channelName = fragment.getArguments().getString("channel_name", "");
        String channelId = fragment.getArguments().getString("channel_id", "");
        bundle.putString("channel_name", channelName);
        bundle.putString("channel_id", channelId);
    }
}
