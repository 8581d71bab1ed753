/*
 * Binds AboutActivity's three view fields by id and clears them again. A constructor looks each
 * view up in the given root and assigns it; the default root is the window's decor view. unbind
 * nulls the fields. The stored activity reference acts as the bound flag, so unbind may succeed
 * only once per binding.
 */
package cn.torvavel.news.user.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity activity;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view is of the wrong type.
        activity.mQrView = Utils.findRequiredViewAsType(source, R.id.about_qr_view, "field 'mQrView'", ImageView.class);
        activity.mVersionView = Utils.findRequiredViewAsType(source, R.id.about_version_view, "field 'mVersionView'", TextView.class);
        activity.mOfficialView = Utils.findRequiredViewAsType(source, R.id.about_official_view, "field 'mOfficialView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mQrView = null;
        activity.mVersionView = null;
        activity.mOfficialView = null;
    }
}
