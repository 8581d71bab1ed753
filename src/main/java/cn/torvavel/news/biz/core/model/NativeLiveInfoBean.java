package cn.torvavel.news.biz.core.model;

public class NativeLiveInfoBean implements java.io.Serializable {
}
