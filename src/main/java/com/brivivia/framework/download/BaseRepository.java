/*
 * Abstract storage of download task records: DownloadManager loads them all through
 * queryTasks(null, null) at start, then inserts, rewrites and deletes them by key.
 */
package com.brivivia.framework.download;

import app.download.DownloadTask;

import java.util.HashMap;
import java.util.List;

/**
 * Where the download engine keeps its task records (see app.download2.DownloadStore).
 */
public abstract class BaseRepository {

    public abstract List<DownloadTask> queryTasks(String selection, String[] selectionArgs);

    public abstract long insertTask(DownloadTask info);

    public abstract boolean updateTask(DownloadTask info);

    /**
     * Changes only the given column values in rows matching the where clause; used for progress
     * during a transfer.
     */
    public abstract boolean updateFields(HashMap<String, Object> params, String whereClause, String[] whereArgs);

    public abstract boolean deleteTask(String key);
}
