/*
 * Builds the score screen's top bar from score_top_bar_layout and exposes its title bar, title,
 * calendar and back views. The constructor finds each view after the superclass setup and wires
 * the back icon through bindBackButton. The calendar view has the id that ScoreFragment looks up
 * in the activity and uses as its calendar button.
 */
package cn.torvavel.news.user.score;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.ui.toolsbar.holder.TopBarViewHolder;
import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public class ScoreTopBarHolder extends TopBarViewHolder {
    private FitWindowsFrameLayout titleBar;
    private TextView calendarView;
    private TextView titleText;

    private ImageView backView;

    public ScoreTopBarHolder(ViewGroup container, Activity activity) {
        super(container, activity);
        titleBar = (FitWindowsFrameLayout) findView(R.id.layout_title_bar);
        titleText = (TextView) findView(R.id.tv_top_bar_title);
        calendarView = (TextView) findView(R.id.score_calendar);
        backView = (ImageView) findView(R.id.iv_top_bar_back);
        bindBackButton(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_top_bar_layout;
    }

    public ImageView getBackView() {
        return backView;
    }

    public FitWindowsFrameLayout getTitleBar() {
        return titleBar;
    }

    public TextView getCalendarView() {
        return calendarView;
    }

    public TextView getTitleView() {
        return titleText;
    }

    /**
     * Both title setters act on the text view found in the constructor.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }
}
