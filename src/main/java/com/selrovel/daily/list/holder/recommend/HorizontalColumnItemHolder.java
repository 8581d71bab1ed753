/*
 * Binds a column cover with rounded corners and a title that may break over two lines, and opens
 * the column's URL on tap. After navigating, the click handler collects the channel name and id
 * from the host fragment's arguments. It also collects the tag, title and id from the column's
 * recommend widget. It then sends one analytics event whose page name, page code and event text
 * depend on whether the host fragment is local. The robot-channel flag overrides only the page
 * name.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.ArticleTextUtils;
import cn.torvavel.news.biz.core.utils.FragmentArgs;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.utils.RoundedCornersTransform;

public class HorizontalColumnItemHolder extends BaseRecyclerViewHolder<ColumnBean> {
    ImageView coverImage;
    TextView titleText;

    /**
     * Set only by the two-argument constructor, after the listener exists. It is read at click
     * time, so the late assignment still applies.
     */
    private boolean isRobotChannel;

    public HorizontalColumnItemHolder(@NonNull ViewGroup parent, boolean isRobotChannel) {
        this(parent);
        this.isRobotChannel = isRobotChannel;
    }

    public HorizontalColumnItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_layout_item_horizontal_column);
        coverImage = itemView.findViewById(R.id.iv);
        titleText = itemView.findViewById(R.id.tv);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) return;
                Nav.fromContext(v.getContext()).to(mData.getUrl());
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                String currentPageName = "";
                String channelId = "";
                // The channel fields stay empty strings when there is no fragment or no arguments.
                // They may be null when the keys are missing, since Bundle.getString returns null
                // then.
                if (null != fragment && null != fragment.getArguments()) {
                    currentPageName = fragment.getArguments().getString("channel_name");
                    channelId = fragment.getArguments().getString("channel_id");
                }
                String beforeTag = "";
                String beforeTitle = "";
                String beforeId = "";
                // The widget tag, title and id stay empty strings when the column has no recommend
                // widget.
                if (mData.getRecommend_widget() != null) {
                    beforeTag = mData.getRecommend_widget().getTag();
                    beforeTitle = mData.getRecommend_widget().getTitle();
                    beforeId = String.valueOf(mData.getRecommend_widget().getId());
                }
                String pageName = "";
                String code = "";
                String eventContent = "";
                // A local host gives page name "首页", code C90 and the widget-detail event text.
                // Any other result gives "列表页", code C01 and the recommend-column event text.
                if (FragmentArgs.isFromLocal(fragment)) {
                    pageName = "首页";
                    code = "C90";
                    eventContent = "推荐widget点击进入栏目详情页";
                } else {
                    pageName = "列表页";
                    code = "C01";
                    eventContent = "点击推荐位关联栏目";
                }
                // isRobotChannel replaces the page name chosen above but keeps its page code and
                // event text.
                Analytics.create(v.getContext(), "800031", isRobotChannel ? "机器人资讯页" : pageName, false)
                        .eventName(eventContent)
                        .widgetTag(beforeTag).widgetId(beforeId).widgetTitle(beforeTitle).objectId("" + mData.getId()).objectName(mData.getName())
                        .categoryId(channelId).categoryName(currentPageName).channelId(channelId).channelName(currentPageName).pageCode(code)
                        .build().send();
            }
        });
    }

    @Override
    public void bindView() {
        // The same small placeholder is shown while loading and on error. The corner transform is
        // given 8 as its radius argument.
        ImageLoader.with(itemView.getContext())
                .load(mData.getPic_url())
                .placeholder(R.mipmap.news_place_holder_zhe_small)
                .error(R.mipmap.news_place_holder_zhe_small)
                .apply(new RequestOptions().transform(new RoundedCornersTransform(itemView.getContext(), 8)))
                .into(coverImage);
        String title = mData.getName();
        char[] chars = title.toCharArray();
        // Splits the title as the background column card does: a positive index and a width above
        // 5 insert a newline at that index. For example, index 4 in a 7-char title gives 4 chars
        // over 3.
        int index = ArticleTextUtils.findIndexWithinWidth(chars);
        float width = ArticleTextUtils.getTextWidth(chars);
        if (index > 0 && width > 5) {
            String line1 = title.substring(0, index);
            String line2 = title.substring(index, title.length());
            titleText.setText(line1 + "\n" + line2);
        } else {
            titleText.setText(title);
        }
    }
}
