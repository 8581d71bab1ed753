package cn.torvavel.news.biz.core.task;

public class BulletListPreExecTask implements java.io.Serializable {
}
