/*
 * Shows a full-width dialog at the bottom of the screen, with three radio buttons for the font
 * scales 0.9, 1.0 and 1.2 and a cancel button. On open it checks the button that matches the scale
 * held in FontSettings. A click stores the chosen scale there and sends a local broadcast with
 * action "modify_text_size" and the scale in the "text_value" extra. When an article was passed to
 * showForArticle, the click also sends an analytics event for it. The dialog stays open after a
 * choice; cancel or a touch outside closes it.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.zjxw.detail.R;

/**
 * Function: 字体调整
 */

public class TextSizeChangeFragment extends DialogFragment {
    /**
     * Assigned only in showForArticle and read by applyTextSize for analytics, which applyTextSize
     * skips while it is not set.
     */
    private ArticleBean article;
    private RadioButton smallRadio;
    private RadioButton normalRadio;
    private RadioButton bigRadio;

    /**
     * Plain show leaves article null, so no analytics event is sent; here article is assigned
     * right after show returns.
     */
    public void showForArticle(FragmentManager manager, String tag, ArticleBean article) {
        super.show(manager, tag);
        this.article = article;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with the BottomDialog style supplying the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_size_change, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window is placed here: gravity BOTTOM with
        // MATCH_PARENT width makes it a full-width sheet at the bottom of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smallRadio = (RadioButton) view.findViewById(R.id.module_detail_text_size_small);
        normalRadio = (RadioButton) view.findViewById(R.id.module_detail_text_size_normal);
        bigRadio = (RadioButton) view.findViewById(R.id.module_detail_text_size_big);
        view.findViewById(R.id.module_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even after the host state is saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        float fontSize;
        fontSize = FontSettings.getInstance().getFontSize();
        // Values stored by this dialog are these same literals, so the exact float comparison
        // matches them; any other stored scale leaves no button checked.
        if (fontSize == 0.9f) {
            smallRadio.setChecked(true);
        } else if (fontSize == 1f) {
            normalRadio.setChecked(true);
        } else if (fontSize == 1.2f) {
            bigRadio.setChecked(true);
        }

        // One listener serves all three buttons and picks the scale and label from the clicked
        // view's id.
        ChangeTextSizeClickListener listener = new ChangeTextSizeClickListener();

        smallRadio.setOnClickListener(listener);
        normalRadio.setOnClickListener(listener);
        bigRadio.setOnClickListener(listener);
    }

    private class ChangeTextSizeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.module_detail_text_size_small) {
                applyTextSize(v.getContext(), 0.9f, "小");
            } else if (id == R.id.module_detail_text_size_normal) {
                applyTextSize(v.getContext(), 1.0f, "中");
            } else if (id == R.id.module_detail_text_size_big) {
                applyTextSize(v.getContext(), 1.2f, "大");
            }
        }
    }

    private void applyTextSize(Context context, float fontSize, String label) {
        // The scale is saved before the broadcast, so FontSettings already holds it when receivers
        // get the intent; for example, the big button stores 1.2f and broadcasts text_value 1.2f.
        FontSettings.getInstance().setFontSize(fontSize);
        Intent changeIntent = new Intent("modify_text_size");
        changeIntent.putExtra("text_value", fontSize);
        LocalBroadcastManager.getInstance(context).sendBroadcast(changeIntent);

        // The label is the visible size name sent as the action content. The event is sent only
        // while the article is set.
        if (article != null) {
            Analytics.create(context, "700022", "新闻详情页", false).actionContent(label).mlfId(String.valueOf(article.getMlf_id())).articleId(String.valueOf(article.getId())).articleTitle(article.getDoc_title()).articleUrl(article.getUrl()).channelId(article.getChannel_id()).channelName(article
                    .getChannel_name()).typeCode("C01").build().send();
        }
    }
}
