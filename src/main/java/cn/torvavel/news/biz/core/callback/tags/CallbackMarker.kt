/*
 * Declares an empty marker interface with no members to implement.
 */
package cn.torvavel.news.biz.core.callback.tags

interface CallbackMarker
