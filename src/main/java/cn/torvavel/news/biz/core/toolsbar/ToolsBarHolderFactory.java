/*
 * Static factory methods, each building a new top-bar holder from a parent ViewGroup and an
 * Activity, with a title for some. No holder is cached, so every call inflates or creates a new
 * one. Some pairs of methods return the same holder class.
 */
package cn.torvavel.news.biz.core.toolsbar;

import android.app.Activity;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.ui.toolsbar.holder.CommentDetailTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.CommentTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.DailyTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.DownloadTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.JumpTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.LoginTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.RedBoatTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.ScanResultTopBarHolder;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.ShareCollectTopBarHolder;

import com.selrovel.core.base.toolbar.TopBarFactory;

/**
 * toolbar工具
 */
public class ToolsBarHolderFactory extends TopBarFactory {

    /**
     * Returns a new holder on every call; the caller owns it.
     */
    public static CommentDetailTopBarHolder createCommentDetailTopBar(ViewGroup viewGroup, Activity activity) {
        return new CommentDetailTopBarHolder(viewGroup, activity);
    }

    /**
     * createTitleTopBar builds the same DailyTopBarHolder with the same arguments, so both give
     * identical bars.
     */
    public static DailyTopBarHolder createDailyTopBar(ViewGroup viewGroup, Activity activity,String title) {
        return new DailyTopBarHolder(viewGroup, activity,title);
    }

    /**
     * The plain top bar: back button and title.
     */
    public static DailyTopBarHolder createTitleTopBar(ViewGroup viewGroup, Activity activity, String title) {
        // Identical to createDailyTopBar.
        return new DailyTopBarHolder(viewGroup, activity, title);
    }

    public static ShareCollectTopBarHolder createShareCollectTopBar(ViewGroup viewGroup, Activity activity) {
        return new ShareCollectTopBarHolder(viewGroup, activity);
    }

    public static JumpTopBarHolder createJumpTopBar(ViewGroup viewGroup, Activity activity) {
        return new JumpTopBarHolder(viewGroup, activity);
    }

    public static DownloadTopBarHolder createDownloadTopBar(ViewGroup viewGroup, Activity activity) {
        return new DownloadTopBarHolder(viewGroup, activity);
    }

    public static CommentTopBarHolder createCommentTopBar(ViewGroup viewGroup, Activity activity) {
        return new CommentTopBarHolder(viewGroup, activity);
    }

    /**
     * createBackTopBar returns the same LoginTopBarHolder type built the same way.
     */
    public static LoginTopBarHolder createLoginTopBar(ViewGroup viewGroup, Activity activity) {
        return new LoginTopBarHolder(viewGroup, activity);
    }

    /**
     * The bar with only a back button.
     */
    public static LoginTopBarHolder createBackTopBar(ViewGroup viewGroup, Activity activity) {
        // Identical to createLoginTopBar.
        return new LoginTopBarHolder(viewGroup, activity);
    }

    public static RedBoatTopBarHolder createRedBoatTopBar(ViewGroup viewGroup, Activity activity) {
        return new RedBoatTopBarHolder(viewGroup, activity);
    }

    /**
     * Passes the title straight into the holder's constructor, as the daily bar does.
     */
    public static ScanResultTopBarHolder createScanResultTopBar(ViewGroup viewGroup, Activity activity,String title) {
        return new ScanResultTopBarHolder(viewGroup, activity,title);
    }
}
