/*
 * Hosts a bundled HTML5 page inside a native activity and runs a payment on request. The root is a
 * bare FrameLayout. initView starts the EntryProxy with a WebviewModeListener, which creates a
 * webview for the asset page once the core finishes initializing and attaches it to that root.
 * Lifecycle, key, menu, configuration and activity-result events all go to the same EntryProxy, so
 * it must exist before they arrive. zhifu runs AlipayPaymentWithDid.pay on a worker thread and
 * posts the result string to mHandler, which shows success, pending or failure feedback on the
 * thread that owns the handler.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.AlipayPaymentWithDid;
import io.dcloud.app.AppDataCache;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PayResult;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

public class HuoBanActivity extends BaseActivity {
    /**
     * Message code that links the worker thread's result to mHandler's switch. Only this value is
     * handled there.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built in getLayoutView. It is both the content view and the container the webview is
     * attached to.
     */
    FrameLayout rootView;
    boolean doHardAcc = true;
    /**
     * Stays null until initView runs. The null check there keeps the proxy from being initialised
     * twice.
     */
    EntryProxy mEntryProxy = null;
    /**
     * Assigned in onCoreInitEnd. It is read later by the root's layout listener and by the state
     * callback.
     */
    IWebview webview = null;

    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Whether the menu is shown is decided entirely by the proxy's return value.
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int flags = intent.getFlags();
        // Only an intent whose flags equal exactly NEW_TASK | BROUGHT_TO_FRONT |
        // RESET_TASK_IF_NEEDED is kept from the proxy. Any other set is forwarded, including one
        // with an extra flag added.
        if (flags != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destruction is reported to the proxy as its onStop.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used here; the view comes from getLayoutView.
        return 0;
    }

    @Override
    protected void initView() {
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            // Starts the core in webview-integrated mode. The listener's onCoreReady and
            // onCoreInitEnd callbacks then drive feature setup and webview creation.
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
    }

    /**
     * Receives the core's status callbacks and places the created webview into the given root
     * view.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity activity, ViewGroup mRootView) {
            this.activity = activity;
            this.mRootView = mRootView;
            btns = new LinearLayout(activity);
            // White shows while the webview is still invisible, between attach and callback type
            // 1.
            this.mRootView.setBackgroundColor(Color.WHITE);
            ViewTreeObserver vto = mRootView.getViewTreeObserver();
            // Relays every global layout pass of the root to the current webview.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);

                }
            });

        }

        @Override
        public void onCoreReady(ICore cm) {
            try {
                // initSDK must precede requestAllFeature. Exceptions are printed and swallowed, so
                // startup continues even if feature loading fails.
                SDK.initSDK(cm);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * DCloud内核初始化结束回调
         */
        @Override
        public void onCoreInitEnd(ICore coreManager) {

            // With no stored id the default empty string leaves the query as "user_id=" with no
            // value. With id 42 the URL ends in "xjhhr.html?user_id=42".
            String url = "file:///android_asset/apps/HTML5/www/xjhhr.html?user_id=" + PreferenceStore.getInstance().getString("user_id", "");
            LogUtils.d(url);
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {

                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    // Type -1 passes the ready webview in pArgs; it is hidden and attached. Type 1
                    // makes it visible and calls the page's huichuan function, so the page only
                    // appears after type 1. null is returned for every type.
                    switch (pType) {
                        case -1:
                            IWebview readyWebview = (IWebview) pArgs;
                            readyWebview.obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, readyWebview);
                            break;
                        case 1:
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });
            // The underlying Android WebView, used for the back-key history handling below.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View pView, int pKeyCode, KeyEvent pKeyEvent) {
                    // Returning false lets the WebView process every key except back.
                    if (pKeyCode != KeyEvent.KEYCODE_BACK) {
                        return false;//非返回键不拦截，交给webview处理
                    }
                    // Back is consumed on both down and up, but only the down event acts, so one
                    // press navigates once.
                    if (pKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        //判断webview是否能返回，能则返回上一页，否则关闭页面
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack(); //goBack()表示返回WebView的上一页面
                        } else {
                            // No history is left, so the activity closes.
                            finish();
                        }
                    }
                    return true;
                }
            });
        }


        @Override
        public boolean onCoreStop() {
            return false;
        }

    }

    /**
     * Money goes into the shared order cache. Name and price are kept in fields that the worker
     * thread reads when it starts. The description string is fixed. The result comes back through
     * mHandler, not to the caller.
     */
    public void zhifu(HuoBanActivity activity, String money, String name, String price) {
        AppDataCache.getOrder().setMoney(money);
        this.getname = name;
        this.getprice = price;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The pay call blocks, which is why it runs off the main thread. Its returned
                // string is the raw result that PayResult parses.
                String orderInfo = AlipayPaymentWithDid.pay(activity, getname, "测试商品的详细描述", getprice);
                LogUtils.d(orderInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = orderInfo;
                // The result is posted to the handler so the UI work happens on the thread that
                // created the activity.
                mHandler.sendMessage(msg);

            }
        }).start();
    }

    private String getname;
    private String getprice;
    /**
     * Created with the no-argument constructor during construction, so it uses the looper of the
     * thread building the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Only "9000" shows the dialog and "8000" only a toast. Any other status, null
                    // included since TextUtils.equals accepts null, shows failure with the status
                    // appended, e.g. "支付失败6001".
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(HuoBanActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(HuoBanActivity.this);
                        // Reuses the order_delete_dialog layout, replacing its message and confirm
                        // label.
                        View view = LayoutInflater.from(HuoBanActivity.this).inflate(R.layout.order_delete_dialog, null);
                        Button order_Cancle = (Button) view.findViewById(R.id.order_Cancle);
                        Button order_Delete = (Button) view.findViewById(R.id.order_Delete);
                        TextView toast_tv = (TextView) view.findViewById(R.id.toast_tv);
                        toast_tv.setText("恭喜您成为享见合伙人!");
                        order_Delete.setText("确定");
                        // Both buttons do the same thing: close the dialog and finish the
                        // activity.
                        order_Delete.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        finish();
                                    }
                                }

                        );
                        order_Cancle.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        finish();
                                    }
                                }
                        );
                        builder.setView(view);
                        // The listeners read alertDialog only on click, which can happen only
                        // after show() has returned and this assignment is done.
                        alertDialog = builder.show();


                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(HuoBanActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单支付失败
                        Toast.makeText(HuoBanActivity.this, "支付失败" + resultStatus, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };
    private AlertDialog alertDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The proxy sees the key first. The default activity handling runs only when it returns
        // false. onKeyUp and onKeyLongPress follow the same pattern.
        if (!mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event})) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (!mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event})) {
            return super.onKeyUp(keyCode, event);
        } else {
            return true;
        }

    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        if (!mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event})) {
            return super.onKeyLongPress(keyCode, event);
        } else {
            return true;
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the current resources rather than from newConfig. The proxy
            // is told before super runs.
            int orientation = getResources().getConfiguration().orientation;
            // Skips the proxy if initView has not yet created it. Any exception in this method is
            // printed and ignored.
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

        // The result, as requestCode, resultCode and data, goes to the proxy alone.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
    }
}
