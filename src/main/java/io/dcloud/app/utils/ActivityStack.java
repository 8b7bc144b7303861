/*
 * Holds one shared static list of Activity objects and a static limit, starting at 9, that
 * setLimit replaces.
 */
package io.dcloud.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

	public static List<Activity> activities = new ArrayList<Activity>();

	// 预设空间一共9个
	public static int limit = 9;

	public static void setLimit(int mLimit) {
		limit = mLimit;
	};

}
