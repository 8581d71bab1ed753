package cn.torvavel.news.biz.core.model;

public class HighLightBean implements java.io.Serializable {
}
