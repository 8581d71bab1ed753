/*
 * Fills placeholders in an ad request URL template: buildRequest swaps %%FY%% for the ad count and
 * %%REQ%% for a JSON request body, taking device values from the SdkContext singleton, so
 * SdkContext.init must have run first or getDeviceInfo throws. The body comes either from a
 * prebuilt slot group or from slot, app and device data that is formatted and URL-encoded.
 * MacroValues separately keeps a map of six other tokens with empty defaults for callers to fill.
 */
package app.context;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.config.properties.JsonConverter;
import com.aliyun.config.properties.OAProperties;
import com.aliyun.config.properties.model.SlotGroup;

import ad.sdk.app.SdkLog;
import device.info.DeviceProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Desp 请求参数格式化
 */
public class RequestBuilder {


    /**
     * Tokens searched for literally in request templates; within this class only %%FY%% and
     * %%REQ%% are substituted, and MacroValues seeds six of the others.
     */
    public static final String MACRO_AID = "%%AID%%";
    public static final String MACRO_SIZE = "%%SZ%%";
    public static final String MACRO_VIDEO_TYPE = "%%VT%%";
    public static final String MACRO_CID = "%%CID%%";
    public static final String MACRO_SCO = "%%SCO%%";
    public static final String MACRO_CATEGORY = "%%CA%%";
    public static final String MACRO_AD_COUNT = "%%ADCNT%%";
    public static final String MACRO_TAGS = "%%TAGS%%";
    public static final String MACRO_SRC = "%%SRC%%";
    public static final String MACRO_REPORT_ID = "%%REPID%%";
    public static final String MACRO_M_APP = "%%M_APP%%";
    public static final String MACRO_M_SDK = "%%M_SDK%%";
    public static final String MACRO_M_OS = "%%M_OS%%";
    public static final String MACRO_M_NET = "%%M_NET%%";
    public static final String MACRO_M_LOC = "%%M_LOC%%";
    public static final String MACRO_M_DEV = "%%M_DEV%%";
    public static final String MACRO_M_ID = "%%M_ID%%";
    public static final String MACRO_M_AZ = "%%M_AZ%%";
    public static final String MACRO_EVENT_ID = "%%EVENT_ID%%";
    public static final String MACRO_EVENT_DATA = "%%EVENT_DATA%%";
    public static final String MACRO_REQUEST = "%%REQ%%";
    public static final String MACRO_FY = "%%FY%%";

    /**
     * Divides by the display density and adds 0.5 so the cast rounds to nearest: 1080 at density
     * 3.0 gives 360.5, cast to 360. If the density cannot be read, the input is just truncated.
     */
    private static int dpToPx(Context context, float dp) {
        float f = dp;
        try {
            f = dp / context.getResources().getDisplayMetrics().density + 0.5f;
        } catch (Exception e) {
            SdkLog.info(e,"");
        }
        return (int) f;
    }

    /**
     * Replaces every occurrence of the token; a null value, or one whose toString throws, removes
     * the token instead of leaving it in place.
     */
    private static String replaceMacro(String src, String itemName, Object itemValue) {
        try {
            return src.replace(itemName, (itemValue == null) ? "" : itemValue.toString());
        } catch (Exception e) {
            SdkLog.info(e,"");
            return src.replace(itemName, "");
        }

    }

    /**
     * Formats the template, then URL-encodes the whole result as UTF-8, so {"imp":[1]} becomes
     * %7B%22imp%22%3A%5B1%5D%7D; an unsupported-encoding failure yields an empty string.
     */
    private synchronized static String formatEncoded(String template, Object... arg) {
        for (int i = 0; i < arg.length; i++) {
            arg[i] = arg[i];
        }
        try {
            return URLEncoder.encode(String.format(template, arg), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 宏替换
     *
     * @param request    正在拼装的request url
     * @param properties 存储各个宏的实际对象的容器
     * @return 替换后的request url
     */
     public static String buildRequest(String request, OAProperties properties) {
        SdkLog.debug("before Request:" + request);
        String newRequest = request;

        newRequest = replaceMacro(newRequest, MACRO_FY, String.valueOf(properties.adCount));
        DeviceProvider dm = SdkContext.getInstance().getDeviceInfo();

         Object adRequestInfo;

         SlotGroup slotGroup = properties.adSpaceInfo;
        // A prebuilt slot group is converted and used as the body directly, without the
        // URL-encoding applied to the assembled body below.
        if(slotGroup != null){
            adRequestInfo =JsonConverter.toJsonAdSpaceInfo(slotGroup);
        }else{
            final Map<String,Object> app = new HashMap<>();
            final Map<String,String> device = new HashMap<>();

            // The app id comes from getDeviceId, which falls back from device ID to MAC to the
            // secure Android ID.
            app.put("id",dm.getDeviceId());
            app.put("bundle",dm.getBundle());

            // ip and ifa are sent as empty strings; with DeviceInfo as the provider, didmd5 is
            // empty as well.
            device.put("ip","");
            device.put("os","android");
            device.put("ifa","");
            device.put("didmd5",dm.getDidMd5());
            device.put("macmd5",dm.getMacAddress2());

            adRequestInfo = formatEncoded("{\"%s\":%s,\"%s\":%s,\"%s\":%s,\"%s\":%s}"
                    ,"imp", JsonConverter.toJsonArray(properties.adSlots)
                    ,"app", new JSONObject(app).toString()
                    ,"device", new JSONObject(device).toString()
                    ,"ext", JsonConverter.toJsonAdSlot(properties.adSlot).toString()
            );

        }

        newRequest = replaceMacro(newRequest, MACRO_REQUEST,adRequestInfo);
        // Placement is written back to properties after the string is built, so it does not appear
        // in this result; a 1080x1920 screen at density 3.0 gives "360x640".
        if (TextUtils.isEmpty(properties.placement)) {
            properties.placement = dpToPx(SdkContext.getInstance().getContext(), dm.getWidth()) + "x" + dpToPx(SdkContext.getInstance().getContext(), dm.getHeight());
        }

        return newRequest;
    }

    /**
     * Chainable setters over a token-to-value map; the constructor seeds six tokens with empty
     * strings so each is present before any setter runs.
     */
    public static class MacroValues {
        Map<String, String> values = new HashMap<String, String>();

        public MacroValues() {
            values.put(MACRO_CATEGORY, "");
            values.put(MACRO_REPORT_ID, "");
            values.put(MACRO_TAGS, "");
            values.put(MACRO_EVENT_ID, "");
            values.put(MACRO_EVENT_DATA, "");
            values.put(MACRO_AD_COUNT, "");
        }

        /**
         * Returns the live map, so later setter calls stay visible to whoever holds it.
         */
        public Map<String, String> getValues() {
            return values;
        }

        public MacroValues setCategory(String category) {
            values.put(MACRO_CATEGORY, category);
            return this;
        }

        /**
         * Unlike the other setters this calls toString, so a null id throws NullPointerException.
         */
        public MacroValues setReportId(Object repId) {
            values.put(MACRO_REPORT_ID, repId.toString());
            return this;
        }

        public MacroValues setTags(String tags) {
            values.put(MACRO_TAGS, tags);
            return this;
        }

        public MacroValues setAdCount(String count) {
            values.put(MACRO_AD_COUNT, count);
            return this;
        }

        public MacroValues setEventId(String eventId) {
            values.put(MACRO_EVENT_ID, eventId);
            return this;
        }

        public MacroValues setEventData(String eventData) {
            values.put(MACRO_EVENT_DATA, eventData);
            return this;
        }

    }

}
