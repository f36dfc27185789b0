// Stand-in for the AndroidVideoCache library (not available here): its video cache. It runs no
// local proxy; the class comment says what getProxyUrl hands back.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Media cache of ThisApplication (getVideoCache): a source already downloaded is played from its
 * local file; any other source is played from its own address while it is downloaded into the
 * cache folder. The folder is kept within a total size and a number of files, oldest used first out.
 */
public class HttpProxyCacheServer {

    public final File cacheDir;
    public final long maxCacheSize;
    public final int maxCacheFilesCount;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Set<String> pending = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(File cacheDir, long maxCacheSize, int maxCacheFilesCount) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        this.maxCacheFilesCount = maxCacheFilesCount;
    }

    /**
     * Unlike the library, which hands back an address on its local proxy server (or a file URI
     * once the source is fully cached), this stub gives the cached file's plain path, or else the
     * source address itself while a background download fills the cache.
     */
    public String getProxyUrl(final String url) {
        final File file = new File(cacheDir, fileName(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return file.getAbsolutePath();
        }
        if (url.startsWith("http") && pending.add(url)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        download(url, file);
                        trim();
                    } finally {
                        pending.remove(url);
                    }
                }
            });
        }
        return url;
    }

    public final void download(String url, File file) {
        File temp = new File(file.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            cacheDir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            temp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            temp.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Deletes the least recently used files until both limits hold.
     */
    public final void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return Long.compare(f1.lastModified(), f2.lastModified());
            }
        });
        long total = 0;
        int count = 0;
        for (File f : files) {
            if (!f.getName().endsWith(".download")) {
                total += f.length();
                count++;
            }
        }
        for (File f : files) {
            if (total <= maxCacheSize && count <= maxCacheFilesCount) {
                break;
            }
            if (!f.getName().endsWith(".download")) {
                long length = f.length();
                if (f.delete()) {
                    total -= length;
                    count--;
                }
            }
        }
    }

    /**
     * MD5 of the address, keeping the address's file extension.
     */
    public static String fileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        String extension = (dot > path.lastIndexOf('/') && path.length() - dot <= 5) ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb + extension;
        } catch (Exception e) {
            return String.valueOf(url.hashCode()) + extension;
        }
    }

    /**
     * Builder: maxCacheSize sets the total size limit in bytes, maxCacheFilesCount the file count
     * limit, build builds.
     */
    public static class Builder {
        public final File cacheDir;
        public long maxCacheSize = 512 * 1024 * 1024;
        public int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        /**
         * Here trim keeps both limits at once; in the library each of maxCacheSize and
         * maxCacheFilesCount replaces the limit the other set, so only the last one called
         * applies.
         */
        public Builder maxCacheFilesCount(int maxCacheFilesCount) {
            this.maxCacheFilesCount = maxCacheFilesCount;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize, maxCacheFilesCount);
        }
    }
}
