/*
 * Returns its argument unchanged, so null in gives null out.
 */
package io.dcloud.app.utils;

public class NullSafe {

	public static <T> T identity(T input) {
		if (input == null) {
			return null;
		}

		return input;
	}
}
