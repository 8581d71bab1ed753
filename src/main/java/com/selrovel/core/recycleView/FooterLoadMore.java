/*
 * Fetches the next page of a list once the footer comes into view. While the footer is attached, a
 * scroll listener on the owning RecyclerView calls loadIfShown, and each attach also posts one
 * check. loadIfShown starts a request only in TYPE_IDLE, so a single page is requested at a time.
 * loadMore switches to TYPE_LOADING and hands this object, as the LoadingCallBack, to whichever
 * source was given; onSuccess, onError and onCancel then move the state on. Since the state is a
 * single int, updateViews shows at most one of the loading, error and no-more views.
 */
package com.selrovel.core.recycleView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.network.api.ResultTypes;
import com.selrovel.core.R;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.load.LoadingCallBack;

/**
 * Load-more footer of a list. When it comes into view in the idle state it asks the LoadMoreable
 * (or LoadMoreListener) for the next page; the page goes back through onLoadMoreSuccess, where the list may set
 * TYPE_NO_MORE. A failed page shows the error line, and tapping it retries.
 */
public class FooterLoadMore<T> extends HeaderItemHolder implements LoadMoreHelper, LoadingCallBack<T>, View.OnClickListener, ResultTypes {

    /**
     * At most one of loadMoreable and loadMoreListener is non-null, because each public
     * constructor passes null for the other; loadMore and onSuccess try loadMoreable first.
     */
    protected final LoadMoreable<T> loadMoreable;
    private final LoadMoreListener<T> loadMoreListener;
    public final View rootView;
    private final View loadingView;
    private final View errorView;
    private final View noMoreView;
    /**
     * Starts in TYPE_IDLE, so the first attach that finds the footer shown starts a load.
     */
    private int state = TYPE_IDLE;
    /**
     * Set only when the parent passed in is a RecyclerView; without it no scroll listener is
     * added, and loads start only from the posted attach check, a retry tap or a direct loadMore
     * call.
     */
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loadIfShown();
        }
    };

    public FooterLoadMore(ViewGroup parent, LoadMoreable<T> loadMoreable) {
        this(parent, loadMoreable, null);
    }

    public FooterLoadMore(ViewGroup parent, LoadMoreListener<T> loadMoreListener) {
        this(parent, null, loadMoreListener);
    }

    private FooterLoadMore(ViewGroup parent, LoadMoreable<T> loadMoreable, LoadMoreListener<T> loadMoreListener) {
        super(parent, R.layout.core_footer_load_more);
        this.loadMoreable = loadMoreable;
        this.loadMoreListener = loadMoreListener;
        rootView = itemView;
        loadingView = findViewById(R.id.layout_more_loading);
        errorView = findViewById(R.id.layout_more_error);
        noMoreView = findViewById(R.id.layout_no_more);
        errorView.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding means repeated attaches never register the listener
                // twice.
                if (recyclerView != null) {
                    recyclerView.removeOnScrollListener(scrollListener);
                    recyclerView.addOnScrollListener(scrollListener);
                }
                // Posted, so the check runs on a later pass of the message loop, after the attach
                // itself has completed.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        loadIfShown();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A detached footer stops reacting to scrolls until it is attached again.
                if (recyclerView != null) {
                    recyclerView.removeOnScrollListener(scrollListener);
                }
            }
        });
        // Only a RecyclerView parent gets the scroll hook; FooterLoadMoreV2 always passes one.
        if (parent instanceof RecyclerView) {
            recyclerView = (RecyclerView) parent;
        }
        // Applies the initial TYPE_IDLE state, which hides all three views.
        updateViews();
    }

    private void loadIfShown() {
        // All three conditions are needed: idle, so nothing is in flight and the error or no-more
        // state never reloads by itself; a parent, so the footer is in the list; and isShown, so
        // it is visible.
        if (state == TYPE_IDLE && itemView.getParent() != null && itemView.isShown()) {
            loadMore();
        }
    }

    /**
     * Sets TYPE_LOADING before asking the source, so scroll callbacks that fire during the request
     * do not start another one; this method does not check the state itself.
     */
    public void loadMore() {
        setLoadState(TYPE_LOADING);
        if (loadMoreable != null) {
            loadMoreable.onLoadMore(this);
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public Class getResponseClass() {
        // Returns the runtime class of the source in use, while getDataClass returns the source's
        // interface.
        return loadMoreable != null ? loadMoreable.getClass() : loadMoreListener.getClass();
    }

    @Override
    public Class getDataClass() {
        return loadMoreable != null ? LoadMoreable.class : LoadMoreListener.class;
    }

    public int getState() {
        return state;
    }

    @Override
    public void setLoadState(int state) {
        // Also reached through LoadMoreHelper.setState, which the list uses to report TYPE_NO_MORE
        // or TYPE_ERROR; the views change at once.
        this.state = state;
        updateViews();
    }

    private void updateViews() {
        loadingView.setVisibility(state == TYPE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == TYPE_ERROR ? View.VISIBLE : View.GONE);
        noMoreView.setVisibility(state == TYPE_NO_MORE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(T data) {
        // Returns to idle before passing the data on, so a TYPE_NO_MORE set by the source inside
        // onLoadMoreSuccess is the value that stays.
        setLoadState(TYPE_IDLE);
        if (loadMoreable != null) {
            loadMoreable.onLoadMoreSuccess(data, this);
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMoreSuccess(data, this);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // The error state blocks automatic loads in loadIfShown until the error view is tapped.
        setLoadState(TYPE_ERROR);
    }

    @Override
    public void onCancel() {
        // A cancelled request returns to idle, so the next scroll or attach while the footer is
        // shown asks again.
        setLoadState(TYPE_IDLE);
    }

    @Override
    public void onClick(View v) {
        // The check keeps a tap in any state other than error from starting a load.
        if (state == TYPE_ERROR) {
            loadMore();
        }
    }
}
