/*
 * Acts on the result of authenticating a local-resource prepare request. On success it builds the
 * resources JSON from the option's local path, stores it under local_resources_json_path_<event>
 * and posts onMaterialPrepared; an empty result posts 100008 instead. Authentication errors post
 * 100001 and timestamp errors post 100014. Every notifier is posted through the presenter's
 * mainHandler, and only when the listener is non-null.
 */
package com.netease.insightar.biz;

import android.text.TextUtils;

import com.netease.insightar.PreviewOption;
import com.netease.insightar.biz.bizcallback.OnMethodOptionListener;
import com.netease.insightar.callback.OnPreparingListener;
import com.netease.insightar.utils.NPreferences;

class LocalOptionCallback implements OnMethodOptionListener {
    final PreviewOption option;
    final BizFlowPresenter presenter;

    final OnPreparingListener preparingListener;

    LocalOptionCallback(BizFlowPresenter presenter, PreviewOption option, OnPreparingListener preparingListener) {
        this.presenter = presenter;
        this.option = option;
        this.preparingListener = preparingListener;
    }

    @Override
    public void onMethodOption() {
        // A null result from buildResourcesJson, for a missing or empty folder, counts as empty
        // here.
        String localResourceJson = presenter.buildResourcesJson(option.getLocalResourcePath());
        if (TextUtils.isEmpty(localResourceJson)) {
            if (preparingListener != null) {
                presenter.mainHandler.post(new NoResourceNotifier(this));
            }
            return;
        }
        // Stored before the prepared notifier is posted, so the key is set by the time the
        // listener runs.
        NPreferences.getInstance().putSettingItem("local_resources_json_path_" + option.getEventId(), localResourceJson);
        if (preparingListener != null) {
            presenter.mainHandler.post(new PreparedNotifier(this));
        }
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
     * The notifiers read the listener and event id from their owner when they run; each is posted
     * only after a non-null check on the listener.
     */
    static class PermissionErrorNotifier implements Runnable {
        final LocalOptionCallback owner;

        PermissionErrorNotifier(LocalOptionCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.preparingListener.onMaterialGetError(owner.option.getEventId(), 100001);
        }
    }

    static class PreparedNotifier implements Runnable {
        final LocalOptionCallback owner;

        PreparedNotifier(LocalOptionCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.preparingListener.onMaterialPrepared(owner.option.getEventId());
        }
    }

    static class NoResourceNotifier implements Runnable {
        final LocalOptionCallback owner;

        NoResourceNotifier(LocalOptionCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.preparingListener.onMaterialGetError(owner.option.getEventId(), 100008);
        }
    }

    static class TimestampErrorNotifier implements Runnable {
        final LocalOptionCallback owner;

        TimestampErrorNotifier(LocalOptionCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.preparingListener.onMaterialGetError(owner.option.getEventId(), 100014);
        }
    }
}
