/*
 * Parcelable piece of a rich danmaku message: a type string, text, colour, image URL and size.
 * RichMessageFormatter reads only the type, text and colour. A "text" piece is shown in its own
 * colour, an "icon_gift" piece is skipped, and any other type is shown in a fixed green.
 * DanmakuEntity reads lists of these pieces from a parcel with CREATOR.
 */
package com.obribex.dailyplayer.danmu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RichMessage implements Parcelable {

    public RichMessage() {
    }

    private String type;
    private String text;
    private String color;
    private String imageUrl;
    private int size;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the type, text, color and imageUrl strings, then size as an int. The Parcel
     * constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeString(this.color);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.size);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Changing the order in one method but not
     * the other shifts every later field.
     */
    protected RichMessage(Parcel in) {
        this.type = in.readString();
        this.text = in.readString();
        this.color = in.readString();
        this.imageUrl = in.readString();
        this.size = in.readInt();
    }

    /**
     * DanmakuEntity passes this CREATOR to createTypedArrayList when it rebuilds its rich-message
     * list.
     */
    public static final Creator<RichMessage> CREATOR = new Creator<RichMessage>() {
        @Override
        public RichMessage createFromParcel(Parcel source) {
            return new RichMessage(source);
        }

        @Override
        public RichMessage[] newArray(int size) {
            return new RichMessage[size];
        }
    };
}
