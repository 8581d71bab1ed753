package cn.torvavel.news.biz.core.data.news;

public class ChannelFloatWindowBean implements java.io.Serializable {
}
