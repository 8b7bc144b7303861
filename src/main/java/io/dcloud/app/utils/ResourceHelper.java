/*
 * Looks up Android resource ids by name at run time through Resources.getIdentifier, using the
 * package name and Resources captured by init, and fetches some resources directly. init must run
 * before any other method, because both static fields are null until then. getIdentifier returns 0
 * for a name it cannot find. The id getters pass that 0 back to the caller, while the fetching
 * methods hand it to Resources, which throws Resources.NotFoundException.
 */
package io.dcloud.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

public class ResourceHelper {

	private static String packageName;

	private static Resources resources;

	/**
	 * Keeps only the package name and the Resources object, not the context itself. A later call
	 * replaces both.
	 */
	public static void init(Context context) {
		ResourceHelper.packageName = context.getPackageName();
		ResourceHelper.resources = context.getResources();
	}

	public static int getLayoutId(String name) {
		return resources.getIdentifier(name, "layout", packageName);
	}

	public static int getViewId(String name) {
		return resources.getIdentifier(name, "id", packageName);
	}

	public static int getAnimId(String name) {
		return resources.getIdentifier(name, "anim", packageName);
	}

	public static int getXmlId(String name) {
		return resources.getIdentifier(name, "xml", packageName);
	}

	public static XmlResourceParser getXmlParser(String name) {
		int id = getXmlId(name);
		return resources.getXml(id);
	}

	public static int getRawId(String name) {
		return resources.getIdentifier(name, "raw", packageName);
	}

	public static int getDrawableId(String name) {
		return resources.getIdentifier(name, "drawable", packageName);
	}

	public static Drawable getDrawable(String name) {
		int drawableId = getDrawableId(name);
		return resources.getDrawable(drawableId);
	}

	public static int getAttrId(String name) {
		return resources.getIdentifier(name, "attr", packageName);
	}

	public static int getDimenId(String name) {
		return resources.getIdentifier(name, "dimen", packageName);
	}

	public static int getColorId(String name) {
		return resources.getIdentifier(name, "color", packageName);
	}

	/**
	 * Returns the resolved color value, not the id.
	 */
	public static int getColor(String name) {
		return resources.getColor(getColorId(name));
	}

	public static int getStyleId(String name) {
		return resources.getIdentifier(name, "style", packageName);
	}

	public static int getStringId(String name) {
		return resources.getIdentifier(name, "string", packageName);
	}

	public static String getString(String name) {
		int id = getStringId(name);
		return resources.getString(id);
	}

	/**
	 * Looks up type "array" directly instead of through a separate id getter. The named array must
	 * hold integers.
	 */
	public static int[] getIntArray(String name) {
		int id = resources.getIdentifier(name, "array", packageName);
		return resources.getIntArray(id);
	}

}
