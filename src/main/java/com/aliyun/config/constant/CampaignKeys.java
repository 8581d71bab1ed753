/*
 * Holds the string keys for reading and writing the fields of an ad campaign and its creatives,
 * such as the campaign id, its start and end times, click and impression links and the third-party
 * tracking URL lists. Each constant is only a field name, and the class keeps no state or
 * behaviour beyond these values.
 */
package com.aliyun.config.constant;

public class CampaignKeys {
	public static final String CAMPAIGN_INFO = "campaign_info";
	public static final String CAMPAIGN_ID = "campaign_id"; // 广告活动id
	public static final String END_TIME = "end_time"; // 广告活动结束时间
	public static final String START_TIME = "start_time"; // 广告活动开始时间
	public static final String DIRECT_CREATIVES_INFO = "direct_creatives_info"; // 广告投放的创意信息列表
	public static final String CLICK_URL = "click_url"; // 点击链接
	public static final String CREATIVE_ID = "creative_id"; // 创意id
	public static final String CREATIVE_TYPE = "creative_type"; // 创意类型
	public static final String IMP_URL = "imp_url";
	public static final String IS_DEST = "is_dest";
	public static final String IS_DOWNLOAD = "is_download"; // 是否为安装包下载
	public static final String THIRDPARTY_CK_MONITOR_URLS = "thirdparty_ck_monitor_urls"; // 点击追踪地址列表
	public static final String THIRDPARTY_PV_MONITOR_URLS = "thirdparty_pv_monitor_urls"; // pv 追踪地址列表
	public static final String USER_DEFINE_CONTENT = "user_define_content"; // 自定义字段具体内容
	public static final String LAUNCH_CONTENT = "launch_content";
	public static final String RETURN_CODE = "return_code"; // 广告接口数据获取情况
}
