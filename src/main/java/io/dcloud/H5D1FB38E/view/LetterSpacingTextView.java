package io.dcloud.H5D1FB38E.view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView with extra space between letters, set in dp with setSpacing. The text itself is left
 * as it is, so getText() returns exactly what was set. Below Android 5.0 the spacing is ignored.
 */
public class LetterSpacingTextView extends AppCompatTextView {

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Letter spacing is measured in ems, so the dp value is divided by the text size.
            setLetterSpacing(spacing * getResources().getDisplayMetrics().density / getTextSize());
        }
    }
}
