package cn.torvavel.news.biz.core.task;

public class ProposalIsSetTask implements java.io.Serializable {
}
