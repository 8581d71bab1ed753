package cn.torvavel.news.biz.core.network.compatible;

public class CompatActionTask implements java.io.Serializable {
}
