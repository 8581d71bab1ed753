/*
 * Builds a ranked list of hot news rows for a RecyclerView, plus a header that shows one
 * full-width image. The adapter gives each row holder its list position before the base binding
 * runs, and the holder uses that position for both spacing and the rank badge. When an item
 * carries a tag, a small label view is inflated, drawn into a bitmap and appended to the title as
 * an image span.
 */
package com.selrovel.daily.news.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.News24HourHotNewsBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

import java.util.List;

@Deprecated
public class News24HourHotNewsAdapter extends BaseRecyclerAdapter<News24HourHotNewsBean> {


    public News24HourHotNewsAdapter(List<News24HourHotNewsBean> datas) {
        super(datas);
    }

    @Override
    public News24HourHotViewHolder onAbsCreateViewHolder(ViewGroup viewGroup, int i) {
        return new News24HourHotViewHolder(viewGroup);
    }

    /**
     * 将View直接转化成bitmap
     */
    private static Bitmap createBitmapFromView(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its natural wrap size, and the
        // layout call then fixes that size, so getWidth and getHeight hold real values afterwards.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is stored before the base binding because bindView reads it for padding and
        // rank. Holders of other types pass through unchanged.
        if (holder instanceof News24HourHotViewHolder) {
            ((News24HourHotViewHolder) holder).position = position;
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    public static class News24HourHotViewHolder extends BaseRecyclerViewHolder<News24HourHotNewsBean> {

        TextView titleView, positionView;
        ImageView iconView;

        /**
         * Stays -1 until the adapter assigns it. A holder bound at -1 falls into the default
         * branch of bindView and shows rank 0.
         */
        int position = -1;


        public News24HourHotViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_news_24_hour_hot_item);
            titleView = (TextView) itemView.findViewById(R.id.tv_newsTitle);
            positionView = (TextView) itemView.findViewById(R.id.tv_newsPosition);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon);
        }

        int paddingBottom = DensityUtils.dp2px(15f);
        int paddingTop = DensityUtils.dp2px(3f);

        @Override
        public void bindView() {
            // The first row gets 3dp above and 15dp below the title, and every other row gets 15dp
            // on both sides.
            if (position == 0) {
                titleView.setPadding(0, paddingTop, 0, paddingBottom);
            } else {
                titleView.setPadding(0, paddingBottom, 0, paddingBottom);
            }
            if (!TextUtils.isEmpty(mData.tag)) {
                TextView hotTextView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_news_layout_24_hot_news_hot_icon, null);
                hotTextView.setText(mData.tag);
                // Four trailing spaces give the span characters to replace. The ImageSpan covers
                // only the last one, so three spaces stay as a gap between the title and the
                // label.
                SpannableString string = new SpannableString(mData.list_title + "    ");
                Bitmap bitmap = createBitmapFromView(hotTextView);
                Drawable drawable = new BitmapDrawable(itemView.getResources(), bitmap);
                // Width and height come from the layout done inside createBitmapFromView, so that
                // call must come first. Without it both would be zero and the drawable would get
                // empty bounds.
                drawable.setBounds(0, -2, hotTextView.getWidth(), hotTextView.getHeight());
                string.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(string);
            } else {
                titleView.setText(mData.list_title);
            }
            // The top three rows show a medal image instead of a number. From the fourth row on,
            // the number is position plus one, so position 3 reads 4.
            switch (position) {
                case 0:
                    positionView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.module_news_24_hour_hot_news_first);
                    break;
                case 1:
                    positionView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.module_news_24_hour_hot_news_second);
                    break;
                case 2:
                    positionView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.module_news_24_hour_hot_news_third);
                    break;
                default:
                    iconView.setVisibility(View.GONE);
                    positionView.setVisibility(View.VISIBLE);
                    positionView.setText(String.valueOf(position + 1));
                    break;
            }
        }
    }

    public static class HeaderViewHolder extends HeaderItemHolder {

        ImageView headerImage;

        public HeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_news_header_24_hour_hot);
            headerImage = (ImageView) itemView.findViewById(R.id.img_header);
            ViewGroup.LayoutParams params = headerImage.getLayoutParams();
            params.width = DensityUtils.getScreenWidth();
            // Keeps a 375 by 189 aspect ratio at full screen width. Multiplying before the integer
            // division keeps precision: a 1080-pixel screen gives 189 * 1080 / 375 = 544.
            params.height = 189 * params.width / 375;
            headerImage.setLayoutParams(params);
        }

        public void loadImage(String imgUrl) {
            // Shows the placeholder while loading and a bundled fallback image if the load fails.
            ImageLoader.with(headerImage)
                    .load(imgUrl)
                    .placeholder(R.mipmap.module_news_zhe_place_holder)
                    .error(R.mipmap.module_news_header_24_hour_hot_news_list)
                    .into(headerImage);
        }
    }


}
