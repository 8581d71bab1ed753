/*
 * Looks up the radio group, its three buttons and the preview text by id, checks each view's type,
 * and assigns them to SetTextSizeActivity's fields. It installs no listeners; SetTextSizeActivity
 * registers its group listener itself. unbind nulls the fields and can run only once.
 */
package cn.torvavel.news.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetTextSizeActivity_ViewBinding implements Unbinder {
    private SetTextSizeActivity target;

    @UiThread
    public SetTextSizeActivity_ViewBinding(SetTextSizeActivity target) {
        // Searches from the window's decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetTextSizeActivity_ViewBinding(SetTextSizeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type.
        target.mSetFontSizeGroup = Utils.findRequiredViewAsType(source, R.id.set_font_size_group, "field 'mSetFontSizeGroup'", RadioGroup.class);
        target.mBigRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_big, "field 'mBigRadioButton'", RadioButton.class);
        target.mNormalRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_normal, "field 'mNormalRadioButton'", RadioButton.class);
        target.mSmallRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_small, "field 'mSmallRadioButton'", RadioButton.class);
        target.mSetFontSizePreview = Utils.findRequiredViewAsType(source, R.id.tv_set_font_size_preview, "field 'mSetFontSizePreview'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SetTextSizeActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSetFontSizeGroup = null;
        target.mBigRadioButton = null;
        target.mNormalRadioButton = null;
        target.mSmallRadioButton = null;
        target.mSetFontSizePreview = null;
    }
}
