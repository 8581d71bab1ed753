/*
 * Fills JColumnNewListHolder's view fields from its card layout and connects the header image and
 * the column name to the holder's onClick. The constructor finds each view by id, failing when a
 * required view is missing or has the wrong type. Only the two clickable views are kept in fields,
 * because unbind must later remove their listeners. unbind nulls every holder field and both
 * listeners, and a second call throws.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class JColumnNewListHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that is what rejects a second unbind.
     */
    private JColumnNewListHolder holder;

    private View headerView;

    private View columnNameView;

    /**
     * The clickable views are found untyped, kept and then cast; tapping either one calls
     * holder.onClick through a debouncing listener. The card's own itemView listener is set by the
     * holder, not here.
     */
    @UiThread
    public JColumnNewListHolder_ViewBinding(JColumnNewListHolder holder, View view) {
        this.holder = holder;
        View view1 = Utils.findRequiredView(view, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
        holder.ivHeader = Utils.castView(view1, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        headerView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        // The layout id tv_column_name is bound to the field tvHeaderTitle, so the field name and
        // the id differ.
        View view2 = Utils.findRequiredView(view, R.id.tv_column_name, "field 'tvHeaderTitle' and method 'onClick'");
        holder.tvHeaderTitle = Utils.castView(view2, R.id.tv_column_name, "field 'tvHeaderTitle'", TextView.class);
        columnNameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        // The remaining views are plain lookups with no listeners.
        holder.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        holder.llVideoMark = Utils.findRequiredViewAsType(view, R.id.ll_video_mark, "field 'llVideoMark'", LinearLayout.class);
        holder.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);

        holder.tvLivingPeople = Utils.findRequiredViewAsType(view, R.id.tv_living_people, "field 'tvLivingPeople'", TextView.class);
        // The FrameLayout with id fl_live is bound to the field llLive.
        holder.llLive = Utils.findRequiredViewAsType(view, R.id.fl_live, "field 'llLive'", FrameLayout.class);
        holder.llLiveStateEnd = Utils.findRequiredViewAsType(view, R.id.ll_live_state_end, "field 'llLiveStateEnd'", ConstraintLayout.class);
        holder.llLiveStatePreview = Utils.findRequiredViewAsType(view, R.id.ll_live_state_preview, "field 'llLiveStatePreview'", LinearLayout.class);
        holder.llLiving = Utils.findRequiredViewAsType(view, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
        holder.tvLiveTime = Utils.findRequiredViewAsType(view, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        holder.tvPreviewProple = Utils.findRequiredViewAsType(view, R.id.tv_preview_prople, "field 'tvPreviewProple'", TextView.class);
        holder.tvFinPreviewProple = Utils.findRequiredViewAsType(view, R.id.tv_fin_preview_prople, "field 'tvFinPreviewProple'", TextView.class);

    }

    /**
     * A second call throws IllegalStateException, because holder was nulled by the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        JColumnNewListHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivHeader = null;
        holder.tvHeaderTitle = null;
        holder.ivCover = null;
        holder.llVideoMark = null;
        holder.tvDuration = null;
        holder.tvTitle = null;
        holder.ivImg = null;

        holder.tvLivingPeople = null;
        holder.llLive = null;
        holder.llLiveStateEnd = null;
        holder.llLiveStatePreview = null;
        holder.llLiving = null;
        holder.tvLiveTime = null;
        holder.tvPreviewProple = null;
        holder.tvFinPreviewProple = null;

        // Removing the listeners drops the anonymous classes that still reference the holder.
        headerView.setOnClickListener(null);
        headerView = null;
        columnNameView.setOnClickListener(null);
        columnNameView = null;
    }
}
