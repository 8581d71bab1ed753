/*
 * Shows local videos as thumbnail rows, each with a time label and a mask whose selected state
 * follows the entity's selected flag. The rows only display state, and nothing here changes the
 * selection.
 */
package cn.torvavel.news.biz.core.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LocalVideoMediaAdapter extends BaseRecyclerAdapter<MediaEntity> {

    public LocalVideoMediaAdapter(List<MediaEntity> datas) {
        super(datas);
    }
    /**
     * One formatter is shared by all rows. The static block sets it to UTC, so a millisecond count
     * prints as minutes and seconds with no offset: 125000 gives 02:05. The pattern has no hour
     * field, so values of an hour or more wrap, and 3725000 also gives 02:05.
     */
    private static final SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
    static {
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    @Override
    public VideoViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(parent);
    }



    static class VideoViewHolder extends BaseRecyclerViewHolder<MediaEntity> {
        ImageView thumbnail;
        TextView duration;
        View mask;

        VideoViewHolder(ViewGroup parent) {
            super(inflate(R.layout.module_biz_local_video_select, parent, false));
            thumbnail = (ImageView) itemView.findViewById(R.id.biz_core_video_thumbnail);
            duration = (TextView) itemView.findViewById(R.id.biz_core_video_duration);
            mask = itemView.findViewById(R.id.biz_core_video_mask);
        }

        @Override
        public void bindView() {
            // The main request loads the full path, and a second request for the thumbnail path is
            // passed as its thumbnail.
            ImageLoader.with(thumbnail).load(mData.getPath()).thumbnail(ImageLoader.with(thumbnail).load(mData.getThumbnailPath())).into(thumbnail);
            // The label comes from getDateAdded(), which Date reads as milliseconds.
            duration.setText(durationFormat.format(new Date(mData.getDateAdded())));
            mask.setSelected(mData.isSelected());
        }
    }
}
