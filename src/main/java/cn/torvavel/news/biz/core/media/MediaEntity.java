/*
 * Holds one local media item and lets it travel in an Android Parcel. The item carries its paths,
 * content Uri, MIME type, media type, duration, date added and a selected flag. writeToParcel and
 * the Parcel constructor must use the same field order. CREATOR is what the platform calls to
 * rebuild instances from a parcel. The selected flag is written too, so it survives a round trip,
 * while the other constructors never set it and leave it false.
 */
package cn.torvavel.news.biz.core.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaEntity implements Parcelable {
    /**
     * These are the values meant for mediaType, but the setter and constructors accept any int
     * without checking.
     */
    public final static int TYPE_IMAGE=1;
    public final static int TYPE_VIDEO =2;
    public final static int TYPE_AUDIO =3;

    private String thumbnailPath;
    private String path;
    private Uri uri;
    private String mimeType;
    private int mediaType;
    private long duration;
    private boolean selected;
    /**
     * The six-argument constructor leaves dateAdded at 0.
     */
    private long dateAdded;

    public MediaEntity() {
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public MediaEntity(String thumbnailPath, String path, Uri uri, String mimeType, int mediaType, long duration) {
        this.thumbnailPath = thumbnailPath;
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
        this.mediaType = mediaType;
        this.duration = duration;
    }

    public MediaEntity(String thumbnailPath, String path, Uri uri, String mimeType, int mediaType, long duration, long dateAdded) {
        this(thumbnailPath,path,uri,mimeType,mediaType,duration);
        this.dateAdded = dateAdded;
    }

    protected MediaEntity(Parcel in) {
        thumbnailPath = in.readString();
        path = in.readString();
        // readParcelable needs a class loader to create the Uri, so Uri's own loader is passed.
        uri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        mediaType = in.readInt();
        duration = in.readLong();
        dateAdded = in.readLong();
        // The flag is written as a single byte, 1 for true, so any nonzero byte reads as selected.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor read for read. A new field has to go
        // in at the same position in both.
        dest.writeString(thumbnailPath);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
        dest.writeInt(mediaType);
        dest.writeLong(duration);
        dest.writeLong(dateAdded);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static field, and the platform uses newArray to allocate
     * typed arrays when unparcelling lists.
     */
    public static final Parcelable.Creator<MediaEntity> CREATOR = new Parcelable.Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
