/*
 * Subclasses supply the name, version and table callbacks. getOpenHelper builds one
 * SQLiteOpenHelper from them on its first call and forwards onCreate and onUpgrade to those
 * callbacks. The database is only created or upgraded once getReadableDb or getWritableDb first
 * runs.
 */
package app.download2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One SQLite database, named and versioned by the subclass, which creates and upgrades its
 * tables. Opened on first use.
 */
public abstract class BaseDatabaseHelper {

    public Context context;
    public SQLiteOpenHelper openHelper;

    public BaseDatabaseHelper(Context context) {
        // Keeps the application context, not the caller's, so this helper does not hold an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public abstract String getDbName();

    public abstract int getDbVersion();

    public abstract void onCreateTables(SQLiteDatabase db);

    public abstract void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Synchronized, so two threads making a first call build only one helper.
     */
    public synchronized SQLiteOpenHelper getOpenHelper() {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(context, getDbName(), null, getDbVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    onCreateTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onUpgradeTables(db, oldVersion, newVersion);
                }
            };
        }
        return openHelper;
    }

    public SQLiteDatabase getReadableDb() {
        return getOpenHelper().getReadableDatabase();
    }

    public SQLiteDatabase getWritableDb() {
        return getOpenHelper().getWritableDatabase();
    }
}
