package cn.torvavel.news.biz.core.task;

public class ProposalSaveTask implements java.io.Serializable {
}
