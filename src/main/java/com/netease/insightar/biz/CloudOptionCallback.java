/*
 * Turns the outcome of the inherited authenticate call for the cloud prepare path into actions on
 * the presenter. On success it sends message 4 with the preparing listener to the presenter's
 * handler. On an authentication error or a timestamp error it posts a notifier through mainHandler
 * that reports 100001 or 100014 with the option's event id.
 */
package com.netease.insightar.biz;

import com.netease.insightar.PreviewOption;
import com.netease.insightar.biz.bizcallback.OnMethodOptionListener;
import com.netease.insightar.callback.OnPreparingListener;

class CloudOptionCallback implements OnMethodOptionListener {
    final BizFlowPresenter presenter;
    final OnPreparingListener preparingListener;
    final PreviewOption option;

    CloudOptionCallback(BizFlowPresenter presenter, OnPreparingListener preparingListener, PreviewOption option) {
        this.presenter = presenter;
        this.preparingListener = preparingListener;
        this.option = option;
    }

    @Override
    public void onMethodOption() {
        // Only the listener travels as the message object; the option is not carried in this
        // message.
        presenter.handler.obtainMessage(4, preparingListener).sendToTarget();
    }

    @Override
    public void onMethodErrorOption() {
        if (preparingListener != null) {
            presenter.mainHandler.post(new PermissionErrorNotifier(this));
        }
    }

    @Override
    public void onRequestTimestampError() {
        if (preparingListener != null) {
            presenter.mainHandler.post(new TimestampErrorNotifier(this));
        }
    }

    /**
     * Notifiers are posted only when the listener is non-null, because run dereferences it without
     * checking.
     */
    static class TimestampErrorNotifier implements Runnable {
        final CloudOptionCallback owner;

        TimestampErrorNotifier(CloudOptionCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.preparingListener.onMaterialGetError(owner.option.getEventId(), 100014);
        }
    }

    static class PermissionErrorNotifier implements Runnable {
        final CloudOptionCallback owner;

        PermissionErrorNotifier(CloudOptionCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.preparingListener.onMaterialGetError(owner.option.getEventId(), 100001);
        }
    }
}
