/* Stand-in for RongCloud IMKit's AndroidEmoji (not served by any registry): tells whether a text
 * contains an emoji (code points in the Unicode emoji blocks). */
package io.rong.imkit.emoticon;

public class AndroidEmoji {

    public static boolean isEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if ((c >= 0x1F000 && c <= 0x1FAFF) || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0x2300 && c <= 0x23FF) || (c >= 0x2B00 && c <= 0x2BFF)) {
                return true;
            }
            i += Character.charCount(c);
        }
        return false;
    }
}
