/*
 * Resizes an activity's content view whenever a large part of the window is covered, for example
 * by a soft keyboard. assistActivity attaches a global layout listener to the first child of
 * android.R.id.content, so it must run after the content view has been set. On each layout pass
 * where the visible window height has changed, that height is compared with the root view height.
 * A gap of more than a quarter of the root height shrinks the content to the visible area;
 * otherwise the height measured on the first pass is restored.
 */
package cn.torvavel.news.biz.core.web;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
    private boolean firstLayout = true;
    /**
     * Content height captured on the first layout pass; it is restored when the covered area
     * shrinks again.
     */
    private int initialContentHeight;
    private int statusBarHeight;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int previousVisibleHeight;
    private Activity activity;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    private WindowResizeHelper(Activity activity) {
        int resourceId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (firstLayout) {
                            initialContentHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        possiblyResizeContent();
                    }
                });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The registered listener holds a reference to the helper, which keeps it alive; no reference
     * is returned to the caller.
     */
    public static void assistActivity(Activity activity) {
        new WindowResizeHelper(activity);
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window that is left uncovered.
        return r.bottom - r.top;
    }

    private void possiblyResizeContent() {
        int visibleHeight = computeVisibleHeight();

        if (visibleHeight != previousVisibleHeight) {
            int heightDifference =
                    contentView.getRootView().getHeight() - visibleHeight;
            // Example: a root of 2000 px with 1100 px visible gives a difference of 900, which is
            // more than 500. On KitKat and later the height becomes 2000 − 900 + statusBarHeight,
            // that is 1100 plus the status bar.
            if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height =
                            contentView.getRootView().getHeight() - heightDifference
                                    + statusBarHeight;
                } else {
                    contentLayoutParams.height =
                            contentView.getRootView().getHeight() - heightDifference;
                }
            } else {
                contentLayoutParams.height = initialContentHeight;
            }
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }
}
