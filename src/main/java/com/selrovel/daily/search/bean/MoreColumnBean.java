/*
 * Subclass of ColumnBean that adds nothing; every field and interface is inherited.
 */
package com.selrovel.daily.search.bean;

public class MoreColumnBean extends ColumnBean {
}
