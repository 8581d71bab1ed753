/*
 * Collects the short parameter names under which device, app, network and location details are
 * sent, for example screen resolution under "rs" and time zone under "tz". The class only defines
 * string constants and keeps no state, so changing a value changes the name that every user of
 * that constant sends or reads.
 */
package com.aliyun.config.constant;

public class DeviceParamKeys {
	public static final String IDFV = "idfv";
	public static final String IDFA = "idfa";
	public static final String OS_VERSION = "osv"; // os版本
	public static final String MCC = "mcc"; // 唯一标识移动用户的国家码
	public static final String LANGUAGE = "lang"; // 用户的语言代码
	public static final String APP_NAME = "apnm"; // app名称
	public static final String APP_VERSION = "apvn"; // app 版本号
	public static final String AD_NAME = "adnm"; // 广告位名称
	public static final String PLUGIN_VERSION = "plugv"; // 插件版本
	public static final String LOCATION_TYPE = "lt"; // 位置类型
	public static final String MAC = "mac"; // 设备所用网卡的MAC地址
	public static final String DEVICE_PIXEL_RATIO = "dpr"; // 设备屏幕的物理像素比例
	public static final String TIMESTAMP = "ts"; // 当前设备的时间戳
	/**
	 * Unlike the short names around it, this constant and the two network constants below hold
	 * values to place under a key, such as a client type or a network type, rather than key names
	 * themselves.
	 */
	public static final String PLATFORM_ANDROID = "android"; // 客户端类型
	public static final String NET_WIFI = "Wi-Fi"; // 网络类型
	public static final String NET_2G_3G = "2G/3G"; // 网络类型
	public static final String SDK_VERSION = "sdkv"; // SDK版本
	public static final String SDK_CHANNEL = "sdkc"; // SDK渠道号
	public static final String PROTOCOL_VERSION = "protv"; // 协议版本号
	public static final String IMEI = "imei"; // 设备IMEI号
	public static final String MODEL_NAME = "mn"; // 设备型号名称
	public static final String OS = "os"; // 客户端类型
	public static final String LOCALE = "lc"; // 用户当前国家和地区设置
	public static final String TIME_ZONE = "tz"; // 时区
	public static final String ACCOUNT = "acct";
	public static final String RESOLUTION = "rs"; // 屏幕分辨率
	public static final String NETWORK = "net";  // 网络
	public static final String NETWORK_TYPE = "netp"; // 网络类型
	public static final String NETWORK_OPERATOR = "nop"; // 网络运营商
	public static final String LATITUDE = "lat"; // 纬度
	public static final String LONGITUDE = "lng"; // 经度
	public static final String PTS_KEY = "pts";
	public static final String PACKAGE_NAME = "pac"; // 应用程序包名
	public static final String PHONE_TYPE = "pt"; // 手机类型
	public static final String ALTITUDE = "alt"; // 海拔
	public static final String DPI = "gdpi"; // 屏幕密度
	public static final String BRAND_NAME = "bn";
	public static final String UTDID = "utdid";
	public static final String ALID = "alid";
}
