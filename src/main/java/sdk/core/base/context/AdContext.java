package sdk.core.base.context;

import android.app.Application;

import app.context.SdkContext;
import sdk.core.util.app.ApplicationHolder;

/**
 * The ad SDK's shared context: init hands the application to ApplicationHolder and to the SDK's
 * request context (device info for the bid request).
 */
public final class AdContext {

    private static final AdContext INSTANCE = new AdContext();

    private AdContext() {
    }

    public static AdContext getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ApplicationHolder.setApplication(application);
        SdkContext.getInstance().init(application);
    }
}
