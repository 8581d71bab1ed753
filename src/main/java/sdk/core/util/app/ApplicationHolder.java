/*
 * Holds one Application in a volatile static field, so every thread reads the latest value set; it
 * stays null until setApplication runs.
 */
package sdk.core.util.app;

import android.app.Application;

public final class ApplicationHolder {

    private static volatile Application application;

    private ApplicationHolder() {
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
