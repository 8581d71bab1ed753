/*
 * Reports one impression for the bound ad the first time its view is drawn fully visible, by
 * listening to draw passes on the view's ViewTreeObserver. bindAd resets the tracker and attaches
 * the listener only for an ad not yet reported. After reporting, the listener detaches itself
 * through a task posted to the view.
 */
package com.selrovel.daily.ad.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.model.AdModel;

public class AdExposureTracker {
    private View view;
    private AdModel adModel;
    private Runnable clearTask;
    private ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
        private Rect visibleRect = new Rect();

        @Override
        public void onDraw() {
            // The visible-rect height must equal the view height, so a view clipped at the top or
            // bottom does not count; width is not checked.
            if (adModel != null
                    && view.isShown()
                    && view.getGlobalVisibleRect(visibleRect)
                    && visibleRect.bottom - visibleRect.top == view.getHeight()) {
                AdRequestBuilder.reportImpression(adModel);
                if (clearTask == null) {
                    clearTask = new Runnable() {
                        @Override
                        public void run() {
                            clearAd();
                        }
                    };
                }
                // Removal is posted because ViewTreeObserver does not allow removing an
                // OnDrawListener during onDraw. Clearing adModel at once stops repeat reports on
                // draws that happen before the task runs.
                view.post(clearTask);
                adModel = null;
            }
        }
    };

    public AdExposureTracker(View view) {

        this.view = view;
    }

    public void bindAd(AdModel adModel) {
        this.adModel = adModel;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Dropping a pending detach and the old listener first means rebinding never registers the
        // listener twice, and an old detach cannot remove the new one.
        view.removeCallbacks(clearTask);
        viewTreeObserver.removeOnDrawListener(drawListener);
        if (this.adModel != null && !adModel.isReported()) {
            viewTreeObserver.addOnDrawListener(drawListener);
        }
    }

    public void clearAd() {
        this.adModel = null;
        view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}
