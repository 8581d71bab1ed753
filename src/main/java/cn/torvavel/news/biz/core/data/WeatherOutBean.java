package cn.torvavel.news.biz.core.data;

public class WeatherOutBean implements java.io.Serializable {
}
