/*
 * Response body of the version check; latest is checked for null before use.
 */
package cn.torvavel.news.biz.core.update;

import cn.torvavel.news.update.model.VersionBean;

public class UpdateResponse {
    public VersionBean latest;
}
