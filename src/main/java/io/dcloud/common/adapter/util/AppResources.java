/*
 * Process-wide static cache of the app's Android resources, package name and version info, and
 * manifest meta-data. init fills these once from a Context, and release clears the resource and UI
 * caches and nulls the handles so a later init reloads them. getMetaData and setMetaData share one
 * lazily loaded meta-data Bundle. The id and string lookups fall back to 0 or an empty string when
 * init has not run.
 */
package io.dcloud.common.adapter.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import io.dcloud.common.adapter.ui.UiState;
import io.dcloud.common.util.StyleParser;

public abstract class AppResources {
	public static Resources resources;
	public static int versionCode;
	public static PackageInfo packageInfo;
	static AssetManager assets = null;
	public static String versionName = null;
	public static String packageName = null;

	public static boolean initDone = false;

	public static boolean debugEnabled = false;

	static Bundle metaData = null;

	public static void init(Context context) {
		// Checking resources makes repeated calls no-ops until release clears it; if the package
		// lookup fails, the package name stays set but the version fields keep their earlier
		// values.
		if (resources == null) {
			resources = context.getResources();
			AppGlobal.context = context;
			assets = context.getAssets();
			ApplicationInfo appInfo = context.getApplicationInfo();
			try {
				packageName = appInfo.packageName;
				PackageManager pm = context.getPackageManager();
				packageInfo = pm.getPackageInfo(packageName,
						PackageManager.GET_ACTIVITIES);
				versionName = packageInfo.versionName;
				versionCode = packageInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public static void release(){
		ResourceCache.clear();
		UiState.reset();
		resources = null;
		assets = null;
		packageInfo = null;
	}

	public static String getMetaData(String name) {
		// The Bundle is loaded on first use and depends on AppGlobal.context from init; a failed
		// load returns null here and is retried on the next call.
		if (metaData == null) {
			try {
				PackageManager packageManager = AppGlobal.context.getPackageManager();
				metaData = packageManager.getApplicationInfo(
						packageName, PackageManager.GET_META_DATA).metaData;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		// Entries that are missing or that StyleParser.isEmpty rejects give null; other values are
		// turned into text, so an integer 5 comes back as "5".
		if (metaData == null || StyleParser.isEmpty(metaData.get(name))) return null;
		return String.valueOf(metaData.get(name));
	}
	
	public static void setMetaData(String name, String value) {
		if (metaData == null) {
			try {
				PackageManager packageManager = AppGlobal.context.getPackageManager();
				metaData = packageManager.getApplicationInfo(
						packageName, PackageManager.GET_META_DATA).metaData;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The value goes only into the cached Bundle, so later getMetaData calls in this process
		// see it, but the installed manifest is unchanged.
		if (metaData != null) {
			metaData.putString(name, value);
			System.out.println("meta data = " + metaData.get(name));
		}
	}

	public static int getResourceId(String name, String type) {
		// 0 is Android's "no resource" id and is returned when init has not run or the name is not
		// found.
		return resources != null ? resources.getIdentifier(name, type,
				packageName) : 0;
	}

	public static int getResourceIdInPackage(Context context, String strResName,
			String strResType) {
		int iResId = 0;
		try {
			// Resolves through a new package context for the caller's own package instead of the
			// static resources, so it works before init; a failed lookup yields 0.
			Context cCont = context.createPackageContext(context.getPackageName(),
					Context.CONTEXT_IGNORE_SECURITY);
			Resources cRes = cCont.getResources();
			iResId = cRes.getIdentifier(strResName, strResType,
					context.getPackageName());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return iResId;
	}

	public static String getString(int resId) {
		return resources != null ? resources.getString(resId) : "";
	}

}
