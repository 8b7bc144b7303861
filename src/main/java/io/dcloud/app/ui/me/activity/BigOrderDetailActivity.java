/*
 * Hosts an order-detail HTML page from the app's assets inside an embedded web runtime, and can
 * start a payment call on a background thread. initView starts the runtime through EntryProxy with
 * a WebviewModeListener. Once the core is ready the listener initializes the SDK; when init ends
 * it creates the webview, attaches it to rootView hidden, and reveals it on a later callback.
 * Lifecycle, key, menu, configuration and result events are forwarded to mEntryProxy, so it must
 * exist before any of them fire. A payment result travels from AliPayThread to mHandler as a
 * Message and is reported as a toast, using the static context field that initView sets and
 * onDestroy clears.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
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

import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.AlipayPaymentWithDid;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PayResult;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

public class BigOrderDetailActivity extends BaseActivity {
    /**
     * Container for the webview: initView hands this same FrameLayout to WebviewModeListener,
     * which attaches the webview into it and watches its layout passes.
     */
    FrameLayout rootView ;
    boolean doHardAcc = true;
    /**
     * Message code shared by AliPayThread when it posts the result and by mHandler when it matches
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;
    EntryProxy mEntryProxy = null;
    IWebview webview = null;
    /**
     * Static reference read by AliPayThread and by the toasts in mHandler; it is set in initView
     * and cleared in onDestroy.
     */
    private static BigOrderDetailActivity context;
    /**
     * Appended as is to the page URL in onCoreInitEnd; it starts empty.
     */
    String goods="";
    String did;
    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Whether the options menu is shown depends entirely on the runtime's answer.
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
        // Intents carrying exactly these flags are not passed on to the runtime
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The static field is dropped first so it does not keep this activity after destruction;
        // the runtime is stopped after the superclass teardown.
        context = null;
        super.onDestroy();
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

        context = this;

        // The guard keeps the runtime from being initialized a second time if initView runs again
        // on the same instance.
        if (mEntryProxy == null) {
            // start the runtime in webview mode
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
        did = getIntent().getStringExtra("did");
        // Only an "int" extra equal to "1" starts the payment thread; any other value, or none,
        // just shows the page.
        if ("1".equals(getIntent().getStringExtra("int"))){
            test();
        }
    }
    public void test(){
        new AliPayThread().start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The runtime gets the key event first, and the default handling runs only when the
        // runtime reports it unhandled; key up and long press follow the same pattern.
        boolean b = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyDown,
                new Object[]{Integer.valueOf(keyCode), event});
        if (!b) {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyUp,
                new Object[]{Integer.valueOf(keyCode), event});
        if (!b) {
            b = super.onKeyUp(keyCode, event);
        }
        return b;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean b = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyLongPress,
                new Object[]{Integer.valueOf(keyCode), event});
        if (!b) {
            b = super.onKeyLongPress(keyCode, event);
        }
        return b;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the current resources and passed to the runtime before the
            // superclass handles the change; any exception is printed and swallowed.
            int cOrientation = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, cOrientation);
            }

            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Each result is forwarded to the runtime as an array holding the boxed request code, the
        // boxed result code and the data.
        mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onActivityResult,
                new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
    }
    /**
     * Receives the runtime's core status callbacks: onCoreReady initializes the SDK, and
     * onCoreInitEnd builds and attaches the page's webview.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity act, ViewGroup rootView) {
            activity = act;
            mRootView = rootView;
            btns = new LinearLayout(activity);
            mRootView.setBackgroundColor(0xffffffff);
            // Each global layout pass of the root is handed to the webview field, which
            // onCoreInitEnd assigns.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            webview.onRootViewGlobalLayout(mRootView);
                        }
                    });
        }

        @Override
        public void onCoreInitEnd(final ICore coreHandler) {
            final String load = "file:///android_asset/" + "apps/HTML5/www/orderdetail.html" + "?did=" + getIntent().getStringExtra("bmid") + "&goods=" + goods;
            LogUtils.d(load);
            webview = SDK.createWebview(activity, load, "TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pEventType, Object pArgs) {
                    switch (pEventType) {
                        case -1:
                            // attach the new webview, hidden until its page is shown
                            ((IWebview) pArgs).obtainFrameView().obtainMainView()
                                    .setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, (IWebview) pArgs);
                            break;
                        case 1:
                            // The webview hidden in the -1 case becomes visible here.
                            webview.obtainFrameView().obtainMainView()
                                    .setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });
            // The back key walks the page history first and finishes the activity only when no
            // history remains.
            final WebView iweb = webview.obtainWebview();
            iweb.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    // Acting only on ACTION_DOWN keeps one press from navigating twice, while
                    // returning true for both down and up consumes the back key either way.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (iweb.canGoBack()) {
                            iweb.goBack();
                        } else {
                            BigOrderDetailActivity.this.finish();
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public void onCoreReady(ICore coreHandler) {
            try {
                // The SDK is initialized before all features are requested; a failure in either
                // step is printed and otherwise ignored.
                SDK.initSDK(coreHandler);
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
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the activity, so
     * handleMessage and its toasts run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw string from the pay call is parsed by PayResult, and only its status
                    // picks the toast: "9000" and "8000" get fixed messages, and any other value
                    // shows the status itself.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    } else if ((TextUtils.equals(resultStatus, "8000"))) {
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, "" + resultStatus, Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Runs the pay call off the main thread and posts its string result to mHandler under
     * SDK_PAY_FLAG.
     */
    private class AliPayThread extends Thread {

        @Override
        public void run() {
            // 调用支付接口，获取支付结果
            String result = AlipayPaymentWithDid.pay(BigOrderDetailActivity.context, "", "","");

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }

    }
}
