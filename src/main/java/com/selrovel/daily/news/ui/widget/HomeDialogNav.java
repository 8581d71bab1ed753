/*
 * Stores which home dialog was last shown and routes a tap on a navigation channel. saveShownId
 * and loadShownId share one config key, "home_dialog_show_id_recommend". handleNavClick logs an
 * analytics click event, then opens the channel's nav parameter through Nav. For the "paper" type
 * it instead opens a fixed page and passes the parameter as an extra.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.os.Bundle;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.daily.db.bean.ChannelBean;

public class HomeDialogNav {
    public static void saveShownId(String id) {
        // The key is two joined literals, so it is fixed, and loadShownId reads this same key.
        ConfigStore.getInstance().put("home_dialog_show_id_" + "recommend", id).commit();
    }

    public static String loadShownId() {
        // Returns "" when no id has been saved yet.
        return ConfigStore.getInstance().getString("home_dialog_show_id_" + "recommend", "");
    }

    public static void handleNavClick(Context context, ChannelBean bean) {
        // A null context or bean returns before anything is logged or opened.
        if (bean == null || context == null) {
            return;
        }
        // The event is sent before the type is checked, so it is recorded even when the nav type
        // matches no case below.
        Analytics.create(context, "100035", "导航区", false)
                .setEventName("点击自定义导航")
                .withParams()
                .send();
        // A null nav type becomes "", so the string switch does not throw NullPointerException; ""
        // falls to default and opens nothing.
        switch (bean.getNav_type() == null ? "" : bean.getNav_type()) {
            // Each scheme case from here through "article_scheme" passes the nav parameter to
            // open() as the target.
            case "link":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "h5":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "column_detail_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "redboat_detail_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "short_video_screen_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "column_select_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "h5_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "content_recommend_detail_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "duiba_activity_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "article_scheme":
                Nav.fromContext(context).open(bean.getNav_parameter());
                break;
            case "paper":
                // The parameter is not opened itself. It goes into a Bundle under "key_url", and
                // the readpaper page is opened with that bundle as extras.
                Bundle bundle = new Bundle();
                bundle.putString("key_url", bean.getNav_parameter());
                Nav.fromContext(context).withExtras(bundle).open("/native/readpaper.html");
                break;
            // Any other type is ignored after the click has been logged.
            default:
                break;
        }
    }
}
