/*
 * Maps DownloadTask objects to rows of the SQLite table Download, reaching the database through
 * the DownloadDbHelper singleton on every call. Writes go through insert, update and delete, and
 * each of the three notifies the optional listener with a code: 16 for insert, 17 for update, 18
 * for delete. Reads go through query, which uses cursorToList to turn the cursor into fresh
 * DownloadTask objects. getInstance hands out one shared instance, built from the application
 * context.
 */
package app.download2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.download2.BaseDao;
import app.download2.DaoListener;
import app.download.DownloadTask;
import app.sdk.callback.AppContext;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao extends BaseDao<DownloadTask> {

    /**
     * Called after each write even when nothing changed; insert passes the task, while update and
     * delete pass null, so a listener learns which kind of write happened only from the code.
     */
    public DaoListener<DownloadTask> listener;
    public static DownloadDao instance;

    public DownloadDao(Context context) {
        super(context);
    }

    /**
     * Creates the shared instance on first use from AppContext's context; the method is
     * synchronized, so two first calls cannot build two instances through this path.
     */
    public synchronized static DownloadDao getInstance() {
        if (instance == null) {
            instance = new DownloadDao(AppContext.getContext());
        }
        return instance;
    }

    /***
     * id
     */
    public static final String ID  =  "_id";

    /***
     * 资源URL
     */
    public static final String RES_URL  =  "resUrl";


    /**
     * 文件下载路径
     */
    public static final String FILE_PATH  =  "filePath";

    /**
     * 文件名
     */
    public static final String FILE_NAME  =  "fileName";

    /**
     * 文件大小
     */
    public static final String FILE_SIZE  =  "fileSize";

    /**
     * MIME类型
     */
    public static final String MIMETYPE  =  "mimeType";

    /**
     * 已经读取字节数
     */
    public static final String HAVE_READ =  "haveRead";

    /***
     * 下载状态
     */
    public static final String STATE  =  "state";


    /**
     * 下载key
     */
    public static final String KEY  =  "key";


    /**
     * 下载分类id
     */
    public static final String CLASSID  =  "classid";

    /**
     * 任务删除标记位
     */
    public static final String IS_DELETE  =  "isDelete";

    /**
     * 插入数据资源
     */
    public long insert(final DownloadTask downloadInfo) {
        // Copies every column except _id and modifiedAt; _id is INTEGER PRIMARY KEY, so SQLite
        // assigns it, and modifiedAt stays null. The key is stored as given, and the schema does
        // not stop two rows sharing one key.
        ContentValues values = new ContentValues();
        values.put(RES_URL, downloadInfo.getResUrl());
        values.put(FILE_PATH, downloadInfo.getFilePath());
        values.put(FILE_NAME, downloadInfo.getFileName());
        values.put(FILE_SIZE, downloadInfo.getFileSize());
        values.put(MIMETYPE, downloadInfo.getMimeType());
        values.put(HAVE_READ, downloadInfo.getHaveRead());
        values.put(STATE, downloadInfo.getState());
        values.put(KEY, downloadInfo.getKey());
        values.put(CLASSID, downloadInfo.getClassId());
        values.put(IS_DELETE, downloadInfo.getIsDelete());

        //create time:
        values.put("createAt", downloadInfo.getTimestamps().getCreateAt());

        values.put("ext1", downloadInfo.getExt1());
        values.put("ext2", downloadInfo.getExt2());
        values.put("ext3", downloadInfo.getExt3());
        values.put("ext4", downloadInfo.getExt4());
        values.put("ext5", downloadInfo.getExt5());
        values.put("ext6", downloadInfo.getExt6());
        values.put("ext7", downloadInfo.getExt7());
        values.put("ext8", downloadInfo.getExt8());
        values.put("ext9", downloadInfo.getExt9());
        values.put("ext10", downloadInfo.getExt10());
        values.put("ext11", downloadInfo.getExt11());
        values.put("ext12", downloadInfo.getExt12());
        values.put("ext13", downloadInfo.getExt13());
        values.put("ext14", downloadInfo.getExt14());
        values.put("ext15", downloadInfo.getExt15());
        values.put("ext16", downloadInfo.getExt16());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the listener
        // below is notified in both cases.
        long id = getWritableDatabase().insert("Download",
                null, values);
        if (listener != null) {
            listener.onDataChanged(downloadInfo, 16);
        }
        return id;
    }

    public SQLiteDatabase getReadableDatabase() {
        // The first call anywhere to DownloadDbHelper.getInstance fixes the context the helper
        // uses; the context passed here matters only if this call comes first.
        return DownloadDbHelper.getInstance(getContext()).getReadableDb();
    }

    public SQLiteDatabase getWritableDatabase() {
        return DownloadDbHelper.getInstance(getContext()).getWritableDb();
    }

    public DownloadTask queryFirst(String selection, String[] selectionArgs) {
        // No sort order is given, so the first element is whichever row SQLite returns first; null
        // comes back both when no row matches and when the query fails.
        List<DownloadTask> tasks = query(selection, selectionArgs, null);
        if (tasks != null && tasks.size() > 0) {
            return tasks.get(0);
        }
        return null;
    }

    /** 标记为已删除，仅限状态为5的任务 */
    public long markDeleted(String key) {
        // Matches only rows whose state is 5 and whose key equals key; a task in any other state
        // is left alone and 0 is returned. For example, key "a" with state 3 gives 0.
        String whereClause = STATE + " = ? AND " + KEY + " = ? ";
        String[] whereArgs = new String[] { String.valueOf(5), key };
        ContentValues values = new ContentValues();
        values.put(IS_DELETE, 1);
        return update(values, whereClause, whereArgs);
    }

    public List<DownloadTask> query(String selection,
                                            String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            // A null column list selects every column, which cursorToList needs because it looks
            // each one up by name.
            cursor = getReadableDatabase().query("Download", null,
                    selection, selectionArgs, null, null, sortOrder);
            // cursorToList closes the cursor when it succeeds; the catch closes it only when an
            // exception escaped before or during that conversion, and then null is returned
            // instead of a list.
            return cursorToList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Every column named below must be present, or getColumnIndexOrThrow throws
     * IllegalArgumentException; modifiedAt is never read. Returns null only for a null cursor, and
     * an empty list when the cursor has no rows.
     */
    public static List<DownloadTask> cursorToList(Cursor cursor) {
        if (cursor != null) {
            List<DownloadTask> list = new ArrayList<DownloadTask>(
                    cursor.getCount());
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            // 游标，读取数据
            while (!cursor.isAfterLast()) {
                DownloadTask downloadInfo = new DownloadTask();
                downloadInfo.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                downloadInfo.setResUrl(cursor.getString(cursor.getColumnIndexOrThrow(RES_URL)));
                downloadInfo.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(FILE_PATH)));
                downloadInfo.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(FILE_NAME)));
                downloadInfo.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow(FILE_SIZE)));
                downloadInfo.setHaveRead(cursor.getLong(cursor.getColumnIndexOrThrow(HAVE_READ)));
                downloadInfo.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MIMETYPE)));
                downloadInfo.setState(cursor.getInt(cursor.getColumnIndexOrThrow(STATE)));

                downloadInfo.setKey(cursor.getString(cursor.getColumnIndexOrThrow(KEY)));
                downloadInfo.setClassId(cursor.getInt(cursor.getColumnIndexOrThrow(CLASSID)));
                downloadInfo.setIsDelete(cursor.getInt(cursor.getColumnIndexOrThrow(IS_DELETE)));

                // createAt goes into the task's timestamps object rather than a field of its own,
                // matching how insert reads it.
                downloadInfo.getTimestamps().setCreateAt(cursor.getLong(cursor.getColumnIndexOrThrow("createAt")));

                downloadInfo.setExt1(cursor.getString(cursor.getColumnIndexOrThrow("ext1")));
                downloadInfo.setExt2(cursor.getString(cursor.getColumnIndexOrThrow("ext2")));
                downloadInfo.setExt3(cursor.getString(cursor.getColumnIndexOrThrow("ext3")));
                downloadInfo.setExt4(cursor.getString(cursor.getColumnIndexOrThrow("ext4")));
                downloadInfo.setExt5(cursor.getString(cursor.getColumnIndexOrThrow("ext5")));
                downloadInfo.setExt6(cursor.getString(cursor.getColumnIndexOrThrow("ext6")));
                downloadInfo.setExt7(cursor.getString(cursor.getColumnIndexOrThrow("ext7")));
                downloadInfo.setExt8(cursor.getString(cursor.getColumnIndexOrThrow("ext8")));
                downloadInfo.setExt9(cursor.getString(cursor.getColumnIndexOrThrow("ext9")));
                downloadInfo.setExt10(cursor.getString(cursor.getColumnIndexOrThrow("ext10")));
                downloadInfo.setExt11(cursor.getString(cursor.getColumnIndexOrThrow("ext11")));
                downloadInfo.setExt12(cursor.getString(cursor.getColumnIndexOrThrow("ext12")));
                downloadInfo.setExt13(cursor.getString(cursor.getColumnIndexOrThrow("ext13")));
                downloadInfo.setExt14(cursor.getString(cursor.getColumnIndexOrThrow("ext14")));
                downloadInfo.setExt15(cursor.getString(cursor.getColumnIndexOrThrow("ext15")));
                downloadInfo.setExt16(cursor.getString(cursor.getColumnIndexOrThrow("ext16")));

                list.add(downloadInfo);
                cursor.moveToNext();
            }
            // The cursor is closed here, so callers must not use it after the conversion.
            cursor.close();
            return list;
        }
        return null;
    }


    /** 根据key查找对象 **/
    public DownloadTask findByKey(String key) {
        // key has no UNIQUE constraint, so when keys are duplicated the task returned is whichever
        // matching row SQLite yields first.
        return queryFirst(DownloadDao.KEY + " = ? ",
                new String[] { key });
    }


    /**
     * Overwrites every column except _id and key itself in all rows that share key; if the task's
     * own key differs from the key argument, the rows keep the old key. Returns the number of rows
     * changed.
     */
    public long updateByKey(final DownloadTask downloadInfo, String key) {
        String whereClause = DownloadDao.KEY + " = ? ";
        String[] whereArgs = new String[] { key };
        ContentValues values = new ContentValues();
        values.put(RES_URL, downloadInfo.getResUrl());
        values.put(FILE_PATH, downloadInfo.getFilePath());
        values.put(FILE_NAME, downloadInfo.getFileName());
        values.put(FILE_SIZE, downloadInfo.getFileSize());
        values.put(MIMETYPE, downloadInfo.getMimeType());
        values.put(HAVE_READ, downloadInfo.getHaveRead());
        values.put(STATE, downloadInfo.getState());
        values.put(CLASSID, downloadInfo.getClassId());
        values.put(IS_DELETE, downloadInfo.getIsDelete());
        values.put("createAt", downloadInfo.getTimestamps().getCreateAt());

        values.put("ext1", downloadInfo.getExt1());
        values.put("ext2", downloadInfo.getExt2());
        values.put("ext3", downloadInfo.getExt3());
        values.put("ext4", downloadInfo.getExt4());
        values.put("ext5", downloadInfo.getExt5());
        values.put("ext6", downloadInfo.getExt6());
        values.put("ext7", downloadInfo.getExt7());
        values.put("ext8", downloadInfo.getExt8());
        values.put("ext9", downloadInfo.getExt9());
        values.put("ext10", downloadInfo.getExt10());
        values.put("ext11", downloadInfo.getExt11());
        values.put("ext12", downloadInfo.getExt12());
        values.put("ext13", downloadInfo.getExt13());
        values.put("ext14", downloadInfo.getExt14());
        values.put("ext15", downloadInfo.getExt15());
        values.put("ext16", downloadInfo.getExt16());
        return update(values, whereClause, whereArgs);
    }

    public long update(final ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the affected row count; the listener gets code 17 with a null task even when no
        // row matched.
        long affectedRows = getWritableDatabase().update("Download", values, whereClause,
                whereArgs);
        if (listener != null) {
            listener.onDataChanged(null, 17);
        }
        return affectedRows;
    }


    public long deleteByKey(String key) {
        String whereClause = DownloadDao.KEY + " = ? ";
        String[] whereArgs = new String[] { key };
        return delete(whereClause, whereArgs);
    }


    public long deleteById(long id) {
        String whereClause = DownloadDao.ID + " = ? ";
        // The numeric id is bound as text; the INTEGER affinity of _id makes SQLite compare it as
        // a number.
        String[] whereArgs = new String[] { String.valueOf(id) };
        return delete(whereClause, whereArgs);
    }

    public long delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        // A null whereClause deletes every row; the count of deleted rows is returned, and the
        // listener gets code 18 with a null task.
        long count = db.delete("Download", whereClause,
                whereArgs);
        if (listener != null) {
            listener.onDataChanged(null, 18);
        }
        return count;
    }

}
