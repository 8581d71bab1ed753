package cn.torvavel.news.biz.core.task;

public class ProposalListTask implements java.io.Serializable {
}
