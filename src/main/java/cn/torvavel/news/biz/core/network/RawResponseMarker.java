package cn.torvavel.news.biz.core.network;

/**
 * Describe：接口请求返回原始的字符串，默认直接解析{"code":"","data":{},"message"}中的data
 */
public interface RawResponseMarker {
}
