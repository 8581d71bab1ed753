/*
 * Builds the tab pages' collapsing header from an inflated layout and listens to its
 * AppBarLayout's offset. Each offset change updates the collapse fraction, works out one of three
 * states, and notifies the two optional listeners. Setters recolour icons, cover or tint the
 * background, hide the header and add views at the top of the header content, all through views
 * looked up from the inflated layout.
 */
package cn.torvavel.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.coordinator.callback.OnScrollListener;
import app.ui.coordinator.callback.OnStateChangedListener;

/**
 * The tab pages' header: background layers, the search header that scrolls away and the pinned
 * tab row, all in an AppBarLayout that reports its state and offset to the host fragment.
 */
public class DailyCoordinatorLayout extends CoordinatorLayout implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * A static value written again by each instance from a dimension resource, so it holds a value
     * only after at least one of these layouts has been constructed.
     */
    public static int HEADER_BG_HEIGHT;

    public AppBarLayout appBarLayout;
    private ImageView headerBgImg;
    private View headerBgImgShade;
    private View alphaView;
    private ViewGroup headerContent;
    /**
     * Starts as IDLE, so the first EXPANDED or COLLAPSED report counts as a change.
     */
    private State state = State.IDLE;
    /**
     * 0 when fully expanded, rising to 1 when fully collapsed.
     */
    private float appBarPercent;
    private OnStateChangedListener stateChangedListener;
    private OnScrollListener offsetChangedListener;

    public DailyCoordinatorLayout(Context context) {
        this(context, null);
    }

    public DailyCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header layout is attached as a child of this view, so the lookups below find its
        // views.
        LayoutInflater.from(context).inflate(R.layout.daily_coordinator_header, this, true);
        HEADER_BG_HEIGHT = getResources().getDimensionPixelSize(R.dimen.header_bg_height);
        appBarLayout = findViewById(R.id.app_bar);
        headerBgImg = findViewById(R.id.header_bg_img);
        headerBgImgShade = findViewById(R.id.header_bg_img_shade);
        alphaView = findViewById(R.id.header_alpha_view);
        headerContent = findViewById(R.id.ll_header_content);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 down to minus the scroll range. With a range of 300, an offset of
        // -150 gives 0.5. A range of 0 is guarded against so the division cannot produce NaN.
        appBarPercent = range == 0 ? 0 : Math.abs(verticalOffset) / (float) range;
        State newState;
        // With a range of 0 the offset can only be 0, so a header that cannot scroll always
        // reports EXPANDED.
        if (verticalOffset == 0) {
            newState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= range) {
            newState = State.COLLAPSED;
        } else {
            newState = State.IDLE;
        }
        // The state listener hears only transitions, not every offset step within the same state.
        if (newState != state) {
            state = newState;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(this, state);
            }
        }
        // The offset listener is called on every change, including those that leave the state
        // unchanged.
        if (offsetChangedListener != null) {
            offsetChangedListener.onOffsetChanged(verticalOffset);
        }
    }

    public void setDailyCoordinatorChangeStateListener(OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnDailyCoordinatorOffsetChangedListener(OnScrollListener listener) {
        this.offsetChangedListener = listener;
    }

    public float getAppBarPercent() {
        return appBarPercent;
    }

    public AppBarLayout getmAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Acts on the AppBarLayout passed in, not necessarily this view's own field.
     */
    public void setExpanded(AppBarLayout appBarLayout, boolean expanded) {
        appBarLayout.setExpanded(expanded);
    }

    public ImageView getHeader_bg_img() {
        return headerBgImg;
    }

    public View getHeader_bg_img_shade() {
        return headerBgImgShade;
    }

    public View getAlphaView() {
        return alphaView;
    }

    /**
     * The white layer over the header background; 0 shows the background, 1 covers it.
     */
    public void setHeaderAlpha(float alpha) {
        alphaView.setAlpha(alpha);
    }

    public void setHeaderBgColor(float alpha, int color) {
        // The drawable is cleared first, because otherwise the image would cover the solid colour.
        headerBgImg.setImageDrawable(null);
        headerBgImg.setBackgroundColor(color);
        headerBgImg.setAlpha(alpha);
    }

    /**
     * color: 0 white icons, 1 black icons.
     */
    public void setTabMoreImg(int color) {
        ImageView tabMore = findViewById(R.id.tab_more);
        if (tabMore != null) {
            // Any value other than 0 gives black.
            tabMore.setColorFilter(color == 0 ? Color.WHITE : Color.BLACK);
        }
    }

    /**
     * navFontColor: 0 white icons, 1 black icons.
     */
    public void setHeaderIconBg(int navFontColor) {
        // The three icon views are assumed to be present in the inflated layout; each is tinted
        // the same.
        int tint = navFontColor == 0 ? Color.WHITE : Color.BLACK;
        ((ImageView) findViewById(R.id.left_view)).setColorFilter(tint);
        ((ImageView) findViewById(R.id.header_search_right_view)).setColorFilter(tint);
        ((ImageView) findViewById(R.id.scrolled_right_view)).setColorFilter(tint);
    }

    public void setHeaderVisibility(int visibility) {
        findViewById(R.id.header_view).setVisibility(visibility);
    }

    public void addTopView(View view) {
        // Index 0 places the view above any content already in the header.
        headerContent.addView(view, 0);
    }

    public void removeTopView(View view) {
        headerContent.removeView(view);
    }
}
