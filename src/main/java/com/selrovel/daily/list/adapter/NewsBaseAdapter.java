/*
 * Maps each item of a mixed news feed to a numeric view type and builds the matching holder for
 * that type. getAbsItemViewType first checks the item's class; for an ArticleBean it then checks
 * the recommend widget, then the hot video list, then doc_type and list_style.
 * onAbsCreateViewHolder turns that number back into a holder and passes on the channel fields and
 * flags that are set on the adapter. isGiveUpBottomDivider uses the same typing plus checks on the
 * next item to decide whether the divider under a row is dropped. Observers registered here
 * receive the visibility and release calls that the host forwards.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.callback.BottomDividerCallback;
import cn.torvavel.news.biz.core.data.ColumnWidget;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.FocusWrapperBean;
import cn.torvavel.news.biz.core.data.HotColumnWrapperBean;
import cn.torvavel.news.biz.core.data.QuickNewsBean;
import cn.torvavel.news.biz.core.data.news.HomeRecommendListData;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.list.callback.ChannelProvider;
import com.selrovel.daily.list.holder.EmptyPlaceHolderHolder;
import com.selrovel.daily.list.holder.HotColumnListHolder;
import com.selrovel.daily.list.holder.HotVideoArticleListViewHolder;
import com.selrovel.daily.list.holder.InsertHeaderHomeBanner;
import com.selrovel.daily.list.holder.InsertHeaderLocalBanner;
import com.selrovel.daily.list.holder.NewsActivityHolder;
import com.selrovel.daily.list.holder.NewsColumnHolder;
import com.selrovel.daily.list.holder.NewsFlashHolder;
import com.selrovel.daily.list.holder.NewsFourImageHolder;
import com.selrovel.daily.list.holder.NewsH5Holder;
import com.selrovel.daily.list.holder.NewsLargeImageHolder;
import com.selrovel.daily.list.holder.NewsLargeImageTextUpHolder;
import com.selrovel.daily.list.holder.NewsLiveHolder;
import com.selrovel.daily.list.holder.NewsMultiImageHolder;
import com.selrovel.daily.list.holder.NewsSpecialHolder;
import com.selrovel.daily.list.holder.NewsTextHolder;
import com.selrovel.daily.list.holder.NewsTextImageHolder;
import com.selrovel.daily.list.holder.NewsVideoHolder;
import com.selrovel.daily.list.holder.NewsVideoTextImageHolder;
import com.selrovel.daily.list.holder.PeopleLookingHolder;
import com.selrovel.daily.list.holder.RecommendCommentHolder;
import com.selrovel.daily.list.holder.SeeWordHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalRecommendLargePicHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalRecommendListHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalRecommendOperationsListHolder;
import com.selrovel.daily.list.holder.recommend.HotRecommendHolder;
import com.selrovel.daily.list.holder.recommend.NewsSelectedHolder;
import com.selrovel.daily.list.holder.recommend.RecommendH5Holder;
import com.selrovel.daily.list.holder.recommend.RecommendNewsTextListHolder;
import com.selrovel.daily.list.holder.recommend.VerticalRecommendListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The constants below are view-type ids that getAbsItemViewType returns and onAbsCreateViewHolder
 * dispatches on, so each value must stay distinct; a value that matches no branch gets the last
 * fallback holder.
 */
public class NewsBaseAdapter extends BaseRecyclerAdapter implements BottomDividerCallback {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE_TEXT = 2;
    public static final int TYPE_MULTI = 3;
    public static final int TYPE_LARGE_IMAGE = 4;
    public static final int TYPE_FOUR_IMAGE = 5;

    public static final int TYPE_ACTIVITY = 6;
    public static final int TYPE_SPECIAL_LONE = 7;

    public static final int TYPE_VIDEO_BIG_IMAGE = 8;

