/*
 * Holds six preset text sizes, converted from dp to px once when the class loads. It registers a
 * local-broadcast receiver for "modify_text_size" that calls the listener while receiving is true.
 * Only a construction with a non-null view registers the receiver, and unregister removes it
 * through that view's context.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovel.core.utils.DensityUtils;

public class TextSizeHelper {
    public static final float TEXT_SIZE_XS = DensityUtils.dp2px(11);
    public static final float TEXT_SIZE_S = DensityUtils.dp2px(12);
    public static final float TEXT_SIZE_M = DensityUtils.dp2px(14);
    public static final float TEXT_SIZE_L = DensityUtils.dp2px(17);
    public static final float TEXT_SIZE_XL = DensityUtils.dp2px(18);
    public static final float TEXT_SIZE_XXL = DensityUtils.dp2px(20);

    protected float scale = 1f;
    protected boolean receiving = true;

    public class TextSizeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing receiving mutes the listener without unregistering the receiver.
            if (receiving) {
                listener.onTextSizeChanged();
            }
        }
    }

    protected TextSizeChangeReceiver receiver;
    private TextSizeListener listener;
    private View view;

    public TextSizeHelper(TextSizeListener listener, View view) {
        this.listener = listener;
        this.view = view;

        // With a null view, no receiver is registered and unregister does nothing.
        if (view != null && receiver == null) {
            receiver = new TextSizeChangeReceiver();
            LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(receiver, new IntentFilter("modify_text_size"));
        }
    }

    public void unregister() {
        if (receiver != null && view != null) {
            LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(receiver);
            // Dropping the view makes any later unregister call do nothing.
            view = null;
        }
    }

    public interface TextSizeListener {
        void onTextSizeChanged();
    }
}
