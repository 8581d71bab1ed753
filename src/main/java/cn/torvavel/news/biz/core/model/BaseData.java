/*
 * Empty serializable root that DataApiInit, MultiAccountBean and other payloads extend.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

/**
 * 描    述:业务数据基类
 */

public class BaseData implements Serializable {

    private static final long serialVersionUID = -8179927480365505770L;
}
