package cn.torvavel.news.biz.core.task;

public class ProposalArticleListTask implements java.io.Serializable {
}
