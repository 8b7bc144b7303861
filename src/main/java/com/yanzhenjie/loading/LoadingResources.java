/*
 * Holds fixed integer identifiers as compile-time constants, split into nested holder classes by
 * kind, so callers name each value, such as a style, string, layout or view identifier, instead of
 * repeating the literal number.
 */
package com.yanzhenjie.loading;

public final class LoadingResources {

    public static final class Style {

        public static final int loadingDialog = 2131493309;

        public static final int loadingDialog_Loading = 2131493310;
    }

    public static final class StringRes {

        public static final int loading_default_messsage = 2131296642;
    }

    public static final class Layout2 {

        public static final int loading_wait_dialog = 2130968863;
    }

    public static final class Id {

        public static final int loading_tv_message = 2131755977;
        public static final int loading_view = 2131755976;
    }
}
