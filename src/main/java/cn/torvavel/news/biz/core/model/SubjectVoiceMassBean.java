package cn.torvavel.news.biz.core.model;

public class SubjectVoiceMassBean implements java.io.Serializable {
}
