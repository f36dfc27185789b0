/*
 * Holds every known task in tasks, queues new and resumed ones in waiting, and lets startNext hand
 * them to Worker runnables on a thread pool until maxThreads run at once. A Worker requests the
 * URL starting from the length of the file on disk, writes the body into the file, and reports
 * through finish, which records the outcome, notifies and starts the next waiting task. The maps
 * and the queue are guarded by the manager's own lock, while listener callbacks are made after
 * that lock is released. Each state change is saved to the store and sent to the global listeners
 * and to the one listener given with the task.
 */
package com.brivivia.framework.download;

import android.text.TextUtils;

import app.download.DownloadFileInfo;
import app.download.DownloadListener;
import app.download.DownloadTask;
import app.download2.DownloadDao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download engine of the download service: fetches each task's URL over HTTP into its file,
 * at most maxThreads at a time while the rest wait, resumes a stopped task from the bytes already
 * on disk (a Range request), keeps every task's record in the store and tells its listeners
 * each state (see DownloadTask) and failure.
 */
public class DownloadManager {

    public static final String TAG = "DownloadManager";

    /**
     * The constructor treats every state below STATE_PAUSED as unfinished, so waiting, connecting
     * and downloading must keep the lowest values.
     */
    public static final int STATE_WAITING = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_DELETED = 6;

    /** The server answered with an error status. */
    public static final int ERROR_HTTP = 11;
    /** The connection failed or ended before the whole file came. */
    public static final int ERROR_NETWORK = 12;
    /** The file could not be opened for writing. */
    public static final int ERROR_FILE = 14;

    /**
     * Told how many tasks run and wait whenever either count may have changed.
     */
    public interface DownloadEventListener {
        void onStateChanged(int runCount, int waitCount, int iconResId);
    }

    public BaseRepository store;
    public Logger logger;
    public DownloadConfig config;
    public DownloadEventListener eventListener;
    public int maxThreads = 3;
    /**
     * The timeouts bound how long a worker can block; a timeout surfaces as an IOException and
     * ends the transfer with ERROR_NETWORK.
     */
    public OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * A cached pool adds threads as needed; the limit on concurrent downloads comes from
     * startNext, not from the pool.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Every known task by key, in insertion order, which is the order getAllTasks returns.
     */
    public final LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    /**
     * FIFO queue of tasks waiting for a free slot; enqueueFile refuses a task already here or in
     * running, and startNext removes a task before running it.
     */
    public final LinkedList<DownloadTask> waiting = new LinkedList<>();
    /**
     * Workers keyed by task key; an entry exists from startNext until that worker's finish.
     */
    public final HashMap<String, Worker> running = new HashMap<>();
    // the listener given with a task, kept until the task completes, fails or is deleted
    public final HashMap<String, DownloadListener> taskListeners = new HashMap<>();
    /**
     * Copy-on-write, so notifications can iterate it outside the lock while clients add or remove
     * listeners.
     */
    public final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Loads the stored tasks; those the last process left queued or running count as paused.
     */
    public DownloadManager(BaseRepository store, Logger logger) {
        this.store = store;
        this.logger = logger;
        List<DownloadTask> saved = store.queryTasks(null, null);
        if (saved != null) {
            for (DownloadTask task : saved) {
                // Records without a key cannot be looked up by key, so they are not loaded.
                if (TextUtils.isEmpty(task.getKey())) {
                    continue;
                }
                // No worker survives the process, so a stored waiting, connecting or downloading
                // task becomes paused; it is not requeued and waits for enqueueFile.
                if (task.getState() < STATE_PAUSED) {
                    task.setState(STATE_PAUSED);
                }
                tasks.put(task.getKey(), task);
            }
        }
    }

    public void setEventListener(DownloadEventListener listener) {
        eventListener = listener;
    }

    public void setConfig(DownloadConfig downloadConfig) {
        config = downloadConfig;
        // The config's limit replaces the current one but starts no waiting task; the next enqueue
        // or finish does that.
        maxThreads = downloadConfig.getMaxTasks();
    }

    public void setMaxThreads(int maxTheads) {
        synchronized (this) {
            maxThreads = maxTheads;
        }
        // Raising the limit starts waiting tasks at once; lowering it stops no running worker and
        // only holds back new starts.
        startNext();
    }

    /**
     * Downloads a URL to a file; the URL is the task's key.
     */
    public boolean enqueueTask(String url, String destinationPath, DownloadListener listener) {
        DownloadFileInfo info = new DownloadFileInfo();
        // The URL serves as both the key and the download address, and the file name is the last
        // part of the path.
        info.setFileHash(url);
        info.setPackageAddress(url);
        info.setFilePath(destinationPath);
        info.setFileName(new File(destinationPath).getName());
        return enqueueFile(info, listener);
    }

