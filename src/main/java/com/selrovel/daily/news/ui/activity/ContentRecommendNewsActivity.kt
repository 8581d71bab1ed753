/*
 * Shows the articles of one recommendation widget one at a time, with previous and next buttons,
 * share, and taps that open the article detail or its channel list. Data comes from one of two
 * places: a serialized ArticleBean passed in the intent, or the ViewModel's LiveData after
 * requestData. Both paths flatten the widget's articles, articles2 and articles3 lists into mList
 * and pass it to loadData. After that, mCurrentIndex is the shared state. updatePage fills the
 * views from mList[mCurrentIndex], and updateNextAndPrevious greys out whichever button sits at an
 * end. initLiveData reads the wrapper's layout width before anything else, so that later resizing
 * has a fixed baseline.
 */
package com.selrovel.daily.news.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump
import cn.torvavel.news.biz.core.image.ImageOptions
import cn.torvavel.news.biz.core.model.ArticleBean
import cn.torvavel.news.biz.core.nav.Nav
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.torvavel.news.biz.core.share.ShareHelper
import cn.torvavel.news.biz.core.share.UmengShareBean
import cn.torvavel.news.biz.core.ui.base.BaseUIActivity
import cn.torvavel.news.biz.core.utils.NewsNavigator
import com.common.click.ClickThrottle
import com.selrovel.core.common.glide.GlideApp
import com.selrovel.core.utils.DensityUtils
import com.selrovel.core.utils.TimeUtils2
import com.selrovel.daily.list.utils.TextFormatUtils
import com.selrovel.daily.list.utils.TextViewUtils
import com.selrovel.daily.news.R
import com.selrovel.daily.news.databinding.ModuleNewsActivityRecommendNewsBinding
import com.selrovel.daily.news.ui.viewmodel.ContentRecommendNewsViewModel

/**
 * 内容推荐
 */