    public static final int TYPE_LIVE = 9;
    public static final int TYPE_COLUMN = 10;
    public static final int TYPE_POLICY_PEOPLE_LOOK = 11;
    public static final int TYPE_SEE_WORD = 12;
    public static final int HOT_COLUMN = 13;
    public static final int TYPE_VIDEO_TEXT_IMAGE = 14;
    public static final int TYPE_QUICK_NEWS = 15;
    public static final int TYPE_LARGE_IMAGE_UP_TEXT = 16;
    public static final int TYPE_H5 = 17;
    public static final int TYPE_SPECIAL_TEXT = 18;
    public static final int TYPE_SPECIAL_MULTI = 19;
    public static final int TYPE_SPECIAL_FOUR_IMAGE = 20;
    public static final int TYPE_SPECIAL_MAGE_TEXT = 21;

    /**
     * Both focus types come from a FocusWrapperBean and are chosen by its isLocal flag.
     */
    public static final int INSERT_HOME_FOCUS = 52;
    public static final int INSERT_LOCAL_FOCUS = 53;
    //头部广播推荐
    public static final int HORIZONTAL_RECOMMEND_LIST = 50;//广播WIDGET横向滑动列表
    public static final int VERTICAL_RECOMMEND_LIST = 51;//广播widget文章列表
    public static final int HORIZONTAL_RECOMMEND_ARTICLE_TEXT_LIST = 54;//广播widget文字列表


    //首页推荐
    public static final int HOME_RECOMMEND = 59;


    public static final int HORIZONTAL_HOT_VIDEO_ARTICLE_LIST = 56;//推荐热点视频列表

    public static final int TYPE_COMMENTS = 55;

    public static final int HORIZONTAL_RECOMMEND_Operations_LIST = 57;


    public static final int LOCAL_HOT_RECOMMEND = 58;//本地热点推荐



    public static final int TYPE_DATE = 101;//Date占位布局

    public static final int RECOMMEND_H5 = 102;//H5widget
    public static final int RECOMMEND_LARGE_PIC = 103;//大图横滑列表

    /**
     * Returned when a recommend widget's style is none of 0, 1 or 2 and no ref_type rule matched
     * first; it is built as an EmptyPlaceHolderHolder.
     */
    public static final int UNKNOWN_RECOMMEND_TYPE = 99;//未定义

    /**
     * When true, every ArticleBean without a recommend widget or a hot video list becomes
     * TYPE_SPECIAL_LONE, whatever its own doc_type and list_style.
     */
    public boolean isLongSpecial;

    private DailyFragment dailyFragment;

    /**
     * channelId and channelName are read when holders are created, so they must be set before the
     * list first lays out; holders already built keep the old values.
     */
    public String channelId;

    public String channelName;

    /**
     * Filled lazily by isChannelTuPian when still null, either from a ChannelProvider click
     * listener or as an empty string.
     */
    public String channelCode;

    protected boolean limitTwoLines;
    /**
     * Passed only to NewsLiveHolder at creation.
     */
    protected boolean showAppointmentButton;

