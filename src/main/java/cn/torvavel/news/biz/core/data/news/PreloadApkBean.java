package cn.torvavel.news.biz.core.data.news;

public class PreloadApkBean implements java.io.Serializable {
}