class ContentRecommendNewsActivity :
    BaseUIActivity<ModuleNewsActivityRecommendNewsBinding, ContentRecommendNewsViewModel>() {

    /**
     * Index into mList of the article on screen. loadData sets it to 0 or to jumpPosition, and the
     * previous/next handlers clamp it to 0..size-1.
     */
    private var mCurrentIndex = 0
    /**
     * Starting index read from the "jumpId" extra. A value of 0, or one at or beyond the merged
     * list size, leaves the first article selected.
     */
    private var jumpPosition = 0
    /**
     * The article that owns recommend_widget. Its widget fields (title, tag, bg_color, id) drive
     * the header and the analytics, while per-page fields come from mList.
     */
    private var mArticleBean: ArticleBean? = null
    /**
     * The widget's articles, articles2 and articles3 merged in that order. It stays null until
     * loadData receives a non-empty list, and most click handlers check it before acting.
     */
    private var mList: List<ArticleBean>? = null
    /**
     * Width of the tag wrapper as declared in its layout params, captured once in initLiveData
     * before checkWidth changes it, so every resize starts from the same baseline.
     */
    private var mTextContainerWidth: Int = 0

    // 标签文字超出容器宽度时，加宽外层布局
    private fun checkWidth(tag: String) {
        val measureText = mBinding.tvRecommendTag.paint.measureText(tag)
        // If the text fits with 80 px to spare, the wrapper goes back to the baseline width. This
        // undoes any widening left over from an earlier, longer tag.
        if (measureText < mTextContainerWidth - 80) {
            mBinding.rlTextWrapper.layoutParams.width = mTextContainerWidth
            mBinding.rlTextWrapper.requestLayout()
        } else {

            // Otherwise the wrapper grows by the overflow plus 80, which equals text width + 80.
            // Example: baseline 300 and text 290 give 300 + (290 - 300 + 80) = 370.
            mBinding.rlTextWrapper.layoutParams.width =
                mTextContainerWidth + (measureText - mTextContainerWidth + 80).toInt()
            mBinding.rlTextWrapper.requestLayout()
        }
    }

    private fun doShare(view: View) {
        // Repeated taps inside the throttle window return without sharing.
        if (ClickThrottle.isThrottled()) return

        // The share image comes from the first entry of the widget's articles list, not from the
        // page currently shown. It is blank when that entry or its picture is missing.
        val picList = mArticleBean?.recommend_widget?.articles
        var mFirstPic: String? = picList?.firstOrNull()?.firstPic
        if (mFirstPic.isNullOrEmpty()) {
            mFirstPic = ""
        }

        val shareHelper: ShareHelper = ShareHelper.newInstance()
        if (mArticleBean?.url != null) {
            // The title prefers the widget title. It falls back to the first article's doc_title
            // when the widget title is empty.
            var title = ""
            if (!TextUtils.isEmpty(mArticleBean?.recommend_widget?.title)) {
                title = mArticleBean?.recommend_widget?.title.toString()
            }
            if (TextUtils.isEmpty(title)) {
                title = mArticleBean?.recommend_widget?.articles?.firstOrNull()?.doc_title.toString()
            }
            val shareBean =
                UmengShareBean.getInstance().setSingle(false).setNewsCard(false).setImgUri(mFirstPic)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setTitle(title)
                    .setTextContent("来自示例资讯客户端")
                    .setTargetUrl(mArticleBean?.url)
            // The callback ignores its arguments and copies the widget article's url to the
            // clipboard.
            shareHelper.shareWithCallback(shareBean) { i, obj ->
                ShareHelper.copyToClipboard(mArticleBean?.url)
            }
        } else {
            // With no url, the helper receives a null bean, but the same clipboard callback is
            // still attached.
            shareHelper.shareWithCallback(null) { i, obj ->
                ShareHelper.copyToClipboard(mArticleBean?.url)
            }
        }
    }

    /**
     * Answers false to the base class's top-bar query; this layout supplies its own back and share
     * views.
     */
    override fun isShowTopBar(): Boolean {
        return false
    }

    private fun getArgs(intent: Intent?) {
        val extras = intent?.extras
        // With no extras, the id is taken from the "id" query parameter of the intent's data URI,
        // and only when the ViewModel has no id yet. A URI without that parameter leaves nothing
        // requested.
        if (extras == null) {
            if (TextUtils.isEmpty(viewModel.mArticleId)) {
                val uri = Uri.parse(intent?.data.toString())
                val id = uri?.getQueryParameter("id")
                id?.let {
                    viewModel.mArticleId = it
                    viewModel.requestData()
                }
            }
        } else {
            // With extras, a non-empty "id" wins and data is fetched. Otherwise a serialized
            // "data" bean is shown directly with no request. With neither, requestData runs with
            // an empty id.
            jumpPosition = extras.getInt("jumpId", 0)
            viewModel.mArticleId = extras.getString("id", "").toString()
            if (!TextUtils.isEmpty(viewModel.mArticleId)) {
                viewModel.requestData()
            } else {
                if (extras.getSerializable("data") != null) {
                    mArticleBean = extras.getSerializable("data") as ArticleBean
                    // Same flattening as in the observer in initLiveData: articles, then
                    // articles2, then articles3, so indices, jumpId included, count across all
                    // three lists.
                    val lists = java.util.ArrayList<ArticleBean>()
                    mArticleBean?.recommend_widget?.articles?.let { lists.addAll(it) }
                    mArticleBean?.recommend_widget?.articles2?.let { lists.addAll(it) }
                    mArticleBean?.recommend_widget?.articles3?.let { lists.addAll(it) }
                    loadData(lists)
                } else {
                    viewModel.requestData()
                }
            }
        }
    }

    override fun initListener() {
        // Previous and next only act when there are at least two articles; with one article or
        // none the taps do nothing.
        mBinding.tvFront.setOnClickListener {
            if (mList != null && mList!!.size > 1) {
                switchFrontIndex()
            }
        }
        mBinding.tvNext.setOnClickListener {
            if (mList != null && mList!!.size > 1) {
                switchNextIndex()
            }
        }
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvLoading.setOnClickListener {
            // Retry only happens while the label shows the failure text the observer sets. The
            // label switches to the loading text first, so further taps during the request fall
            // through.
            if (mBinding.tvLoading.text.equals("加载失败")) {
                mBinding.tvLoading.setText("加载中...")
                viewModel.requestData()
            }

        }
        mBinding.ivShare.setOnClickListener {
            // Share needs a loaded list, and the index must be inside it.
            if (mList != null && mCurrentIndex < mList!!.size) {
                doShare(it)
            }
        }
        mBinding.tvContent.setOnClickListener {
            goNewsDetail()
        }
        mBinding.iv.setOnClickListener {
            goNewsDetail()
        }
        mBinding.rlTextWrapper.setOnClickListener {
            // The analytics event is sent on every tap, even before data loads. Navigation to the
            // tag share page needs two or more articles and passes the whole widget article as
            // "data".
            Analytics.create(
                this,
                "800012",
                "列表页",
                false
            )
                .setEventName("点击稿件标题下频道名称")//设置事件名称
                .setChannelId(mArticleBean?.channel_id)
                .setChannelClassName(mArticleBean?.channel_name)
                .setRecommendContentId(mArticleBean?.recommend_widget?.id)
                .setRecommendContentName(mArticleBean?.recommend_widget?.title)
                .build()
                .send()
            if (mList == null || mList!!.size <= 1) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putSerializable("data", mArticleBean)
            Nav.from(this).withExtras(bundle).navigate("/page/tag_share_url.html")
        }
        mBinding.tvGoDetail.setOnClickListener {
            goNewsDetail()
        }
        mBinding.tvChannel.setOnClickListener {
            // Only a null list is guarded here. The current page's source channel name and id open
            // the channel list, and the click is logged after navigation starts.
            if (mList == null) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("channel_name", mList!![mCurrentIndex].source_channel_name)
            bundle.putString("channel_id", mList!![mCurrentIndex].source_channel_id)
            Nav.from(this).withExtras(bundle).navigate("/news/ChannelListActivity")
            Analytics.AnalyticsBuilder(
                DensityUtils.currentContext(),
                "800012",
                "RelatedContentClick",
                false
            ).setEventName("点击稿件标题下频道名称")
                .setRecommendContentName(mList!![mCurrentIndex].doc_title)
                .setRecommendArticleId(mList!![mCurrentIndex].id)
                .setChannelClassId(mArticleBean?.channel_id)
                .setChannelClassName(mList!![mCurrentIndex].source_channel_name)
                .setPageType("列表页")
                .setClickArea("所属频道")
                .build().send()
        }
    }

    override fun initLiveData() {
        // Must come before getArgs, because getArgs can call loadData directly for a "data" extra,
        // and that path reaches checkWidth, which needs this baseline.
        mTextContainerWidth = mBinding.rlTextWrapper.layoutParams.width
        getArgs(intent)
        // Handles results of requestData. A null response, or an article without recommend_widget,
        // shows the load overlay with the failure text, which re-enables the retry tap.
        // mArticleBean is replaced with the response's article even in the second case.
        viewModel.getContentRecommendLiveData().observe(this, Observer { t ->
            if (t != null) {
                mArticleBean = t.article
                if (mArticleBean?.recommend_widget != null) {
                    mBinding.rlLoad.visibility = View.GONE
                    val lists = java.util.ArrayList<ArticleBean>()
                    mArticleBean!!.recommend_widget.articles?.let { lists.addAll(it) }
                    mArticleBean!!.recommend_widget.articles2?.let { lists.addAll(it) }
                    mArticleBean!!.recommend_widget.articles3?.let { lists.addAll(it) }
                    loadData(lists)
                } else {
                    mBinding.rlLoad.visibility = View.VISIBLE
                    mBinding.tvLoading.setText("加载失败")
                }
            } else {
                mBinding.tvLoading.setText("加载失败")
                mBinding.rlLoad.visibility = View.VISIBLE
            }
        })
    }

    private fun loadData(lists: List<ArticleBean>?) {
        // The overlay is hidden even for an empty or null list, which leaves the page unfilled
        // with mList unchanged.
        mBinding.rlLoad.visibility = View.GONE
        if (lists != null && lists.isNotEmpty()) {
            mList = lists
            mCurrentIndex = 0

            // 默认从前往后看
            if (jumpPosition != 0 && jumpPosition < lists.size) {
                mCurrentIndex = jumpPosition
            }
            switchCurrentIndex()
        }
    }

    //根据现在下标切换当前，前一个则置灰
    private fun switchCurrentIndex() {
        // Content is drawn first, then the button states; both read mList at mCurrentIndex, so
        // mList must already be set.
        updatePage()
        updateNextAndPrevious()
    }

    /**
     * 前一篇
     */
    private fun switchFrontIndex() {
        if (mCurrentIndex != 0) {

            // Logged only when a move is possible. It describes the article being left, because it
            // reads mList before the index changes.
            Analytics.create(this, "800051", "列表页", false)
                .setEventName("点击上一篇")
                .setRecommendContentId(mArticleBean?.recommend_widget?.id)
                .setRecommendContentName(mArticleBean?.recommend_widget?.title)
                .setObjectId(mList!![mCurrentIndex]?.mlf_id?.toString())
                .setSelfObjectId(mList!![mCurrentIndex]?.id?.toString())
                .setObjectShortName(mList!![mCurrentIndex]?.doc_title)
                .setLinkUrl(mList!![mCurrentIndex]?.url)
                .setObjectType("C01")
                .build()
                .send()
        }

        // Decrement then clamp, so at index 0 the same page is just redrawn.
        mCurrentIndex--
        if (mCurrentIndex < 0) {
            mCurrentIndex = 0
        }
        updatePage()

        updateNextAndPrevious()
    }

    /**
     * 下一篇
     */
    private fun switchNextIndex() {

        // Logged only when not already on the last article, and it describes the article being
        // left.
        if (mCurrentIndex != mList!!.size - 1) {

            Analytics.create(this, "800051", "列表页", false)
                .setEventName("点击下一篇")
                .setRecommendContentId(mArticleBean?.recommend_widget?.id)
                .setRecommendContentName(mArticleBean?.recommend_widget?.title)
                .setObjectId(mList!![mCurrentIndex]?.mlf_id?.toString())
                .setSelfObjectId(mList!![mCurrentIndex]?.id?.toString())
                .setObjectShortName(mList!![mCurrentIndex]?.doc_title)
                .setLinkUrl(mList!![mCurrentIndex]?.url)
                .setObjectType("C01")
                .build()
                .send()
        }

        // Clamped to the last index; for example, with three articles a tap at index 2 keeps index
        // 2 and redraws.
        mCurrentIndex++
        if (mCurrentIndex >= mList!!.size) {
            mCurrentIndex = mList!!.size - 1
        }
        updatePage()

        updateNextAndPrevious()
    }

    private fun typeAtlas(articleBean: ArticleBean) {
        // Only the image overlay is shown; the other three are hidden.
        mBinding.imageBinding.root.visibility = View.VISIBLE
        mBinding.liveBinding.root.visibility = View.GONE
        mBinding.specialBinding.root.visibility = View.GONE
        mBinding.videoBinding.root.visibility = View.GONE
    }

    private fun typeDefault(articleBean: ArticleBean) {
        // Hides all four overlays. updatePage runs this before choosing a type, and it also serves
        // doc types without an overlay.
        mBinding.imageBinding.root.visibility = View.GONE
        mBinding.liveBinding.root.visibility = View.GONE
        mBinding.specialBinding.root.visibility = View.GONE
        mBinding.videoBinding.root.visibility = View.GONE
    }

    private fun typeLive(articleBean: ArticleBean) {
        mBinding.liveBinding.root.visibility = View.VISIBLE
        mBinding.specialBinding.root.visibility = View.GONE
        mBinding.videoBinding.root.visibility = View.GONE
        mBinding.imageBinding.root.visibility = View.GONE
        // All three status views are hidden first. live_status 0, 1 or 2 then shows exactly one of
        // them, and any other value leaves none visible.
        mBinding.liveBinding.statusPreview.visibility = View.GONE
        mBinding.liveBinding.statusEnded.visibility = View.GONE
        mBinding.liveBinding.statusLive.visibility = View.GONE
        when (articleBean.live_status) {
            0 -> {
                mBinding.liveBinding.statusPreview.visibility = View.VISIBLE
                mBinding.liveBinding.statusEnded.visibility = View.GONE
                mBinding.liveBinding.statusLive.visibility = View.GONE
                // The read count is written only when non-empty, so an empty value keeps whatever
                // text the view held for an earlier article.
                if (!TextUtils.isEmpty(articleBean.read_count_general)) {
                    mBinding.liveBinding.tvPreviewReadCount.text = articleBean.read_count_general
                }
            }
            1 -> {//直播中
                mBinding.liveBinding.statusLive.visibility = View.VISIBLE
                mBinding.liveBinding.statusEnded.visibility = View.GONE
                mBinding.liveBinding.statusPreview.visibility = View.GONE
                if (!TextUtils.isEmpty(articleBean.read_count_general)) {
                    mBinding.liveBinding.tvLiveReadCount.text = articleBean.read_count_general
                }
            }
            2 -> {//直播结束
                mBinding.liveBinding.statusEnded.visibility = View.VISIBLE
                mBinding.liveBinding.statusPreview.visibility = View.GONE
                mBinding.liveBinding.statusLive.visibility = View.GONE

                // The notice text is likewise only written when present; an empty notice keeps the
                // previous text.
                if (!TextUtils.isEmpty(articleBean.live_notice)) {
                    mBinding.liveBinding.tvLiveNotice.text = articleBean.live_notice
                }
            }
        }
    }

    private fun typeSpecial(articleBean: ArticleBean) {
        mBinding.specialBinding.root.visibility = View.VISIBLE
        mBinding.videoBinding.root.visibility = View.GONE
        mBinding.imageBinding.root.visibility = View.GONE
        mBinding.liveBinding.root.visibility = View.GONE
        // Loads the first subject picture into the main image, replacing the one updatePage just
        // loaded. With an empty list, updatePage's image stays.
        if (articleBean.web_subject_list_pics.isNotEmpty()) {
            GlideApp.with(mBinding.iv).load(articleBean.web_subject_list_pics[0] as String)
                .apply(ImageOptions.defaults()).into(mBinding.iv)
        }
    }

    private fun typeVideo(articleBean: ArticleBean) {
        mBinding.videoBinding.root.visibility = View.VISIBLE
        mBinding.imageBinding.root.visibility = View.GONE
        mBinding.specialBinding.root.visibility = View.GONE
        mBinding.liveBinding.root.visibility = View.GONE
        // video_duration is multiplied by 1000 before formatting; for example, 75 becomes 75000.
        mBinding.videoBinding.tvDuration.text =
            TextFormatUtils.formatDuration(articleBean.video_duration * 1000L)
        // 设置样式
        TextViewUtils.applyStyle(mBinding.videoBinding.tvDuration)
    }

    /**
     * 上一篇下一篇文字置灰
     */
    private fun updateNextAndPrevious() {
        // At index 0, previous gets grey text and the preview background; otherwise it gets red
        // text and the next background. With a single article both buttons are greyed, since index
        // 0 is also the last index.
        if (mCurrentIndex == 0) {
            mBinding.tvFront.setTextColor(Color.parseColor("#ff818181"))
            mBinding.tvFront.setBackgroundResource(R.drawable.module_news_recomend_preview)
        } else {
            mBinding.tvFront.setTextColor(Color.parseColor("#C02516"))
            mBinding.tvFront.setBackgroundResource(R.drawable.module_news_recomend_next)
        }

        // The same rule applies to next at the last index.
        if (mCurrentIndex == mList!!.size - 1) {
            mBinding.tvNext.setTextColor(Color.parseColor("#ff818181"))
            mBinding.tvNext.setBackgroundResource(R.drawable.module_news_recomend_preview)
        } else {
            mBinding.tvNext.setTextColor(Color.parseColor("#C02516"))
            mBinding.tvNext.setBackgroundResource(R.drawable.module_news_recomend_next)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePage() {
        // The widget's bg_color scheme is re-applied on each page change, although it only depends
        // on the widget.
        mArticleBean?.recommend_widget?.let { selectColor(it.bg_color) }
        val bean = mList!![mCurrentIndex]

        // list_style 1 loads an empty string, clearing the image instead of showing the article's
        // first picture.
        if (bean.list_style != 1) {
            GlideApp.with(this).load(bean.firstPic).apply(ImageOptions.defaults())
                .into(mBinding.iv)
        } else {
            GlideApp.with(this).load("").apply(ImageOptions.defaults())
                .into(mBinding.iv)
        }
        val tag = mArticleBean?.recommend_widget?.tag
        if (TextUtils.isEmpty(tag)) {
            // An empty tag hides the wrapper with INVISIBLE, so the wrapper keeps its layout
            // space. Otherwise the text is set and the wrapper resized.
            mBinding.rlTextWrapper.visibility = View.INVISIBLE
        } else {
            mBinding.rlTextWrapper.visibility = View.VISIBLE
            mBinding.tvRecommendTag.text = tag
            checkWidth(tag!!)
        }

        val title = mArticleBean?.recommend_widget?.title
        if (TextUtils.isEmpty(title)) {
            // Without a widget title, the title view loses its padding and the divider is hidden,
            // which collapses the header.
            mBinding.tvRecommendTitle.setPadding(0, 0, 0, 0)
            mBinding.tvRecommendTitle.text = ""
            mBinding.viewDivider.visibility = View.GONE
        } else {
            // Padding is 15 dp on the sides and bottom and 30 dp on top, applied only when a title
            // exists.
            val px = DensityUtils.dp2px(30f)
            val px2 = DensityUtils.dp2px(15f)
            mBinding.tvRecommendTitle.setPadding(px2, px, px2, px2)
            mBinding.tvRecommendTitle.text = title
            mBinding.viewDivider.visibility = View.VISIBLE
        }

        mBinding.tvContent.text = bean.list_title
        val builder = StringBuffer()
        if (bean.isNative_live) {
            // The byline is the source plus a trailing space, then the reporter for native live or
            // the author otherwise. Example: source "S" and author "A" give "S A"; a source alone
            // gives "S ".
            builder.append(if (TextUtils.isEmpty(bean.source)) "" else bean.source + " ")
            builder.append(if (bean.native_live_info != null && !TextUtils.isEmpty(bean.native_live_info.reporter)) bean.native_live_info.reporter else "")
        } else {
            builder.append(if (TextUtils.isEmpty(bean.source)) "" else bean.source + " ")
            builder.append(if (!TextUtils.isEmpty(bean.author)) bean.author else "")
        }

        if (TextUtils.isEmpty(builder.toString())) {
            mBinding.tvOther.visibility = View.GONE
        } else {
            mBinding.tvOther.visibility = View.VISIBLE
            mBinding.tvOther.text = builder.toString()
        }

        val dateStr = TimeUtils2.formatDate(bean.published_at, "yyyy-M-d HH:mm")
        mBinding.tvTime.text = dateStr
        //刷新频道名称
        mBinding.tvChannel.visibility = View.GONE
        if (!TextUtils.isEmpty(bean.source_channel_name)) {
            mBinding.tvChannel.visibility = View.VISIBLE
            mBinding.tvChannel.text = bean.source_channel_name
        }
        //刷新阅读
        mBinding.tvReadNumber.visibility = View.GONE
        // The read count stays hidden for doc_type 5 and for native live articles, even when a
        // count exists.
        if (bean.doc_type != 5//专题
            && !bean.isNative_live //原生直播
            && !TextUtils.isEmpty(bean.read_count_general) //阅读次数
        ) {
            mBinding.tvReadNumber.visibility = View.VISIBLE
            mBinding.tvReadNumber.text = bean.read_count_general
            // 阅读数样式
            TextViewUtils.applyStyle(mBinding.tvReadNumber)
        }

        // 刷新布局类型
        typeDefault(mList!![mCurrentIndex])
        // Each branch sets all four overlays itself. Doc types 9 and 11 share the video overlay,
        // and type 5 also swaps the main image.
        when (mList!![mCurrentIndex].doc_type) {
            4 -> typeAtlas(mList!![mCurrentIndex])
            9, 11 -> typeVideo(mList!![mCurrentIndex])
            5 -> typeSpecial(mList!![mCurrentIndex])
            8 -> typeLive(mList!![mCurrentIndex])
            else -> typeDefault(mList!![mCurrentIndex])
        }

    }

    /**
     * 跳转资讯详情
     */
    fun goNewsDetail() {
        // Does nothing before data loads; the click is logged before navigating.
        if (mList != null) {
            Analytics.create(this, "800050", "列表页", false)
                .setEventName("点击查看详情")
                .setRecommendContentId(mArticleBean?.recommend_widget?.id)
                .setRecommendContentName(mArticleBean?.recommend_widget?.title)
                .setObjectId(mList!![mCurrentIndex]?.mlf_id?.toString())
                .setSelfObjectId(mList!![mCurrentIndex]?.id?.toString())
                .setObjectShortName(mList!![mCurrentIndex]?.doc_title)
                .setLinkUrl(mList!![mCurrentIndex]?.url)
                .setObjectType("C01")
                .build()
                .send()

            // Video docs (types 9 and 11) that ask for the vertical page open the full-screen
            // player, which gets the whole list as well as the current article. Everything else
            // goes to the regular detail screen.
            if (mList!![mCurrentIndex].doc_type == 9 || mList!![mCurrentIndex].doc_type == 11) {
                if (mList!![mCurrentIndex].shouldJumpToVerticalPage()) {
                    VerticalFullScreenJump.startLocalVerticalFullScreenActivity(
                        this,
                        mList!![mCurrentIndex],
                        mList!!
                    )
                    return
                }
            }
            NewsNavigator.openDetail(this, mList!![mCurrentIndex])
        }
    }

    fun selectColor(i: Int) {
        // Every call first clears the selected state of the top background, back icon and share
        // icon, so only value 1 leaves them selected. Values outside 0..4 keep the red used for 0.
        var color = R.color._cd3f3f
        mBinding.viewTopBg.isSelected = false
        mBinding.ivBack.isSelected = false
        mBinding.ivShare.isSelected = false

        when (i) {
            0 -> {
                color = R.color._cd3f3f
            }
            1 -> {
                color = R.color._ffffff
                mBinding.viewTopBg.isSelected = true
                mBinding.ivBack.isSelected = true
                mBinding.ivShare.isSelected = true
            }
            2 -> {
                color = R.color._BFC3C5
            }
            3 -> {
                color = R.color._51A1D6
            }
            4 -> {
                color = R.color._58A192
            }
        }

        // The chosen color paints the page background and the tag text.
        mBinding.llBg.setBackgroundColor(DensityUtils.appContext().resources.getColor(color))
        mBinding.tvRecommendTag.setTextColor(DensityUtils.appContext().resources.getColor(color))
        // The default tag backing image is set first. For value 1, it is then swapped for the grey
        // image and the tag text turns black.
        mBinding.ivTextBg.background =
            DensityUtils.appContext().resources.getDrawable(R.mipmap.module_news_zjnews_app_news_today)
        if (i == 1) {
            mBinding.ivTextBg.background =
                DensityUtils.appContext().resources.getDrawable(R.mipmap.module_news_zjnews_app_news_today_gray)
            mBinding.tvRecommendTag.setTextColor(DensityUtils.appContext().resources.getColor(R.color._000000))
        }
    }

    override fun getViewBinding(): ModuleNewsActivityRecommendNewsBinding {
        // Assigns mBinding before returning it; all view access in this class goes through that
        // field.
        mBinding = ModuleNewsActivityRecommendNewsBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun getViewModelClass(): Class<ContentRecommendNewsViewModel> {
        // The class object is returned to the base class. viewModel, which getArgs and the
        // observer use, is of this type.
        return ContentRecommendNewsViewModel::class.java
    }
}
