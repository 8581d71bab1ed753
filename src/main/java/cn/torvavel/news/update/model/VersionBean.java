/*
 * Its public fields are set by whatever parses the response. checkUpdate compares version_code,
 * shows version and remark, and downloads from pkg_url.
 */
package cn.torvavel.news.update.model;

import java.io.Serializable;

/**
 * The latest version as /api/app_version/detail answers it.
 */
public class VersionBean implements Serializable {
    public int id;
    public int device_type;
    public int version_code;
    public String version;
    public long publish_time;
    public String remark;
    public String pkg_url;
    public boolean force_upgraded;
}
