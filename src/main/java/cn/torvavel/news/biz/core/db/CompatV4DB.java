/*
 * Runs a one-time cleanup of an older database file. On the first call it reads a session id from
 * the old t_session table and passes it to UserSessionManager, then drops every table in that file
 * on a new thread. A static flag and a ConfigStore boolean both guard the work, so later calls, in
 * this process or after a restart, do nothing. The nested open helper has empty create and upgrade
 * hooks and serves only to open the file.
 */
package cn.torvavel.news.biz.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.UserSessionManager;

import com.selrovel.core.config.ConfigStore;

/**
 * v4数据库兼容模块
 */
@Deprecated
public class CompatV4DB {

    private static final String SP_KEY = "already_clean_up_v4";
    private static boolean already;

    //数据清理
    public static void dataCleanUp(Context context) {
        if (!already && !ConfigStore.get().getBoolean(SP_KEY, false)) {
            ConfigStore config = ConfigStore.get();
            // Both guards are set before any database work, so a crash partway through is not
            // retried on the next call.
            already = true;
            config.put(SP_KEY, true).commit();
            //查询会话ID
            SQLiteDatabase database = new DBOpenHelper(context).getWritableDatabase();
            // The session read runs synchronously before the thread starts, so t_session still
            // exists when it is queried. The database is closed on the worker thread only after
            // all drops finish.
            querySessionID(database);
            //删除所有数据表
            new Thread(new Runnable() {
                @Override
                public void run() {
                    dropAllTable(database);
                    database.close();
                }
            }).start();
        }
    }

    //删除所有数据表
    private static void dropAllTable(SQLiteDatabase db) {
        // Lists every table name from sqlite_master. A failed DROP is printed and the loop moves
        // on to the next table.
        Cursor cursor = db.rawQuery("SELECT name from sqlite_master where type='table';", null);
        while (cursor.moveToNext()) {
            String tableName = cursor.getString(0);
            if (!TextUtils.isEmpty(tableName)) {
                try {
                    db.execSQL("DROP TABLE " + tableName);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
    }

    //判断表格是否存在
    private static boolean ifTableExists(SQLiteDatabase db, String table) {
        boolean result = false;
        // Counts the tables with the given name, and any count above zero yields true.
        String sql = String.format("select count(*) as c from sqlite_master where type ='table' and name ='%s';", table);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            if (count > 0) result = true;
        }
        cursor.close();
        return result;
    }

    //查询会话ID
    private static void querySessionID(SQLiteDatabase db) {
        try {
            if (ifTableExists(db, "t_session")) {
                // Only the first row is read, and column index 1 is session_id. Any exception in
                // the lookup is printed and ignored.
                Cursor cursor = db.rawQuery("SELECT _id, session_id, account_id, device_id FROM t_session", null);
                if (cursor.moveToNext()) {
                    String sessionId = cursor.getString(1);
                    if (!TextUtils.isEmpty(sessionId))
                        UserSessionManager.getInstance().setLocation(sessionId);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //v4版本数据库的帮助类
    private static class DBOpenHelper extends SQLiteOpenHelper {

        static final String NAME = "zb_new.db";
        /**
         * Evaluates to 40000. It is passed to SQLiteOpenHelper as the schema version, whose hooks
         * here do nothing.
         */
        static final int VERSION = 125 * 320;

        public DBOpenHelper(Context context) {
            super(context, NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
