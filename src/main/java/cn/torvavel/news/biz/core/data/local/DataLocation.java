package cn.torvavel.news.biz.core.data.local;

public class DataLocation implements java.io.Serializable {
}
