/*
 * Hosts a DCloud SDK web page for a group-buy item inside a plain FrameLayout and runs an Alipay
 * payment for it. initView starts EntryProxy once with WebviewModeListener. Once the core finishes
 * initializing, the listener builds the page URL from the FBID intent extra and the stored user_id
 * and attaches the new webview to rootView. Lifecycle, menu, key, configuration and
 * activity-result events are passed on to mEntryProxy. buy_tuangou starts AliPayThread, and the
 * result returns to the main thread through mHandler, which shows it only while the static context
 * is still set.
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
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PayResult;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

public class GoodsGroupDetailActivity extends BaseActivity {
    /**
     * Root container returned as the layout; the SDK webview is attached into it, and its global
     * layout passes are reported to webview.
     */
    FrameLayout rootView;
    boolean doHardAcc = true;
    EntryProxy mEntryProxy = null;
    IWebview webview = null;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy; AliPayThread
     * passes it to the payment call and mHandler checks it for null before showing a result.
     */
    private static GoodsGroupDetailActivity context;

    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onCreateOptionMenu, menu);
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
        // Only an intent whose flags are exactly NEW_TASK, BROUGHT_TO_FRONT and
        // RESET_TASK_IF_NEEDED together is kept from the SDK; one carrying any additional flag is
        // still forwarded.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }


    @Override
    protected void onDestroy() {
        // Cleared first so that a payment result arriving after destruction is dropped by mHandler
        // instead of toasting against a finished activity.
        context=null;
        super.onDestroy();
        mEntryProxy.onStop(this);
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        context=this;
        // The null check keeps EntryProxy from being initialized twice if initView runs again on
        // the same instance.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(GoodsGroupDetailActivity.this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
    }

    /**
     * Receives SDK core status callbacks: onCoreReady sets up the SDK, and onCoreInitEnd creates
     * and loads the webview.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(final Activity activity, final ViewGroup vg) {
            this.activity = activity;
            this.mRootView = vg;
            btns = new LinearLayout(activity);
            mRootView.setBackgroundColor(Color.WHITE);
            // Each global layout of the root container is handed on to the webview through
            // onRootViewGlobalLayout.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(vg);
                }
            });

        }

        @Override
        public boolean onCoreStop() {
            return false;
        }

        @Override
        public void onCoreReady(ICore manager) {
            try {
                // Exceptions from SDK setup are printed and swallowed rather than stopping the
                // activity.
                SDK.initSDK(manager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onCoreInitEnd(ICore manager) {

            // user_id falls back to an empty string when none is stored. For example, an FBID
            // extra of 12 with no login gives ...xiangqinggroup.html?fbid=12&user_id=.
            String url = "file:///android_asset/apps/HTML5/www/xiangqinggroup.html?fbid=" + getIntent().getStringExtra("FBID")+
                    "&user_id="+ PreferenceStore.getInstance().getString("user_id","");

                    LogUtils.d(url);
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    // Callback type -1 attaches the new webview to the root while its main view is
                    // still invisible. Type 1 makes it visible and calls the page's huichuan
                    // function. All other types are ignored, and every call returns null.
                    switch (pType) {
                        case 1:
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");
                            break;
                        case -1:
                            ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, (IWebview) pArgs);
                            break;
                    }
                    return null;
                }
            });
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key is handled here; any other key returns false so the
                    // webview processes it normally.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    // The action check makes one press act once. DOWN goes back in page history
                    // or, with none left, finishes the activity, while UP is only consumed.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        }else{
                            finish();
                        }

                    }
                    // Returning true for both DOWN and UP keeps the back event from also reaching
                    // the activity's onKeyDown and onKeyUp forwarding.
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK gets the key first, and the default Activity handling runs only when it reports
        // the event as not consumed; key up and long press follow the same pattern.
        boolean t = mEntryProxy
                .onActivityExecute(this,
                        ISysEventListener.SysEventType.onKeyDown,
                        new Object[]{Integer.valueOf(keyCode), event});
        if (!t)
            t = super.onKeyDown(keyCode, event);
        return t;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean t = mEntryProxy
                .onActivityExecute(this,
                        ISysEventListener.SysEventType.onKeyUp,
                        new Object[]{Integer.valueOf(keyCode), event});
        if (!t)
            t = super.onKeyUp(keyCode, event);
        return t;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean t = mEntryProxy
                .onActivityExecute(this,
                        ISysEventListener.SysEventType.onKeyLongPress,
                        new Object[]{Integer.valueOf(keyCode), event});
        if (!t)
            t = super.onKeyLongPress(keyCode, event);
        return t;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the current resources rather than from newConfig, and any
            // exception, including one from super, is printed and swallowed.
            int orientation = getResources().getConfiguration().orientation;
            if (mEntryProxy != null)
                mEntryProxy.onConfigurationChanged(this, orientation);
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to the SDK as an array of requestCode, resultCode and data, in that
        // order.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
    }

    /**
     * The what value that tags payment results sent from AliPayThread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String getname;
    private String getprice;
    private class AliPayThread extends Thread {
        // Taken when the thread is made, so a later buy_tuangou cannot change this payment.
        private final String name = getname, price = getprice;
        @Override
        public void run() {
            // Runs on this background thread; the returned result string is posted to mHandler so
            // it is handled on the main thread.
            String result = AlipayPaymentWithDid.pay(context, name, "测试商品的详细描述", price);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }



    /**
     * Created while the activity is being constructed on the main thread, so its messages are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (context == null) {
                        break;
                    }
                    // Status 8000 toasts that the result is still being confirmed. Any other
                    // status except 9000, for example 6001, toasts the failure text followed by
                    // 6001.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(context, "支付失败" + resultStatus, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void buy_tuangou(String Goods_Id,String getname,  String getprice) {

        AppDataCache.getOrder().setGoodsId(Goods_Id);
        // Shows the raw id, name and price joined with no separator; for example, id 12, name Tea
        // and price 9.9 give 12Tea9.9.
        Toast.makeText(context,Goods_Id+getname+getprice,Toast.LENGTH_SHORT).show();
        // These fields must be set before new AliPayThread(), because the thread's field
        // initializers copy them when the thread object is created.
        this.getname = getname;
        this.getprice = getprice;
        new AliPayThread().start();
    }
}
