package cn.torvavel.news.biz.core.data.news;

public class InviteCodeEntity implements java.io.Serializable {
}
