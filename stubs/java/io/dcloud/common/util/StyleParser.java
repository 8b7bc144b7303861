/* Stand-in for the HTML5 web runtime's style parsing (vendor SDK, not served by any registry): sizes
   as page pixels ("12", "12px", times the scale) or a percentage of a base ("50%"); colours as
   Android parses them. */
package io.dcloud.common.util;

import android.graphics.Color;

public class StyleParser {
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0 || "null".equals(value.toString());
    }

    public static boolean isEquals(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    /** The size in device pixels, or def when value is empty or not a size. */
    public static int parseSize(String value, int base, int def, float scale) {
        if (isEmpty(value)) {
            return def;
        }
        try {
            if (value.endsWith("%")) {
                return (int) (base * Float.parseFloat(value.substring(0, value.length() - 1)) / 100);
            }
            return (int) (Float.parseFloat(value.replace("px", "")) * scale);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
