package cn.torvavel.news.biz.core.data.news;

/**
 * A downloaded new version waiting to be installed: its prompt text, apk path and version code.
 */
public class PreloadApkBean implements java.io.Serializable {

    private String text;
    private String path;
    private int version;

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }
}
