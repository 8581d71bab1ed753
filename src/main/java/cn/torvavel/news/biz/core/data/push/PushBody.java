/*
 * Carries a push message's id, type, text, picture, target list and red packet parameters, and
 * makes them Parcelable. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel is read by position. CREATOR links that constructor to the
 * framework, and the news list goes through NewsBean.CREATOR.
 */
package cn.torvavel.news.biz.core.data.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 推送实体对象.
 */
public class PushBody implements Parcelable {

  private String content;          //消息内容
  private int id;                  //消息id
  private List<NewsBean> news;     //跳转地址
  private String pic_url;          //图片url
  private String title;            //标题
  private int type;                //类型
  private String red_packet_json;  //红包参数

  public String getContent() {
    return content;
  }

  public int getId() {
    return id;
  }

  public List<NewsBean> getNews() {
    return news;
  }

  public String getPic_url() {
    return pic_url;
  }

  public String getRed_packet_json() {
    return red_packet_json;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setNews(List<NewsBean> news) {
    this.news = news;
  }

  public void setPic_url(String pic_url) {
    this.pic_url = pic_url;
  }

  public void setRed_packet_json(String red_packet_json) {
    this.red_packet_json = red_packet_json;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "PushBody{" +
        "id=" + id +
        ", type=" + type +
        ", title='" + title + '\'' +
        ", content='" + content + '\'' +
        ", pic_url='" + pic_url + '\'' +
        ", news=" + news +
        ", red_packet_json=" + red_packet_json +
        '}';
  }

  /**
   * Write order is id, type, title, content, pic_url, news, red_packet_json, not the order of the
   * field declarations. A field added here must be read at the same position in PushBody(Parcel),
   * or every later value is read out of place.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeInt(this.type);
    dest.writeString(this.title);
    dest.writeString(this.content);
    dest.writeString(this.pic_url);
    // writeTypedList records the size first, with -1 for a null list, so createTypedArrayList can
    // rebuild a null, empty or filled list.
    dest.writeTypedList(this.news);
    dest.writeString(this.red_packet_json);
  }

  public PushBody() {
  }

  protected PushBody(Parcel in) {
    this.id = in.readInt();
    this.type = in.readInt();
    this.title = in.readString();
    this.content = in.readString();
    this.pic_url = in.readString();
    this.news = in.createTypedArrayList(NewsBean.CREATOR);
    this.red_packet_json = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<PushBody> CREATOR = new Creator<PushBody>() {
    @Override
    public PushBody createFromParcel(Parcel source) {
      return new PushBody(source);
    }

    @Override
    public PushBody[] newArray(int size) {
      return new PushBody[size];
    }
  };
}
