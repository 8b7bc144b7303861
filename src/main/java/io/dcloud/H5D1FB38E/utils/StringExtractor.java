package io.dcloud.H5D1FB38E.utils;

/**
 * Cuts a value out of a raw response text without parsing it, e.g. the text between
 * {@code ret_code":"} and the next quote.
 */
public class StringExtractor {

    /**
     * Returns the text between the first {@code start} and the next {@code end} after it, or ""
     * when the text is null or either marker is missing, so callers can compare the result
     * directly.
     */
    public String extract(String text, String start, String end) {
        if (text == null) {
            return "";
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return text.substring(from, to);
    }
}
