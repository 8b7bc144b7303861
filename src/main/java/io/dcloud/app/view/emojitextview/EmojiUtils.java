package io.dcloud.app.view.emojitextview;

import android.content.Context;
import android.widget.TextView;

/**
 * Prepares post and comment text for an EmojiTextView.
 */
public class EmojiUtils {

    private EmojiUtils() {
    }

    /**
     * Returns the text to show in textView. Posts carry emoji as plain Unicode characters, which a
     * TextView draws as they are, so the text is returned unchanged.
     */
    public static CharSequence parse(String text, Context context, TextView textView) {
        return text;
    }
}
