package com.selrovel.daily.ad.model;

/**
 * description: 广告类型枚举类
 */
public enum AdType {
    /**
     * BumperAdPopupWindow and InsertAdPopupWindow both request this INSERT type.
     */
    BANNER,
    INSERT,//插屏广告
    WELCOME,//开屏广告
    LOOP,//轮询广告
    FEED//feed流 广告
}
