package cn.torvavel.news.biz.core.db;

public class SettingManager implements java.io.Serializable {
}
