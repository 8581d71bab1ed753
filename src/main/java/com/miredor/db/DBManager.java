/*
 * Keeps one shared SQLite handle and greenDAO session for the app and wraps reads and writes of
 * cached content behind it: banners, news, read flags, logs, the API session, activities, local
 * comments, galleries, upvotes, subscriptions, catalogs and officers. getInstance builds the
 * singleton on its first call. That opens the database through DBOpenHelper and adds any columns
 * the DAOs declare but the tables lack; later calls reopen the handle if it was closed. Writes are
 * synchronized on the instance. Several of them set an account, category, officer or similar ID on
 * the DAO, insert, then set it back to null, so that value is shared DAO state that lives for one
 * call. Local comments are filtered by age on each read, and expired ones are purged as a side
 * effect.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.miredor.MireDorApplication;
import com.miredor.account.AccountManager;
import com.miredor.util.DateUtils;
import com.miredor.util.Logger;
import com.miredor.util.StringUtils;
import com.miredor.model.APISession;
import com.miredor.model.LogInfo;
import com.miredor.model.NetWorkLogInfo;
import com.miredor.model.UserScription;
import com.miredor.model.ZBActivity;
import com.miredor.model.ZBBanner;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBCatalogGroup;
import com.miredor.model.ZBComment;
import com.miredor.model.ZBGallery;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBNewsReadStatus;
import com.miredor.model.ZBOfficer;
import com.miredor.model.ZBUpvote;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DBManager {

    /* db name*/
    public static final String DBNAME = "zb_new.db";

    /*SQLiteDatabase*/
    private static SQLiteDatabase database;

    /**
     * Set once in the constructor and kept so getInstance can reopen the database after the handle
     * has been closed.
     */
    private static DBOpenHelper helper;
    /**
     * Created over the database opened in the constructor, and rebuilt when getInstance reopens
     * the database.
     */
    private static DaoSession daoSession;

    /**
     * DAO classes whose tables checkTables inspects at startup; each must expose a public static
     * TABLENAME field, which is read by reflection. A DAO left out of this array never gets new
     * columns added.
     */
    private Class[] daoClasses = new Class[]{
            BannerDao.class,
            ColumnDao.class,
            LogDao.class,
            NetWorkLogDao.class,
            NewsDao.class,
            NewsReadStatusDao.class,
            SessionDao.class,
            ActivityDao.class,
            GalleryDao.class,
            UpvoteDao.class,
            UserScriptionDao.class,
            CatalogDao.class,
            LocalCommentDao.class,
            ZBCatalogGroupDao.class,
            OfficerDao.class,
    };


    /**
     * Created lazily by getInstance, which is synchronized on the class, so at most one instance
     * is built.
     */
    private static volatile DBManager instance;


    private DBManager() {
        // The 5 passed as version has no effect, because DBOpenHelper always hands DB_VERSION to
        // SQLiteOpenHelper; opening can therefore run onCreate or onUpgrade.
        helper = new DBOpenHelper(MireDorApplication.getInstance(), DBNAME, null, 5);
        try {
            // Up to three attempts are made: a plain open, a retry after closing any existing
            // handle, and a final open after deleting the database file. Deleting the file drops
            // all cached data and lets onCreate build fresh tables. If the third attempt throws,
            // the exception leaves the constructor and no instance is stored.
            database = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            // database is static, so it may still hold an earlier handle; that handle is closed
            // before the retry.
            if (database != null) {
                database.close();
            }
            /*try one more time*/
            try {
                database = helper.getWritableDatabase();
            } catch (Exception e1) {
                /*delete the old database file*/
                final File dbFile = MireDorApplication.getInstance().getDatabasePath(DBNAME);
                if (dbFile.exists()) {
                    dbFile.delete();
                }
                database = helper.getWritableDatabase();
            }
        }

        // Built only after the handle is settled, since the session is bound to this database
        // object.
        daoSession = new DaoMaster(database).createSession();

        // Runs after the session exists but works on the raw handle; a failure on one table is
        // logged and does not stop the others.
        checkTables();
    }


    /**
     * Returns the singleton, reopening the database if it was closed
     *
     * @return
     */
    public static synchronized DBManager getInstance() {
        // The first call runs the constructor, which opens the database and checks the tables;
        // later calls only test whether the shared handle is still open.
        if (null == instance) {
            instance = new DBManager();
        } else {
            //check whether the database is still open
            if (!database.isOpen()) {
                // Reopens through the helper and rebuilds the daoSession over the new handle.
                database = helper.getWritableDatabase();
                daoSession = new DaoMaster(database).createSession();
            }
        }
        return instance;
    }

    /**
     * Compares each table's columns with its DAO properties and adds the missing columns, so tables from older versions keep working
     */
    private void checkTables() {
        // Each DAO class is handled in its own try block, so one broken table does not stop the
        // rest.
        for (int i = 0; i < daoClasses.length; i++) {
            Cursor cursor = null;
            try {
                final String tableFlied = "TABLENAME";

                // getField only finds public fields, so each DAO's TABLENAME must be public; it is
                // static, so get is called with null.
                Field field = daoClasses[i].getField(tableFlied);
                String tableName = (String) field.get(null);

                // A limit of "0" returns no rows but still fills in the result's column names, so
                // the current schema is read without loading any data.
                cursor = database.query(tableName, null, null, null, null, null, null, "0");
                String[] columnNames = cursor.getColumnNames();

                // Only the counts are compared, so properties from index columnNames.length onward
                // are treated as the missing columns. Example: a table with 5 columns and a DAO
                // with 7 properties gets one ALTER TABLE ... ADD COLUMN each for properties[5] and
                // properties[6].
                Property[] properties = TableUtils.getProperties(daoClasses[i]);
                // A table with as many columns as properties, or more, is left unchanged.
                if (properties.length > columnNames.length) {
                    for (int j = columnNames.length; j < properties.length; j++) {
                        final StringBuffer add = new StringBuffer();
                        add.append("ALTER TABLE ")
                                .append(tableName)
                                .append(" ADD COLUMN ")
                                .append(properties[j].columnName)
                                .append(" ")
                                .append(TableUtils.getColumnType(properties[j]));
                        // Each column gets its own statement, because SQLite's ALTER TABLE adds
                        // one column at a time.
                        database.execSQL(add.toString());
                    }
                }
            } catch (Exception e) {
                // Catches a missing TABLENAME field, a table that does not exist yet and a failed
                // ALTER; in each case that table is skipped.
                Logger.error("db->table version check", e);
            } finally {
                // Closed whether or not the check succeeded.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Clear the session cache
     */
    public void clearCache() {
        // Clears the entities the session has cached, so later loads read from the database again.
        if (daoSession != null) {
            daoSession.clear();
        }
    }


    /**
     * Delete the banners of a column
     */
    public synchronized void deleteBanners(final String columnId) {
        // Deletes exactly the rows queryBanners returns for the column, in one transaction.
        daoSession.getBannerDao().deleteInTx(queryBanners(columnId));
    }

    /**
     * Query the banners of a column
     *
     * @return
     */
    public List<ZBBanner> queryBanners(final String columnId) {
        return daoSession.getBannerDao()
                .queryBuilder()
                .where(BannerDao.Properties.COLUMN_ID.eq(columnId))
                .list();
    }

    /**
     * Save banners
     *
     * @param banners
     */
    public synchronized void saveBanners(final List<ZBBanner> banners) {
        daoSession.getBannerDao().insertOrReplaceInTx(banners);
    }

    /**
     * Delete all banners
     */
    public synchronized void deleteAllBanners() {
        daoSession.getBannerDao().deleteAll();
    }

    /**
     * Delete all log
     */
    public synchronized void deleteAllLogs() {
        daoSession.getLogDao().deleteAll();
    }


    /**
     * Delete Log
     */
    public synchronized void deleteLogs(List<LogInfo> logInfos) {
        daoSession.getLogDao().deleteInTx(logInfos);
    }

    /**
     * Query log
     *
     * @return
     */
    public List<LogInfo> queryLogs(int limit) {
        // Rows come back in ascending ID order, capped at limit, so the same list can be passed to
        // deleteLogs to remove that batch.
        return daoSession.getLogDao().queryBuilder()
                .orderCustom(LogDao.Properties.ID, " ASC ")
                .limit(limit)
                .list();
    }

    /**
     * Insert log
     *
     * @param logInfo
     */
    public synchronized void insertLog(final LogInfo logInfo) {
        daoSession.getLogDao().insert(logInfo);
    }


    /**
     * Delete network logs
     */
    public synchronized void deleteNetWorkLogs(List<NetWorkLogInfo> logInfos) {
        daoSession.getNetWorkLogDao().deleteInTx(logInfos);
    }

    /**
     * Query network logs
     *
     * @return
     */
    public List<NetWorkLogInfo> queryNetWorkLogs(int limit) {
        // Same ascending-ID batch read as queryLogs, over the network log table.
        return daoSession.getNetWorkLogDao().queryBuilder()
                .orderCustom(NetWorkLogDao.Properties.ID, " ASC ")
                .limit(limit)
                .list();
    }

    /**
     * Insert log
     *
     * @param logInfo
     */
    public synchronized void insertNetWorkLog(final NetWorkLogInfo logInfo) {
        daoSession.getNetWorkLogDao().insert(logInfo);
    }


    /**
     * Delete a news item of a category
     *
     * @param categoryId
     * @param newsId
     */
    public synchronized void deleteNewsByCategory(final String categoryId, final Long newsId) {
        // Removes only rows that match both the category and the news ID; the same news ID under
        // other categories stays.
        daoSession.getNewsDao().deleteInTx(queryNews(categoryId, newsId));
    }

    /**
     * Delete news
     *
     * @param newses
     */
    public void deleteNews(final List<ZBNews> newses) {
        daoSession.getNewsDao().deleteInTx(newses);
    }

    /**
     * Query news with content by news id across all categories
     *
     * @param newsId
     * @return
     */
    public List<ZBNews> queryNewsByNewsId(final Long newsId) {
        // Matches the news ID in any category but skips rows whose content is null or an empty
        // string; the highest order number comes first.
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.NEWS_ID.eq(newsId),
                        NewsDao.Properties.CONTENT.isNotNull(),
                        NewsDao.Properties.CONTENT.notEq(""))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * Query news
     *
     * @param categoryId
     * @return
     */
    public List<ZBNews> queryNews(final String categoryId, final Long newsId) {
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.CATEGORY_ID.eq(categoryId),
                        NewsDao.Properties.NEWS_ID.eq(newsId))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * Query columns news
     *
     * @param categoryId
     * @return
     */
    public List<ZBNews> queryNewsByCategory(final String categoryId) {
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.CATEGORY_ID.eq(categoryId))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * Query columns news before an order number
     *
     * @return
     */
    public List<ZBNews> queryNewsBefore(final String categoryId, final long orderNumber) {
        // Paging query that returns at most 20 rows of the category whose order number is strictly
        // below orderNumber, highest first. Example: with orderNumber 100, the row at 100 is
        // excluded and the next 20 lower values are returned.
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.CATEGORY_ID.eq(categoryId),
                        NewsDao.Properties.ORDER_NUMBER.lt(orderNumber))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ").limit(20)
                .list();
    }

    /**
     * Same ordering as queryNewsBefore, without a lower bound and with a caller-chosen cap.
     */
    public List<ZBNews> queryNewsLimit(final String categoryId, final int limit) {
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.CATEGORY_ID.eq(categoryId))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ").limit(limit)
                .list();
    }

    /**
     * Delete columns news
     *
     * @param categoryId
     */
    public synchronized void deleteNewsInCategory(final String categoryId) {
        // Deletes every row that queryNewsByCategory finds for the category, in one transaction.
        daoSession.getNewsDao().deleteInTx(queryNewsByCategory(categoryId));
    }

    /**
     * Delete all news
     */
    public synchronized void deleteAllNews() {
        daoSession.getNewsDao().deleteAll();
    }

    public List<ZBNews> queryNewsByAccount(final String accountId) {
        // Rows whose ACCOUNT_ID equals accountId, highest order number first.
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.ACCOUNT_ID.eq(accountId))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC")
                .list();
    }

    /**
     * Delete the account subscription column news
     *
     * @param accountId
     */
    public synchronized void deleteNewsByAccount(final String accountId) {
        daoSession.getNewsDao().deleteInTx(queryNewsByAccount(accountId));
    }

    public synchronized void replaceNewsForAccount(final List<ZBNews> news, final String accountId) {
        final NewsDao dao = daoSession.getNewsDao();
        // The account ID is DAO state that applies to the inserts that follow. It is reset to null
        // afterwards so later news writes through this shared DAO do not carry it. If the insert
        // throws, the reset does not run and the ID stays set on the DAO.
        dao.setAccountId(accountId);
        dao.insertOrReplaceInTx(news);
        dao.setAccountId(null);
    }

    /**
     * Save news under a category
     *
     * @param news
     * @param categoryId
     */
    public synchronized void replaceNewsForCategory(final List<ZBNews> news, final String categoryId) {
        final NewsDao dao = daoSession.getNewsDao();
        // Same set, insert, reset pattern, with the category ID as the DAO state.
        dao.setCategoryId(categoryId);
        dao.insertOrReplaceInTx(news);
        dao.setCategoryId(null);
    }

    public synchronized void saveNews(final ZBNews news, final String categoryId) {
        final NewsDao dao = daoSession.getNewsDao();
        dao.setCategoryId(categoryId);
        // Single-row form of replaceNewsForCategory.
        dao.insertOrReplace(news);
        dao.setCategoryId(null);
    }


    /**
     * Query News by columns and news id
     *
     * @param newses
     * @param categoryId
     * @return
     */
    public List<ZBNews> queryNewsByIds(final List<ZBNews> newses, final String categoryId) {
        List<ZBNews> result = null;
        // Null or empty input returns an empty list without querying.
        if (newses != null && !newses.isEmpty()) {
            final NewsDao dao = daoSession.getNewsDao();
            final List<Long> ids = new ArrayList<Long>();
            for (int i = 0; i < newses.size(); i++) {
                // Each item's getId() value is matched against the NEWS_ID column; items with a
                // null ID are skipped.
                final Long id = newses.get(i).getId();
                if (id != null) {
                    ids.add(id);
                }
            }
            // Only rows in the given category are returned, in no set order.
            result = dao.queryBuilder()
                    .where(NewsDao.Properties.NEWS_ID.in(ids),
                            NewsDao.Properties.CATEGORY_ID.eq(categoryId))
                    .list();
        } else {
            result = new ArrayList<ZBNews>();
        }
        return result;
    }


    /**
     * Query news via Key
     *
     * @param key
     * @return
     */
    public ZBNews loadNews(final long key) {
        // Loads by primary key; returns null when no row has that key.
        return daoSession.getNewsDao().load(key);
    }

    /**
     * Query News reading status
     *
     * @param newses news list
     * @return
     */
    public List<ZBNewsReadStatus> queryReadStatuses(final List<ZBNews> newses) {
        List<ZBNewsReadStatus> results = null;
        if (newses != null && !newses.isEmpty()) {
            final List<Long> ids = new ArrayList<Long>();
            for (int i = 0; i < newses.size(); i++) {
                // Null IDs are skipped, and the rest go to queryReadStatusByNewsIds.
                final Long id = newses.get(i).getId();
                if (id != null) {
                    ids.add(id);
                }
            }
            results = queryReadStatusByNewsIds(ids);
        } else {
            results = new ArrayList<ZBNewsReadStatus>();
        }
        return results;
    }

    /**
     * Query News reading status
     *
     * @param ids
     * @return
     */
    public List<ZBNewsReadStatus> queryReadStatusByNewsIds(final List<Long> ids) {
        List<ZBNewsReadStatus> results = new ArrayList<ZBNewsReadStatus>();
        if (ids != null && !ids.isEmpty()) {
            //Query in chunks of maxSize ids to keep the number of bound parameters small
            final int maxSize = 500;
            final NewsReadStatusDao dao = daoSession.getNewsReadStatusDao();
            // Number of chunks, rounded up. Example: 1201 IDs give ceil(1201 / 500.0) = 3 chunks
            // covering indexes 0-499, 500-999 and 1000-1200.
            final int count = (int) Math.ceil(ids.size() / (double) maxSize);
            // With 500 IDs or fewer, one query's list becomes the result. In both branches only
            // rows with IS_READ equal to 1 are returned, so unread news has no entry.
            if (count == 1) {
                results = dao.queryBuilder()
                        .where(NewsReadStatusDao.Properties.NEWS_ID.in(ids),
                                NewsReadStatusDao.Properties.IS_READ.eq(1))
                        .list();
            } else {
                List<Long> temps = new ArrayList<Long>();
                for (int sn = 0; sn < count; sn++) {
                    // temps is reused for every chunk, so it is emptied first.
                    temps.clear();
                    int start = sn * maxSize;
                    int end = start + maxSize;
                    // Cuts the last chunk off at the list size.
                    if (end >= ids.size()) {
                        end = ids.size();
                    }
                    for (int i = start; i < end; i++) {
                        temps.add(ids.get(i));
                    }
                    List<ZBNewsReadStatus> tempReadStatuses = dao
                            .queryBuilder()
                            .where(NewsReadStatusDao.Properties.NEWS_ID.in(temps),
                                    NewsReadStatusDao.Properties.IS_READ.eq(1))
                            .list();
                    if (tempReadStatuses != null) {
                        results.addAll(tempReadStatuses);
                    }
                }
            }
        }
        return results;
    }


    /**
     * Saving reading status
     *
     * @param readStatus
     */
    public synchronized void saveReadStatus(ZBNewsReadStatus readStatus) {
        // Writes one row in a transaction, replacing any existing row with the same key.
        daoSession.getNewsReadStatusDao().insertOrReplaceInTx(readStatus);
    }


    /**
     * Remove all News reading status
     */
    public synchronized void deleteAllReadStatus() {
        daoSession.getNewsReadStatusDao().deleteAll();
    }


    /**
     * Insert or update news
     */
    public synchronized void upsertNews(final ZBNews news) {
        final NewsDao dao = daoSession.getNewsDao();
        try {
            // The key chooses the path: -1 or below inserts, 0 or above updates. Example: a news
            // item with key 12 is updated, and one with key -1 is inserted.
            if (news.get_key() > -1) {
                dao.update(news);
            } else {
                dao.insert(news);
            }
        } catch (DaoException e) {
            // A failed update or insert is logged and swallowed, so the caller gets no error.
            Logger.error("db->upsertNews", e);
        }
    }


    /**
     * Query session
     */
    public APISession getSession() {
        // unique() returns null when the table is empty and throws when it holds more than one
        // row; saveSession keeps the table at one row.
        return daoSession.getSessionDao().queryBuilder().unique();
    }


    /**
     * Remove all session
     */
    public synchronized void deleteSession() {
        daoSession.getSessionDao().deleteAll();
    }


    /**
     * Save Session information
     *
     * @param session
     */
    public synchronized void saveSession(final APISession session) {
        final SessionDao dao = daoSession.getSessionDao();
        // All rows are cleared first so the table holds only this session.
        dao.deleteAll();
        dao.insert(session);
    }

    /**
     * update Session information
     *
     * @param session
     */
    public synchronized void updateSession(APISession session) {
        daoSession.getSessionDao().update(session);
    }

    /**
     * Query activities
     *
     * @param accountId
     * @return
     */
    public List<ZBActivity> queryActivities(final String accountId) {
        // A null account uses the default activity DAO; otherwise the DAO that
        // getActivityDao(accountId) returns is used. deleteActivities, saveActivities and
        // saveActivity make the same choice.
        final ActivityDao dao = accountId == null ? daoSession.getActivityDao() :
                daoSession.getActivityDao(accountId);
        return dao.queryBuilder()
                .orderCustom(ActivityDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * erase Activity
     *
     * @param accountId
     */
    public synchronized void deleteActivities(final String accountId) {
        final ActivityDao dao = accountId == null ? daoSession.getActivityDao() :
                daoSession.getActivityDao(accountId);
        dao.deleteAll();
    }

    /**
     * Save activities
     */
    public synchronized void saveActivities(final List<ZBActivity> activitys, final String accountId) {
        final ActivityDao dao = accountId == null ? daoSession.getActivityDao() :
                daoSession.getActivityDao(accountId);
        dao.insertOrReplaceInTx(activitys);
    }

    /**
     * Save an activity
     */
    public synchronized void saveActivity(final ZBActivity activity, final String accountId) {
        final ActivityDao dao = accountId == null ? daoSession.getActivityDao() :
                daoSession.getActivityDao(accountId);
        try {
            // An update that fails with DaoException is handled as a missing row and retried as an
            // insert.
            dao.update(activity);
        } catch (DaoException e) {
            dao.insert(activity);
        }
    }


    /**
     * Save a local comment for the current account
     *
     * @param comment
     */
    public synchronized void saveLocalComment(final ZBComment comment) {
        if (comment != null) {
            final LocalCommentDao dao = daoSession.getLocalCommentDao();
            // Tags the comment with the current account's ID through DAO state, so AccountManager
            // must hold an account. Unlike the other setters, the ID stays set on the DAO after
            // the insert.
            dao.setAccountId(AccountManager.getInstance().getAccount().getAccount_id());
            dao.insertOrReplace(comment);
        }
    }


    /**
     * Delete all local comments
     */
    public synchronized void deleteAllLocalComments() {
        daoSession.getLocalCommentDao().deleteAll();
    }

    /**
     * Query unpublished comment
     *
     * @param targetId
     * @param accountId
     * @return
     */
    public synchronized List<ZBComment> queryLocalComments(long targetId, String accountId) {
        // Delegates to queryValidComments, so reading also deletes expired comments. Returns null
        // when accountId is null or nothing is stored.
        return queryValidComments(targetId, accountId);
    }


    /**
     * Delete a comment
     *
     * @param comment
     */
    public synchronized void deleteLocalComment(final ZBComment comment) {
        daoSession.getLocalCommentDao().delete(comment);
    }


    /**
     * Delete expired comments
     *
     * @param accountId
     */
    public synchronized void deleteExpiredComments(final String accountId) {
        // Called only for its side effect: with a null target, every comment of the account is
        // checked and the expired ones removed; the returned list is discarded.
        queryValidComments(null, accountId);
    }


    /**
     * Remove Comments
     *
     * @param comments
     */
    public synchronized void removeLocalComments(final List<ZBComment> comments) {
        daoSession.getLocalCommentDao().deleteInTx(comments);
    }


    /**
     * Save local comments
     *
     * @param comments
     */
    private synchronized void saveLocalComments(final List<ZBComment> comments) {
        final LocalCommentDao dao = daoSession.getLocalCommentDao();
        dao.insertOrReplaceInTx(comments);
    }


    /**
     * Remove all matching comments
     *
     * @param accountId
     */
    private synchronized void removeExpiredComments(final Long targetId, final String accountId) {
        // Deletes every comment matching the account and target, expired or not;
        // queryValidComments then writes the unexpired ones back.
        final List<ZBComment> validComments = queryAllComments(targetId, accountId);
        if (validComments != null && !validComments.isEmpty()) {
            final LocalCommentDao dao = daoSession.getLocalCommentDao();
            dao.deleteInTx(validComments);
        }
    }


    /**
     * Query the local comments of an account, optionally only for one target
     *
     * @param targetId
     * @param accountId
     * @return
     */
    private synchronized List<ZBComment> queryAllComments(final Long targetId, final String accountId) {
        List<ZBComment> result = null;
        // A null account returns null rather than an empty list.
        if (accountId != null) {
            final LocalCommentDao dao = daoSession.getLocalCommentDao();
            // A null target selects all of the account's comments, otherwise only that target's;
            // both are sorted by descending order number.
            result = targetId == null ? dao.queryBuilder()
                    .where(LocalCommentDao.Properties.ACCOUNT_ID.eq(accountId))
                    .orderCustom(LocalCommentDao.Properties.ORDER_NUMBER, " DESC ")
                    .list() :
                    dao.queryBuilder()
                            .where(LocalCommentDao.Properties.ACCOUNT_ID.eq(accountId),
                                    LocalCommentDao.Properties.TARGET_ID.eq(targetId))
                            .orderCustom(LocalCommentDao.Properties.ORDER_NUMBER, " DESC ")
                            .list();
        }
        return result;
    }

    /**
     * Query the comments that have not expired; expired ones are removed
     *
     * @param targetId
     * @param accountId
     * @return
     */
    private synchronized List<ZBComment> queryValidComments(final Long targetId, final String accountId) {
        final List<ZBComment> comments = queryAllComments(targetId, accountId);
        List<ZBComment> result = null;
        if (comments != null && !comments.isEmpty()) {
            // result stays null when nothing is stored, and becomes an empty list when every
            // comment has expired.
            result = new ArrayList<ZBComment>();
            boolean needToRemoveExpired = false;
            for (final ZBComment comment : comments) {
                // Each comment's creation time is checked against the current time by
                // DateUtils.isWithinRange; a comment outside that range counts as expired.
                final long now = System.currentTimeMillis();
                if (DateUtils.isWithinRange(now, comment.getCreated_at())) {
                    result.add(comment);
                } else {
                    needToRemoveExpired = true;
                }
            }
            // Runs only if at least one comment expired. It deletes all matching rows and
            // reinserts the kept ones, which leaves just the unexpired comments stored. Example:
            // three comments with one expired lead to three deletes and two reinserts.
            if (needToRemoveExpired) {
                removeExpiredComments(targetId, accountId);
                if (!result.isEmpty()) {
                    saveLocalComments(result);
                }
            }
        }
        return result;
    }


    /**
     * Delete all galleries
     */
    public synchronized void deleteAllGalleries() {
        daoSession.getGalleryDao().deleteAll();
    }


    /**
     * Save the gallery
     *
     * @param gallery
     */
    public synchronized void saveGallery(final ZBGallery gallery) {
        // Single-entity insert or replace in one transaction.
        daoSession.getGalleryDao().insertOrReplaceInTx(gallery);
    }


    /**
     * Update insert gallery
     *
     * @param gallery
     */
    public synchronized void upsertGallery(final ZBGallery gallery) {
        final GalleryDao dao = daoSession.getGalleryDao();
        try {
            // Same update-then-insert fallback as saveActivity.
            dao.update(gallery);
        } catch (DaoException e) {
            dao.insert(gallery);
        }
    }


    /**
     * Query gallery
     *
     * @param key
     * @return
     */
    public ZBGallery loadGallery(long key) {
        return daoSession.getGalleryDao().load(key);
    }


    /**
     * Query upvote
     *
     * @param accountId
     * @param upvoteId
     * @param type
     * @return
     */
    public ZBUpvote queryUpvote(final String accountId, final String upvoteId, final int type) {
        final UpvoteDao dao = daoSession.getUpvoteDao();
        // With a null or empty account the account filter is dropped, so an upvote by any account
        // can match; otherwise the account, ID and type must all match.
        final List<ZBUpvote> data = StringUtils.isNotEmpty(accountId) ? dao.queryBuilder()
                .where(UpvoteDao.Properties.UPVOTE_ACCOUNT_ID.eq(accountId),
                        UpvoteDao.Properties.UPVOTE_ID.eq(upvoteId),
                        UpvoteDao.Properties.UPVOTE_TYPE.eq(type))
                .list() : dao.queryBuilder()
                .where(UpvoteDao.Properties.UPVOTE_ID.eq(upvoteId),
                        UpvoteDao.Properties.UPVOTE_TYPE.eq(type))
                .list();
        // Returns the first match, or null when there is none.
        return data != null && !data.isEmpty() ? data.get(0) : null;
    }

    /**
     * Save upvote
     *
     * @param upvote
     */
    public synchronized void saveUpvote(ZBUpvote upvote) {
        daoSession.getUpvoteDao().insertOrReplace(upvote);
    }

    /**
     * Delete all user subscriptions
     */
    public synchronized void deleteAllUserScriptions() {
        daoSession.getUserScriptionDao().deleteAll();
    }

    /**
     * Delete user subscriptions
     *
     * @param parentUid
     * @param type
     */
    public synchronized void deleteUserScriptions(final Long parentUid, final String type) {
        // Removes exactly the rows queryUserScriptions returns for this parent and type.
        daoSession.getUserScriptionDao().deleteInTx(queryUserScriptions(parentUid, type));
    }


    /**
     * Query user subscriptions
     *
     * @param type
     * @return
     */
    public List<UserScription> queryUserScriptions(final Long parentUid, final String type) {
        // Sorted by ascending sequence.
        return daoSession.getUserScriptionDao().queryBuilder()
                .where(UserScriptionDao.Properties.PARENT_UID.eq(parentUid),
                        UserScriptionDao.Properties.Scription_Type.eq(type))
                .orderAsc(UserScriptionDao.Properties.Scription_Seq)
                .list();
    }

    /**
     * Save user subscriptions
     */
    public synchronized void saveUserScriptions(List<UserScription> data,
                                                final Long parentUid,
                                                final String type,
                                                final int index) {
        final UserScriptionDao dao = daoSession.getUserScriptionDao();
        // Type and parent UID are DAO state for this insert only and are cleared afterwards.
        dao.setType(type);
        dao.setParentUid(parentUid);
        dao.insertOrReplaceInTx(data);
        dao.setType(null);
        dao.setParentUid(null);
    }

    /**
     * Replace the catalogs of an account
     */
    public synchronized void saveCatalogs(final List<ZBCatalog> catalogs, final String accountId) {
        // Replaces rather than merges: the account's old catalogs are deleted first, then the new
        // list is inserted with the account ID set on the DAO. An empty list leaves the account
        // with no catalogs.
        deleteCatalogs(accountId);
        final CatalogDao dao = daoSession.getCatalogDao();
        dao.setAccountId(accountId);
        dao.insertOrReplaceInTx(catalogs);
        dao.setAccountId(null);
    }

    /**
     * Replace the catalog groups of an account
     */
    public synchronized void saveCatalogGroups(final List<ZBCatalogGroup> catalogGroups, final String accountId) {
        // Same delete-then-insert replacement, for catalog groups.
        deleteCatalogGroups(accountId);
        final ZBCatalogGroupDao dao = daoSession.getZBCatalogGroupDao();
        dao.setAccountId(accountId);
        dao.insertOrReplaceInTx(catalogGroups);
        dao.setAccountId(null);
    }

    /**
     * Delete the catalog groups of an account
     */
    public synchronized void deleteCatalogGroups(final String accountId) {
        daoSession.getZBCatalogGroupDao().deleteInTx(queryCatalogGroups(accountId));
    }

    /**
     * Query the catalog groups of an account
     *
     * @return
     */
    public List<ZBCatalogGroup> queryCatalogGroups(String accountId) {
        // Sorted by Num ascending.
        return daoSession.getZBCatalogGroupDao().queryBuilder()
                .where(ZBCatalogGroupDao.Properties.Account_ID.eq(accountId))
                .orderCustom(ZBCatalogGroupDao.Properties.Num, "ASC")
                .list();
    }


    /**
     * Save Catalogue
     */
    public synchronized void saveCatalog(final ZBCatalog catalog, final String accountId) {
        final CatalogDao dao = daoSession.getCatalogDao();
        dao.setAccountId(accountId);
        dao.insertOrReplaceInTx(catalog);
        dao.setAccountId(null);
    }

    /**
     * Delete the catalogs of an account
     *
     * @param accountId
     */
    public synchronized void deleteCatalogs(final String accountId) {
        final List<ZBCatalog> newses = queryCatalogs(accountId);
        final CatalogDao dao = daoSession.getCatalogDao();
        dao.deleteInTx(newses);
    }


    public synchronized void deleteAllCatalogs() {
        final CatalogDao dao = daoSession.getCatalogDao();
        dao.deleteAll();
    }


    /**
     * Delete the catalogs of an account with the given cid
     *
     * @param userId
     * @param cid
     */
    public synchronized void deleteCatalogsByCid(final String userId, final Long cid) {
        // Deletes only rows that match both the cid and the account.
        final List<ZBCatalog> newses = queryCatalogsByCid(userId, cid);
        final CatalogDao dao = daoSession.getCatalogDao();
        dao.deleteInTx(newses);
    }


    /**
     * Query Catalogue
     *
     * @return
     */
    public List<ZBCatalog> queryCatalogsByCid(final String userId, final Long cid) {
        final CatalogDao dao = daoSession.getCatalogDao();
        return dao.queryBuilder()
                .where(CatalogDao.Properties.CID.eq(cid), CatalogDao.Properties.Account_ID.eq(userId))
                .list();
    }


    /**
     * Query Catalogue
     *
     * @return
     */
    public List<ZBCatalog> queryCatalogs(final String userId) {
        final CatalogDao dao = daoSession.getCatalogDao();
        return dao.queryBuilder()
                .where(CatalogDao.Properties.Account_ID.eq(userId))
                .orderCustom(CatalogDao.Properties.Order_Number, "DESC")
                .list();
    }

    /**
     * Query Catalogue
     *
     * @param userId
     * @param recommend
     * @return
     */
    public List<ZBCatalog> queryRecommendedCatalogs(final String userId, final int recommend) {
        final CatalogDao dao = daoSession.getCatalogDao();
        // Keeps only the account's catalogs whose Recommended value equals recommend, highest
        // order number first.
        return dao.queryBuilder()
                .where(CatalogDao.Properties.Account_ID.eq(userId), CatalogDao.Properties.Recommended.eq(recommend))
                .orderCustom(CatalogDao.Properties.Order_Number, "DESC")
                .list();
    }


    /**
     * Update or insert a catalog
     */
    public synchronized void upsertCatalog(final ZBCatalog catalog, final String accountId) {
        final CatalogDao dao = daoSession.getCatalogDao();
        // The account ID is set before the update so it applies to whichever path runs; an update
        // failing with DaoException falls back to an insert.
        dao.setAccountId(accountId);
        try {
            dao.update(catalog);
        } catch (DaoException e) {
            dao.insert(catalog);
        }
        dao.setAccountId(null);
    }

    /**
     * update Catalogue
     *
     * @param list
     * @param accountId
     */
    public synchronized void updateCatalogs(List<ZBCatalog> list, final String accountId) {
        final CatalogDao dao = daoSession.getCatalogDao();
        dao.setAccountId(accountId);
        // Updates each catalog by its key, all in one transaction.
        dao.updateInTx(list);
        dao.setAccountId(null);
    }


    /**
     * Query Officer
     *
     * @return
     */
    public List<ZBOfficer> queryOfficers() {
        final OfficerDao dao = daoSession.getOfficerDao();
        // Sorted by officer order number, ascending.
        return dao.queryBuilder()
                .orderCustom(OfficerDao.Properties.Officer_ORDER_NUMBER, " ASC ")
                .list();
    }

    /**
     * Delete allOfficer
     */
    public synchronized void deleteAllOfficers() {
        final OfficerDao dao = daoSession.getOfficerDao();
        dao.deleteAll();
    }

    /**
     * save allOfficer
     */

    public synchronized void saveOfficers(final List<ZBOfficer> officers, final Long olderId) {
        final OfficerDao dao = daoSession.getOfficerDao();
        // olderId is DAO state for this insert only and is cleared afterwards.
        dao.setOlderId(olderId);
        dao.insertOrReplaceInTx(officers);
        dao.setOlderId(null);
    }


    /**
     * Delete all officer news
     */
    public synchronized void deleteOfficerNews() {
        // Removes every news row whose OFFICER_ID is not null, in any category.
        daoSession.getNewsDao().deleteInTx(queryAllOfficerNews());
    }

    /**
     * Query news by news id, or null when officerId is null
     *
     * @param newsId
     * @param officerId
     * @return
     */
    public List<ZBNews> queryNewsByOfficer(final Long newsId, final Long officerId) {
        // officerId only guards the call: null returns null, and otherwise rows are matched by
        // news ID alone.
        return officerId == null ? null : daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.NEWS_ID.eq(newsId))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * Query columns news
     *
     * @param officerId
     * @return
     */
    public List<ZBNews> queryOfficerNews(final Long officerId) {
        // A null officerId returns null, not an empty list.
        return officerId == null ? null : daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.OFFICER_ID.eq(officerId))
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * Query all|Officer| news
     *
     * @return
     */
    public List<ZBNews> queryAllOfficerNews() {
        return daoSession.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.OFFICER_ID.isNotNull())
                .orderCustom(NewsDao.Properties.ORDER_NUMBER, " DESC ")
                .list();
    }

    /**
     * Save officer news
     *
     * @param newses
     * @param officerId
     */
    public synchronized void saveOfficerNews(final List<ZBNews> newses, final Long officerId) {
        final NewsDao dao = daoSession.getNewsDao();
        // Same set, insert, reset pattern, with the officer ID.
        dao.setOfficerId(officerId);
        dao.insertOrReplaceInTx(newses);
        dao.setOfficerId(null);
    }

    public void clearAllData() {
        // Each delete takes the lock on its own, so other writes can run between steps. The null
        // account clears only the default activity DAO, and upvotes, columns and catalog groups
        // are not cleared here.
        deleteActivities(null);
        deleteAllBanners();
        deleteAllCatalogs();
        deleteAllGalleries();
        deleteAllLogs();
        deleteAllNews();
        deleteAllReadStatus();
        deleteAllOfficers();
        deleteSession();
        deleteAllUserScriptions();
        deleteAllLocalComments();
    }

}
