/*
 * One share target: its index, label and Umeng platform. The index and label can change later, but
 * the platform cannot.
 */
package cn.torvavel.news.biz.core.share;

import androidx.annotation.NonNull;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareItem {
    public int index;
    public String label;
    private SHARE_MEDIA shareMedia;

    /**
     * The id argument is stored as the index.
     */
    public ShareItem(int id, @NonNull String label, SHARE_MEDIA shareMedia) {
        this.index = id;
        this.label = label;
        this.shareMedia = shareMedia;
    }

    public String getLabel() {
        return label;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public int getIndex() {
        return index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
