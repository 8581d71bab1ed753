/*
 * Lets the user pick one of three text scales for article pages, shows the choice on a preview
 * text, and saves it in SettingBiz. onCreate binds the views, restores the saved scale on the
 * preview and the radio buttons, and only then registers the group listener, so restoring does not
 * write the value back. Each later selection sets the preview's X and Y scale and stores the new
 * value.
 */
package cn.torvavel.news.user;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrovel.core.common.base.BaseActivity;
import com.selrovel.core.common.base.toolbar.TopBarFactory;
import com.selrovel.core.common.biz.SettingBiz;

/**
 * 设置详情页字体大小
 */

public class SetTextSizeActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.set_font_size_group)
    RadioGroup mSetFontSizeGroup;
    @BindView(R.id.set_font_size_big)
    RadioButton mBigRadioButton;
    @BindView(R.id.set_font_size_normal)
    RadioButton mNormalRadioButton;
    @BindView(R.id.set_font_size_small)
    RadioButton mSmallRadioButton;
    @BindView(R.id.tv_set_font_size_preview)
    TextView mSetFontSizePreview;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_content_set_text_size);
        unbinder = ButterKnife.bind(this);
        // Runs before the listener is set, so checking a radio button here does not call
        // onCheckedChanged.
        applySavedFontScale();
        mSetFontSizeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected View buildToolbar(ViewGroup container) {
        return TopBarFactory
                .createDefault(container, this,
                        getResources().getString(R.string.title_activity_set_text_size))
                .getView();
    }

    private void applySavedFontScale() {
        float scale = SettingBiz.get().getHtmlFontScale();
        applyFontScale(scale);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // The default of 1.0 covers the normal button and any other id; big gives 1.2 and small
        // gives 0.8.
        float type = 1.0F;
        if (id == R.id.set_font_size_big) {
            type = 1.2F;
        } else if (id != R.id.set_font_size_normal && id == R.id.set_font_size_small) {
            type = 0.8F;
        }
        // Scaling the view rather than its text size changes how the preview is drawn without
        // changing its layout size.
        mSetFontSizePreview.setScaleX(type);
        mSetFontSizePreview.setScaleY(type);
        SettingBiz.get().setHtmlFontScale(type);
    }

    private void applyFontScale(float scale) {
        mSetFontSizePreview.setScaleX(scale);
        mSetFontSizePreview.setScaleY(scale);
        // Compares the floats exactly; onCheckedChanged stores these same constants, so they
        // match. A stored scale other than 1.2, 1.0 or 0.8 still scales the preview but leaves no
        // button checked.
        if (scale == 1.2F) {
            mBigRadioButton.setChecked(true);
        } else if (scale == 1.0F) {
            mNormalRadioButton.setChecked(true);
        } else if (scale == 0.8F) {
            mSmallRadioButton.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }
}
