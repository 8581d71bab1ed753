package app.db;

/**
 * The monitor that DAO singletons are built under; init builds the DaoManager session under it.
 */
public final class DatabaseLock {

    private DatabaseLock() {
    }

    public static void init() {
        synchronized (DatabaseLock.class) {
            DaoManager.getInstance().getDaoSession();
        }
    }
}
