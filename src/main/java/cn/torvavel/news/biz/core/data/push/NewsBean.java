/*
 * Wraps one url string and makes it Parcelable, which lets PushBody write and read lists of it.
 * writeToParcel writes only the url, and the Parcel constructor, called through CREATOR, reads it
 * back.
 */
package cn.torvavel.news.biz.core.data.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送实体对象.
 */
public class NewsBean implements Parcelable {

  private String url;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return "NewsBean{" +
        "url='" + url + '\'' +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.url);
  }

  public NewsBean() {
  }

  /**
   * Reads exactly the one string that writeToParcel wrote; a null url comes back as null.
   */
  protected NewsBean(Parcel in) {
    this.url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
    @Override
    public NewsBean createFromParcel(Parcel source) {
      return new NewsBean(source);
    }

    @Override
    public NewsBean[] newArray(int size) {
      return new NewsBean[size];
    }
  };
}
