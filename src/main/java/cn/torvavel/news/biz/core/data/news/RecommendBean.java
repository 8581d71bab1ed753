/*
 * A recommended item with an id, title, url, picture url and three int fields (mode, type,
 * pic_mode), which can be passed either as a Serializable or as a Parcelable. The Parcel
 * constructor and writeToParcel handle the seven fields in one fixed order, four strings then
 * three ints, and CREATOR rebuilds instances from a Parcel through that constructor.
 */
package cn.torvavel.news.biz.core.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RecommendBean implements Serializable, Parcelable {
    private String id;
    private String title;
    private String url;
    private String pic_url;
    private int mode;
    private int type;
    private int pic_mode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPic_mode() {
        return pic_mode;
    }

    public void setPic_mode(int pic_mode) {
        this.pic_mode = pic_mode;
    }

    /**
     * Kept alongside the Parcel constructor so that an empty bean can still be made and then
     * filled through the setters.
     */
    public RecommendBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * one side without the other shifts every later value, for example an int landing in pic_mode
     * that was written as type.
     */
    protected RecommendBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
        pic_url = in.readString();
        mode = in.readInt();
        type = in.readInt();
        pic_mode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(pic_url);
        dest.writeInt(mode);
        dest.writeInt(type);
        dest.writeInt(pic_mode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or another special object.
        return 0;
    }

    /**
     * Parcelable requires this: Android looks up a static field named CREATOR to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel in) {
            return new RecommendBean(in);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };
}