    /**
     * The order of checks sets priority: style 2 beats every ref_type, then ref_type 3, 2 and 6,
     * then ref_type 4 with a non-empty list, then the style 0 and style 1 rules. Example: style 0,
     * ref_type 4 with an empty list skips the operations list and, since ref_type is not 0, ends
     * in HORIZONTAL_RECOMMEND_LIST. Example: style 1, ref_type 0 with list pictures shown gives
     * VERTICAL_RECOMMEND_LIST.
     */
    private int getRecommendType(RecommendWidgetBean recommend_widget) {
        if (recommend_widget.getStyle()==2){
            return RECOMMEND_LARGE_PIC;
        }
        if (recommend_widget.getRef_type() == 3) {
            return TYPE_COMMENTS;//评论
        }

        if (recommend_widget.getRef_type() == 2) {
            return TYPE_SEE_WORD;//看词
        }

        if (recommend_widget.getRef_type() == 6) {//H5
            return RECOMMEND_H5;
        }

        //横向推荐列表
        if (recommend_widget.getRef_type() == 4&& recommend_widget.getRecommend_list()!=null&&recommend_widget.getRecommend_list().size()>0) {//新闻列表
            return HORIZONTAL_RECOMMEND_Operations_LIST;
        }

        if (recommend_widget.getStyle() == 0) {//横向样式
            if (recommend_widget.getRef_type() == 0&&!recommend_widget.isList_pic_show()) {//新闻列表
                return HORIZONTAL_RECOMMEND_ARTICLE_TEXT_LIST;
            } else {
                return HORIZONTAL_RECOMMEND_LIST;//栏目列表横的
            }
        }
        if (recommend_widget.getStyle() == 1) {//竖向样式
            if (recommend_widget.getRef_type() == 0&&!recommend_widget.isList_pic_show()) {//新闻列表
                return HORIZONTAL_RECOMMEND_ARTICLE_TEXT_LIST;
            } else if (recommend_widget.getRef_type() == 1) {//栏目列表
                return HORIZONTAL_RECOMMEND_LIST;//栏目列表--widget里面只有栏目列表的ref_type是1
            } else {
                return VERTICAL_RECOMMEND_LIST;//新闻列表竖的
            }
        }

        return UNKNOWN_RECOMMEND_TYPE;//未定义
    }


