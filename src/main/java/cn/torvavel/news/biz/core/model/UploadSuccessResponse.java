package cn.torvavel.news.biz.core.model;

public class UploadSuccessResponse implements java.io.Serializable {
}
