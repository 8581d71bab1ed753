/*
 * Shows article search results in a recycler list and pages through them. setResponse or a
 * constructor loads the first page and sets the footer state. When the footer asks for more,
 * onLoadMore builds a request from the fields set earlier (keyword, timeStamp, filter, channel,
 * types) and uses the current item count as the offset. onLoadMoreSuccess then adds the page and
 * stores the returned timestamp for the next call. Each row's holder draws the title with
 * highlight ranges supplied by the server, an image, an overlay for the doc type, and a "..."
 * snippet in which the keyword is found and highlighted locally.
 */
package com.selrovel.daily.search.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.db.dao.ReadNewsDao;

import cn.torvavel.news.biz.core.image.ImagePlaceholders;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.HighLightBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.widget.span.HighLightSpan;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.IOnItemClickListener;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.R2;
import com.selrovel.daily.search.bean.SearchRequest;
import com.selrovel.daily.search.bean.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NewsSearchAdapter extends BaseRecyclerAdapter<ArticleBean> implements LoadMoreable<SearchResponse> {
    /**
     * Sent with every load-more request and searched for in each row's snippet; bindContent calls
     * keyword.contains, so a non-null value has to be set before a row with hit content binds.
     */
    protected String keyword;
    /**
     * Comes from the latest response and is sent back with the next page request; it becomes null
     * when setResponse receives a null response.
     */
    protected Long timeStamp;
    /**
     * Sent as the request's search type, except when contentType is 8 or 11, where onLoadMore
     * sends 1 instead.
     */
    int searchType;
    int contentType;
    /**
     * Added to the request only when it is non-empty.
     */
    String filter;
    /**
     * Only the two response constructors create this footer; the list-only constructor leaves it
     * null, and setResponse requires it.
     */
    private FooterLoadMore<SearchResponse> footerLoadMore;
    private String channelId;
    private String channelName;

    /**
     * The footer has to exist before setResponse runs, because setResponse sets its state first
     * and only then loads the data.
     */
    public NewsSearchAdapter(SearchResponse response, ViewGroup vRoot, int searchType, int contentType) {
        super(null);
        this.searchType = searchType;
        this.contentType = contentType;
        footerLoadMore = new FooterLoadMore(vRoot, this);
        setFooterLoadMore(footerLoadMore.itemView);
        setResponse(response, searchType);
    }

    public NewsSearchAdapter(SearchResponse response, ViewGroup vRoot, int searchType, int contentType, String channelName, String channelId) {
        super(null);
        this.searchType = searchType;
        this.contentType = contentType;
        this.channelName = channelName;
        this.channelId = channelId;
        footerLoadMore = new FooterLoadMore(vRoot, this);
        setFooterLoadMore(footerLoadMore.itemView);
        setResponse(response, searchType);
    }

    /**
     * Iterates data directly, so data must not be null. Any article with list_title_hiddened equal
     * to 1 is reset to 0, as clearHiddenTitles does for responses.
     */
    public NewsSearchAdapter(List<ArticleBean> data) {
        super(data);
        for (ArticleBean bean : data) {
            if (bean.getList_title_hiddened() == 1) {
                bean.setList_title_hiddened(0);
            }
        }
    }

    /**
     * 设置数据时 判断是否还有更多数据 给footer设置状态
     */
    private boolean isNoMoreData(SearchResponse response) {
        // A page counts as the last one when it is missing, empty, or flagged has_more false; for
        // example, has_more true with an empty list still ends paging.
        return response == null || response.article_list == null || response.article_list.size() == 0 || !response.has_more;
    }

    private void clearHiddenTitles(SearchResponse response) {
        if (response != null && response.article_list != null) {
            for (ArticleBean bean : response.article_list) {
                if (bean.getList_title_hiddened() == 1) {
                    bean.setList_title_hiddened(0);
                }
            }
        }
    }

    public void cancelLoadMore() {
        // Cancels only the requests tagged with this adapter, which matches the setTag(this) call
        // in onLoadMore.
        RequestManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse response, LoadMoreHelper helper) {
        // The footer switches to no-more, yet a non-null response still has its articles added
        // below, so the final page is shown as well.
        if (isNoMoreData(response)) {
            if (footerLoadMore != null) {
                footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
            }
        }
        if (response != null) {
            // The timestamp is updated even on the last page, so a later call to onLoadMore sends
            // the newest value.
            timeStamp = response.time_stamp;
            if (response.article_list != null) {
                for (ArticleBean articleBean : response.article_list) {
                    articleBean.setVisible(true);
                }
            }
            if (response.author_search_data != null) {
                response.author_search_data.setVisible(true);
            }
            addData(response.article_list, true);
        }
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setResponse(SearchResponse response, int searchType) {
        this.searchType = searchType;
        // Footer state becomes 2 when isNoMoreData holds and 0 otherwise.
        footerLoadMore.setState(isNoMoreData(response) ? 2 : 0);
        // Any load-more still in flight is dropped before the data is replaced, so a page from the
        // earlier query cannot be added to the new list.
        cancelLoadMore();
        clearHiddenTitles(response);
        // Replaces the whole list; a null response leaves it null.
        setData(response != null ? response.article_list : null);
        timeStamp = response != null ? response.time_stamp : null;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChannel(String channelName, String channelId) {
        this.channelName = channelName;
        this.channelId = channelId;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same holder, since no view type is checked.
        return new NewsSearchHolder(parent);
    }

    @Override
    public void onLoadMore(LoadCallback<SearchResponse> callback) {
        SearchRequest searchRequest = new SearchRequest();
        // The offset equals the number of items already loaded; with 20 articles shown, the next
        // request asks from offset 20.
        searchRequest.offset = getDataSize();
        searchRequest.keyword = keyword;
        searchRequest.searchType = searchType;
        searchRequest.timeStamp = timeStamp;
        searchRequest.contentType = contentType;
        searchRequest.channelName = channelName;
        searchRequest.channelId = channelId;
        if (!TextUtils.isEmpty(filter)) {
            searchRequest.filter = filter;
        }
        // When contentType is 8 or 11, the request's search type is forced to 1 whatever the
        // searchType field holds.
        if (searchRequest.contentType == 8 || searchRequest.contentType == 11) {
            searchRequest.searchType = 1;
        }
        // The tag lets cancelLoadMore find and cancel this request later.
        new com.selrovel.daily.search.request.SearchRequest<>(callback).setTag(this).exe(searchRequest);
    }

    /**
     * Binds one ArticleBean to the row: title, image, overlay for the doc type, live status, and
     * hit snippet. Views are injected by ButterKnife in the constructor.
     */
    class NewsSearchHolder extends BaseRecyclerViewHolder<ArticleBean> implements IOnItemClickListener {
        @BindView(R2.id.iv_img)
        ImageView imageView;
        @BindView(R2.id.tv_title)
        TextView tv_title;
        @BindView(R2.id.tv_content)
        TextView tv_content;
        @BindView(R2.id.include_video)
        View flVideo;
        @BindView(R2.id.include_img)
        View flImage;
        @BindView(R2.id.include_live)
        View llLive;
        @BindView(R2.id.include_special)
        View FlSpecial;
        @BindView(R2.id.iv_duration)
        ImageView ivDuration;
        @BindView(R2.id.ll_live_state_end)
        ConstraintLayout llLiveStateEnd;
        @BindView(R2.id.tv_fin)
        TextView tvFin;
        @BindView(R2.id.ll_live_state_preview)
        LinearLayout llLiveStatePreview;
        @BindView(R2.id.ll_living)
        LinearLayout llLiving;

        public NewsSearchHolder(ViewGroup parent) {
            super(parent, R.layout.module_search_item_news);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A range passes only when start is 0 or more, end is within length, and the text at start
         * begins with the range's content. For the title "abc news", start 4 with content "news"
         * passes and start 3 fails.
         */
        private boolean isValidHighlight(HighLightBean bean, int length, String titleString) {
            return titleString != null && bean != null && bean.getStart() >= 0 && bean.getEnd() <= length &&
                    titleString.startsWith(bean.getContent(), bean.getStart());
        }

        /**
         * Removes letter entities of 1 to 10 letters, so "a&nbsp;b" becomes "ab". Numeric forms
         * such as "&#39;" stay.
         */
        private String stripEntities(String str) {
            Pattern pattern = Pattern.compile("\\&[a-zA-Z]{1,10};", Pattern.CASE_INSENSITIVE);
            return pattern.matcher(str).replaceAll("");
        }

        /**
         * Returns the absolute start of each non-overlapping occurrence. "abab" searched for "ab"
         * gives [0, 2]. "aaa" searched for "aa" gives only [0], because the search resumes after
         * the match. An empty source or target gives an empty list.
         */
        private ArrayList<Integer> findAllIndexes(String targetSource, String targetStr) {
            ArrayList<Integer> array = new ArrayList<>();
            int totalOffset = 0;
            String mSource = targetSource;
            if (TextUtils.isEmpty(targetSource) || TextUtils.isEmpty(targetStr)) {
                return array;
            }
            while (mSource.contains(targetStr)) {
                int index = mSource.indexOf(targetStr);
                array.add(index + totalOffset);
                totalOffset = totalOffset + index + targetStr.length();
                mSource = mSource.substring(index + targetStr.length());
            }
            return array;
        }


        @Override
        public void bindView() {
            bindTitleView(tv_title);
            String imgUrl;
            // Special docs take their image from the first subject picture; every other type uses
            // the first image URL.
            if (mData.getDoc_type() == DocType.SPECIAL) {
                imgUrl = mData.getFirstSubjectPic();
            } else {
                imgUrl = mData.urlByIndex(0);
            }
            // The placeholder is set first so a recycled row does not keep showing the previous
            // article's image while loading, or when there is no URL.
            imageView.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.place_holder_zhe_small));
            if (!TextUtils.isEmpty(imgUrl)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.with(imageView).load(imgUrl).centerCrop().error(ImagePlaceholders.defaultPlaceholder())
                        .placeholder(ImagePlaceholders.defaultPlaceholder()).into(imageView);
            }
            // Every overlay is hidden before the one for this doc type is shown, because holders
            // are reused across different doc types.
            llLive.setVisibility(View.GONE);
            flVideo.setVisibility(View.GONE);
            flImage.setVisibility(View.GONE);
            FlSpecial.setVisibility(View.GONE);
            if (mData.getDoc_type() == DocType.ATLAS) {
                flImage.setVisibility(View.VISIBLE);
            }
            if (mData.getDoc_type() == DocType.SPECIAL) {
                FlSpecial.setVisibility(View.VISIBLE);
            }
            // Video and VR video show the video overlay and hide the image overlay.
            if (mData.getDoc_type() == DocType.VIDEO || mData.getDoc_type() == DocType.VIDEO_VR) {
                flImage.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);
            }
            // For live docs, status 0, 1 and 2 each show one of the three status panels, and any
            // other value leaves all three hidden; only status 0 sets the text.
            if (mData.getDoc_type() == DocType.LIVE) {
                flImage.setVisibility(View.GONE);
                flVideo.setVisibility(View.GONE);
                llLive.setVisibility(View.VISIBLE);
                llLiveStateEnd.setVisibility(View.GONE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                switch (mData.getLive_status()) {
                    case 0:
                        llLiveStateEnd.setVisibility(View.VISIBLE);
                        llLiveStatePreview.setVisibility(View.GONE);
                        llLiving.setVisibility(View.GONE);
                        tvFin.setText("回放");
                        break;
                    case 1:
                        llLiving.setVisibility(View.VISIBLE);
                        llLiveStatePreview.setVisibility(View.GONE);
                        llLiveStateEnd.setVisibility(View.GONE);
                        break;
                    case 2:
                        llLiveStatePreview.setVisibility(View.VISIBLE);
                        llLiveStateEnd.setVisibility(View.GONE);
                        llLiving.setVisibility(View.GONE);
                        break;
                    default:
                }
            }
            bindContent(tv_content);
        }

        /**
         * Does nothing without data or a view. The title is formatted before it is drawn, so
         * highlight ranges are checked against the formatted text.
         */
        public void bindTitleView(TextView textView) {
            if (mData == null || textView == null) return;
            formatListTitle();
            bindTitle(textView);
            if (ReadNewsDao.hasRecord(mData.getId())) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }

        private void formatListTitle() {
            // Writes the formatted title back into the bean, so the next bind formats text that
            // has already been formatted.
            String title = mData.getList_title();
            if (!TextUtils.isEmpty(title)) {
                mData.setList_title(TextFormatUtils.format(title));
            }
        }

        private void bindTitle(TextView textView) {
            //判断是否已读
            if (ReadNewsDao.hasRecord(mData.getId())) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }

            // With no title highlights the title is shown as plain text and no spans are built.
            if (mData.getHighlight_fields() == null || mData.getHighlight_fields().getList_title() == null || mData.getHighlight_fields().getList_title().isEmpty()) {
                textView.setText(mData.getList_title());
                return;
            }
            List<HighLightBean> highLightList = mData.getHighlight_fields().getList_title();
            SpannableString mSpanString = new SpannableString(mData.getList_title());
            for (HighLightBean highLight : highLightList) {
                // A range that no longer matches the formatted title is skipped instead of being
                // placed on the wrong characters.
                if (isValidHighlight(highLight, mSpanString.length(), mData.getList_title())) {
                    mSpanString.setSpan(new HighLightSpan(R.color._f44b50_8e3636, textView.getContext()), highLight.getStart(), highLight.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(mSpanString);
        }

        private void bindContent(TextView tvContent) {
            if (tvContent == null)
                return;
            // Hidden by default; the snippet is shown only when the hit content is non-empty.
            tvContent.setVisibility(View.GONE);
            if (mData == null || mData.getHighlight_fields() == null || mData.getHighlight_fields().getHit_content() == null)
                return;
            String hit = mData.getHighlight_fields().getHit_content();
            if (!TextUtils.isEmpty(hit)) {
                tvContent.setVisibility(View.VISIBLE);
                hit = stripEntities(TextFormatUtils.format(hit));
                //前后加省略号
                StringBuffer mString = new StringBuffer();
                // The "..." on both ends shifts every match by three. For the hit "foo bar" and
                // keyword "bar", the text "...foo bar..." gets its span at index 7.
                mString.append("...").append(hit).append("...");
                SpannableString mSpanString = new SpannableString(mString.toString());

                StringBuffer titleString = new StringBuffer(mString.toString());
                // Positions of the whole keyword; spans for these are added after the per-word
                // spans below.
                ArrayList<Integer> highLightList = findAllIndexes(titleString.toString(), keyword);
                //分隔将所有关键字加高亮 半角空格
                if (keyword.contains(" ")) {
                    String[] keys = keyword.split(" ");
                    for (String str : keys) {
                        ArrayList<Integer> indexList = findAllIndexes(titleString.toString(), str);
                        if (!indexList.isEmpty()) {
                            for (int i = 0; i < indexList.size(); i++) {
                                mSpanString.setSpan(new HighLightSpan(R.color._f44b50_8e3636, tvContent.getContext()), indexList.get(i), indexList.get(i) + str.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                if (!highLightList.isEmpty()) {
                    for (int i = 0; i < highLightList.size(); i++) {
                        mSpanString.setSpan(new HighLightSpan(R.color._f44b50_8e3636, tvContent.getContext()), highLightList.get(i), highLightList.get(i) + keyword.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvContent.setText(mSpanString);
            }
        }

        /**
         * The title is marked selected at once; on the next bind, bindTitle sets the selected
         * state again from ReadNewsDao.hasRecord.
         */
        @Override
        public void onItemClick(View v, int position) {
            if (tv_title != null) {
                tv_title.setSelected(true);
                ReadNewsDao.deleteRecord(mData.getId());
            }
        }
    }
}
