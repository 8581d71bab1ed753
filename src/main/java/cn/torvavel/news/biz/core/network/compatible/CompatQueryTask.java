package cn.torvavel.news.biz.core.network.compatible;

public class CompatQueryTask implements java.io.Serializable {
}
