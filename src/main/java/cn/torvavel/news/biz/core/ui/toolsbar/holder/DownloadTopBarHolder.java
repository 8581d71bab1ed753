/*
 * Top bar with back, share, download and subscribe controls around a title frame, inflated from
 * module_biz_layout_top_bar3. Once super() has inflated the layout, the constructor caches every
 * view by id and binds iv_back to the shared back handler. All title access goes to the view with
 * id tv_top_bar_title_sub, so getTitle, setTitle and setTitleColor work on that one TextView.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public class DownloadTopBarHolder extends TopBarViewHolder {

    FitWindowsRelativeLayout titleBar;
    TextView subTitle;
    ImageView shareIcon, backIcon, downloadIcon;
    FitWindowsRelativeLayout titleFrame;
    ImageView subscribeIcon;
    ImageView subscribeText;

    public DownloadTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        titleBar = findView(R.id.layout_title_bar);
        subTitle = findView(R.id.tv_top_bar_title_sub);
        shareIcon = findView(R.id.iv_share);
        // This is the same view that is bound at the end of the constructor; calling
        // setOnClickListener on getBackIcon() later replaces the back handling.
        backIcon = findView(R.id.iv_back);
        downloadIcon = findView(R.id.iv_top_download);
        titleFrame = findView(R.id.frl_title);
        subscribeIcon = findView(R.id.iv_top_subscribe_icon);
        subscribeText = findView(R.id.tv_top_bar_subscribe_text);
        bindBackButton(R.id.iv_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_top_bar3;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public FitWindowsRelativeLayout getTitleBar() {
        return titleBar;
    }

    public ImageView getDownloadIcon() {
        return downloadIcon;
    }

    public FitWindowsRelativeLayout getTitleFrame() {
        return titleFrame;
    }

    public ImageView getSubscribeIcon() {
        return subscribeIcon;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }

    public ImageView getSubscribeText() {
        return subscribeText;
    }

    public TextView getTitle() {
        return subTitle;
    }

    public void setTitle(String str) {
        subTitle.setText(str);
    }

    /**
     * color is a packed ARGB int, not a resource id; passing an R.color id would be read as a
     * colour value.
     */
    public void setTitleColor(int color) {
        subTitle.setTextColor(color);
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
