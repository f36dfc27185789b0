/*
 * A disk cache of string values, limited by total bytes and file count, that evicts the file with
 * the oldest recorded access time. open keeps one instance per directory and process id in a
 * static map. SizeTracker keeps the counters and access times and maps each key to a file name,
 * while ExpiryCodec reads the expiry header. put writes the value exactly as given, so only
 * callers that prefix the header get expiry. A value without a valid header is never treated as
 * expired and get returns it whole.
 */
package app.sdk.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/** 带过期时间的缓存类 **/
public class FileCache {

	/**
	 * Not synchronized itself. Keys are the absolute directory path plus "_" and the process id.
	 */
	public static Map<String, FileCache> instances = new HashMap<String, FileCache>();

	public static FileCache open(File directory) {
		// 默认容量50MB，缓存文件数目无限制，用文件最后的修改时间记录文件被访问情况
		return open(directory, 50000000L, Integer.MAX_VALUE);
	}

	public static FileCache open(File directory, long storageSize,
			int storageFiles) {
		// 每个进程按目录各持有一个实例
		FileCache cache = instances.get(directory.getAbsoluteFile()
				+ processSuffix());
		// The limits given on the first open of a directory stick; later opens with other limits
		// get the existing instance.
		if (cache == null) {
			cache = new FileCache(directory, storageSize, storageFiles);
			instances.put(directory.getAbsolutePath() + processSuffix(),
					cache);
		}
		return cache;
	}

	public SizeTracker storage;

	public FileCache(File directory, long storageSize, int storageFiles) {

		// Fails fast with a RuntimeException when the directory is missing and cannot be created.
		if (!directory.exists() && !directory.mkdirs()) {
			throw new RuntimeException("can't make dirs in "
					+ directory.getAbsolutePath());
		}

		storage = new SizeTracker(directory, storageSize, storageFiles);

	}

