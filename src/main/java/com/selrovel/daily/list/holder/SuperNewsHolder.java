/*
 * Binds an ArticleBean into a news list row and serves as the shared base for concrete row
 * holders. setData first sizes the row (it collapses to zero when the article is not visible,
 * unless the hosting DailyActivity was started with ignore_invisible_articles), then hands the
 * data to the base holder and updates ad exposure tracking. bindView calls the bindContent hook,
 * and the title and meta-line helpers build SpannableStrings from the same mData. These helpers
 * add tag chips, search highlights, the like count font and clickable rounded column and channel
 * spans. A TextSizeHelper is registered on each attach so a font size change reruns bindView, and
 * it is unregistered on recycle. Title binds store the TextView so a later item click can mark it
 * read.
 */
package com.selrovel.daily.list.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.callback.tags.DisableColumnJump;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.HighLightBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.text.span.FontTypefaceSpan;
import cn.torvavel.news.biz.core.span.RoundedTextSpan;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;
import cn.torvavel.news.biz.core.widget.span.HighLightSpan;
import cn.torvavel.news.biz.core.widget.span.RoundedBackgroundSpan;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.OnItemClickListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.ad.exposure.AdExposureTracker;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TitleUtils;
import com.selrovel.daily.list.widget.RoundTagSpan;

import java.util.List;

import app.db.dao.ReadNewsDao;

/**
 * mData and getData() come from the base holder. Most bind methods here read mData without
 * receiving it, so they assume setData has already run; bindMetaLine, the title binds and the tag
 * binds return early when it is null.
 */
public abstract class SuperNewsHolder extends BaseRecyclerViewHolder<ArticleBean> implements OnItemClickListener {

    /**
     * Replaced with a fresh helper on every attach and unregistered in onViewRecycled.
     */
    protected TextSizeHelper textSizeHelper;
    /**
     * Created lazily by bindAdModel on the first unreported ad and reused on later binds of this
     * holder.
     */
    AdExposureTracker adHolder;
    /**
     * Defaults to false, so the channel segment in bindMetaLine and the channel view in
     * bindChannelName stay hidden until setShowChannel(true). It is read at bind time, so changing
     * it takes effect only on the next bind.
     */
    boolean showChannel;
    /** 是否禁止点击 */
    boolean clickDisabled;
    /**
     * Width and height read from the item's layout params at construction. setData restores them
     * after a zero-size collapse. They may hold the MATCH_PARENT or WRAP_CONTENT constants rather
     * than pixel sizes.
     */
    private int[] defaultSize = new int[2];
    protected int layoutType;
    /**
     * Plain flag behind isSelected and setSelected. It is separate from the TextView selected
     * state that marks an article as read.
     */
    protected boolean selected = false;

    /**
     * Last TextView passed to a title or tag bind. It stays null until one of those runs, and
     * onItemClick does nothing before then.
     */
    private TextView titleView;
    /**
     * Taken from the view at construction. shouldIgnoreInvisible reads it to reach the hosting
     * activity's intent.
     */
    private Context context;

    /**
     * The context comes from the parent passed in, while the default size is read from
     * this.itemView, the holder's own view set by super. That view's layout params must already be
     * non-null, or the constructor throws a NullPointerException.
     */
    public SuperNewsHolder(@NonNull ViewGroup itemView, @LayoutRes int layoutRes) {
        super(itemView, layoutRes);
        context = itemView.getContext();
        defaultSize[0] = this.itemView.getLayoutParams().width;
        defaultSize[1] = this.itemView.getLayoutParams().height;
    }

