/*
 * Models a convenience-service entry with id, name, icon, link, type and a local drawable id, plus
 * static helpers that lay entries out and open them. getDisplayListInRightMenu returns one of two
 * layouts: the first five entries plus a synthetic more entry, or the whole list padded to full
 * rows of three with placeholder entries. getMoreBtnService and getEmptyBtnService build those
 * extras, and isMoreBtn and isEmptyBtn tell them apart. openService starts a fixed activity for
 * type 2 and uses WebLauncher for every other type, taking the link from getServiceUrl, which
 * signs type 1 links with an account id, a time and an MD5 key.
 */
package com.miredor.model;

import android.content.Context;
import android.content.Intent;

import com.miredor.R;
import com.miredor.MireDorApplication;
import com.miredor.controller.WebLauncher;
import com.miredor.util.TimeFormat;
import com.miredor.util.LogUtil;
import com.miredor.util.HashUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.a.a.c.b;

/**
 * 便民服务中的服务
 */
public class ZBService implements Serializable {

    private static final long serialVersionUID = 6536217704129036933L;

    public ZBService() {
        super();
    }

    public ZBService(String name) {
        super();
        this.name = name;
    }

    /**
     * isMoreBtn matches this exact name together with R.drawable.btn_more, so both must stay in
     * step with getMoreBtnService.
     */
    private static final String MORE_BTN_NAME = "更多";
    /**
     * Values of the type field: 1 sends getServiceUrl down the signing branch, and 2 makes
     * openService start an activity instead of using WebLauncher.
     */
    private static final int NEED_MD5_URL = 1;//需要MD5加密的URL
    private static final int TONGTONG_SDK = 2;//通通的SDK跳转

    /**
     * 获取所有服务中，需要真正显示的列表
     * 若服务列表多于6个，则取前5个并加上更多按钮
     * 若服务列表不够多，则保持三个一行
     */
    public static List<ZBService> getDisplayListInRightMenu(List<ZBService> allServiceList) {
        List<ZBService> displayServicelist = new ArrayList<ZBService>();
        // Above six entries, only the first five are kept and the more entry takes slot six, so 8
        // entries give 5 plus more. Exactly 6 go to the padding branch and, being two full rows,
        // stay as they are.
        if (allServiceList.size() > 6) {
            // The sublist is copied into a new ArrayList, so adding the more entry leaves
            // allServiceList unchanged.
            displayServicelist = new ArrayList<ZBService>(allServiceList.subList(0, 5));
            displayServicelist.add(getMoreBtnService());
        } else {
            // In this branch the caller's own list is padded and returned, not a copy.
            displayServicelist = makeListRatio(3, allServiceList);
        }
        return displayServicelist;
    }

    /**
     * 使得列表满足展示比例
     * 列表不足的情况下，填补空的Service
     */
    public static List<ZBService> makeListRatio(int ratio, List<ZBService> listService) {
        // With ratio 3 and 4 entries, mod is 1, so two placeholders are appended, giving 6. A size
        // already divisible by ratio adds nothing. ratio must not be 0, since % by zero throws
        // ArithmeticException.
        int mod = listService.size() % ratio;
        if (mod != 0) {
            for (int i = 0; i < ratio - mod; i++) {
                listService.add(getEmptyBtnService());
            }
        }
        return listService;
    }

    /**
     * 服务列表不包含更多选项
     */
    public static List<ZBService> getServiceListNotIncludeMoreBtnService(List<ZBService> listService) {
        // Builds a new list; the input is left untouched and the remaining entries keep their
        // order.
        List<ZBService> notIncludeMoreBtnServiceList = new ArrayList<ZBService>();
        for (ZBService currentService : listService) {
            if (!currentService.isMoreBtn()) {
                notIncludeMoreBtnServiceList.add(currentService);
            }
        }
        return notIncludeMoreBtnServiceList;
    }

    public static ZBService getEmptyBtnService() {
        // A bare instance with no name, icon, url or res_id set; makeListRatio uses it as the
        // padding placeholder.
        ZBService service = new ZBService();
        return service;
    }

    public static ZBService getMoreBtnService() {
        // Name and drawable are set together because isMoreBtn requires both to match.
        ZBService moreBtnService = new ZBService();
        moreBtnService.setName(MORE_BTN_NAME);
        moreBtnService.setRes_id(R.drawable.btn_more);
        return moreBtnService;
    }

    public boolean isEmptyBtn() {
        // The more entry is ruled out explicitly through !isMoreBtn(), whatever its icon and URL
        // hold.
        return b.a(getIcon()) && b.a(getServiceUrl()) && !isMoreBtn();
    }


