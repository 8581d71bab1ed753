/*
 * Extends DailyCoordinatorLayout with a sign area in the app bar. On construction it swaps
 * app_bar's behavior for a FindDailyCoordinatorBehavior and watches app_bar for width changes.
 * Each setter that changes the sign text, its icon or the container's visibility runs the width
 * check again. That check either caps the text or lets it wrap content, and records the outcome in
 * signTextTruncated. The behavior reads this flag while scrolling, and its first read fixes the
 * horizontal shift, so the flag should be current before scrolling begins.
 */
package cn.torvavel.android.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.android.widget.R;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;

public class FindDailyCoordinatorLayout extends DailyCoordinatorLayout{

    /**
     * Read by FindDailyCoordinatorBehavior and written only by updateSignTextWidth.
     */
    public boolean signTextTruncated;
    private FindDailyCoordinatorBehavior behavior;

    public FindDailyCoordinatorLayout(Context context) {
        this(context, null);
    }

    public FindDailyCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindDailyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Relies on the views with these ids already being children once the super constructor
        // returns.
        View tabView = findViewById(R.id.tab_container);
        ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = DensityUtils.dp2px(0);
        View appBarLayout = findViewById(R.id.app_bar);
        // The behavior is replaced only when app_bar's params are CoordinatorLayout params, and it
        // is built from this layout's attrs.
        if (appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) findViewById(R.id.app_bar).getLayoutParams();
            behavior = new FindDailyCoordinatorBehavior(context, attrs);
            layoutParams.setBehavior(behavior);
        }
        // The app bar has no width before it is laid out, so the sign text is sized again then.
        appBarLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a width change triggers the check; moves or height changes do not.
            if (right - left != oldRight - oldLeft) {
                updateSignTextWidth();
                // The width was changed in place on the params, so a layout request makes it
                // apply.
                findViewById(R.id.header_sign_text).requestLayout();
            }
        });
    }

    /**
     * Caps the sign text so text, icon and padding fit in 45% of the app bar width. For example,
     * width 1000, padding 16 and icon 48 give 450 - 64 = 386. The flag drives the behavior's
     * shrinking. Before app_bar is measured its width is 0, so any text counts as truncated until
     * app_bar's layout gives it a width and this runs again.
     */
    private void updateSignTextWidth() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        TextView signText = (TextView) findViewById(R.id.header_sign_text);
        // Measures the whole text with the view's own paint, whatever width the view currently
        // has.
        float textWidth = signText.getPaint().measureText(signText.getText().toString());

        ImageView imageView = (ImageView) findViewById(R.id.header_sign_icon);
        int imgWidth = 0;
        if(imageView.getVisibility() == VISIBLE) {
            // The icon counts only when VISIBLE, as its params width plus a dp2px(4) gap.
            imgWidth = imageView.getLayoutParams().width +
                    DensityUtils.dp2px(4);
        }

        int paddingWidth = DensityUtils.dp2px(8);

        if((textWidth + imgWidth + paddingWidth)
                > appBarLayout.getMeasuredWidth() * 0.45F) {
            float mSignTextWidth = appBarLayout.getMeasuredWidth() * 0.45F -
                    paddingWidth - imgWidth;
            signText.getLayoutParams().width = (int) mSignTextWidth;
            signTextTruncated = true;
        } else {
            // The text fits, so it goes back to wrap content and the flag clears.
            signText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            signTextTruncated = false;
        }
    }

    public ImageView getSignIconView() {
        return (ImageView) findViewById(R.id.header_sign_icon);
    }

    public void setSignIconVisibility(int visibility) {
        findViewById(R.id.header_sign_icon).setVisibility(visibility);
        // Showing or hiding the icon changes the room left for the text, so the check runs again.
        updateSignTextWidth();
    }

    public void setSignText(String text) {
        ((TextView) findViewById(R.id.header_sign_text)).setText(text);
        // The new text is measured at once, so the cap and flag are current for the behavior.
        updateSignTextWidth();
    }

    public void setSignVisibility(int visibility) {
        findViewById(R.id.header_sign_container).setVisibility(visibility);
        // Hiding keeps the last width and flag; only showing runs the check again.
        if(visibility == View.VISIBLE) {
            updateSignTextWidth();
        }
    }
}
