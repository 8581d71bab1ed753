package cn.torvavel.news.biz.core.model;

public class UploadToken implements java.io.Serializable {
}
