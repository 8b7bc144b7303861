/*
 * Sets up the app process. attachBaseContext installs multidex and the Tinker patch loader, and
 * the constructor registers social-share platform keys. onCreate then configures Bugly upgrade and
 * hotfix, Baidu maps, the NoHttp client, logging, the Rong IM client, media cropping and loading,
 * and the video player. onCreate also stores the application context, main thread, its id and a
 * main-thread Handler in static fields, which the static getters expose to the rest of the app.
 * Order matters: the context must be stored before the SDK calls that read it, and the thread id
 * before initRongCloud uses it to look up the process name.
 */
package io.dcloud.app;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.orhanobut.logger.LogLevel;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DiskCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import io.dcloud.app.base.BaseApplication;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage;
import io.dcloud.H5D1FB38E.ui.message.module.message.ContactMessage;
import io.dcloud.H5D1FB38E.ui.message.module.message.LittleVideoMessage;
import io.dcloud.H5D1FB38E.ui.message.module.message.RedPacketMessage;
import io.dcloud.H5D1FB38E.ui.message.module.provider.AdRedPacketProvider;
import io.dcloud.H5D1FB38E.ui.message.module.provider.ContactMessageProvider;
import io.dcloud.H5D1FB38E.ui.message.module.provider.ImageMessageProvider;
import io.dcloud.H5D1FB38E.ui.message.module.provider.LittleVideoMessageProvider;
import io.dcloud.H5D1FB38E.ui.message.module.provider.LocationMessageProvider;
import io.dcloud.H5D1FB38E.ui.message.module.provider.RedPacketProvider;
import io.dcloud.app.utils.GlideImageLoader;
import io.dcloud.H5D1FB38E.utils.MessageRegistry;
import io.dcloud.app.utils.UCropProvider;
import io.rong.imkit.RongIM;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;

public class App extends BaseApplication {
    private static Context context;
    private static Thread mMainThread;
    private static long mMainThreadId;
    private static Handler mHandler;
    /**
     * Computed once when the class loads: the public DCIM directory path with "/xiangjian"
     * appended.
     */
    public static String VIDEO_PATH =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()+"/xiangjian";

    static final String TAG = "Logger";

    @Override
    public void onCreate() {
        super.onCreate();
        Config.DEBUG = true;
        UMShareAPI.get(this);
        // Must be set before SDKInitializer.initialize and NoHttp.initialize below, because both
        // read this static field.
        App.context = getApplicationContext();
        setStrictMode();
        // 自动初始化升级模块
        Beta.autoInit = true;
        // 启动时不自动检查更新
        Beta.autoCheckUpgrade = false;
        // 设置更新状态的图标
        Beta.largeIconId = R.mipmap.ic_launcher;
        // 设置状态栏小图标
        Beta.smallIconId = R.mipmap.ic_launcher;
        // 设置更新弹窗展示的banner
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        Beta.enableNotification = true;
        // 设置sd卡的Download为更新资源保存目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        // 只在MainActivity显示升级弹窗
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // 开启热更新能力
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canNotifyUserRestart = false;
        // 设置是否自动合成补丁
        Beta.canAutoPatch = true;
        //设置更新监听
        initListener();
        //百度地图
        SDKInitializer.initialize(context);
        // This installs a default VM policy, replacing the detect-all policy that setStrictMode
        // set a few lines earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if(Build.VERSION.SDK_INT>=18)
            builder.detectFileUriExposure();
        mMainThread = Thread.currentThread();
        // On Android the main thread's tid equals the process pid, and getCurProcessName relies on
        // that. The field stays 0 until this line runs, so an earlier lookup matches no process.
        mMainThreadId = android.os.Process.myTid();
        // onCreate runs on the main thread, so this Handler binds to the main looper.
        mHandler = new Handler();
        /* NoHttp的Logger设置 */

        Logger.setDebug(BuildConfig.DEBUG);  // 关闭调试输出
        Logger.setTag("NoHttpSample");    // 设置TAG

        // Timeouts are in milliseconds (30 * 1000 = 30 s). A failed request is retried twice.
        // Every request carries "Connection: close", and responses and cookies persist through the
        // disk cache and the database cookie store.
        NoHttp.initialize(InitializationConfig.newBuilder(context)
                .connectionTimeout(30 * 1000)
                .readTimeout(30 * 1000)
                .cacheStore(new DiskCacheStore(context))
                .cookieStore(new DBCookieStore(context).setEnable(true))
                .networkExecutor(new OkHttpNetworkExecutor())
                .addHeader("Connection", "close")
                .retry(2)
                .build());

        com.orhanobut.logger.Logger.init(TAG).logLevel(LogLevel.FULL);

        // Called after mMainThreadId is set, because initRongCloud resolves the process name from
        // it.
        initRongCloud();
        BoxingCrop.getInstance().init(new UCropProvider());//裁剪
        BoxingMediaLoader.getInstance().init(new GlideImageLoader());//图片加载
        //视频播放器
        cn.ittiger.player.PlayerManager.loadConfig(new cn.ittiger.player.Config.Builder(this).buildPlayerFactory(new cn.ittiger.player.factory.ExoPlayerFactory(this)).enableSmallWindowPlay().cache(true).build());
    }

