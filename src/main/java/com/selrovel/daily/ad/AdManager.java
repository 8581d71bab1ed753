/*
 * Process-wide holder for the ad service and a system id, reached through getInstance. The service
 * is created on the first init call.
 */
package com.selrovel.daily.ad;

import android.app.Application;
import android.content.Context;

import com.aliyun.service.OAService;
import com.aliyun.service.impl.OAServiceImpl;

/**
 * @Description AD管理
 */
public final class AdManager {
    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * yields one instance even under concurrent first calls.
     */
    private static final class InstanceHolder {
        private static final AdManager INSTANCE = new AdManager();
    }

    /**
     * Zero means unset; AdRequestBuilder fails requests until a nonzero id is set here or on the
     * builder.
     */
    private int systemId;
    private OAService oaService;

    public static AdManager getInstance() {
        return AdManager.InstanceHolder.INSTANCE;
    }

    private AdManager() {
    }

    public OAService getOaService() {
        return oaService;
    }

    public int getSystemId() {
        return systemId;
    }

    public void init(Context context) {
        // The first call creates the service and initialises it with the application context, not
        // the context passed in; later calls do nothing.
        if (oaService == null) {
            oaService = new OAServiceImpl();
            oaService.init((Application) context.getApplicationContext());
        }
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }
}