    /**
     * The channel code is looked up once and cached in channelCode; if the listener is not a
     * ChannelProvider the cache becomes an empty string and later calls return false without
     * asking again.
     */
    private boolean isChannelTuPian() {
        if (channelCode == null) {
            OnItemClickListener onItemClickListener = getOnItemClickListener();
            if (onItemClickListener != null && onItemClickListener instanceof ChannelProvider) {
                channelCode = ((ChannelProvider) onItemClickListener).getChannelCode();
            } else {
                channelCode = "";
            }
        }

        return "tupian".equals(channelCode);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // The argument is an index into the data list without headers; isGiveUpBottomDivider
        // subtracts the header count before calling this.
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean bean = ((ArticleBean) data);
            // A recommend widget decides the type before the hot video list, isLongSpecial,
            // doc_type or list_style are looked at.
            if (bean.getRecommend_widget() != null) {//数据判断
                return getRecommendType(bean.getRecommend_widget());
            }

            if (bean.getHot_video_article_list() != null && bean.getHot_video_article_list().size() > 0) {
                return HORIZONTAL_HOT_VIDEO_ARTICLE_LIST;
            }


            int styleType = bean.getList_style();
            int docType = bean.getDoc_type();

            // Forcing doc type 5 and style 7 makes the branch below always return
            // TYPE_SPECIAL_LONE.
            if (isLongSpecial) {
                docType = 5;
                styleType = 7;
            }

            // For doc type 5: style 7 gives lone, 1 text, 3 multi, 5 four images, 4 a large image
            // chosen by channel, and any other style, such as 2, gives TYPE_SPECIAL_MAGE_TEXT.
            if (docType == 5) {
                if (isLongSpecial || styleType == 7) {
                    return TYPE_SPECIAL_LONE;
                }

                if (styleType == 1) {
                    return TYPE_SPECIAL_TEXT;
                }

                if (styleType == 3) {
                    return TYPE_SPECIAL_MULTI;
                }

                if (styleType == 5) {
                    return TYPE_SPECIAL_FOUR_IMAGE;
                }
                //大图
                if (styleType == 4) {
                    if (isChannelTuPian()) {
                        return TYPE_LARGE_IMAGE;
                    }
                    //特殊
                    return TYPE_LARGE_IMAGE_UP_TEXT;
                }
                return TYPE_SPECIAL_MAGE_TEXT;
            }


            // Doc types 11 and 9 map the same way: style 2 gives the video text-image row and any
            // other style the big video image.
            if (docType == 11) {//视频
                if (styleType == 2) {
                    return TYPE_VIDEO_TEXT_IMAGE;
                } else {
                    return TYPE_VIDEO_BIG_IMAGE;
                }
            } else if (docType == 7) {
                return TYPE_ACTIVITY;
            } else if (docType == 8) {//直播
                // A live item with style 2 is shown as an ordinary text-image row instead of a
                // live card.
                if (styleType != 2) {
                    return TYPE_LIVE;
                } else {
                    return TYPE_IMAGE_TEXT;
                }
            } else if (docType == 9) {//视频
                if (styleType == 2) {
                    return TYPE_VIDEO_TEXT_IMAGE;
                } else {
                    return TYPE_VIDEO_BIG_IMAGE;
                }
            } else if (styleType == 1) {
                return TYPE_TEXT;
            } else if (styleType == 2) {
                return TYPE_IMAGE_TEXT;
            } else if (styleType == 3) {
                return TYPE_MULTI;
            } else if (styleType == 4) {
                if (isChannelTuPian()) {
                    return TYPE_LARGE_IMAGE;
                }
                //大图样式--频道是图片的显示较大的图，其余的显示大图上文字
                return TYPE_LARGE_IMAGE_UP_TEXT;
            } else if (styleType == 5) {
                return TYPE_FOUR_IMAGE;
            } else if (styleType == 6) {
                return TYPE_H5;
            }
            return TYPE_IMAGE_TEXT;
        } else if (data instanceof ColumnWidget) {//栏目浮标
            return TYPE_COLUMN;
        } else if (data instanceof HotColumnWrapperBean) {//热门栏目
            return HOT_COLUMN;
        } else if (data instanceof FocusWrapperBean) {//首页头部
            if (((FocusWrapperBean) data).isLocal()) {
                return INSERT_LOCAL_FOCUS;
            } else {
                return INSERT_HOME_FOCUS;
            }
        } else if (data instanceof HomeRecommendListData) {
            return HOME_RECOMMEND;
        } else if (data instanceof List) {//红船推荐
            List listData = (List) data;
            if (listData.size() > 0 && listData.get(0) instanceof DataRedShipListBean.ColumnWidget) {
                return TYPE_POLICY_PEOPLE_LOOK;
            }
        } else if (data instanceof QuickNewsBean) {//快讯
            return TYPE_QUICK_NEWS;
        }
        // 0 matches no branch in onAbsCreateViewHolder, so such rows get its final fallback
        // holder.
        return 0;
    }

    /**
     * Counts only ArticleBean entries that are not ads; other item classes are skipped, and a null
     * data list gives 0.
     */
    public int getArticleItemSize() {
        int articleSize = 0;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) instanceof ArticleBean && !((ArticleBean) datas.get(i)).isAd()) {
                    articleSize++;
                }
            }
        }
        return articleSize;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Types that share a holder class pass a boolean that marks the special variant, for
        // example TYPE_SPECIAL_TEXT builds NewsTextHolder with true and TYPE_TEXT with false.
        if (viewType == INSERT_HOME_FOCUS) {
            return new InsertHeaderHomeBanner(parent, channelId, channelName,this);
        } else if (viewType == INSERT_LOCAL_FOCUS) {
            return new InsertHeaderLocalBanner(parent, channelId, channelName,this);
        } else if (viewType == HORIZONTAL_RECOMMEND_LIST) {
            return new HorizontalRecommendListHolder(parent,this);
        } else if (viewType == RECOMMEND_LARGE_PIC) {//大图推荐列表
            return new HorizontalRecommendLargePicHolder(parent,this);
        } else if (viewType == UNKNOWN_RECOMMEND_TYPE) {//未定义
            return new EmptyPlaceHolderHolder(parent);
        } else if(viewType==RECOMMEND_H5){
            return new RecommendH5Holder(parent);
        } else if (viewType==LOCAL_HOT_RECOMMEND){
            return new HotRecommendHolder(parent);
        } else if (viewType == VERTICAL_RECOMMEND_LIST) {
            return new VerticalRecommendListHolder(parent);
        } else if (viewType == HORIZONTAL_RECOMMEND_ARTICLE_TEXT_LIST) {
            return new RecommendNewsTextListHolder(parent,this);
        } else if (viewType == TYPE_COMMENTS) {
            return new RecommendCommentHolder(parent);
        } else if (viewType == HORIZONTAL_RECOMMEND_Operations_LIST) {
            return new HorizontalRecommendOperationsListHolder(parent);
        } else if (viewType == HORIZONTAL_HOT_VIDEO_ARTICLE_LIST) {
            return new HotVideoArticleListViewHolder(parent);
        } else if (viewType == TYPE_FOUR_IMAGE || viewType == TYPE_SPECIAL_FOUR_IMAGE) {

            return new NewsFourImageHolder(parent, viewType == TYPE_SPECIAL_FOUR_IMAGE);
        } else if (viewType == TYPE_LIVE) {
            return new NewsLiveHolder(parent, showAppointmentButton);
        } else if (viewType == TYPE_VIDEO_BIG_IMAGE) {
            return new NewsVideoHolder(parent);
        } else if (viewType == TYPE_TEXT || viewType == TYPE_SPECIAL_TEXT) {
            return new NewsTextHolder(parent, viewType == TYPE_SPECIAL_TEXT);
        } else if (viewType == TYPE_IMAGE_TEXT) {
            return new NewsTextImageHolder(parent, false);
        } else if (viewType == TYPE_MULTI || viewType == TYPE_SPECIAL_MULTI) {
            return new NewsMultiImageHolder(parent, viewType == TYPE_SPECIAL_MULTI);
        } else if (viewType == TYPE_ACTIVITY) {
            return new NewsActivityHolder(parent);
        } else if (viewType == TYPE_COLUMN) {
            return new NewsColumnHolder(parent, channelId, channelName);
        } else if (viewType == TYPE_SPECIAL_LONE) {
            return new NewsSpecialHolder(parent);
        } else if (viewType == TYPE_LARGE_IMAGE) {
            return new NewsLargeImageHolder(parent);
        } else if (viewType == TYPE_POLICY_PEOPLE_LOOK) {
            return new PeopleLookingHolder(parent);
        } else if (viewType == TYPE_SEE_WORD) {
            return new SeeWordHolder(parent);
        } else if (viewType==HOT_COLUMN){
            return new HotColumnListHolder(parent);
        }else if (viewType==TYPE_VIDEO_TEXT_IMAGE){
            return new NewsVideoTextImageHolder(parent,false);
        }else if (viewType==TYPE_QUICK_NEWS){
            return new NewsFlashHolder(parent);
        } else if (viewType == TYPE_H5) {
            return new NewsH5Holder(parent);
        } else if (viewType == TYPE_LARGE_IMAGE_UP_TEXT) {
            return new NewsLargeImageTextUpHolder(parent);
        } else if (viewType == TYPE_SPECIAL_MAGE_TEXT) {
            // Uses the same holder as TYPE_IMAGE_TEXT, with an extra true argument.
            return new NewsTextImageHolder(parent,false,true);
        } else if (viewType == HOME_RECOMMEND) {
            return new NewsSelectedHolder(parent, channelId,channelName,true,this);
        }
        // Reached for type 0 and for any id not handled above.
        return new NewsTextImageHolder(parent, false, false, true);
    }


    public NewsBaseAdapter(List datas) {
        super(datas);
    }

    public DailyFragment getDailyFragment() {
        return dailyFragment;
    }

    public void setDailyFragment(DailyFragment dailyFragment) {
        this.dailyFragment = dailyFragment;
    }

    @Override
    public void setData(List datas) {
        super.setData(datas);
    }

    /**
     * The argument counts header rows. It is shifted by the header count and clamped at 0, so
     * header positions test the first data item. Example: with one header, position 3 checks data
     * index 2 and returns true if data index 3 is a QuickNewsBean. Positions past the data return
     * false.
     */
    @Override
    public boolean isGiveUpBottomDivider(int i) {
        i = Math.max(0, i - getHeaderCount());
        if (i < datas.size()) {
            // Checks run in order and the first match wins: a focus banner, a quick-news item, or
            // a row directly above a quick-news item all drop the divider.
            if (datas.get(i) instanceof FocusWrapperBean) {
                return true;
            }if (datas.get(i) instanceof QuickNewsBean) {
                return true;//快讯
            }
            if (i + 1 < datas.size() && datas.get(i + 1) instanceof QuickNewsBean) {
                return true;//快讯
            }
            // Recomputes the view type from the data index to catch horizontal lists and comment
            // widgets.
            int type = getAbsItemViewType(i);
            if (type == HORIZONTAL_RECOMMEND_LIST || type == TYPE_COMMENTS || type == HORIZONTAL_RECOMMEND_Operations_LIST) {//横向滑动列表
                return true;
            }
            // The divider is also dropped above a widget whose ref_type is 4 or whose style is 1.
            if (i + 1 < datas.size()&&datas.get(i + 1) instanceof ArticleBean) {
                ArticleBean nextArticleBean = (ArticleBean) datas.get(i + 1);
                if (nextArticleBean.getRecommend_widget() != null&&nextArticleBean.getRecommend_widget().getRef_type() == 4) {//热点视频栏目列表
                    return true;
                }
                if (nextArticleBean.getRecommend_widget() != null&&nextArticleBean.getRecommend_widget().getStyle() == 1) {//下面是竖向列表
                    return true;
                }
            }
            if (datas.get(i) instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) datas.get(i);
                if(articleBean.getRecommend_widget()!=null){
                    RecommendWidgetBean recommend_widget = articleBean.getRecommend_widget();
                    // A row that is itself a widget with ref_type 0 or 3 drops its divider; any
                    // other widget row falls through to the visibility check.
                    if (recommend_widget.getRef_type()==0||recommend_widget.getRef_type()==3){
                        return true;
                    }
                }

                // Otherwise the divider is kept only while the article is visible.
                return !articleBean.isVisible();
            }

            // Item classes other than ArticleBean that match none of the rules above keep the
            // divider.
            return false;
        }
        return false;
    }

    /**
     * Created on first registration; the same observer added twice receives every callback twice.
     */
    public ArrayList<NewsAdapterObserver> observables;

    /**
     * Lets components built by this adapter receive page visibility changes and a release call
     * from the host.
     */
    public interface NewsAdapterObserver {
        public void setUserVisible(boolean isVisibleToUser);

        public void release();
    }

    public void setNewsBaseAdapterObservable(NewsAdapterObserver newsAdapterObserver) {
        if (observables == null) {
            observables = new ArrayList<>();
        }
        this.observables.add(newsAdapterObserver);
    }

    /**
     * Calls release on each registered observer in order of registration and skips null entries;
     * the entries stay in the list.
     */
    public void onDestroy() {
        if (observables != null) {
            for (int i = 0; i < observables.size(); i++) {
                NewsAdapterObserver observable = observables.get(i);
                if (observable != null) {
                    observable.release();
                }
            }
        }
    }

    /**
     * Forwards the host's visibility flag to each non-null observer.
     */
    public void onsetUserVisible(boolean isVisibleToUser) {
        if (observables != null) {
            for (int i = 0; i < observables.size(); i++) {
                NewsAdapterObserver observable = observables.get(i);
                if (observable != null) {
                    observable.setUserVisible(isVisibleToUser);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Takes effect the next time getAbsItemViewType runs; holders that already exist are not
     * rebuilt by this call.
     */
    public void setLongSpecial(boolean longSpecial) {
        isLongSpecial = longSpecial;
    }
}
