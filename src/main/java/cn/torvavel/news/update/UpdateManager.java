package cn.torvavel.news.update;

public class UpdateManager implements java.io.Serializable {
}