    /**
     * Queues the file's task: a new one, or a known one that is not queued yet, which then
     * resumes (a completed one starts over). False when the file has no key or URL, or its task
     * is queued already.
     */
    public boolean enqueueFile(DownloadFileInfo fileInfo, DownloadListener listener) {
        String key = fileInfo.getFileHash();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(fileInfo.getPackageAddress())) {
            return false;
        }
        DownloadTask task;
        synchronized (this) {
            if (listener != null) {
                // The listener is stored before the duplicate check, so a call for an already
                // queued task still replaces its own listener while returning false.
                taskListeners.put(key, listener);
            }
            task = tasks.get(key);
            if (task != null && (running.containsKey(key) || waiting.contains(task))) {
                return false;
            }
            if (task == null) {
                task = newTask(fileInfo);
                task.setState(STATE_WAITING);
                task.setId(store.insertTask(task));
                tasks.put(key, task);
            } else {
                task.setResUrl(fileInfo.getPackageAddress());
                task.setIsDelete(0);
                // A completed file is removed so the worker, which resumes from the file's length,
                // downloads it again from byte 0.
                if (task.getState() == STATE_COMPLETED) {
                    new File(task.getFilePath()).delete();
                    task.setHaveRead(0);
                }
                task.setState(STATE_WAITING);
                store.updateTask(task);
            }
            waiting.add(task);
        }
        logger.log(TAG, "queued " + key);
        notifyChanged(task, STATE_WAITING);
        startNext();
        return true;
    }

    public DownloadTask newTask(DownloadFileInfo info) {
        DownloadTask task = new DownloadTask();
        task.setKey(info.getFileHash());
        task.setResUrl(info.getPackageAddress());
        String path = info.getFilePath();
        if (TextUtils.isEmpty(path)) {
            // Without a path the file goes under the configured storage directory with the file's
            // name.
            path = new File(DownloadSettings.getStoragePath(), info.getFileName()).getPath();
        }
        task.setFilePath(path);
        task.setFileName(info.getFileName());
        task.setFileSize(info.getPackageBytes());
        task.setClassId(info.getTaskType());
        task.setExt1(info.getAppId());
        task.setExt2(info.getAppName());
        task.setExt3(info.getPackageName());
        task.setExt4(info.getVersionName());
        task.setExt6(info.getIcon());
        task.setExt7(info.getClassName());
        task.setExt8(info.getWarmupState());
        task.setExt9(info.getCouponCount());
        task.setExt10(info.getUuid());
        task.getTimestamps().setCreateAt(System.currentTimeMillis());
        return task;
    }

    /**
     * Adds a listener to every task's events.
     */
    public void startTask(DownloadListener listener) {
        // addIfAbsent ignores a listener already registered, so adding it twice does not double
        // its events.
        listeners.addIfAbsent(listener);
    }

    /**
     * Same as startTask: adds a listener to every task's events.
     */
    public void resumeTask(DownloadListener listener) {
        listeners.addIfAbsent(listener);
    }

    /**
     * Removes a listener added by startTask or resumeTask.
     */
    public void removeTask(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops the task and keeps what it has downloaded; queueing it again resumes from there.
     */
    public void pauseTask(String taskId) {
        stopTask(taskId);
    }

    /**
     * Same as pauseTask.
     */
    public void cancelTask(String taskId) {
        stopTask(taskId);
    }

    public void stopTask(String taskId) {
        DownloadTask task;
        synchronized (this) {
            Worker worker = running.get(taskId);
            if (worker != null) {
                // the worker reports the pause when its transfer ends
                worker.stop(false);
                return;
            }
            task = tasks.get(taskId);
            // A task that is neither running nor waiting is left as it is, with no notification.
            if (task == null || !waiting.remove(task)) {
                return;
            }
            task.setState(STATE_PAUSED);
            store.updateTask(task);
        }
        notifyChanged(task, STATE_PAUSED);
        fireStateChanged();
    }

    /**
     * Stops every running and waiting task, keeping what they have downloaded.
     */
    public void cancelAll() {
        ArrayList<DownloadTask> dequeued;
        synchronized (this) {
            // Running workers report their own pause when they end; only the waiting tasks are
            // paused and reported here, after the lock is released.
            for (Worker worker : running.values()) {
                worker.stop(false);
            }
            dequeued = new ArrayList<>(waiting);
            waiting.clear();
            for (DownloadTask task : dequeued) {
                task.setState(STATE_PAUSED);
                store.updateTask(task);
            }
        }
        for (DownloadTask task : dequeued) {
            notifyChanged(task, STATE_PAUSED);
        }
        fireStateChanged();
    }

    /**
     * Whether the task is queued, waiting or running.
     */
    public synchronized boolean hasTask(String taskId) {
        DownloadTask task = tasks.get(taskId);
        return task != null && (running.containsKey(taskId) || waiting.contains(task));
    }

    public synchronized boolean isDownloading(String taskId) {
        return running.containsKey(taskId);
    }

    public synchronized DownloadTask getTaskInfo(String taskId) {
        return tasks.get(taskId);
    }

    /**
     * The list is a copy, but it holds the same task objects that workers keep updating.
     */
    public synchronized ArrayList<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks.values());
    }

    /**
     * Deletes the task: stops it, drops its record and, with force, its file; listeners get
     * state 6.
     */
    public void updateTaskInfo(DownloadTask info, boolean force) {
        String key = info.getKey();
        DownloadTask task;
        synchronized (this) {
            // An unknown key is still deleted in the store and reported, using the caller's
            // object.
            task = tasks.remove(key);
            if (task == null) {
                task = info;
            }
            Worker worker = running.get(key);
            if (worker != null) {
                // Stopping with delete set keeps finish from reporting a pause or failure after
                // the STATE_DELETED sent below.
                worker.stop(true);
            }
            waiting.remove(task);
            task.setState(STATE_DELETED);
        }
        store.deleteTask(key);
        if (force && !TextUtils.isEmpty(task.getFilePath())) {
            new File(task.getFilePath()).delete();
        }
        logger.log(TAG, "deleted " + key);
        notifyChanged(task, STATE_DELETED);
        fireStateChanged();
    }

    public void startNext() {
        synchronized (this) {
            // Fills free slots from the head of the queue: with maxThreads 3, one running and five
            // waiting, two start and three keep waiting.
            while (running.size() < maxThreads && !waiting.isEmpty()) {
                DownloadTask task = waiting.removeFirst();
                Worker worker = new Worker(task);
                running.put(task.getKey(), worker);
                executor.execute(worker);
            }
        }
        // Runs after every enqueue and finish, so the run and wait counts reach the event listener
        // even when nothing started.
        fireStateChanged();
    }

    public void fireStateChanged() {
        int runCount;
        int waitCount;
        synchronized (this) {
            runCount = running.size();
            waitCount = waiting.size();
        }
        if (eventListener != null) {
            eventListener.onStateChanged(runCount, waitCount, config != null ? config.getNotificationIcon() : 0);
        }
    }

    public void notifyChanged(DownloadTask task, int state) {
        // Global listeners hear first, then the task's own listener, which gets the completed or
        // deleted event once and is then dropped.
        for (DownloadListener listener : listeners) {
            listener.onTaskChanged(task, state);
        }
        DownloadListener own;
        synchronized (this) {
            own = taskListeners.get(task.getKey());
            if (state == STATE_COMPLETED || state == STATE_DELETED) {
                taskListeners.remove(task.getKey());
            }
        }
        if (own != null) {
            own.onTaskChanged(task, state);
        }
    }

    public void notifyFailed(DownloadTask task, int errorCode) {
        for (DownloadListener listener : listeners) {
            listener.onTaskRemoved(task, errorCode);
        }
        DownloadListener own;
        synchronized (this) {
            // A failure always drops the task's own listener, so a retry must pass it again to
            // enqueueFile.
            own = taskListeners.remove(task.getKey());
        }
        if (own != null) {
            own.onTaskRemoved(task, errorCode);
        }
    }

    /**
     * Ends a worker's turn: records and reports how its transfer ended, then starts the next
     * waiting task. A deleted task is not reported again.
     */
    public void finish(Worker worker, int errorCode) {
        DownloadTask task = worker.task;
        synchronized (this) {
            // Removes the entry only if it still belongs to this worker, leaving another worker's
            // entry under the same key alone.
            if (running.get(task.getKey()) == worker) {
                running.remove(task.getKey());
            }
        }
        task.getSpeed().kbPerSec = 0;
        if (!worker.deleted) {
            // An error wins over a stop: the task is paused, and listeners get onTaskRemoved with
            // the code rather than a state change.
            if (errorCode != 0) {
                task.setState(STATE_PAUSED);
                store.updateTask(task);
                logger.log(TAG, "failed " + task.getKey() + " error " + errorCode);
                notifyFailed(task, errorCode);
            } else if (worker.stopped) {
                task.setState(STATE_PAUSED);
                store.updateTask(task);
                notifyChanged(task, STATE_PAUSED);
            } else {
                task.setState(STATE_COMPLETED);
                store.updateTask(task);
                logger.log(TAG, "completed " + task.getKey());
                notifyChanged(task, STATE_COMPLETED);
            }
        }
        startNext();
    }

    public void saveProgress(DownloadTask task) {
        HashMap<String, Object> values = new HashMap<>();
        // Writes only the byte count and size of the key's row, the light update used while bytes
        // arrive.
        values.put(DownloadDao.HAVE_READ, task.getHaveRead());
        values.put(DownloadDao.FILE_SIZE, task.getFileSize());
        store.updateFields(values, DownloadDao.KEY + " = ? ", new String[]{task.getKey()});
    }

    /**
     * Runs one task's transfer on the executor.
     */
    public class Worker implements Runnable {
        public final DownloadTask task;
        /**
         * Volatile because stop runs on a caller's thread while run reads these on the worker's
         * thread; deleted is written before stopped, so a reader that sees stopped also sees
         * deleted.
         */
        public volatile boolean stopped;
        public volatile boolean deleted;
        public volatile Call call;

        public Worker(DownloadTask task) {
            this.task = task;
        }

        public void stop(boolean delete) {
            deleted = delete;
            stopped = true;
            Call current = call;
            if (current != null) {
                // Cancelling the call makes a blocked execute or read throw, which transfer turns
                // into a normal stop.
                current.cancel();
            }
        }

        @Override
        public void run() {
            // If transfer throws an unchecked exception, finish still runs and reports a network
            // error, so the slot is freed.
            int errorCode = ERROR_NETWORK;
            try {
                errorCode = transfer();
            } finally {
                finish(this, errorCode);
            }
        }

        /**
         * Returns 0 when the file is complete or the worker was stopped, else an ERROR_ code.
         */
        public int transfer() {
            task.setState(STATE_CONNECTING);
            notifyChanged(task, STATE_CONNECTING);
            File file = new File(task.getFilePath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Bytes already on disk are resumed: a file of 4,000 bytes sends Range bytes=4000-.
            long start = file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(task.getResUrl());
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            Response response = null;
            FileOutputStream out = null;
            try {
                // The call is stored before the stopped check, so a stop that comes later can
                // cancel it, and one that came earlier ends the task here.
                call = client.newCall(builder.build());
                if (stopped) {
                    return 0;
                }
                response = call.execute();
                // the whole file was on disk already
                if (response.code() == 416 && start > 0 && start == task.getFileSize()) {
                    task.setHaveRead(start);
                    return 0;
                }
                if (!response.isSuccessful()) {
                    return ERROR_HTTP;
                }
                ResponseBody body = response.body();
                // a server that ignores the range sends the whole file again
                boolean append = response.code() == 206;
                // On a 200 response the file is written from byte 0, since FileOutputStream
                // without append truncates it.
                if (!append) {
                    start = 0;
                }
                long length = body.contentLength();
                if (length >= 0) {
                    // Content length counts only the bytes sent: start 4,000 plus 6,000 sent gives
                    // a size of 10,000; an unknown length (-1) keeps the stored size.
                    task.setFileSize(start + length);
                }
                MediaType type = body.contentType();
                if (type != null) {
                    task.setMimeType(type.toString());
                }
                try {
                    out = new FileOutputStream(file, append);
                } catch (FileNotFoundException e) {
                    return ERROR_FILE;
                }
                task.setHaveRead(start);
                task.setState(STATE_DOWNLOADING);
                store.updateTask(task);
                logger.log(TAG, "downloading " + task.getKey() + " from byte " + start);
                notifyChanged(task, STATE_DOWNLOADING);

                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastBytes = start;
                int count;
                // Checking stopped before each read lets a stop end the loop within one buffer.
                while (!stopped && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    task.setHaveRead(task.getHaveRead() + count);
                    long now = System.currentTimeMillis();
                    // Speed, progress saving and notification run at most every 500 ms: 262,144
                    // bytes in 500 ms gives 512 KB/s.
                    if (now - lastTime >= 500) {
                        task.getSpeed().kbPerSec = (task.getHaveRead() - lastBytes) * 1000f / (now - lastTime) / 1024f;
                        lastTime = now;
                        lastBytes = task.getHaveRead();
                        saveProgress(task);
                        notifyChanged(task, STATE_DOWNLOADING);
                    }
                }
                // A stop keeps the partial file, so a later enqueue resumes from its length.
                if (stopped) {
                    return 0;
                }
                // Without a content length the size is whatever arrived; with one, fewer bytes
                // than the size returns ERROR_NETWORK and the partial file stays for a resume.
                if (length < 0) {
                    task.setFileSize(task.getHaveRead());
                } else if (task.getHaveRead() < task.getFileSize()) {
                    return ERROR_NETWORK;
                }
                return 0;
            } catch (IOException e) {
                // A cancel from stop shows up as an IOException and counts as a stop, not a
                // failure.
                return stopped ? 0 : ERROR_NETWORK;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (response != null) {
                    // Closing the response releases its connection whether the transfer ended
                    // normally or not.
                    response.close();
                }
            }
        }
    }
}
