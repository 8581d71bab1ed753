/*
 * Vertical container that turns a RobotContentBean's article list into one inflated row per
 * article, each with a title, a cover image and a click handler. A click hands the article URL to
 * the UrlCallback and then sends an analytics event built from the article's ids, title and URL.
 * All three constructors force vertical orientation, so rows stack top to bottom whatever the XML
 * says.
 */
package cn.torvavel.news.robot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.bean.RobotArticleBean;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.callback.UrlCallback;

import com.selrovel.core.common.glide.ImageLoader;

public class ArticleLinearLayout extends LinearLayout {
    public ArticleLinearLayout(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ArticleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ArticleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Appends rows without removing existing children, so calling it twice for the same item shows
     * every article twice. A null item adds nothing.
     */
    public void addArticles(Context context, RobotContentBean item, UrlCallback callback) {
        if (item == null) {
            return;
        }
        for (RobotArticleBean article : item.article_list) {
            // With a null parent, the row root's layout attributes from XML are not applied;
            // addView below then gives it LinearLayout's default params, which for a vertical
            // layout are full width and wrap-content height.
            View view = LayoutInflater.from(context).inflate(R.layout.module_widget_holder_item_article_content_detail, null);
            TextView contentTv = view.findViewById(R.id.article_content_content_tv);
            ImageView coverImg = view.findViewById(R.id.article_content_cover_img);
            contentTv.setText(article.getList_title());
            // SPECIAL articles take a cover only from the subject picture list, and all others
            // only from list_pics. If the chosen list is null or empty, nothing is loaded and the
            // image keeps what the layout defines.
            if (article.getDoc_type() == DocType.SPECIAL) {
                if (article.getWeb_subject_list_pics() != null && article.getWeb_subject_list_pics().size() > 0) {
                    ImageLoader.with(context)
                            .load(article.getWeb_subject_list_pics().get(0))
                            .apply(ImageOptions.defaultOptions())
                            .into(coverImg);
                }
            }
            if (article.getDoc_type() != DocType.SPECIAL) {
                if (article.getList_pics() != null && article.getList_pics().size() > 0) {
                    ImageLoader.with(context)
                            .load(article.getList_pics().get(0))
                            .apply(ImageOptions.defaultOptions())
                            .into(coverImg);
                }
            }
            // Each listener captures its own article and the context passed in, so every row
            // reports its own URL and ids.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.openUrl(article.getUrl());
                    // The URL is opened before the event is built and sent. Numeric ids are turned
                    // into strings with String.valueOf.
                    Analytics.newBuilder(context, "200007","AppContentClick", false)
                            .eventName("新闻列表点击")
                            .objectId(String.valueOf(article.getMlf_id()))
                            .objectName(article.getDoc_title())
                            .objectType(ObjectType.C01)
                            .pageType("机器人资讯页")
                            .contentId(String.valueOf(article.getId()))
                            .url(article.getUrl())
                            .objectTypeCode("C01")
                            .build()
                            .send();
                }
            });
            addView(view);
        }
    }
}