	public String get(String key) {

		// Even a miss records an access time for the absent file. evictOldest later drops such
		// records and counts them as 0 bytes.
		File file = storage.touchFile(key);

		if (!file.exists()) {
			return null;
		}

		BufferedReader ins = null;
		char[] buf = new char[1024];
		int count;
		String fileStr = "";
		try {
			ins = new BufferedReader(new FileReader(file));

			// Reads the whole file in 1024-char chunks before checking the header.
			while ((count = ins.read(buf)) != -1) {
				fileStr += new String(buf, 0, count);

			}

			// An unexpired entry returns without reaching the removal below. The finally block
			// closes the reader on every path.
			if (!ExpiryCodec.isExpired(fileStr))
				return ExpiryCodec.getPayload(fileStr);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// 已过期，删除该条目
		remove(key);
		return null;
	}

	/**
	 * 保存缓存
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, String value) {
		// 先删除该key已有的文件，其大小和数量不会被重复计入
		remove(key);
		// Runs after the remove call above, so the old file's size and count are subtracted before
		// insert adds the new file.
		File file = storage.fileFor(key);
		BufferedWriter outs = null;

		try {
			outs = new BufferedWriter(new FileWriter(file), 1024);
			outs.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (outs != null) {
				try {
					outs.flush();
					outs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Runs in finally, so a failed write still counts the file at whatever length it has
			// on disk.
			storage.insert(file);
		}
	}

	/**
	 * 
	 * 删除某个key条目
	 * 
	 * @param key
	 * @return
	 */
	public boolean remove(String key) {
		return storage.deleteByKey(key);
	}

	public static String processSuffix() {
		return "_" + android.os.Process.myPid();
	}

	/**
	 * 对文件大小进行跟踪，本类使用了以修改时间来记录文件被访问记录的方法 每次操作或访问文件，都更新文件的最后修改时间为当前时间，并记录在内存
	 * 所以最后修改时间越接近当前时间，说明这个文件被访问的频率越高
	 * 
	 */
	public static class SizeTracker {

		public File directory;
		// max storage size in bytes
		public final long maxSize;
		// max storage files limited
		public final int maxCount;

		public final AtomicLong totalSize;
		public final AtomicInteger fileCount;

		public final Map<File, Long> entryTimes = Collections
				.synchronizedMap(new HashMap<File, Long>());

		public SizeTracker(File directory, long maxSize, int maxCount) {
			this.directory = directory;
			this.maxSize = maxSize;
			this.maxCount = maxCount;
			totalSize = new AtomicLong();
			fileCount = new AtomicInteger();
			scanExisting();
		}

		public final void scanExisting() {
			// Runs on a background thread, so the counters stay at zero until the scan finishes
			// and then are overwritten with the scanned totals.
			new Thread(new Runnable() {

				@Override
				public void run() {
					File[] files = directory.listFiles();

					if (files == null) {
						return;
					}

					int count = 0;
					int size = 0;

					for (File file : files) {
						size += fileSize(file);
						count++;
						entryTimes.put(file, file.lastModified());
					}

					totalSize.set(size);
					fileCount.set(count);
				}
			}).start();
		}

		/**
		 * 放入一个文件
		 * 
		 * @param file
		 */
		public final void insert(File file) {
			// 缓存数量超出，就清除那些最低访问频率的文件
			while (fileCount.get() + 1 > maxCount) {
				long size = evictOldest();
				totalSize.addAndGet(-size);
				fileCount.addAndGet(-1);
			}

			fileCount.addAndGet(1);
			long fileSz = fileSize(file);

			// 与上同理，如果总大小超出上限，也要去掉频率低的
			while (totalSize.get() + fileSz > maxSize) {
				long size = evictOldest();
				totalSize.addAndGet(-size);
			}

			totalSize.addAndGet(fileSz);

			// The same time goes on the file and in the map, so the access order survives a
			// restart through scanExisting.
			Long time = System.currentTimeMillis();
			file.setLastModified(time);
			entryTimes.put(file, time);
		}

		/**
		 * 根据key触发一次对某个文件的访问，并刷新访问记录
		 * 
		 * @param cacheKey
		 * @return
		 */
		public final File touchFile(String cacheKey) {
			File file = fileFor(cacheKey);
			Long time = System.currentTimeMillis();
			file.setLastModified(time);
			entryTimes.put(file, time);
			return file;
		}

		/**
		 * 通过key获取存储文件
		 * 
		 * @param key
		 * @return
		 */
		public final File fileFor(String key) {
			// get key hashcode to save in cache folder
			return new File(directory, "" + key.hashCode());
		}

		/**
		 * 得到一个文件大小
		 * 
		 * @param file
		 * @return
		 */
		public final long fileSize(File file) {
			return file.length();
		}

		public final boolean deleteByKey(String cacheKey) {
			File file = fileFor(cacheKey);
			long size = fileSize(file);
			// A file that is missing or cannot be deleted returns false and leaves the counters
			// unchanged.
			if (!file.delete()) {
				return false;
			}
			totalSize.addAndGet(-size);
			fileCount.addAndGet(-1);
			entryTimes.remove(file);
			return true;
		}

		/**
		 * 清除一次文件访问频率最低的文件，并删除文件
		 * 
		 * @return
		 */
		public final long evictOldest() {
			// Returning 0 on an empty map lets the callers subtract nothing.
			if (entryTimes.isEmpty()) {
				return 0;
			}

			File fileToRemove = null;
			Long oldestAccessTime = null;

			Set<Entry<File, Long>> accessTimes = entryTimes.entrySet();

			// Iterating a synchronizedMap's entry set requires holding the map's own lock.
			synchronized (entryTimes) {

				for (Entry<File, Long> entry : accessTimes) {
					if (fileToRemove == null) {
						fileToRemove = entry.getKey();
						oldestAccessTime = entry.getValue();
					} else {
						Long accessTime = entry.getValue();
						if (accessTime < oldestAccessTime) {
							fileToRemove = entry.getKey();
							oldestAccessTime = accessTime;
						}
					}
				}
			}

			// 获得这个文件的大小
			long fileSize = fileSize(fileToRemove);

			// 删除文件和缓存记录（文件已不存在时也去掉记录）
			if (fileToRemove.delete() || !fileToRemove.exists()) {
				entryTimes.remove(fileToRemove);
			}
			return fileSize;
		}

	}

	/**
	 * 过期信息的格式为：13位保存时间(毫秒)-有效时长(秒)，后跟空格和内容，例如 1376606081170-10 内容
	 * 
	 */
	public static class ExpiryCodec {

		/**
		 * Header example: saved at 1376606081170 with 10 seconds gives 10000 ms, so the entry is
		 * expired once the time exceeds 1376606091170.
		 */
		public static boolean isExpired(String text) {
			return isExpiredText(text);
		}

		public static String getPayload(String text) {
			return stripHeader(text);
		}

		public static boolean isExpired(byte[] content) {

			String[] expiryData = parseFields(content);
			// Text without a valid header counts as not expired.
			if (expiryData == null || expiryData.length != 2) {
				return false;
			}
			String time = expiryData[0];
			// Leading zeros are removed before Long.valueOf parses the time.
			while (time.startsWith("0")) {
				time = time.substring(1, time.length());
			}
			long saveTime = Long.valueOf(time);
			long effectiveTime = Long.valueOf(expiryData[1]) * 1000l;

			if (System.currentTimeMillis() > saveTime + effectiveTime) {
				// 已经过期
				return true;
			} else {
				// 没有过期
				return false;
			}
		}

		public static boolean isExpiredText(String text) {
			return isExpired(text.getBytes());
		}

		/**
		 * Bytes 0 to 12 are the save time; bytes from index 14 up to the first space are the
		 * duration.
		 */
		public static String[] parseFields(byte[] source) {
			if (isValidFormat(source)) {
				int indexOfChar = indexOfChar(source, ' ');
				byte[] expiry = copyRange(source, 0, 13);
				byte[] duration = copyRange(source, 14, indexOfChar);
				return new String[] { new String(expiry), new String(duration) };
			}
			return null;
		}

		public static int indexOfChar(byte[] source, char c) {
			for (int i = 0; i < source.length; ++i) {
				if (source[i] == c) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * The space must come after index 14, which guarantees a duration of at least one
		 * character.
		 */
		public static boolean isValidFormat(byte[] source) {
			return source != null && source.length > 15 && source[13] == '-'
					&& indexOfChar(source, ' ') > 14;
		}

		/**
		 * Throws when from exceeds to. When to runs past the array, the missing tail stays zero
		 * bytes.
		 */
		public static byte[] copyRange(byte[] original, int from, int to) {
			int newLength = to - from;
			if (newLength < 0)
				throw new IllegalArgumentException(from + " > " + to);
			byte[] copy = new byte[newLength];
			System.arraycopy(original, from, copy, 0,
					Math.min(original.length - from, newLength));
			return copy;
		}

		/**
		 * Drops everything through the first space. Content without a valid header is returned
		 * unchanged.
		 */
		public static String stripHeader(String content) {
			if (null != content && isValidFormat(content.getBytes()))
				return content.substring(content.indexOf(' ') + 1,
						content.length());
			return content;
		}
	}
}
