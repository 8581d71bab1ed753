package cn.torvavel.news.biz.core.data.news;

public class ProposalWordBean implements java.io.Serializable {
}
