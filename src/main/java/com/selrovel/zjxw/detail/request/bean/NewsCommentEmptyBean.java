/*
 * Empty marker type with no fields; only its class identifies it.
 */
package com.selrovel.zjxw.detail.request.bean;

public class NewsCommentEmptyBean {

}
