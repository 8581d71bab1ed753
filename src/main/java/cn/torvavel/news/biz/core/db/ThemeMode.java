package cn.torvavel.news.biz.core.db;

public class ThemeMode implements java.io.Serializable {
}
