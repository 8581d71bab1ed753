/*
 * Field-less marker class, so an instance carries only its type.
 */
package com.selrovel.zjxw.detail.request.bean;

public class NewsCommentErrorBean {

}
