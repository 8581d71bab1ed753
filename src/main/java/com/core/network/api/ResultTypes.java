package com.core.network.api;

/**
 * @描述: 对外提供的有关类信息的配置接口
 */
public interface ResultTypes {
    /**
     * 用于解析时对象类型提供
     *
     * @return 返回最外层的返回结果的数据类
     */
    Class getResponseClass();

    /**
     * 用于解析时对象类型提供
     *
     * @return 返回要解析的data中的数据类
     */
    Class getDataClass();
}
