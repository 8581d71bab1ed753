/*
 * Parcelable data holder for one danmaku message: its text, text size, colour string, rich-message
 * pieces, duration, start time, index, task tag, extra info, icon URL and highlight flag. Apart
 * from the constructors and parcel code, its methods only get or set single fields. writeToParcel
 * and the Parcel constructor must keep the same field order, and CREATOR uses that constructor to
 * rebuild an instance.
 */
package com.obribex.dailyplayer.danmu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obribex.dailyplayer.bean.TaskTag;

import java.util.ArrayList;

public class DanmakuEntity implements Parcelable {
    public static final int TYPE_NORMAL = 0, TYPE_SPECIAL = 1;
    private String text;
    private int textSize;
    private String color;
    private int index;
    private ArrayList<RichMessage> richMessages;
    private int duration;
    private TaskTag taskTag;
    private String extraInfo;
    private int startTime;
    private String iconUrl;
    private boolean highlighted;

    public DanmakuEntity() {
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getColor() {
        return color;
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<RichMessage> getRichMessages() {
        return richMessages;
    }

    public int getDuration() {
        return duration;
    }

    public TaskTag getTaskTag() {
        return taskTag;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRichMessages(ArrayList<RichMessage> richMessages) {
        this.richMessages = richMessages;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTaskTag(TaskTag taskTag) {
        this.taskTag = taskTag;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is text, color and iconUrl strings, then textSize, duration, startTime and index
     * ints, then extraInfo, the rich-message list, the highlight byte and the task tag. A new
     * field has to be written and read at the same position, or every later field is read from the
     * wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.color);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.textSize);
        dest.writeInt(this.duration);
        dest.writeInt(this.startTime);
        dest.writeInt(this.index);
        dest.writeString(this.extraInfo);
        // A null list is written as a count of -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.richMessages);
        // The boolean is stored as a byte, 1 for true and 0 for false, and read back as true for
        // any non-zero byte.
        dest.writeByte(this.highlighted ? (byte) 1 : (byte) 0);
        // writeValue accepts only types Parcel knows how to write, so TaskTag must be one of them,
        // or a RuntimeException is thrown.
        dest.writeValue(this.taskTag);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected DanmakuEntity(Parcel in) {
        this.text = in.readString();
        this.color = in.readString();
        this.iconUrl = in.readString();
        this.textSize = in.readInt();
        this.duration = in.readInt();
        this.startTime = in.readInt();
        this.index = in.readInt();
        this.extraInfo = in.readString();

        this.richMessages = in.createTypedArrayList(RichMessage.CREATOR);
        this.highlighted = in.readByte() != 0;
        // TaskTag's class loader is passed so readValue can resolve the class written by
        // writeValue.
        this.taskTag = (TaskTag) in.readValue(TaskTag.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances and create arrays
     * of them.
     */
    public static final Creator<DanmakuEntity> CREATOR = new Creator<DanmakuEntity>() {
        @Override
        public DanmakuEntity createFromParcel(Parcel source) {
            return new DanmakuEntity(source);
        }

        @Override
        public DanmakuEntity[] newArray(int size) {
            return new DanmakuEntity[size];
        }
    };
}
