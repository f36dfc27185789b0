/*
 * Implements BaseRepository on top of the shared DownloadDao: queries pass straight through,
 * inserts return the new row id, and updates and deletes report true when at least one row
 * changed. updateFields turns a loosely typed map into column values for a partial update.
 */
package app.download2;

import android.content.ContentValues;
import android.content.Context;

import com.brivivia.framework.download.BaseRepository;
import app.download.DownloadTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DownloadStore extends BaseRepository {

    /**
     * Always the process-wide DownloadDao singleton, so every store shares its database helper and
     * listener.
     */
    public DownloadDao dao;

    public DownloadStore(Context context) {
        dao = DownloadDao.getInstance();
    }

    @Override
    public List<DownloadTask> queryTasks(String selection, String[] selectionArgs) {
        // No sort order is given; returns null rather than an empty list when the query fails.
        return dao.query(selection, selectionArgs, null);
    }

    @Override
    public long insertTask(DownloadTask info) {
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return dao.insert(info);
    }

    @Override
    public boolean updateTask(DownloadTask info) {
        // Matches rows by the task's own key, so the key column never changes here; all rows with
        // that key are overwritten, and false means none matched.
        return dao.updateByKey(info, info.getKey()) > 0;
    }

    /**
     * Builds ContentValues only from the recognised column names, and silently skips any other
     * key. The map values must have the exact boxed type each cast expects, or a
     * ClassCastException is thrown. For example, FILE_SIZE needs a Long, so an Integer 10 fails.
     * Returns false for a null or empty map without touching the database. If a non-empty map has
     * no recognised keys, update receives empty ContentValues.
     */
    @Override
    public boolean updateFields(HashMap<String, Object> params, String whereClause, String[] whereArgs) {
        if (params != null && params.size() > 0) {
            ContentValues values = new ContentValues();
            // createAt and _id are not among the recognised names, so neither can be changed here.
            // For example, {state: Integer 3, foo: "x"} sets only state.
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Unlike updateTask, this path can rewrite the key column, so rows matched by
                // whereClause can receive a new key.
                if (DownloadDao.KEY.equals(key)) {
                    values.put(DownloadDao.KEY, (String) params.get(key));
                } else if (DownloadDao.CLASSID.equals(key)) {
                    values.put(DownloadDao.CLASSID, (Integer) params.get(key));
                } else if (DownloadDao.FILE_NAME.equals(key)) {
                    values.put(DownloadDao.FILE_NAME, (String) params.get(key));
                } else if (DownloadDao.FILE_PATH.equals(key)) {
                    values.put(DownloadDao.FILE_PATH, (String) params.get(key));
                } else if (DownloadDao.FILE_SIZE.equals(key)) {
                    values.put(DownloadDao.FILE_SIZE, (Long) params.get(key));
                } else if (DownloadDao.RES_URL.equals(key)) {
                    values.put(DownloadDao.RES_URL, (String) params.get(key));
                } else if (DownloadDao.HAVE_READ.equals(key)) {
                    values.put(DownloadDao.HAVE_READ, (Long) params.get(key));
                } else if (DownloadDao.MIMETYPE.equals(key)) {
                    values.put(DownloadDao.MIMETYPE, (String) params.get(key));
                } else if (DownloadDao.STATE.equals(key)) {
                    values.put(DownloadDao.STATE, (Integer) params.get(key));
                } else if (DownloadDao.IS_DELETE.equals(key)) {
                    values.put(DownloadDao.IS_DELETE, (Integer) params.get(key));
                } else if ("ext1".equals(key)) {
                    values.put("ext1", (String) params.get(key));
                } else if ("ext2".equals(key)) {
                    values.put("ext2", (String) params.get(key));
                } else if ("ext3".equals(key)) {
                    values.put("ext3", (String) params.get(key));
                } else if ("ext4".equals(key)) {
                    values.put("ext4", (String) params.get(key));
                } else if ("ext5".equals(key)) {
                    values.put("ext5", (String) params.get(key));
                } else if ("ext6".equals(key)) {
                    values.put("ext6", (String) params.get(key));
                } else if ("ext7".equals(key)) {
                    values.put("ext7", (String) params.get(key));
                } else if ("ext8".equals(key)) {
                    values.put("ext8", (String) params.get(key));
                } else if ("ext9".equals(key)) {
                    values.put("ext9", (String) params.get(key));
                } else if ("ext10".equals(key)) {
                    values.put("ext10", (String) params.get(key));
                } else if ("ext11".equals(key)) {
                    values.put("ext11", (String) params.get(key));
                } else if ("ext12".equals(key)) {
                    values.put("ext12", (String) params.get(key));
                } else if ("ext13".equals(key)) {
                    values.put("ext13", (String) params.get(key));
                } else if ("ext14".equals(key)) {
                    values.put("ext14", (String) params.get(key));
                } else if ("ext15".equals(key)) {
                    values.put("ext15", (String) params.get(key));
                } else if ("ext16".equals(key)) {
                    values.put("ext16", (String) params.get(key));
                }
            }
            // dao.update notifies the DAO listener with code 17 even when no row matches; the
            // result is true only when at least one row changed.
            return dao.update(values, whereClause, whereArgs) > 0;
        }
        return false;
    }

    @Override
    public boolean deleteTask(String key) {
        // Removes every row with that key, so all duplicates go at once.
        return dao.deleteByKey(key) > 0;
    }
}
