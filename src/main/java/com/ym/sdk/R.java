package com.ym.sdk;

public final class R {

    public static final class color {
        public static final int colorAccent = 2131492883;
        public static final int colorPrimary = 2131492884;
        public static final int colorPrimaryDark = 2131492885;
    }

    public static final class string {
        public static final int APP_PROXY_NAME;
        public static final int PAY_PLUGINS;
        public static final int SDK_EXIT;
        public static final int SDK_EXITWITHJIDI;
        public static final int USER_PLUGINS;
        public static final int app_name;

        static {
            APP_PROXY_NAME = 2131165199;
            PAY_PLUGINS = 2131165202;
            SDK_EXIT = 2131165203;
            SDK_EXITWITHJIDI = 2131165204;
            USER_PLUGINS = 2131165205;
            app_name = 2131165209;
        }
    }
}
