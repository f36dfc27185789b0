/*
 * Sends analytics events through Umeng's MobclickAgent, attaching the class name of the activity
 * on top of ActivityStack as "position" plus up to two optional values; the event and page
 * overloads differ only in the map keys used for those values.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;

import app.activity.ActivityStack;

import com.brivivia.framework.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class EventTracker
{
	public static void logEvent(String id)
	{
		logEvent(id, "");
	}
	
	public static void logEvent(String id, String label)
	{
		logEvent(id, label, "");
	}
	
	public static void logEvent(String id, String label, String icon)
	{
		HashMap<String, String> hashMap = new HashMap<String, String>();
		Activity activity = ActivityStack.getInstance().getTopActivity();
		if (activity != null )
		{
			hashMap.put("position", activity.getLocalClassName());
		}

		// Null or empty values are left out, so logEvent(id) sends only position, while
		// logEvent(id, "42") sends {position, dataId=42}.
		if (!TextUtils.isEmpty(label))
		{
			hashMap.put("dataId", label);
		}

		if (!TextUtils.isEmpty(icon))
		{
			hashMap.put("dataName", icon);
		}
		MobclickAgent.onEvent(BaseApplication.getAppContext(), id, hashMap);
	}

	public static void logPage(String id)
	{
		logPage(id, "", "");
	}

	public static void logPage(String id, String label)
	{
		logPage(id, label, "");
	}

	public static void logPage(String id, String label, String icon)
	{
		// Page logs also go out as ordinary events; only the keys pageId and pageType set them
		// apart from logEvent.
		HashMap<String, String> hashMap = new HashMap<String, String>();
        Activity activity = ActivityStack.getInstance().getTopActivity();
		if (activity != null )
		{
			hashMap.put("position", activity.getLocalClassName());
		}
		if (!TextUtils.isEmpty(label))
		{
			hashMap.put("pageId", label);
		}
		if (!TextUtils.isEmpty(icon))
		{
			hashMap.put("pageType", icon);
		}
		MobclickAgent.onEvent(BaseApplication.getAppContext(), id, hashMap);
	}
}
