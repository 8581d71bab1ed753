/*
 * Base RecyclerView holder for message-center rows. It looks up a time view and a tag view once at
 * construction. bind shows the time as HH:mm and the first tip's name, falling back to the
 * subclass's default name. It styles the tag with a background drawable and text color chosen by a
 * numeric code.
 */
package com.miredor.business.MessageCenter.MessageCenterItem;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miredor.R;
import com.miredor.model.MesageCenterContent;
import com.miredor.utils.DateUtils;

import java.util.List;

public abstract class BaseMessageCenterViewHolder extends RecyclerView.ViewHolder {
    TextView timeView;
    TextView tipView;

    public BaseMessageCenterViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.notice_time);
        tipView = (TextView) itemView.findViewById(R.id.tip);
    }

    public void bind(@TipColor int color, long time, List<MesageCenterContent.Tip> tipList){
        String dateText = DateUtils.format(time,"HH:mm");
        // A null or empty tipList falls back to getDefaultTipName; only the first tip is ever
        // shown.
        String tipText = tipList==null||tipList.isEmpty() ? getDefaultTipName() : tipList.get(0).getName();
        timeView.setText(dateText);
        tipView.setText(tipText);
        Drawable paint = null;
        int color2 = 0;
        // Codes 1, 2 and 3 pick yellow, red and blue styling; any other code leaves the drawable
        // null and the color 0, which removes the background and makes the text fully transparent.
        switch (color){
            case 3:
                paint = itemView.getResources().getDrawable(R.drawable.found_tip_tv_bg_blue);
                color2 = 0xFF2284FF;
                break;
            case 1:
                paint = itemView.getResources().getDrawable(R.drawable.found_tip_tv_bg_yellow);
                color2 = 0xFFFF7200;
                break;
            case 2:
                paint = itemView.getResources().getDrawable(R.drawable.found_tip_tv_bg_red);
                color2 = 0xFFD12324;
                break;
        }
        tipView.setBackgroundDrawable(paint);
        tipView.setTextColor(color2);
    }

    protected abstract String getDefaultTipName();

    /**
     * Marks the color-code parameter only; it declares no members or allowed values.
     */
    public @interface TipColor{}
}
