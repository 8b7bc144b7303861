/*
 * Shows a product detail HTML5 page in an SDK webview and offers payment, customer chat and a
 * login prompt around it. Menu, lifecycle, key, configuration and result events go to an
 * EntryProxy created once in initView. Its WebviewModeListener builds the page URL from the spid
 * intent extra and the stored user id, creates the webview, and keeps it hidden until the SDK
 * reports it shown. test runs a payment on a background thread and posts the result string to
 * mHandler, which parses it and shows a toast. Chat and jumpLogin act on the activity they are
 * given.
 */
package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.dcloud.EntryProxy;
import io.dcloud.app.AppDataCache;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.AlipayPaymentWithDid;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PayResult;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.view.dialog.TouristDialog;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;
import io.rong.imkit.RongIM;

@SuppressWarnings("ALL")
public class GoodsDetailActivity extends BaseActivity {
    /**
     * The what value that marks a payment result message, so mHandler can tell it apart from any
     * other message.
     */
    private static final int SDK_PAY_FLAG = 1;


    FrameLayout rootView;

    @Override
    protected View getLayoutView() {
        // The frame becomes the content view and the container the webview attaches to. It must
        // exist before initView, because the listener constructor paints it white and observes its
        // layout.
        rootView = new FrameLayout(this);
        return rootView;
    }

    boolean doHardAcc = true;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }

    //程序暂停
    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(this);
    }

    //程序重新启动
    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is forwarded unless its flags exactly equal NEW_TASK | RESET_TASK_IF_NEEDED |
        // BROUGHT_TO_FRONT. Any extra flag, or a partial set of these, still sends it to the
        // proxy.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    //释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEntryProxy.onStop(this);
    }

    EntryProxy mEntryProxy = null;
    IWebview webview = null;       // WEBVIEW模式
    String url;
    @Override
    protected int getLayoutId() {
        return 0;
    }
    @Override

    protected void initView() {  //初始化
        // The null check limits proxy creation to once per instance. The listener is registered by
        // init before onCreate starts the core in WEBVIEW mode.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);

        }
    }
    /**
     * Hold the name and price from the most recent test call.
     */
    private String getname, getprice; // 数据传递
    /**
     * Stores name and price in fields, then runs the payment with this call's name and price off
     * the calling thread. The result comes back as an SDK_PAY_FLAG message.
     */
    public void test(GoodsDetailActivity activity, String money, String name, String price) {
        AppDataCache.getOrder().setText(money);
        LogUtils.debug(money+"和"+name+"和"+price);
        getname=name;
        getprice=price;
        // The payment call runs off the calling thread. Its result string comes back as a message,
        // so the toast work happens in mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The captured parameters are used here, not the fields, so a later test call
                // cannot change what this payment sends. The payment call receives the activity
                // passed in, not this.
                String result = AlipayPaymentWithDid.pay(activity, name, "测试商品的详细描述", price);
                LogUtils.debug(result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The handler is created with no looper argument while the activity is constructed. It is
     * therefore bound to that thread's looper, and handleMessage runs there, where toasts can be
     * shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj); //结果判断
                    payResult.parseResult();
                    // Status 9000 shows the success toast and 8000 the pending-confirmation toast.
                    // Any other status shows a failure toast with the status appended.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GoodsDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(GoodsDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(GoodsDetailActivity.this, "支付失败" + resultStatus, Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void Chat(GoodsDetailActivity activity, String tel) {
        LogUtils.debug(tel);
        // Starts a RongIM private chat with the fixed target id and title shown here. tel is only
        // logged.
        RongIM.getInstance().startPrivateChat(activity, "13000000000", "联系客服");
    }

    public void jumpLogin(GoodsDetailActivity activity) {
        // When the dialog's doTry fires, LoginActivity is opened through the activity that was
        // passed in.
        new TouristDialog(activity) {

            @Override
            public void doTry() {
                activity.startActivity(LoginActivity.class);
            }
        }.show();
    }
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
        // True is returned when the proxy consumed the key. Otherwise the framework's default
        // handling decides the result.
        return ret ? ret : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event});
        return ret ? ret : super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret ? ret : super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is taken from the current resources, not from newConfig, and is
            // forwarded before super runs. Any exception is printed and swallowed.
            int orientation = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, orientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the proxy as requestCode, resultCode and data, in that order.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
    }

    class WebviewModeListener implements ICore.ICoreStatusListener {

        LinearLayout btns = null;

        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity act, ViewGroup rootView) {

            activity = act;
            mRootView = rootView;
            btns = new LinearLayout(act); // 设置一个LINERLAYOUT
            mRootView.setBackgroundColor(Color.WHITE);
            // Every layout pass of the root is forwarded to the current webview with the root view
            // as argument.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }

        @Override
        public void onCoreInitEnd(ICore manager) {
            String uid = PreferenceStore.getInstance().getString("user_id", "");
            // With no stored user id, the user_id parameter is still present but empty, e.g.
            // xiangqing.html?spid=7&user_id=. Otherwise the id is read again and appended, e.g.
            // spid=7&user_id=42.
            if (TextUtils.isEmpty(uid)) {
                 url = "file:///android_asset/apps/HTML5/www/xiangqing.html?"+"spid="+getIntent().getStringExtra("spid")+"&user_id=";
             } else {
                 url = "file:///android_asset/apps/HTML5/www/xiangqing.html?"+"spid="+getIntent().getStringExtra("spid") + "&user_id=" + PreferenceStore.getInstance().getString("user_id", "");
                LogUtils.debug(url);
            }
            // On -1 the new view is attached to the root but hidden. On 1 it becomes visible and
            // the page's huichuan function is called. Other types are ignored.
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {

                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    switch (pType) {
                        //-1:创建环境
                        //1：webview展示
                        case -1:
                            ((IWebview) pArgs).obtainFrameView().obtainMainView()
                                    .setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, ((IWebview) pArgs));
                            break;
                        case 1:
                            // Uses the webview field, not pArgs, so it relies on the return value
                            // of SDK.createWebview already being stored.
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");

                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });

            // The back key walks the page's history first and closes the activity only when no
            // history remains.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 返回键按返回处理，其余按键交给系统处理
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        // Keys other than back are left unconsumed, so normal handling continues.
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            finish();
                        }
                    }
                    // Both the down and up events of the back key are consumed, so only the down
                    // event acts.
                    return true;
                }
            });
        }

        @Override
        public void onCoreReady(ICore manager) {
            try {
                // The SDK must be initialized with the core before all features are requested. A
                // failure is printed and ignored.
                SDK.initSDK(manager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onCoreStop() {
            return false;
        }
    }

}
