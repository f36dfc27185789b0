/*
 * Gives BaseDatabaseHelper the file name, version and schema of the download database, shared
 * through a lazily built singleton.
 */
package app.download2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.download2.BaseDatabaseHelper;

/**
 * 下载数据库帮助类
 */
public class DownloadDbHelper extends BaseDatabaseHelper {

    public static DownloadDbHelper instance;

    public DownloadDbHelper(Context context) {
        super(context);
    }

    /**
     * The first context passed in is kept; later calls return the same helper whatever context
     * they pass.
     */
    public static synchronized DownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbHelper(context);
        }
        return instance;
    }

    @Override
    public String getDbName() {
        return "download.db";
    }

    @Override
    public int getDbVersion() {
        return 1;
    }

    /**
     * Makes no schema change, whatever the old and new versions are.
     */
    @Override
    public void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreateTables(SQLiteDatabase db) {
        // Column names must match the DownloadDao constants and the ext and createAt names used
        // there. _id INTEGER PRIMARY KEY lets SQLite assign row ids, key carries no UNIQUE
        // constraint, and IF NOT EXISTS keeps an existing table and its data.
        String createTable = "CREATE TABLE IF NOT EXISTS Download ("
                + "_id INTEGER PRIMARY KEY,"
                + "key TEXT,"
                + "resUrl TEXT,"
                + "filePath TEXT,"
                + "fileName TEXT,"
                + "fileSize INTEGER,"
                + "haveRead INTEGER,"
                + "mimeType TEXT,"
                + "state INTEGER,"
                + "classid INTEGER,"
                + "isDelete INTEGER,"
                + "ext1 TEXT,"
                + "ext2 TEXT,"
                + "ext3 TEXT,"
                + "ext4 TEXT,"
                + "ext5 TEXT,"
                + "ext6 TEXT,"
                + "ext7 TEXT,"
                + "ext8 TEXT,"
                + "ext9 TEXT,"
                + "ext10 TEXT,"
                + "ext11 TEXT,"
                + "ext12 TEXT,"
                + "ext13 TEXT,"
                + "ext14 TEXT,"
                + "ext15 TEXT,"
                + "ext16 TEXT,"
                + "createAt INTEGER,"
                + "modifiedAt INTEGER"
                + ");";
        db.execSQL(createTable);
    }
}
