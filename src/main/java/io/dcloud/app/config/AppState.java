package io.dcloud.app.config;

public class AppState {


    public static final String okResponse = "{\"code\":200}";
    public static final String emptyArray = "[]";
    public static final String jiegResponse = "[{\"jieg\":\"0\"}]";
    public static final String successResponse = "[{\"ret_code\":\"0\",\"ret_state\":\"success\",\"parameter\":\"0\"}]";
    public static final String statusZero = "0";
    public static final String statusFive = "5";
    public static final String statusCode1013 = "1013";
    public static final String statusCode1014 = "1014";
    public static final String statusOne = "1";
    public static  String greeting = "hello";

    public static  String errorText = "error";

    public static  String signKey = "YOUR_SIGN_KEY";

    public static boolean debugEnabled = false;

    public static int counter = 0;

    public static int pendingCount = 0;


    public static String secretKey = "YOUR_SECRET_KEY";

    public static boolean logEnabled = true;

    /**
     * Picks the cache mode in BaseFragment.applyRequestDefaults: fall back to the cache when the
     * network fails, or skip the cache entirely.
     */
    public static boolean readCacheOnFailure = false;

    public static String longitude = "157.316769";
    
    public static String latitude = "24.964831";
    /**
     * Sent URL-encoded as the "city" header on most requests. While empty, the header is still
     * added with an empty value.
     */
    public static String city = "";

    /**
     * Sent as the "province" header in the same way as city.
     */
    public static String province = "";
    /**
     * The SharedPreferences file of PreferenceStore.
     */
    public static final String prefsName = "app_config";
    public static final String EMPTY_STRING = "";
    /**
     * Set by the home list fragments while a pull-to-refresh runs.
     */
    public static boolean refreshing = false;
    /**
     * A share started from DynamicListAdapter: the item position, and the list that counts it (the
     * circle's page it started on: 0 life circle, 1 friend circle, 2 my dynamics; -1 elsewhere).
     */
    public static boolean sharePending = false;
    public static int sharePosition = 0;
    public static int shareSource = 0;
    /**
     * The tab shown in CircleFragment.
     */
    public static int selectedPage = 0;
    /**
     * When set, MainActivity.onDestroy closes every screen.
     */
    public static boolean sessionExpired = false;
}
