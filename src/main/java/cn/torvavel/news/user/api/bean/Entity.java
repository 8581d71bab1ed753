package cn.torvavel.news.user.api.bean;

/**
 * 基础对象
 *
 */
public class Entity {

}
