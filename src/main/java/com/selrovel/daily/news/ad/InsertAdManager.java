/*
 * Shows a pop-up ad for a channel once its anchor view is fully visible and the page has signalled
 * readiness. showInsertAd requests the first window ad for the slot, and a PopupController handles
 * the result. The controller reacts to three inputs: the load callback, a String event from RxBus
 * that marks the page ready, and draw callbacks from the anchor's view tree. On each, it tries to
 * show InsertAdFragment under a fixed tag, or dismisses it when the anchor is hidden and may show
 * it again later. Closing or clicking the ad records the place id in a static set, so later calls
 * for it do nothing, and the draw checks stop.
 */
package com.selrovel.daily.news.ad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.data.news.AdsChannelBean;
import cn.torvavel.news.biz.core.utils.RxBus;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.fragment.InsertAdFragment;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Desc: 弹窗广告
 */
public class InsertAdManager {
    /**
     * Place ids whose pop-up was closed or clicked. It is only added to, never cleared here.
     */
    private static Set<String> shownInsertPlaceIds = new HashSet<>();

    public static void showInsertAd(View frameView, AdsChannelBean mContent, String placeId) {

        if (mContent == null) return;

        // Checked before any view work, so an already-dismissed place exits without needing a
        // view.
        if (placeId != null && shownInsertPlaceIds.contains(placeId)) return;

        if (frameView == null) return;

        final Activity act = findActivity(frameView.getContext());

        if (act == null) return;


        List<AdsChannelBean.AdBean> insert = mContent.getWindow();
        if (insert != null && !insert.isEmpty()) {
            // Only the first window entry is requested, with its place id as the slot id.
            AdsChannelBean.AdBean bean = insert.get(0);

            AdRequestBuilder.from(act)
                    .setSlotId(String.valueOf(bean.getAdv_place_id()))
                    .setAdType(AdType.INSERT)
                    .setListener(new PopupController(frameView, placeId)).load();

        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A new controller is created per request, so its state (loaded model, ready flag, shown flag)
     * belongs to one ad load.
     */
    private static class PopupController implements AdLoadListener, Consumer<String>, ViewTreeObserver.OnDrawListener, AdActionListener {
        /**
         * The fragment tag shared by show and dismiss. A popup is shown only when no fragment
         * holds this tag, and dismissed only when the tagged fragment is this controller's own.
         */
        static final String POPUP_TAG = "ad_popup";
        /**
         * Held weakly so the controller does not keep the view alive. Every use checks get() for
         * null.
         */
        WeakReference<View> anchorView;
        /**
         * Reused by each visibility check, so onDraw does not allocate.
         */
        private Rect visibleRect = new Rect();
        private InsertAdFragment popupFragment;
        private String placeId;
        private AdModel adModel;
        /**
         * Stays false until accept receives an RxBus event; tryShowPopup refuses to show before
         * that.
         */
        private boolean pageReady;
        /**
         * Records whether this controller's popup is currently believed shown, which chooses
         * between the show and dismiss branches in checkPopup.
         */
        private boolean popup = false;
        private Runnable removeDrawListenerTask = new Runnable() {
            @Override
            public void run() {

                View view = anchorView.get();

                if (view != null) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    viewTreeObserver.removeOnDrawListener(PopupController.this);
                }

            }
        };

        public PopupController(View view, String placeId) {
            anchorView = new WeakReference<>(view);
            this.placeId = placeId;
            // Registers this object with RxBus as a String consumer, so accept runs on posted
            // events.
            RxBus.getInstance().subscribe(this);
        }

        /**
         * Nulling the model makes checkPopup and accept do nothing from now on. Removal of the
         * draw listener is handed to DensityUtils.runOnUiThread.
         */
        private void reset() {
            adModel = null;
            DensityUtils.runOnUiThread(removeDrawListenerTask);
        }

        private void checkPopup() {

            // Without a loaded ad there is nothing to show or dismiss.
            if (adModel == null) return;

            if (!popup) {
                if (tryShowPopup(adModel)) {
                    popup = true;
                }
            } else {
                if (dismissPopupIfHidden()) {
                    popup = false;
                }
            }
        }

        @Override
        public void onLoadFailed(String errorMsg, int errorCode) {

        }

        private boolean dismissPopupIfHidden() {
            if (popupFragment == null) return false;
            View view = anchorView.get();
            // Dismisses only when the anchor is not shown, or has no visible area on screen.
            if (view != null && (!view.isShown() || !view.getGlobalVisibleRect(visibleRect))) {

                FragmentActivity activity = (FragmentActivity) findActivity(view.getContext());

                if (activity.isDestroyed()) return false;

                FragmentManager manager = activity.getSupportFragmentManager();

                Fragment fragment = manager.findFragmentByTag(POPUP_TAG);

                // Compared by identity, so a fragment under the same tag from another controller
                // is left alone.
                if (fragment == popupFragment) {
                    popupFragment.dismissAllowingStateLoss();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onDraw() {
            checkPopup();
        }

        @Override
        public void onAdLoaded(AdModel adModel) {

            // Stored before trying, so later draw and readiness events can retry if this first
            // attempt fails.
            this.adModel = adModel;

            if (tryShowPopup(adModel)) {
                popup = true;
            }

            View view = anchorView.get();

            if (view != null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // From here on every frame drawn in the anchor's window calls onDraw, which calls
                // checkPopup, until reset removes the listener.
                viewTreeObserver.addOnDrawListener(this);
            }
        }

        public boolean tryShowPopup(AdModel adModel) {

            View view = anchorView.get();

            // Requires the visible width to equal the full view width. For example, a
            // 1080-pixel-wide view whose visible rect spans 0 to 1080 passes, while one clipped to
            // 200 to 1080 (880 pixels) does not.
            if (view != null && pageReady && view.isShown() && view.getGlobalVisibleRect(visibleRect) &&

                    visibleRect.right - visibleRect.left == view.getWidth()) {

                FragmentActivity activity = (FragmentActivity) findActivity(view.getContext());

                if (activity.isDestroyed()) return false;

                FragmentManager manager = activity.getSupportFragmentManager();

                Fragment fragment = manager.findFragmentByTag(POPUP_TAG);

                // Shows only if no fragment holds the tag, so at most one popup with this tag is
                // added at a time.
                if (fragment == null) {
                    popupFragment = InsertAdFragment.newInstance(adModel);
                    popupFragment.setActionListener(this);
                    popupFragment.show(manager, POPUP_TAG);
                    // The impression is reported each time a popup fragment is actually shown.
                    AdRequestBuilder.reportImpression(adModel);
                    return true;
                }

            }

            return false;
        }

        @Override
        public boolean onAdClicked(AdModel adModel) {
            // A null place id is not recorded, so it can show again on a later call.
            if (placeId != null) shownInsertPlaceIds.add(placeId);
            reset();
            return false;
        }

        @Override
        public boolean onAdClosed(AdModel adModel) {
            if (placeId != null) shownInsertPlaceIds.add(placeId);
            reset();
            return false;
        }

        @Override
        public void accept(String s) {
            // Any String delivered through RxBus marks the page ready. A popup is tried at once if
            // the ad has already loaded.
            pageReady = true;
            if (adModel != null) {
                checkPopup();
            }
        }
    }
}
