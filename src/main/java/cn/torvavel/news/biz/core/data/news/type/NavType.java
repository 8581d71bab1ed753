/*
 * String constants for column navigation kinds, used to compare against a navigation type value;
 * no state or methods.
 */
package cn.torvavel.news.biz.core.data.news.type;

/**
 * 栏目导航类型.
 */
public class NavType {

  public static final String CHANNEL = "channel";
  public static final String LINK = "link";
  public static final String SERVICE = "service";
  public static final String RECOMMEND = "recommend";
  public static final String COLUMNS = "columns";
  public static final String VIDEO = "video";
  public static final String LIVE = "live";
  public static final String PAPER = "paper";
  /**
   * Constant name and value differ here, so any match goes by the string value.
   */
  public static final String SCORE = "score_mall";
  public static final String REDSHIP = "redboat";
  public static final String DISCOVER = "discover";
  public static final String AUDIO = "audio";
}