    private void initRongCloud() {
        /*
         * IMKit SDK调用第一步 初始化
         */
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext())) ||
                "io.rong.push".equals(App.getCurProcessName(getApplicationContext()))) {
            //小米推送
            RongPushClient.registerMiPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            //华为推送
            try {
                RongPushClient.registerHWPush(this);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            RongIM.init(this);
        }

        // Unlike the block above, this runs in every process.
        RongImEventHandler.initInstance();

        //注册自定义消息以及Provider
        try {
            // Message types are registered before their providers. All of these calls share one
            // try, so an AnnotationNotFoundException here also skips the provider registration and
            // the unread-count observer.
            MessageRegistry.registerMessageTypes(
                    RedPacketMessage.class, ContactMessage.class,
                    AdRedPacketMessage.class, LittleVideoMessage.class
            );

            // The unread observer that follows watches the private, group, system, push-service
            // and none conversation types.
            MessageRegistry.registerMessageProviders(
                    new RedPacketProvider(), new ContactMessageProvider(),
                    new AdRedPacketProvider(), new ImageMessageProvider(),
                    new LocationMessageProvider(), new LittleVideoMessageProvider()
            );

            //注册消息未读数的监听器
            RongIM.getInstance().addUnReadMessageCountChangedObserver(
                    RongImEventHandler.getUnreadObserver(),
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.SYSTEM,
                    Conversation.ConversationType.PUSH_SERVICE,
                    Conversation.ConversationType.NONE
            );
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static long getMainThreadId() {
        return mMainThreadId;
    }

    public static Handler getMainHandler() {
        return mHandler;
    }


    /**
     * 获取当前进程名
     */
    public static String getCurProcessName(Context context) {
        // Returns null if no running process has a pid equal to the stored main-thread id, for
        // example when called before onCreate sets it.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == mMainThreadId) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Runs when the Application is constructed, before attachBaseContext and onCreate, so the
     * share keys are in place before any share call.
     */
    public App() {
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // 新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate. Installing multidex first lets classes in
        // secondary dex files load, and Tinker is then installed before any onCreate code runs.
        super.attachBaseContext(base);
        MultiDex.install(base);
        // tinker的初始化代码
        Beta.installTinker();
    }

    @TargetApi(9)
    protected void setStrictMode() {
        // permitAll turns off thread-policy checks, so disk and network access on the main thread
        // is not flagged. The VM policy logs every detectable violation.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    /**
     * Called from onCreate after all Beta fields are assigned. Bugly.init comes last, so the
     * settings and both listeners exist before the SDK starts.
     */
    public void initListener() {
        /**
         * 设置升级状态回调监听
         */
        Beta.upgradeStateListener = new UpgradeStateListener() {
            // All five upgrade-state callbacks are empty, so upgrade state changes have no effect
            // here.
            @Override
            public void onUpgradeSuccess(boolean b) {
            }

            @Override
            public void onUpgradeFailed(boolean b) {
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
            }

            @Override
            public void onUpgrading(boolean b) {
            }
            @Override
            public void onDownloadCompleted(boolean b) {
            }
        };
        /**
         * 设置热更新监听
         */
        Beta.betaPatchListener = new BetaPatchListener() {
            // Apart from onDownloadSuccess, the patch callbacks are empty.
            @Override
            public void onPatchReceived(String s) {
            }

            @Override
            public void onDownloadReceived(long l, long l1) {

            }

            // A downloaded patch is applied right away instead of waiting for the SDK's own
            // timing.
            @Override
            public void onDownloadSuccess(String s) {
                // 补丁下载完成后立即应用
                Beta.applyDownloadedPatch();
            }

            @Override
            public void onDownloadFailure(String s) {

            }

            @Override
            public void onApplySuccess(String s) {

            }

            @Override
            public void onApplyFailure(String s) {

            }

            @Override
            public void onPatchRollback() {
            }
        };
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

}
