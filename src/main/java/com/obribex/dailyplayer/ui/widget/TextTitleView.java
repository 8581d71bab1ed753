/*
 * Title bar that shows a back button and the article title. setData fills the title from the
 * article held by the base class and makes the back button call onBackPressed on the builder's
 * context.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.manager.DailyPlayerManager;

public class TextTitleView extends SuperTitleView {

    /**
     * Package-visible so that TextTitleView_ViewBinding can assign it.
     */
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    public TextTitleView(Context context) {
        super(context);
    }

    public TextTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void hide() {
        // hide and show only switch visibility between GONE and VISIBLE.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_title_view_with_text;
    }

    @Override
    public void setData(DailyPlayerManager.Builder builder) {
        // Must run first, since the next line reads article.
        super.setData(builder);
        tvTitle.setText(article.getDoc_title());
        if (ivBack != null) {
            ivBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerBuilder.getContext().onBackPressed();
                }
            });
        }
        if (tvTitle != null) {
            // An empty listener still makes the title clickable, so taps on it are consumed rather
            // than passed to the parent.
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
