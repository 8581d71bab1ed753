package cn.torvavel.news.update.model;

public class VersionBean implements java.io.Serializable {
}