    /**
     * A fixed sample of six entries: four named services, one that matches isMoreBtn because its
     * name and drawable equal the more entry's, and one bare placeholder.
     */
    public static List<ZBService> getTestServiceList() {
        List<ZBService> testServiceList = new ArrayList<ZBService>();
        ZBService hospital = new ZBService();
        hospital.setName("浙江名医馆");
        hospital.setRes_id(R.drawable.btn_zjhospital);

        ZBService cookService = new ZBService();
        cookService.setName("教我烧菜");
        cookService.setRes_id(R.drawable.btn_cook);

        ZBService fundService = new ZBService();
        fundService.setName("公积金");
        fundService.setRes_id(R.drawable.btn_publicfund);

        ZBService leaderMailService = new ZBService();
        leaderMailService.setName("领导信箱");
        leaderMailService.setRes_id(R.drawable.change_font_size);

        ZBService moreService = new ZBService();
        moreService.setName("更多");
        moreService.setRes_id(R.drawable.btn_more);

        ZBService emptyService = new ZBService();

        testServiceList.add(hospital);
        testServiceList.add(cookService);
        testServiceList.add(fundService);
        testServiceList.add(leaderMailService);
        testServiceList.add(moreService);
        testServiceList.add(emptyService);
        return testServiceList;
    }

    /** 服务id */
    private Long id;
    /**
     * 服务名称
     */
    private String name;
    /**
     * 服务图标
     */
    private String icon;
    /**
     * 服务url
     */
    private String url;
    /**
     * 1-需要MD5加密参数的服务url;
     * 2-集成到apk中的SDK服务，直接跳转
     */
    private int type;
    /**
     * Local drawable resource id for the built-in entries; isMoreBtn compares it with
     * R.drawable.btn_more.
     */
    private int res_id;

    /**
     * @return the icon
     */
    public String getIcon() {
        return this.icon;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return this.id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    public int getRes_id() {
        return res_id;
    }

    /**
     * 获取服务跳转链接
     * <p/>
     * 需要加密时，附加账号id、key和时间参数
     */
    public String getServiceUrl() {
        String finalUrl;
        String rawUrl = getUrl();
        if (getType() == NEED_MD5_URL) {//需要做加密处理
            // The same timestamp feeds both the key and the time parameter, so the two always
            // agree.
            long currentTimeMillis = TimeFormat.getCurrentTime();
            // Uses the logged-in account's id when ZBAccount.isLogin() is true, otherwise the
            // device account's id.
            String mireDorID = ZBAccount.isLogin() ? ZBAccount.getAccount().getId() : MireDorApplication.instance.getDeviceAccount().getAccount_id();
            // The key is HashUtil.md5 over the id, the time and the literal suffix, concatenated
            // with no separators.
            String genKey = HashUtil.md5(mireDorID + currentTimeMillis + "zjnews");
            // "/svc" becomes "/svc?zjnews_id=...", while "/svc?p=1" becomes
            // "/svc?p=1&zjnews_id=...", because an existing query needs & rather than a second ?.
            finalUrl = rawUrl + (rawUrl.indexOf("?") == -1 ? "?" : "&")//如果参数里已经有了?，则后面用&
                    + "zjnews_id=" + mireDorID + "&"
                    + "key=" + genKey + "&"
                    + "time=" + currentTimeMillis;
            LogUtil.debug("加密处理的服务URL:" + finalUrl);
        } else {
            finalUrl = rawUrl;
        }
        return finalUrl;
    }

    /**
     * @return the type
     */
    public int getType() {
        return this.type;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        // Null is replaced by "" and stored, so getServiceUrl can call indexOf on the result.
        if (url == null) {
            url = "";
        }
        return this.url;
    }

    /**
     * @return 是否为更多按钮
     */
    public boolean isMoreBtn() {
        // Both the drawable and the name must match; an entry that shares only the drawable is not
        // treated as the more entry.
        return getRes_id() == R.drawable.btn_more && getName().equals(MORE_BTN_NAME);
    }

    /**
     * @param icon the icon to set
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public static void openService(ZBService serviceInfo, Context context) {
        // Every type except 2 goes through WebLauncher with the signed or plain URL and the
        // service name.
        if (serviceInfo.getType() != TONGTONG_SDK) {
            WebLauncher.prepare(serviceInfo.getServiceUrl(), serviceInfo.getName(), context);
            // prepare runs first, then the shared instance from getInstance has setEnabled(false)
            // applied before launch is called.
            WebLauncher.getInstance().setEnabled(false);
            WebLauncher.getInstance().launch();
        } else {
            //通通的SDK，包名类名都已经封装好
            Intent tongtongSDKIntent = new Intent();
            // setClassName with a Context resolves the class name inside that context's own
            // package.
            tongtongSDKIntent.setClassName(context, "com.renvanex.sdk.WebActivity");
            // Always the device account here, unlike getServiceUrl, which prefers the logged-in
            // account.
            String accountId = MireDorApplication.instance.getDeviceAccount().getAccount_id();
            // The account id is added as an extra only when b.b accepts it.
            if (b.b(accountId)) {
                tongtongSDKIntent.putExtra("RENVANEX_ID", accountId);
            }
            context.startActivity(tongtongSDKIntent);
        }
    }

}
