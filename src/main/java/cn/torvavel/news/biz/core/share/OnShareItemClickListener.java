/*
 * Callback for a tapped share item, with its view and custom share type.
 */
package cn.torvavel.news.biz.core.share;

import android.view.View;

public interface OnShareItemClickListener {
    void onItemClick(View view, CUSTOM_SHARE_MEDIA custom_media);
}