    /**
     * The view must already carry layout params when it is wrapped. Otherwise getLayoutParams
     * returns null and reading width throws.
     */
    public SuperNewsHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        defaultSize[0] = itemView.getLayoutParams().width;
        defaultSize[1] = itemView.getLayoutParams().height;
    }


    /**
     * A null or empty list_tag hides the view, and any other value is shown as it stands. A null
     * view is ignored, but data must be non-null whenever the view is not.
     */
    public static void setListTag(TextView tv_list_tag, ArticleBean data) {
        if (tv_list_tag != null) {
            String list_tag = data.getList_tag();
            if (TextUtils.isEmpty(list_tag)) {
                tv_list_tag.setVisibility(View.GONE);
            } else {
                tv_list_tag.setText(list_tag);
                tv_list_tag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty hook run by bindView, which also runs again when the font size changes. Override it to
     * bind item-specific views from mData.
     */
    public void bindContent() {

    }

    /**
     * Only ad items with a model are handled, so a non-ad bind leaves any earlier tracker as it
     * was. A model already reported clears the existing tracker instead of binding again. An
     * unreported one gets a tracker built on itemView the first time and is bound to it.
     */
    private void bindAdModel() {
        if (mData.isAd && mData.adModel != null) {
            if (mData.adModel.isReported()) {
                if (adHolder != null) {
                    adHolder.clearAd();
                }
            } else {
                if (adHolder == null) {
                    adHolder = new AdExposureTracker(itemView);
                }
                adHolder.bindAd(mData.adModel);
            }
        }
    }

    /**
     * 格式化点赞数文本
     */
    private String formatLikeCount(String like) {
        // Null or empty input yields an empty string, which bindMetaLine then leaves out.
        if (TextUtils.isEmpty(like)) {
            return "";
        }
        // With the suffix on, "12" becomes "12赞" and "12赞" stays as it is. With it off, "12赞"
        // becomes "12". replace removes every 赞 in the string, not just the trailing one.
        if (shouldShowLikeSuffix()) {
            if (!like.endsWith("赞")) {
                like += "赞";
            }
        } else {
            if (like.endsWith("赞")) {
                like = like.replace("赞", "");
            }
        }
        return like;
    }

    /**
     * Defaults to true. Overriding it to false makes formatLikeCount strip the 赞 suffix.
     */
    protected boolean shouldShowLikeSuffix() {
        return true;
    }

    /**
     * 解析是否忽略不可见文章的标志
     * @return 如果ignore_invisible_articles为true返回true，否则返回false
     */
    private boolean shouldIgnoreInvisible() {
        // 检查上下文是否为DailyActivity，并尝试获取传递的参数
        if (context != null && context instanceof DailyActivity) {
            // The context must be the DailyActivity itself; a wrapping context fails the
            // instanceof test and falls through to false. A missing intent or missing extras also
            // yields false.
            DailyActivity activity = (DailyActivity) context;
            if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
                return activity.getIntent().getExtras().getBoolean("ignore_invisible_articles", false);
            }
        }
        return false; // 默认不忽略
    }

    /**
     * Does nothing for null data, but view must be non-null. Builds the channel bundle, navigates
     * to the channel list path and sends a click analytics event. from_local is true only for
     * channel_category_id 2. The path string is resolved through DensityUtils.getContext() rather
     * than the view's context.
     */
    public static void openChannel(View view, ArticleBean data) {
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putString("channel_id", data.getChannel_id());
            bundle.putString("channel_name", data.getChannel_name());
            bundle.putBoolean("from_local", data.getChannel_category_id() == 2);
            bundle.putString("channel_type", "channel");
            Nav.fromContext(view.getContext()).setExtras(bundle).toPath(DensityUtils.getContext().getString(R.string.path_channel_list_path));
            Analytics.create(view.getContext(), "800012", "列表页", false)
                    .setEventName("点击稿件标题下频道名称")
                    .setChannelId(data.getChannel_id())
                    .setChannelName(data.getChannel_name())
                    .setPageType("C90")
                    .build().send();
        }
    }

    /**
     * Styles the like count inside the meta line, not the title. The tag has 赞 stripped before the
     * search, so only the digits get the font. For example, line "12赞  要闻" with tag "12赞" searches
     * for "12" and spans indices 0 to 2. indexOf takes the first match, so the span lands on the
     * earliest occurrence of those characters, including one inside a timeline prefix.
     */
    protected SpannableString applyTitleFont(String spannableStr, String tag) {
        SpannableString ss = new SpannableString(spannableStr);
        if (!TextUtils.isEmpty(tag)) {
            CharSequence actTag = tag.replace("赞", "");
            int tagIndex = spannableStr.indexOf(actTag.toString());
            // 文本中不含点赞数时不设置字体
            if (tagIndex >= 0) {
                int tagIndexEnd = tagIndex + actTag.length();
                Typeface typeface = TypefaceCompat.findFromCache(itemView.getResources(), R.font.fzbiaoysk_zbjt, Typeface.NORMAL);
                ss.setSpan(new FontTypefaceSpan(typeface), tagIndex, tagIndexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * Writes the formatted title back into the bean. Later binds therefore read the formatted
     * text, and highlight offsets are checked against it. Running it on each bind formats an
     * already formatted title again.
     */
    protected void normalizeListTitle() {
        String rawTitle = mData.getList_title();
        if (!TextUtils.isEmpty(rawTitle)) {
            String cleanedTitle = TitleUtils.format(rawTitle);
            mData.setList_title(cleanedTitle);
        }
    }

    /**
     * 设置高亮标志
     */
    protected void bindHighlightTitle(TextView view) {
        // The selected state shows whether ReadNewsDao holds a record for this article id.
        view.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        //高亮显示相关
        if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
            // Highlights apply only when list_title has a non-empty highlight list. Otherwise the
            // plain list title is set.
            List<HighLightBean> highLights = mData.getHighlight_fields().getList_title();
            SpannableString result = new SpannableString(mData.getList_title());
            for (HighLightBean highLight : highLights) {
                // Entries that fail validation are skipped one by one, so a bad offset never
                // reaches setSpan, which would throw for out-of-range indices.
                if (isHighlightValid(highLight, result.length(), mData.getList_title()))
                    result.setSpan(new HighLightSpan(R.color._f44b50_8e3636, view.getContext()), highLight.getStart(), highLight.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(result);
        } else {
            view.setText(mData.getList_title());
        }
    }

    /**
     * The span must sit inside the title, and its content must actually occur at start. For title
     * "浙江新闻" with start 2, end 4 and content "新闻", the entry is valid; with content "浙江" at start
     * 2 it is rejected. titleLength is passed separately so callers can check a title embedded
     * after a tag prefix.
     */
    protected boolean isHighlightValid(HighLightBean highLightBean, int titleLength, String titleText) {
        return titleText != null && highLightBean != null && (0 <= highLightBean.getStart()) && (highLightBean.getEnd() <= titleLength) && titleText.startsWith(highLightBean.getContent(), highLightBean.getStart());
    }


    /**
     * Builds "[timeline]like  column  channel" with two-space separators and drops empty parts.
     * For like "12赞", column "要闻", channel "杭州" and no timeline, the text is "12赞  要闻  杭州" with
     * length 11. The column span is 11-2-2-2 = 5 to 7, and the channel span is 11-2 = 9 to 11.
     * Column and channel positions are counted back from the end, so a timeline prefix does not
     * shift them.
     */
    public void bindMetaLine(TextView textView) {
        if (mData == null || textView == null) {
            return;
        }
        // The like text is added only when liking is enabled for the article.
        String likeStr = formatLikeCount(mData.getLike_count_general());
        String columnStr = "";
        String middleStr = "";
        // 1. 点赞数
        if (!TextUtils.isEmpty(likeStr) && mData.isLike_enabled()) {
            if (!TextUtils.isEmpty(middleStr)) {
                middleStr += "  ";
            }
            middleStr += likeStr;
        }
        // 2. 栏目名称
        if (getData().isDymic && !TextUtils.isEmpty(getData().getColumn_name())) {
            // Dynamic items keep the raw column name cut to 100 characters. All others go through
            // formatText.
            columnStr = getData().getColumn_name();
            columnStr=TextFormatUtils.truncateWithEllipsis(columnStr,100);
        } else {
            columnStr = TextFormatUtils.formatText(mData.getColumn_name());
        }

        if (!TextUtils.isEmpty(columnStr)) {
            if (!TextUtils.isEmpty(middleStr)) {
                middleStr += "  ";
            }
            middleStr += columnStr;
        }
        // 3. 频道名称,
        String channelName = mData.getChannel_name();
        // When channels are hidden the name becomes empty. The later offset arithmetic then counts
        // it as zero length with no separator.
        if (channelName == null || !showChannel) {
            channelName = "";
        }
        if (!TextUtils.isEmpty(channelName)) {
            if (!TextUtils.isEmpty(middleStr)) {
                middleStr += "  ";
            }
            middleStr += channelName;
        }
        // The timeline is glued on with no separator and only moves the front of the string.
        if (mData.getTimeline() != null) {
            middleStr = mData.getTimeline() + middleStr;
        }

        // 设置赞数样式
        SpannableString ss = applyTitleFont(middleStr, likeStr);

        // 设置栏目名称点击高亮, 不传column_url不给点击跳转，
        int columnStart;
        int columnEnd;
        // The column start is the total length minus the channel, its two-space separator when
        // present, and the column itself. It is clamped at 0 so an unexpected layout cannot give a
        // negative index.
        if (!TextUtils.isEmpty(columnStr)) {
            columnStart = middleStr.length() - channelName.length() - (TextUtils.isEmpty(channelName) ? 0 : 2) - columnStr.length();
            columnStart = columnStart < 0 ? 0 : columnStart;
            columnEnd = columnStart + columnStr.length();
            // 设置栏目点击事件
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The span is always attached, but it navigates only when column_url is
                    // non-empty and the host context does not implement DisableColumnJump.
                    // openColumn then also checks clickDisabled.
                    if (!TextUtils.isEmpty(getData().getColumn_url()) && !(textView.getContext() instanceof DisableColumnJump)) {
                        openColumn(widget, getData());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overriding without calling super skips both the link color and the underline
                    // that ClickableSpan would apply, so the column text keeps its own color. The
                    // channel span below does the same.
                    ds.setUnderlineText(false);
                }
            }, columnStart, columnEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // 根据字体放大倍数调整文字背景圆角
            float fs = FontSettings.getInstance().getFontSize();
            // The base radius of 10 is scaled by the font multiplier, so 1.2 gives 12. A
            // multiplier of 0 is treated as unset and leaves 10.
            float bgRadius = (10);
            if (fs != 0) {
                bgRadius *= fs;
            }
            // 设置栏目背景色
            RoundedTextSpan columnTextSpan = new RoundedTextSpan(
                    textView.getContext(),
                    getChannelTagColor(),
                    8f,
                    1f,
                    8f,
                    1f,
                    0f,
                    0f,
                    bgRadius,
                    7f);
            // The fill comes from getChannelTagColor and the border from getChannelBgColor, so
            // overriding either restyles both the column and channel chips.
            columnTextSpan.setBorderColorRes(getChannelBgColor());
            ss.setSpan(columnTextSpan, columnStart, columnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 4. 字体样式, 描边背景色、字号、点击事件
        if (!TextUtils.isEmpty(channelName) && showChannel) {
            // Category 2 marks a local channel, and it later turns on the location icon in the
            // chip.
            int categoryId = mData.getChannel_category_id();
            // 根据category_id 是否为2，设置
            int channelStart = middleStr.length() - channelName.length();
            // The channel is always the last segment, so it ends at the string end.
            channelStart = channelStart < 0 ? 0 : channelStart;
            int channelEnd = channelStart + channelName.length();
            // 设置频道点击, 点击事件，统计分析
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the channel from the meta TextView rather than the tapped widget.
                    // clickDisabled is not consulted here.
                    openChannel(textView, mData);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, channelStart, channelEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            float fs = FontSettings.getInstance().getFontSize();
            float bgRadius = (10);
            if (fs != 0) {
                bgRadius *= fs;
            }
            // 设置频道背景色
            RoundTagSpan channelTextSpan = new RoundTagSpan(
                    textView.getContext(),
                    getChannelTagColor(),
                    8f,
                    1f,
                    8f,
                    1f,
                    0f,
                    0f,
                    bgRadius,
                    7f);
            // 设置描边背景色
            channelTextSpan.setStrokeColor(getChannelBgColor());
            // 设置本地图标, category_id = 2 是本地
            channelTextSpan.setShowIcon(categoryId == 2);
            ss.setSpan(channelTextSpan, channelStart, channelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the ClickableSpans never receive touch events.
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置频道名称，本地频道显示定位图标，点击进入频道
     */
    public void bindChannelName(TextView view, ArticleBean data) {
        // data must be non-null whenever the view is.
        if (view != null) {
            String channelName = data.getChannel_name();
            if (!TextUtils.isEmpty(channelName) && showChannel) {
                // category_id = 2 是本地
                if (data.getChannel_category_id() == 2) {
                    // setCompoundDrawables draws only within explicit bounds, so the icon's size
                    // is set first.
                    Drawable drawable = view.getResources().getDrawable(R.mipmap.module_list_zjnews_news_comment_address_gif);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    view.setCompoundDrawablePadding(DensityUtils.dp2px(4f));
                    view.setCompoundDrawables(drawable, null, null, null);
                } else {
                    // Clears any local icon left by an earlier bind of this recycled view.
                    view.setCompoundDrawables(null, null, null, null);
                }
                view.setText(channelName);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The hidden branch below does not remove a listener set by an earlier
                        // bind. This check stops a hidden view from opening a channel.
                        if (v.getVisibility() == View.VISIBLE) {
                            openChannel(v, data);
                        }
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取频道背景色
     */
    public int getChannelTagColor() {
        // Returns a color resource id, not a resolved color, and the span constructors take it as
        // such. Subclasses can override it to recolor the chips.
        return R.color.module_list_item_channel_tag_solid;
    }

    /**
     * 获取描边背景色
     */
    public int getChannelBgColor() {
        // Resource id used as the chip border color in bindMetaLine.
        return R.color.module_list_item_channel_bg_tag_solid;
    }

    @NonNull
    protected CharacterStyle createTagSpan(String tag, boolean isTagStyle) {
        // The "广告" tag gets blue text and stroke, and every other tag gets the red pair. Both
        // share a translucent white fill.
        Context context = itemView.getContext();
        //设置标签相关
        int tagColor = ContextCompat.getColor(context, "广告".equals(tag) ? R.color._2a9fdd : R.color._f44b50_8e3636);
        // Unlike the meta-line radius, the size is multiplied directly, so a multiplier of 1.2
        // gives 12.
        float fontSize = 10 * FontSettings.getInstance().getFontSize();
        return new RoundedBackgroundSpan(new RoundedBackgroundSpan.Builder(context)
                .setPaddingLeft(7)
                .setPaddingTop(2)
                .setPaddingRight(7)
                .setPaddingBottom(2)
                .setMarginRight(6)
                .setTextSize(fontSize)
                .setTextColor(tagColor)
                .setBackgroundColor(ContextCompat.getColor(context, R.color._CCFFFFFF))
                .setStrokeColor(ContextCompat.getColor(context, "广告".equals(tag) ? R.color._B7E4FC : R.color._FCD2D2))
                .setStrokeWidth(0.5f));
    }

    /**
     * 设置标题
     */
    public void bindTitle(TextView view) {
        // Normalization runs before highlighting so highlight offsets are checked against the
        // formatted title that is displayed.
        if (mData == null || view == null) {
            return;
        }
        normalizeListTitle();
        titleView = view;
        bindHighlightTitle(view);
        if (titleView != null) {
            // Only subject_display_type 1 with list_style 7 may hide the title, and only when
            // list_title_hiddened is 1. Every other case forces it visible, undoing a hide left by
            // an earlier bind.
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Same flow as bindTitle, but the text is picked by bindDocTitle, which may use doc_title.
     */
    public void bindTitleWithDocTitle(TextView view,boolean prioritize_doc_title_on_hp) {
        if (mData == null || view == null) {
            return;
        }
        normalizeListTitle();
        titleView = view;
        bindDocTitle(view,prioritize_doc_title_on_hp);
        if (titleView != null) {
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定标签和标题到TextView，支持标签图标
     *
     * @param title    标题TextView
     * @param tagImage 标签图标ImageView（可选）
     */
    public void bindTagAndTitle(TextView title, @Nullable ImageView tagImage) {
        // A null title is allowed; only the tag image and visibility are then handled.
        if (mData == null) {
            return;
        }
        normalizeListTitle();
        titleView = title;

        String listTag = mData.getList_tag();
        int listStyle = mData.getList_style();
        String adTag = mData.adTag;

        // 无文字标签，或可用标签图标（图集、视频、音频等）时，不拼接文字标签
        boolean skipTextTag = (TextUtils.isEmpty(listTag) && TextUtils.isEmpty(adTag))
                || ("图集".equals(listTag) || "视频".equals(listTag) || "音频".equals(listTag))
                && (listStyle == 2 || listStyle == 3 || listStyle == 5 || listStyle == 4)
                && tagImage != null;

        if (skipTextTag) {
            // 只设置标题，按需显示标签图标
            if (title != null) {
                // Plain title path: sets the text, highlights and read state without any prefix.
                bindHighlightTitle(title);
            }
            if (tagImage != null) {
                if ("图集".equals(listTag)) {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setImageResource(R.mipmap.module_news_ic_tag_atlas);
                } else if ("视频".equals(listTag)) {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
                } else if ("音频".equals(listTag)) {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setImageResource(R.mipmap.zjnews_homepage_listpage_audio_tag);
                } else {
                    tagImage.setVisibility(View.GONE);
                }
            }
        } else {
            // 不使用标签图标，显示原样式
            if (tagImage != null) {
                tagImage.setVisibility(View.GONE);
            }
            if (title != null) {
                // 有文字标签，使用SpannableString处理
                CharSequence tag = TextUtils.isEmpty(listTag) ? "" : listTag;
                // A null ad tag becomes empty so the concatenation and offsets below only count
                // real tags.
                CharSequence ad = TextUtils.isEmpty(adTag) ? "" : adTag;
                CharSequence title_text = mData.getList_title();

                // The tags go in front of the title. For list tag "独家", no ad tag and title
                // "浙江新闻", the text is "独家浙江新闻" and the chip covers 0 to 2.
                CharSequence text = new StringBuilder()
                        .append(tag)
                        .append(ad)
                        .append(title_text);

                SpannableString ss = new SpannableString(text);

                if (!TextUtils.isEmpty(listTag)) {
                    int tagLength = listTag.length();
                    ss.setSpan(createTagSpan(listTag, true), 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(adTag)) {
                    int from = TextUtils.isEmpty(listTag) ? 0 : listTag.length();
                    int to = from + adTag.length();
                    ss.setSpan(createTagSpan(mData.adTag, false), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //高亮显示相关
                int low = (TextUtils.isEmpty(listTag) ? 0 : listTag.length()) + (TextUtils.isEmpty(adTag) ? 0 : adTag.length());
                // low is the combined tag length. Each highlight is checked against the title
                // length (total minus low) and then shifted by low. With the example above, start
                // 2 and end 4 in the title become 4 to 6.
                if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
                    List<HighLightBean> highLights = mData.getHighlight_fields().getList_title();
                    for (HighLightBean highLight : highLights) {
                        // 此处开始/结束位置均需要偏移标签长度
                        if (isHighlightValid(highLight, ss.length() - low, mData.getList_title())) {
                            ss.setSpan(new HighLightSpan(R.color._f44b50_8e3636, title.getContext()), highLight.getStart() + low, highLight.getEnd() + low, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                title.setText(ss);
                // The read state is set after the text, as in bindHighlightTitle.
                title.setSelected(ReadNewsDao.hasRecord(mData.getId()));
            }
        }

        // 设置可见性（无论是否使用标签图标都执行）
        if (titleView != null) {
            // Runs on both paths so a reused view never keeps an earlier hidden state by mistake.
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定标签和标题到TextView，支持标签图标
     *
     * @param title    标题TextView
     * @param tagImage 标签图标ImageView（可选）
     */
    public void bindTagAndDocTitle(TextView title,@Nullable ImageView tagImage,boolean prioritize_doc_title_on_hp) {
        // Same layout as bindTagAndTitle, but the title text may be doc_title.
        if (mData == null) {
            return;
        }
        String title_str;
        // Articles with subject_display_type 1 always use list_title, whatever the flag says.
        boolean isNotSpecial = !(mData.getSubject_display_type() == 1);
        normalizeListTitle();
        // Normalization only touches list_title, so a chosen doc_title is shown as it is.
        title_str = (prioritize_doc_title_on_hp && isNotSpecial) ? mData.getDoc_title() : mData.getList_title();
        titleView = title;

        String listTag = mData.getList_tag();
        int listStyle = mData.getList_style();
        String adTag = mData.adTag;

        // 无文字标签，或可用标签图标（图集、视频、音频等）时，不拼接文字标签
        boolean skipTextTag = (TextUtils.isEmpty(listTag) && TextUtils.isEmpty(adTag))
                || ("图集".equals(listTag) || "视频".equals(listTag) || "音频".equals(listTag))
                && (listStyle == 2 || listStyle == 3 || listStyle == 5 || listStyle == 4)
                && tagImage != null;

        if (skipTextTag) {
            // 只设置标题，按需显示标签图标
            if (title != null) {
                bindDocTitle(title,prioritize_doc_title_on_hp);
            }
            if (tagImage != null) {
                if ("图集".equals(listTag)) {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setImageResource(R.mipmap.module_news_ic_tag_atlas);
                } else if ("视频".equals(listTag)) {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
                } else if ("音频".equals(listTag)) {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setImageResource(R.mipmap.zjnews_homepage_listpage_audio_tag);
                } else {
                    tagImage.setVisibility(View.GONE);
                }
            }
        } else {
            // 不使用标签图标，显示原样式
            if (tagImage != null) {
                tagImage.setVisibility(View.GONE);
            }
            if (title != null) {
                // 有文字标签，使用SpannableString处理
                CharSequence tag = TextUtils.isEmpty(listTag) ? "" : listTag;
                CharSequence ad = TextUtils.isEmpty(adTag) ? "" : adTag;
                CharSequence title_text = title_str;

                CharSequence text = new StringBuilder()
                        .append(tag)
                        .append(ad)
                        .append(title_text);

                SpannableString ss = new SpannableString(text);

                if (!TextUtils.isEmpty(listTag)) {
                    int tagLength = listTag.length();
                    ss.setSpan(createTagSpan(listTag, true), 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(adTag)) {
                    int from = TextUtils.isEmpty(listTag) ? 0 : listTag.length();
                    int to = from + adTag.length();
                    ss.setSpan(createTagSpan(mData.adTag, false), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //高亮显示相关
                int low = (TextUtils.isEmpty(listTag) ? 0 : listTag.length()) + (TextUtils.isEmpty(adTag) ? 0 : adTag.length());
                // Highlight entries come from the list_title highlight fields but are validated
                // against title_str. Entries whose content does not occur at the given start of
                // the displayed title are dropped.
                if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
                    List<HighLightBean> highLights = mData.getHighlight_fields().getList_title();
                    for (HighLightBean highLight : highLights) {
                        // 此处开始/结束位置均需要偏移标签长度
                        if (isHighlightValid(highLight, ss.length() - low, title_str)) {
                            ss.setSpan(new HighLightSpan(R.color._f44b50_8e3636, title.getContext()), highLight.getStart() + low, highLight.getEnd() + low, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                title.setText(ss);
                title.setSelected(ReadNewsDao.hasRecord(mData.getId()));
            }
        }

        // 设置可见性（无论是否使用标签图标都执行）
        if (titleView != null) {
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs a non-null view. It navigates to column_url, then sends analytics that read mData
     * rather than the data argument.
     */
    public void openColumn(View view, ArticleBean data) {
        if (!(view.getContext() instanceof DisableColumnJump) && data != null && !clickDisabled) {
            Nav.fromContext(view.getContext()).toUrl(data.getColumn_url());
            Analytics.create(itemView.getContext(), "500003", "列表页", false)
                    .setEventName("点击头像昵称进入栏目详情页").setArticleId(mData.getId()).setArticleChannelName(mData.getChannel_name())
                    .setPageType("C90").build().send();
        }
    }

    /**
     * Every rebind, including one triggered by a font change, goes through bindContent.
     */
    @Override
    public void bindView() {
        bindContent();
    }

    /**
     * Item被点击
     *
     * @param view 被点击的Item
     * @param i    Item位置
     */
    @Override
    public void onItemClick(View view, int i) {
        // Has effect only after a title bind has set titleView. The position argument is ignored.
        if (titleView != null) {
            titleView.setSelected(true);
            ReadNewsDao.deleteRecord(mData.getId());
        }
    }

    /**
     * view显示时的回调方法，对于列表中的view来说就是显示在屏幕上的时候
     */
    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // A new helper is registered on each attach, replacing any earlier one, and unregistered on
        // recycle. A font size change rebinds the whole item through bindView.
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
        textSizeHelper = new TextSizeHelper(new TextSizeHelper.TextSizeListener() {
            @Override
            public void onTextSizeChanged() {
                bindView();
            }
        }, itemView);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
    }

    /**
     * Does not check mData or view for null, so callers must do it first.
     */
    protected void bindDocTitle(TextView view,boolean prioritize_doc_title_on_hp){
        String title_str;
        boolean isNotSpecial = !(mData.getSubject_display_type()==1);
        title_str = (prioritize_doc_title_on_hp&&isNotSpecial)?mData.getDoc_title() : mData.getList_title();
        view.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        //高亮显示相关
        if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
            List<HighLightBean> highLights = mData.getHighlight_fields().getList_title();
            SpannableString result = new SpannableString(title_str);
            for (HighLightBean highLight : highLights) {
                if (isHighlightValid(highLight, result.length(), title_str))
                    result.setSpan(new HighLightSpan(R.color._f44b50_8e3636, view.getContext()), highLight.getStart(), highLight.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(result);
        } else {
            view.setText(title_str);
        }
    }

    /**
     * Returns the holder's flag, not the title's read state.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Applies to column jumps only and is read when the column is clicked.
     */
    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    /**
     * Read during binding, so call it before data is bound.
     */
    public void setShowChannel(boolean showChannel) {
        this.showChannel = showChannel;
    }

    public void setLayoutType(int layoutType){
        this.layoutType = layoutType;
    }

    /**
     * Null data is ignored, and the holder keeps its previous article. bindAdModel reads mData, so
     * it follows super.setData.
     */
    @Override
    public void setData(ArticleBean data) {
        if (data == null) {
            return;
        }
        if (data.isVisible() || shouldIgnoreInvisible()) { // 可见，或忽略不可见设置时，恢复默认尺寸
            itemView.getLayoutParams().width = defaultSize[0];
            itemView.getLayoutParams().height = defaultSize[1];
        } else {
            // Zero size hides the row in the list without removing it, and the next visible bind
            // restores defaultSize.
            itemView.getLayoutParams().width = 0;
            itemView.getLayoutParams().height = 0;
        }
        super.setData(data);
        bindAdModel();
    }

    /**
     * Only stores the flag and does not change any view.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
