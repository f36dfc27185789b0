/*
 * Keeps each user record as an encoded file named by the record's key. Every save writes into the
 * internal directory, and also into the SD-card directory when external storage is mounted. Reads
 * try the SD-card copy first and use the internal one only as a fallback. save also stores the key
 * in two places: as the last saved user in the EventTracker preferences, and, when the SD card is
 * mounted, in AppSessionStore under the package name. getCurrent tries those two pointers in that
 * order, then falls back to the first stored record. The alias methods at the end only delegate to
 * these core methods.
 */
package app.cache.user;

import android.text.TextUtils;

import app.sdk.callback.AppContext;
import app.log.Logger;
import com.brivivia.sdk.common.user.UserInfo;
import app.util2.FileUtils;
import app.sdk.utils.AppSessionStore;
import app.sdk.utils.ContentCodec;
import app.sdk.utils.DownloadPaths;
import app.sdk.utils.EventTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AccountManager {

	/**
	 * Turns null or empty input into "" so the result is never null, because keys are appended to
	 * directory paths to form file names.
	 */
	public static String orEmpty(String value) {
		return TextUtils.isEmpty(value) ? "" : value + "";
	}

	/**
	 * 读取本地所有保存的用户信息
	 * 
	 * @return
	 */
	public static ArrayList<UserInfo> loadAll() {

		try {
			// 先检查sd是否可读写，再读取用户信息
			List<File> list = null;
			// The internal directory is listed only when the SD-card listing gives nothing, so the
			// two sets are never merged: one file on the SD card hides every record that exists
			// only internally.
			if (FileUtils.isSdCardMounted()) {
				if (FileUtils.isPathExists(DownloadPaths.sdCardDir)) {
					list = FileUtils.listFilesSorted(DownloadPaths.sdCardDir);
				}
			}

			if (list == null || list.size() == 0) {
				if (FileUtils.isPathExists(DownloadPaths.internalDir)) {
					list = FileUtils.listFilesSorted(DownloadPaths.internalDir);
				}
			}

			// Returns null, not an empty list, when neither directory has files, so callers check
			// for null as well as size.
			if (list == null || list.size() == 0) {
				return null;
			}

			ArrayList<UserInfo> users = new ArrayList<UserInfo>();

			String tmpStr;
			byte[] datas;
			UserInfo uInfo;

			// Each file is read, decoded and parsed in the order listFilesSorted returns. Empty,
			// undecodable or unparseable files are skipped, so the list can be shorter than the
			// file count.
			for (int i = 0; i < list.size(); i++) {
				datas = FileUtils.readFileBytes(list.get(i).getAbsolutePath());

				if (datas == null || datas.length <= 0) {
					continue;
				}

				tmpStr = new String(datas);
				tmpStr = ContentCodec.decode(tmpStr);

				if (TextUtils.isEmpty(tmpStr)) {
					continue;
				}

				uInfo = UserInfo.parse(tmpStr);

				if (uInfo != null) {
					Logger.log("", uInfo.getKey() + "");
					users.add(uInfo);
				}
			}

			return users;
		} catch (Exception e) {
			// Any exception discards the users already parsed and yields null.
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 保存用户信息
	 * 
	 * @param uInfo
	 * @return
	 */
	public static boolean save(UserInfo uInfo) {

		if (uInfo == null) {
			return false;
		}

		try {
			String key = keyOf(uInfo);
			// sd卡目录
			String sdFileName = DownloadPaths.sdCardDir + key;
			// 手机目录
			String internalFileName = DownloadPaths.internalDir + key;
			String param = uInfo.toString();

			if (TextUtils.isEmpty(param)) {
				return false;
			}

			// The record text is encoded before it is turned into bytes, the inverse of the decode
			// step in loadAll and loadById.
			byte[] datas = ContentCodec.encode(param).getBytes();

			// 写入手机
			if (!FileUtils.isPathExists(internalFileName)) {
				FileUtils.createFileWithMode(internalFileName, 1);
			}
			// The internal write and the last-user pointer happen before the SD-card branch, so a
			// failure there returns false even though the internal copy and the pointer are
			// already updated.
			FileUtils.writeBytes(internalFileName, datas);
			EventTracker.getInstance().setLastUserDataFilePath(key);

			if (FileUtils.isSdCardMounted()) {
				// 写入sd
				if (!FileUtils.isPathExists(sdFileName)) {
					FileUtils.createFileWithMode(sdFileName, 1);
				}
				FileUtils.writeBytes(sdFileName, datas);
				// The per-package pointer is updated only when the SD card is mounted;
				// loadFromSettings reads it back.
				AppSessionStore.getInstance().put(
						AppContext.getContext().getPackageName(), key);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 获取当前登录的用户信息
	 * 
	 * @return
	 */
	public static UserInfo loadCurrent() {
		try {
			UserInfo uInfo = null;
			// 先从历史中获取
			String key = EventTracker.getInstance()
					.getLastUserDataFilePath();
			// The stored default is "", which loadById rejects, so a device that never saved a
			// user gets null here.
			uInfo = loadById(key);
			return uInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 
	 * 获取当前登录用户
	 * 
	 * @return 如果当前登录用户为空，则返回最后一个登陆用户
	 */
	public static UserInfo getCurrent() {
		// Lookup order: the last saved key, then the key saved for this package, then the first
		// record from loadAll. The first non-null result is logged and returned.
		UserInfo uInfo = null;
		try {
			uInfo = loadCurrent();
			if (uInfo != null) {
				Logger.log("", uInfo.getKey() + "");
				return uInfo;
			}

			// 获取当前app对应历史用户
			uInfo = loadFromSettings();
			if (uInfo != null) {
				Logger.log("", uInfo.getKey() + "");
				return uInfo;
			}

			// 从集合内获取
			uInfo = loadFirst();
			if (uInfo != null) {
				Logger.log("", uInfo.getKey() + "");
				return uInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 第一个本地数据
	 * 
	 * @return
	 */
	public static UserInfo loadFirst() {

		ArrayList<UserInfo> list = loadAll();

		if (list != null && list.size() > 0) {
			return list.get(0);
		}

		return null;
	}

	/**
	 * 获取key
	 * 
	 * @param uInfo
	 * @return
	 */
	public static String keyOf(UserInfo uInfo) {
		if (uInfo == null) {
			return "";
		}

		return orEmpty(uInfo.getKey());
	}

	/**
	 * 历史登陆用户
	 * 
	 * @return
	 */
	public static List<UserInfo> loadNamed() {
		// Keeps only records with a non-empty token and returns an empty list, never null, unlike
		// loadAll.
		List<UserInfo> list = loadAll();
		List<UserInfo> users = new ArrayList<UserInfo>();

		if (list != null && list.size() > 0) {
			for (UserInfo user : list) {
				if (!TextUtils.isEmpty(user.getToken())) {
					users.add(user);
				}
			}
		}

		return users;
	}

	/**
	 * 根据key获取用户信息
	 * 
	 * @param key
	 * @return
	 */
	public static UserInfo loadById(String key) {

		if (TextUtils.isEmpty(key)) {
			return null;
		}

		String tmpStr;
		byte[] datas = null;

		// The SD-card copy is read only when that directory exists. If that read gives any
		// non-null array, the internal copy is not consulted, even when the array is empty and the
		// next check returns null.
		if (FileUtils.isSdCardMounted()) {
			if (FileUtils.isPathExists(DownloadPaths.sdCardDir)) {
				datas = FileUtils
						.readFileBytes(DownloadPaths.sdCardDir + key);
			}
		}

		if (datas == null) {
			if (FileUtils.isPathExists(DownloadPaths.internalDir)) {
				datas = FileUtils.readFileBytes(DownloadPaths.internalDir
						+ key);
			}
		}

		if (datas == null || datas.length <= 0) {
			return null;
		}

		tmpStr = new String(datas);
		tmpStr = ContentCodec.decode(tmpStr);

		if (!TextUtils.isEmpty(tmpStr)) {
			return UserInfo.parse(tmpStr);
		}

		return null;
	}

	/**
	 * 删除用户信息
	 * 
	 * @param uInfo
	 * @return
	 */
	public static boolean remove(UserInfo uInfo) {

		if (uInfo == null) {
			return false;
		}

		try {

			String key = keyOf(uInfo);
			// sd卡目录
			String sdFileName = DownloadPaths.sdCardDir + key;
			// 手机目录
			String internalFileName = DownloadPaths.internalDir + key;

			// Deletes both copies by key but leaves the EventTracker and AppSessionStore pointers
			// in place, so getCurrent then finds nothing under them and falls through. Returns
			// true even when neither file existed.
			if (FileUtils.isSdCardMounted()) {
				if (FileUtils.isPathExists(sdFileName)) {
					FileUtils.deleteFileOrDir(sdFileName);
				}
			}

			if (FileUtils.isPathExists(internalFileName)) {
				FileUtils.deleteFileOrDir(internalFileName);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 当前app用户信息
	 * 
	 * @return
	 */
	public static UserInfo loadFromSettings() {
		try {
			UserInfo uInfo = null;
			String packNm = AppContext.getContext().getPackageName();
			String key = AppSessionStore.getInstance().get(packNm);
			uInfo = loadById(key);
			return uInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 根据key获取用户信息
	 * 
	 * @param key
	 * @return
	 */
	public static UserInfo loadByKey(String key) {
		// orEmpty turns a null key into "", which loadById rejects with null.
		return loadById(orEmpty(key));
	}

	/**
	 * 根据nm获取用户信息
	 * 
	 * @param nm
	 * @return
	 */
	public static UserInfo findByName(String nm) {
		ArrayList<UserInfo> list = loadAll();

		if (list != null && list.size() > 0) {
			for (UserInfo userInfo : list) {
				// TextUtils.equals accepts null on either side, so a null nm matches a record with
				// a null name. The first match in loadAll order wins.
				if (TextUtils.equals(nm, userInfo.getName())) {
					return userInfo;
				}
			}
		}

		return null;
	}

	// The names the login screens and requests use for the same records.

	public static UserInfo getCurrentUser() {
		return getCurrent();
	}

	public static UserInfo getLastUserInfo() {
		return getCurrent();
	}

	public static UserInfo getLastAccount() {
		return getCurrent();
	}

	/**
	 * The current account to write back, or a fresh record when none is saved.
	 */
	public static UserInfo newAccount() {
		UserInfo user = getCurrent();
		// Never returns null: callers get either the current record or a new empty one to fill and
		// save.
		return user != null ? user : new UserInfo();
	}

	public static UserInfo getUser(String key) {
		return loadByKey(key);
	}

	public static UserInfo getAccount(String key) {
		return loadByKey(key);
	}

	public static boolean saveAccount(UserInfo uInfo) {
		return save(uInfo);
	}

	public static boolean removeAccount(UserInfo uInfo) {
		return remove(uInfo);
	}

	public static boolean deleteAccount(UserInfo uInfo) {
		return remove(uInfo);
	}

	/**
	 * 有登录凭证的历史账号
	 */
	public static List<UserInfo> getAccounts() {
		return loadNamed();
	}

	public static List<UserInfo> getContacts() {
		return loadNamed();
	}

	/**
	 * 所有保存的账号，没有时为空列表
	 */
	public static ArrayList<UserInfo> getHistory() {
		ArrayList<UserInfo> list = loadAll();
		// Gives an empty list where loadAll would give null.
		return list != null ? list : new ArrayList<UserInfo>();
	}

	public static List<UserInfo> getRecent() {
		return getHistory();
	}
}
