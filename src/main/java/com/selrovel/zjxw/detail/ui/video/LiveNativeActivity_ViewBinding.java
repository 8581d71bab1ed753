/*
 * ButterKnife binding for LiveNativeActivity. After the superclass binding, it looks up the stream
 * list and status label by id. unbind clears the target, nulls those two fields and then runs the
 * superclass unbind.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class LiveNativeActivity_ViewBinding extends VideoDetailActivity_ViewBinding {
    private LiveNativeActivity target;

    @UiThread
    public LiveNativeActivity_ViewBinding(LiveNativeActivity target) {
        // The window's decor view is used as the lookup root, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveNativeActivity_ViewBinding(LiveNativeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mStreamInfo = Utils.findRequiredViewAsType(source, R.id.live_stream_info, "field 'mStreamInfo'", RecyclerView.class);
        target.mLiveStatusView = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mLiveStatusView'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveNativeActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStreamInfo = null;
        target.mLiveStatusView = null;

        super.unbind();
    }
}
