/*
 * Lets React Native screens open native pages: detail pages, list pages, an image viewer, an ad
 * launcher and a city detail page. JSON strings from JavaScript are parsed into models with Gson,
 * and the screen to open is picked by a "type" string ("news", "catalog", "act" or "info"). Each
 * navigation runs against getCurrentActivity() read at call time, and most paths also record a
 * LogInfo event with op place 202 after starting the screen. The four SectionType values are
 * exported to JavaScript as module constants.
 */
package com.miredor.react.nativemodules;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.miredor.NewsDetailActivity;
import com.miredor.PhotoViewPagerActivity;
import com.miredor.ZBHereActivityListActivity;
import com.miredor.ZBHereDetailActivity;
import com.miredor.ZBHereInfoListActivity;
import com.miredor.ZBHereNewsListActivity2;
import com.miredor.manager.AccountManager;
import com.miredor.manager.AdLaunchInfo;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.util.IntentUtils;
import com.miredor.util.Logger;
import com.miredor.model.Column;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBActivity;
import com.miredor.model.ZBHereNewsInfo;
import com.miredor.model.ZBNavigation;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBPicture;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ReactJumper extends ReactContextBaseJavaModule{
        /**
         * Exported unchanged through getConstants, so JavaScript and Java share these numeric
         * section types.
         */
        public static final int SectionType_Info = 3;
        public static final int SectionType_News = 2;
        public static final int SectionType_Activity = 1;
        public static final int SectionType_Catalog = 4;

        public ReactJumper(ReactApplicationContext reactContext) {
                super(reactContext);
        }

        /**
         * Read by React Native when the module is set up, so JavaScript sees these as
         * ReactJumper.SectionType_Info and so on.
         */
        @javax.annotation.Nullable
        @Override
        public Map<String, Object> getConstants() {
                Map<String, Object> constants = new HashMap<>();
                constants.put("SectionType_Info", SectionType_Info);
                constants.put("SectionType_News", SectionType_News);
                constants.put("SectionType_Activity", SectionType_Activity);
                constants.put("SectionType_Catalog", SectionType_Catalog);

                return constants;
        }

        @Override
        public String getName() {
                return "ReactJumper";
        }

        @ReactMethod
        public void showHereLeftView() {
                EventBus.getDefault().post(new AppEvent(30014));
        }

        /**
         * 打开活区&活动的详情页&专题
         *
         * @param newsInfo
         */
        @ReactMethod
        public void showHereDetailView(String type, @Nonnull String newsInfo) {
                if (getCurrentActivity() != null) {
                        switch (type) {
                                case "news":
                                case "catalog":
                                        openNewsDetailsActivity(newsInfo, type);
                                        break;
                                case "act":
                                        openActivityDetailActivity(newsInfo);
                                        break;
                                case "info":
                                        openHereNewsDetailActivity(newsInfo);
                                        break;
                        }

                        Logger.debug("showHereDetailView " + type + " " + newsInfo);
                }
        }

        /**
         * args must carry "type", and usually "name"; the "news" branch also reads "id" and
         * "param". The log code is chosen per type, and the city id cid is attached to it. For a
         * type that matches no case, nothing opens and the log is still saved with code 0.
         */
        @ReactMethod
        public void showMoreViewController(String cid, ReadableMap args) {
                int adcode = 0;
                if (getCurrentActivity() != null) {
                        switch (args.getString("type")) {
                                case "news":
                                        adcode = 10015;
                                        showNewsList(args);
                                        break;
                                case "catalog":
                                        adcode = 10017;
                                        showHereCataList(cid, args.getString("name"));
                                        break;
                                case "act":
                                        adcode = 10016;
                                        ZBHereActivityListActivity.start(getCurrentActivity(), cid, args.getString("name"));
                                        break;
                                case "info":
                                        adcode = 10018;
                                        ZBHereInfoListActivity.start(getCurrentActivity(), cid, args.getString("name"));
                                        break;
                        }

                        LogInfo.newInstance(adcode, 202).addParams("cityId", cid).saveThis(getCurrentActivity());
                }
        }

        /**
         * 打开活动详情页
         * @param info
         */
        private void openActivityDetailActivity(String info) {
                ZBActivity activity = convert(ZBActivity.class, info);
                ZBNews zbNews = new ZBNews();
                zbNews.setId(activity.getId());
                Intent intent = new Intent(getCurrentActivity(), NewsDetailActivity.class);
                intent.putExtra("ZB_NEWS", zbNews);
                // CLEAR_TOP reuses an existing detail page by clearing what sits above it, and
                // NEW_TASK lets the start work from a context that is not itself an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getCurrentActivity().startActivity(intent);
                // Here the activity id goes in the fourth argument of createLog, while the news
                // paths put the news id in the third.
                LogInfo logInfo = LogUtil.createLog(10005, 202, null, String.valueOf(activity.getId()), null);
                LogUtil.logEvent(getCurrentActivity(), logInfo);
        }

        /**
         * 打开活区资讯详情页
         *
         * @param info
         */
        private void openHereNewsDetailActivity(String info) {
                ZBHereNewsInfo newsInfo = convert(ZBHereNewsInfo.class, info);
                // The log carries the info id as a string under "infoId"; it is handed to
                // IntentUtils together with the parsed model, which then opens the page.
                IntentUtils.openHereNews(LogInfo.newInstance(22002).setOp_place(202).addParams("infoId", newsInfo.getId() + ""), getCurrentActivity(), newsInfo);
        }

        /**
         * 打开资讯详情
         *
         * @param data
         */
        private void openCataDetailActivity(String data) {
                if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        ZBNews zbNews = gson.fromJson(data, ZBNews.class);
                        LogInfo logInfo = LogUtil.createLog(10001, 202, String.valueOf(zbNews.getId()), null, null);
                        logInfo.getContent().put("gChannelId", zbNews.getColumn_id());
                        IntentUtils.openNews(zbNews, logInfo, getCurrentActivity());
                }
        }

        /**
         * 图片查看器
         * @param infoId
         * @param index
         */
        @ReactMethod
        public void viewImages(String infoId,int index){
                ZBHereNewsInfo info = convert(ZBHereNewsInfo.class, infoId);

                if (getCurrentActivity() != null){
                        // Keeps the order of getLogos(). The index from JavaScript is passed
                        // unchanged to the viewer and is also logged as a string in the last log
                        // field.
                        List<ZBPicture> urls = new ArrayList<ZBPicture>();

                        for (ZBHereNewsInfo.ZBHereNewsLogos item : info.getLogos()) {
                                ZBPicture zbPicture = new ZBPicture();
                                zbPicture.setUrl(item.getUrl());
                                urls.add(zbPicture);
                        }

                        LogUtil.logEvent(getCurrentActivity(), 10007, 202, String.valueOf(info.getId()), null, String.valueOf(index));
                        PhotoViewPagerActivity.launch(getCurrentActivity(), info.getId(), urls, index);
                }
        }

        /**
         * 点击广告
         * @param adInfo
         */
        @ReactMethod
        public void onAppIconClick(@Nonnull ReadableMap adInfo) {

                AdLaunchInfo adLaunchInfo = AdLaunchInfo.create(adInfo.getString("url"), adInfo.getString("name"), getCurrentActivity());
                adLaunchInfo.setCancelable(false);
                adLaunchInfo.setFullScreen(true);
                adLaunchInfo.show();
                LogUtil.logEvent(getCurrentActivity(), 20002, 202, "" + adInfo.getInt("id"), null, null);
        }

        /**
         * 点击城市标题
         *
         * @param cityInfo
         */
        @ReactMethod
        public void onCityNameClick(@Nullable ReadableMap cityInfo) {
                Intent intent = new Intent();
                intent.setClass(getCurrentActivity(), ZBHereDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HEAR_JUMP_TYPE", "HEAR_JUMP_TYPE_CITY_DETAIL");
                bundle.putString("HEAR_CITY_NAME", cityInfo.getString("name"));
                bundle.putString("HEAR_CITY_SUB_NAME", cityInfo.getString("name_en"));
                bundle.putString("HEAR_CITY_BACKGROUND", cityInfo.getString("background"));
                bundle.putString("HEAR_CITY_CONTENT", cityInfo.getString("description"));
                intent.putExtras(bundle);
                getCurrentActivity().startActivity(intent);
                // The number is read as a double and cast to long so that the fraction is dropped.
                // For example, an id of 12.0 is logged as "12" rather than "12.0".
                Long cityId = (long) cityInfo.getDouble("id");
                LogUtil.logEvent(getCurrentActivity(), 22001, 202, "" + cityId, null, null);
        }

        /**
         * 显示新闻列表页或者资讯列表页
         *
         * @param args
         */
        private void showNewsList(ReadableMap args) {
                long navId = args.getInt("id");
                String name = args.getString("name");
                String type = args.getString("type");
                String param = args.getString("param");

                List<ZBNavigation> navigations = AccountManager.getInstance().getNavigations();

                if (navigations == null || navigations.isEmpty()) {
                        return;
                }

                Column column = new Column();
                column.setId(param);
                column.setName(name);
                column.setNavId(navId);
                ZBHereNewsListActivity2.start(getCurrentActivity(), navigations.get(0), column);
        }

        /**
         * Works like showNewsList, but passes the city id and name straight to the list activity
         * instead of building a Column.
         */
        private void showHereCataList(String cid, String name) {
                List<ZBNavigation> navigations = AccountManager.getInstance().getNavigations();

                if (navigations == null || navigations.isEmpty()) {
                        return;
                }
                ZBHereNewsListActivity2.start(getCurrentActivity(), navigations.get(0), cid, name);
        }

        //查找news所对应的类别

        private ZBNavigation findTarget(List<ZBNavigation> navs, String targetId) {

                ZBNavigation ret = null;

                for (ZBNavigation nav : navs) {
                        /*寻找指定的类*/
                        if (targetId.equals(nav.getParam())) {
                                return nav;
                        } else {
                                /*在子目录中寻找目标类*/
                                if (nav.getNavs() != null && !nav.getNavs().isEmpty()) {
                                        ret = findTarget(nav.getNavs(), targetId);
                                        if (ret != null) return ret;
                                }
                        }
                }

                return null;
        }

        /**
         * Does nothing for null or empty JSON. Otherwise it logs code 10001 with the news id and
         * its column id under "gChannelId", then lets IntentUtils open the news.
         */
        private void openNewsDetailsActivity(String columnNews,String type){
                if (!TextUtils.isEmpty(columnNews)) {
                        Gson gson = new Gson();
                        ZBNews zbNews = gson.fromJson(columnNews, ZBNews.class);
                        LogInfo logInfo = LogUtil.createLog(10001, 202, String.valueOf(zbNews.getId()), null, null);
                        logInfo.getContent().put("gChannelId", zbNews.getColumn_id());
                        IntentUtils.openNews(zbNews, logInfo, getCurrentActivity());
                }
        }

        /**
         * T is inferred from the caller's assignment and the cast is unchecked, so a clazz that
         * does not match the target type fails with ClassCastException at the caller. It does not
         * fail inside this method.
         */
        public static <T> T convert(Class clazz, String data) {
                return (T) (new Gson().fromJson(data, clazz));
        }
}
