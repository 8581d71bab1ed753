/*
 * Installs a process-wide default uncaught-exception handler. It drops a TimeoutException thrown
 * on the thread named FinalizerWatchdogDaemon and passes other exceptions on to the handler that
 * was the default before it.
 */
package lib.compat;

import java.util.concurrent.TimeoutException;

public final class CrashGuard {

    /**
     * 注册捕获FinalizerWatchdogDaemon的异常
     */
    public static void install() {
        new ExceptionFilter();
    }

    /**
     * 异常过滤器器,跳过FinalizerWatchdogDaemon的一些无关紧要异常
     */
    final static class ExceptionFilter implements Thread.UncaughtExceptionHandler {
        Thread.UncaughtExceptionHandler previousHandler;

        public ExceptionFilter() {
            // Skipping when an ExceptionFilter is already the default means repeated install()
            // calls neither chain filters nor overwrite the first saved handler.
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionFilter)) {
                previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
            }
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            boolean watchdogTimeout = "FinalizerWatchdogDaemon".equals(thread.getName()) &&
                    ex instanceof TimeoutException;

            if (!watchdogTimeout) {
                // Other exceptions reach the saved handler only if it is non-null and is not the
                // current default; otherwise they are dropped as well.
                if (previousHandler != Thread.getDefaultUncaughtExceptionHandler()
                        && previousHandler != null) {
                    previousHandler.uncaughtException(thread, ex);
                }
            }
        }
    }
}
