/*
 * View holder that inflates the red-packet footer layout into the given parent and has no data
 * binding of its own.
 */
package cn.torvavel.news.user.redpacket;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.user.R;

import com.selrovel.core.recycleView.HeaderItemHolder;

public class RedPacketFooterViewHolder extends HeaderItemHolder {

    public RedPacketFooterViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_redpacket_footer);
    }
}
