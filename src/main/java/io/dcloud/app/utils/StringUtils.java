package io.dcloud.app.utils;

import java.util.List;

public class StringUtils {

    public static String nullToEmpty(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * Only List gets a size check; other collections go through toString, so an empty Set ("[]")
     * is not empty. Null counts as empty.
     */
    public static boolean isEmpty(Object obj) {
        boolean ret = false;
        if (obj instanceof List) {
            List all = (List) obj;
            if (all.size() == 0) {
                ret = true;
            }
        } else {
            ret = obj == null || obj.toString().equals("");
        }

        return ret;
    }

    /**
     * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or whitespace
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将含有Unicode码的字符串转换成普通字符串
     *
     * @param string 要转换的包含Unicode的字符串
     * @return 返回普通字符串
     */
    public static String unescapeUnicode(String string) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int pos = 0;

        while ((pos = string.indexOf("\\u", i)) != -1) {
            sb.append(string.substring(i, pos));
            // pos + 5 < length means all four digits at pos+2 through pos+5 exist.
            if (pos + 5 < string.length()) {
                i = pos + 6;
                sb.append((char) Integer.parseInt(string.substring(pos + 2, pos + 6), 16));
            } else {
                // 末尾不完整的Unicode码原样保留
                i = pos;
                break;
            }
        }
        // 把这一段Unicode码之后剩余的字符串添加到最后的尾部
        sb.append(string.substring(i, string.length()));

        return sb.toString();
    }
}
