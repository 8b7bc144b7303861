package io.dcloud.H5D1FB38E;

import io.dcloud.app.R;

/**
 * The styleable arrays that ShapeTextView and CustomCircleProgress read their XML attributes
 * with (declared in res/values/attrs.xml).
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleable {

        public static final int[] ShapeTextView = R.styleable.ShapeTextView;
        public static final int[] CustomCircleProgress = R.styleable.CustomCircleProgress;

        private Styleable() {
        }
    }
}
