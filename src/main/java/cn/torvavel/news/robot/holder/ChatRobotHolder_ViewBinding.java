/*
 * Binds ChatRobotHolder's contentTv to the robotchat_content_tv view of its row layout, and sets
 * it back to null on unbind. The target reference is cleared before the field, so a second unbind
 * throws IllegalStateException instead of repeating silently.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.robot.R;

public class ChatRobotHolder_ViewBinding implements Unbinder {
    private ChatRobotHolder target;

    @UiThread
    public ChatRobotHolder_ViewBinding(ChatRobotHolder target, View source) {
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.robotchat_content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRobotHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
    }
}
