/*
 * Static helpers used across the app, extending a base utility class with date formatting and
 * validation, size and count formatting, file and package queries, browser and app launching,
 * screen metrics, and reflection. Most methods get their Context from
 * BaseApplication.getAppContext(), so they only work after the application context is set.
 * Auto-login runs through tryAutoUpdate, which checks the updating flag and two preference stores
 * before calling startUpdate. startUpdate sets updating and hands the credentials to
 * LoginPresenter2. runCheckAsync runs CategoryMapRequest on a new thread and reports through
 * ResultCallback.
 */
package app.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.brivivia.framework.base.BaseApplication;

import api.request.CategoryMapRequest;
import app.sdk.callback.AppContext;
import app.home.BtgoPreferences;
import app.home.SettingPreferences;
import app.model.AppInfo;
import app.presenter.LoginPresenter2;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.utils.DisplayUtils;
import app.util2.Base64Utils;
import app.util2.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class AppUtils extends app.sdk.utils.AppUtils {

	/**
	 * Exactly one of the two methods is called per runCheckAsync run, on the worker thread rather
	 * than the main thread.
	 */
	public interface ResultCallback {
		void onSuccess();

		void onFailure();

	}

	/**
	 * 按指定格式格式化时间戳
	 * 
	 * @param dateString
	 *            待格式化的时间戳
	 * @param formatString
	 *            格式化显示的格式
	 * @return 格式化后的日期
	 */
	public static String formatTime(long dateString, String formatString) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatString);
		try {
			sdf.setLenient(false);
			// A long is accepted because DateFormat.format(Object) treats a Number as epoch
			// milliseconds; formatting errors yield an empty string.
			return sdf.format(dateString);
		} catch (Exception e) {
			return "";
		}
	}

	/***
	 * 计算文件或文件夹的大小
	 */
	public static long getFileSize(File file) {
		// Adds file lengths recursively; a missing or null file counts as 0.
		long size = 0;
		if (file == null || !file.exists()) {
			return size;
		}
		if (file.isFile()) {
			return file.length();
		}
		File[] subFiles = file.listFiles();
		// listFiles returns null for unreadable directories, which then add nothing instead of
		// throwing.
		if (subFiles != null) {
			for (File f : subFiles) {
				size += getFileSize(f);
			}
		}
		return size;
	}

	/**
	 * 按给定格式解析日期date，再以同一格式重新输出
	 * 
	 * @param date
	 *            待格式化的日期
	 * @param formatString
	 *            日期格式
	 * @return 格式化后的日期，无效时返回空串
	 */
	public static String reformatDate(String date, String formatString) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatString);
		try {
			// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
			// over; reformatting then normalises the text, so a single-digit month under an MM
			// pattern comes back zero-padded.
			sdf.setLenient(false);
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(date));
			return sdf.format(cal.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 调用系统浏览器打开url连接
	 */
	public static void openUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);
		openInBrowser(uri);
	}

	/**
	 * 通过一个uri地址让系统去找可以打开该类型文件的浏览器
	 * 
	 * @param uri
	 *            连接地址
	 */
	public static void openInBrowser(Uri uri) {
		Context context = BaseApplication.getAppContext();
		if (context == null || uri == null) {
			return;
		}

		try {
			// First attempt: with text/html
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(uri, "text/html");
			// NEW_TASK is needed because the application context, not an Activity, starts the
			// activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		} catch (Exception e) {
			// Second attempt: with no MIME type
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(uri);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 格式化日期，判断给定的日期是否是一个正确的日期
	 * 
	 * @param text
	 *            日期字符串
	 * @param format
	 *            日期显示格式
	 * @return 日期是否有效的判断值
	 */
	public static boolean isValidDate(String text, String format) {
		boolean result = false;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			sdf.setLenient(false);
			// parse(String) reads from the start and need not consume the whole text, so trailing
			// characters after a valid date still pass.
			sdf.parse(text);
			result = true;
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	public static void setUnderlinedText(TextView textView, String linkText) {
		if (textView == null || TextUtils.isEmpty(linkText)) {
			return;
		}
		try {
			// linkText is inserted unescaped, so any HTML tags inside it are interpreted too.
			textView.setText(Html.fromHtml(String.format("<u>%s</u>", linkText)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the MediaStore DATA column from the first row of the query; returns null if there is
	 * no cursor, no row or no such column, and closes the cursor either way.
	 */
	public static String getPathFromUri(Uri selectedImageUri) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		ContentResolver contentResolver = BaseApplication.getAppContext()
				.getContentResolver();
		Cursor cursor = contentResolver.query(selectedImageUri, null, null,
				null, null);
		if (cursor != null) {
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (columnIndex < 0) {
					return null;
				}
				return cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 将大小（单位byte）格式化（单位替换为Mb)
	 */
	public static String formatSizeInMb(long lSize) {
		// Zero or negative sizes return a fixed string; otherwise 1572864 bytes becomes 1.5 and
		// then "1.5M".
		if (0 >= lSize) {
			return "0.00kb";
		} else {
			String sizeString = String
					.format("%.1f", (float) (lSize / 1024.0 / 1024.0));
			return sizeString + "M";
		}
	}

	/**
	 * An empty packageName takes the user id, name and token of the current user from
	 * AccountManager. A given packageName with a missing verName or verCode fills them from
	 * AccountManager.getUser(packageName). Nothing starts unless all three end up non-empty.
	 */
	public static void startUpdate(String packageName, String verName,
			String verCode) {

		if (TextUtils.isEmpty(packageName)) {
			UserInfo userInfo = AccountManager.getCurrentUser();
			if (userInfo != null) {
				packageName = userInfo.getUserId();
				verName = userInfo.getUserName();
				verCode = userInfo.getToken();
			}
		} else if (TextUtils.isEmpty(verName) || TextUtils.isEmpty(verCode)) {
			UserInfo userInfo = AccountManager.getUser(packageName);
			if (userInfo != null) {
				verName = userInfo.getUserName();
				verCode = userInfo.getToken();
			}
		}

		if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(verName)
				|| TextUtils.isEmpty(verCode)) {
			return;
		}
		// Set before the login call so tryAutoUpdate will not start a second attempt; this method
		// does not clear it.
		updating = true;
		new LoginPresenter2(null).loginWithToken(packageName, verName, verCode);
	}

	/**
	 * Shared flag read by tryAutoUpdate and set by startUpdate.
	 */
	public static boolean updating = false;

	/***
	 * 尝试自动登录
	 */
	public static void tryAutoUpdate() {
		// Guards run in order: an attempt already running, an explicit logout, then auto-login
		// turned off; any of them stops the call.
		if (updating) {
			return;
		}
		if (SettingPreferences.getInstance().isUserLoggedOut()) {
			return;
		}
		if (!BtgoPreferences.getInstance().isAutoLogin()) {
			return;
		}
		startUpdate(null, null, null);
	}

	/**
	 * Each unit is chosen with a strict greater-than, so exactly 1024 bytes gives "1024B". The
	 * float text is cut to two decimals without rounding: 1536 gives "1.5KB", and 1500000 gives
	 * 1.4305115, cut to "1.43MB". Negative input returns null.
	 */
	public static String formatFileSize(long byteCount) {
		if (byteCount < 0) {
			return null;
		} else if (byteCount > 1073741824L) {
			String result = String.valueOf(byteCount / 1073741824f);
			if ((result.length() - result.indexOf(".")) > 2) {
				result = result.substring(0, result.indexOf(".") + 3);
			}
			result += "GB";
			return result;
		} else if (byteCount > 1048576L) {
			String result = String.valueOf(byteCount / 1048576f);
			if ((result.length() - result.indexOf(".")) > 2) {
				result = result.substring(0, result.indexOf(".") + 3);
			}
			result += "MB";
			return result;
		} else if (byteCount > 1024) {
			String result = String.valueOf(byteCount / 1024f);
			if ((result.length() - result.indexOf(".")) > 2) {
				result = result.substring(0, result.indexOf(".") + 3);
			}
			result += "KB";
			return result;
		} else {
			return String.valueOf(byteCount) + "B";
		}
	}

	public static int dpToPx(float dp) {
		Context ctx = BaseApplication.getAppContext();
		// Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
		// 27.5 + 0.5, which is 28.
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 格式化数量
	 */
	public static String formatCount(long count) {
		// Below ten thousand the count is shown as is. From ten thousand up to one hundred
		// thousand, 12345 becomes 1.2345 and is formatted with one decimal as "1.2万". Above that,
		// the count is divided and truncated, so 123456 gives "12万".
		if (count < Math.pow(10, 4)) {
			return String.valueOf(count);// 小于1万，显示1-9999
		} else if (count >= Math.pow(10, 4) && count < Math.pow(10, 5)) {
			return new DecimalFormat(".0").format((float) (count / Math.pow(10, 4)))
					+ "万";// 显示1.0万-9.9万
		} else {
			return (int) (count / Math.pow(10, 4)) + "万";// 10万以上显示，10万-...万
		}
	}

	/***
	 * 打开指定的包，如果没有安装，就给出提示
	 */
	public static void launchApp(Context context, String packageName) {
		try {
			if (TextUtils.isEmpty(packageName)) {
				return;
			}
			if (!isPackageInstalled(packageName)) {
				ToastUtil.show("该应用已卸载");
			} else {
				// Resolves the launch intent to its first matching activity and starts it by
				// explicit component; when there is no intent or no match, nothing happens.
				Intent intent = context.getPackageManager()
						.getLaunchIntentForPackage(packageName);
				if (intent != null) {
					List<ResolveInfo> resolveinfoList = context
							.getPackageManager().queryIntentActivities(intent,
									0);
					if (resolveinfoList != null && resolveinfoList.size() > 0) {
						Iterator<ResolveInfo> ite = resolveinfoList.iterator();
						ResolveInfo resolveinfo = null;
						if (ite.hasNext()) {
							resolveinfo = ite.next();
						}
						if (resolveinfo != null) {
							ComponentName cn = new ComponentName(
									resolveinfo.activityInfo.packageName,
									resolveinfo.activityInfo.name);
							Intent it = new Intent();
							it.setComponent(cn);
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(it);
						}
					}
				}
			}
		} catch (Exception e) {
			ToastUtil.show("该应用不能正常启动");
			e.printStackTrace();
		}
	}

	/**
	 * 检测指定包名的应用是否安装
	 */
	public static boolean isPackageInstalled(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			Context context = BaseApplication.getAppContext();
			// getPackageInfo throws NameNotFoundException for an absent package, and the catch
			// turns that into false.
			PackageInfo info = context.getPackageManager().getPackageInfo(
					packageName, 0);
			if (info != null) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/***
	 * 获取安装列表，跳过系统列表和自身应用
	 */
	public static List<AppInfo> getInstalledAppList() {
		Context context = BaseApplication.getAppContext();
		List<PackageInfo> apps = getInstalledPackages(context);
		
		List<AppInfo> installedApps = new ArrayList<AppInfo>();
		
		if (apps == null || apps.size() == 0) {
			return installedApps;
		}
		for (int i = 0; i < apps.size(); i++) {
			PackageInfo info = apps.get(i);
			// Entries for which the parent's isOwnOrSystemApp is true are skipped; the rest are
			// copied into AppInfo with package name and version data.
			if (!isOwnOrSystemApp(info.applicationInfo)) {
				AppInfo app = new AppInfo();
				app.setPackageName(info.packageName);
				app.setVersionCode(info.versionCode);
				app.setVersionName(info.versionName);
				installedApps.add(app);
			}
		}
		return installedApps;
	}

	/**
	 * 返回屏幕的大小 像素
	 */
	public static int[] getScreenSize() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		Context context = BaseApplication.getAppContext().getApplicationContext();
		outMetrics = context.getResources().getDisplayMetrics();
		int h = outMetrics.heightPixels;
		int w = outMetrics.widthPixels;
		// Order is width first, then height, in current-orientation pixels; getScreenResolution
		// joins them as e.g. "1080_1920".
		return new int[] { w, h };
	}

	/***
	 * 返回分辨率
	 */
	public static String getScreenResolution() {
		int[] re = getScreenSize();
		return re[0] + "_" + re[1];
	}

	/**
	 * 获取系统Sdk版本
	 */
	public static int getSdkInt() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/***
	 * 获取系统版本号
	 */
	public static String getOsVersion() {
		String osVersion = android.os.Build.VERSION.RELEASE;
		if (TextUtils.isEmpty(osVersion)) {
			return "";
		}
		// Removes every character except letters, digits, underscore, space and dot, then turns
		// spaces into underscores, so "8.1.0 beta" gives "8.1.0_beta".
		return osVersion.replaceAll("[^A-Za-z_0-9 .]", "").replaceAll(" ", "_");
	}

	/***
	 * 判断自己的ApplicationInfo并返回VersionCode
	 */
	public static int getAppVersionCode() {
		Context context = BaseApplication.getAppContext();

		PackageInfo packageInfo = getSelfPackageInfo(context);

		if (packageInfo == null) {
			// Fallback used when the app's own package info cannot be read.
			return 1000;
		}
		return packageInfo.versionCode;
	}

	/***
	 * 判断自己的ApplicationInfo并返回VersionName
	 */
	public static String getAppVersionName() {
		String versionName = "";
		Context context = BaseApplication.getAppContext();
		PackageInfo packageInfo = getSelfPackageInfo(context);
		if (packageInfo != null) {
			versionName = packageInfo.versionName;
		}
		return versionName;
	}

	/***
	 * 返回自己的PackageInfo
	 */
	public static PackageInfo getSelfPackageInfo(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			return null;
		}
		return packageInfo;
	}

	public static PackageInfo getArchivePackageInfo(Context context, String apkPath) {
		if (!TextUtils.isEmpty(apkPath)) {
			// Parses the archive at apkPath without installing it; an empty path returns null.
			return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
		}
		return null;
	}

	/***
	 * 返回想要查询的PackageInfo
	 */
	public static PackageInfo getPackageInfoByName(Context c, String packageName) {
		PackageManager packageManager = c.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (NameNotFoundException e) {
			return null;
		}
		return packageInfo;
	}

	/***
	 * 以.apk结尾的文件名去掉末尾的"apk"，否则返回空串
	 */
	public static String getApkBaseName(String key) {
		String packName;
		if (TextUtils.isEmpty(key)) {
			packName = "";
		} else if (key.endsWith(".apk")) {
			// Only the three letters are removed, so "game.apk" gives "game." with the dot kept.
			packName = key.substring(0, key.length() - 3);
		} else {
			packName = "";
		}
		return packName;
	}

	/***
	 * 判断渠道号是否为10179
	 */
	public static boolean isTargetChannel() {
		// Concatenating "" turns the channel id into a string whatever its type before comparing.
		return TextUtils.equals("10179", DisplayUtils.getChannelId() + "");
	}

	/**
	 * 用反射方式生成类的对象
	 * 
	 * @param className
	 *            全类名，比如 java.lang.String
	 * @param args
	 *            方法实参数组
	 * @return 新建类的实例对象
	 */
	public static Object createInstance(String className, Object[] args) {
		if (TextUtils.isEmpty(className)) {
			return null;
		}
		Object obj = null;
		try {
			Class<?> clz = Class.forName(className);
			Constructor<?>[] constructors = clz.getConstructors();
			Constructor<?> constructor = null;
			for (int i = 0; i < constructors.length; i++) {
				// The length of getParameterAnnotations() equals the parameter count, so the first
				// public constructor with as many parameters as args is chosen, whatever the
				// argument types.
				int len = constructors[i].getParameterAnnotations().length;
				if (len == args.length) {
					constructor = constructors[i];
					break;
				}

			}
			if (constructor != null) {
				Constructor<?> cons = clz.getConstructor(
						constructor.getParameterTypes());
				// Reflection failures are printed and leave obj null, so callers get null for
				// every failure case listed below.
				obj = cons.newInstance(args);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static String readFileHash(String path) {
		byte[] data = null;
		try {
			InputStream inputStream = new FileInputStream(path);

			try {
				// Sizes the buffer from available() and reads once, then Base64-encodes whatever
				// bytes were read; if opening fails, data stays null when passed to the encoder.
				data = new byte[inputStream.available()];

				inputStream.read(data);
			} finally {
				inputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Base64Utils.encode(data);
	}

	public static void runCheckAsync(final ResultCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				CategoryMapRequest request = new CategoryMapRequest();
				// The request runs on this new thread, and isSuccess is read after it returns.
				request.requestCategories();
				if (callback != null) {
					if (request.isSuccess()) {
						callback.onSuccess();
					} else {
						callback.onFailure();
					}
				}
			}
		}).start();
	}

	/***
	 * 将约为3.0的屏幕密度调整为2.75，部分机型除外
	 */
	public static void adjustDensity(Context context) {
		// The listed manufacturers, and one model of another maker, keep their native density.
		if (TextUtils.equals(Build.MANUFACTURER, "OnePlus")
				|| TextUtils.equals(Build.MANUFACTURER, "HUAWEI")
				|| (TextUtils.equals(Build.MANUFACTURER, "Xiaomi") && TextUtils.equals(Build.MODEL, "MI 5X"))) {
			return;
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Only densities strictly between 2.75 and 3.25 change: at 3.0 the scale 3.0 / 2.75 ≈ 1.09
		// is stored in AppContext, and density and scaledDensity are then overwritten in the
		// shared DisplayMetrics.
		if (Math.abs(metrics.density - 3.0f) < 0.25f) {
			AppContext.setDensityScale(metrics.density / 2.75f);
			metrics.density = 2.75f;
			metrics.scaledDensity = 2.75f;
		}
	}
}
