package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.a_2;
import io.dcloud.common.DHInterface.ISysEventListener.SysEventType;
import io.dcloud.common.DHInterface.ab;
import io.dcloud.common.DHInterface.ac;
import io.dcloud.common.DHInterface.i;
import io.dcloud.feature.internal.sdk.SDK;
import io.dcloud.feature.internal.sdk.SDK.IntegratedMode;

/**
 * Hosts an embedded web page in a FrameLayout built in code. Lifecycle, key, menu and
 * activity-result events are all forwarded to mEntryProxy.
 */
public class TjCarInsuranceActivity extends BaseActivity {
    FrameLayout rootView;
    boolean doHardAcc = true;
    a_2 mEntryProxy = null;
    ab webview = null;

    @Override
    protected View getLayoutView() {
        // initView needs rootView set here, since the listener's constructor calls
        // setBackgroundColor on it.
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.a(this, SysEventType.onCreateOptionMenu, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.b(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.c(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent whose flags are exactly NEW_TASK | BROUGHT_TO_FRONT |
        // RESET_TASK_IF_NEEDED, with no other bit set, is kept from mEntryProxy.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.a(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEntryProxy.d(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The null check keeps the proxy from being created and started a second time.
        if (mEntryProxy == null) {
            mEntryProxy = a_2.a(this, new WebviewModeListener(this, rootView));
            mEntryProxy.a(this, savedInstanceState, IntegratedMode.WEBVIEW, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.a(this, SysEventType.onKeyDown, new Object[]{keyCode, event});
        // false from mEntryProxy means the event was not handled, so the default Activity handling
        // runs; true is returned as consumed.
        return ret == false ? super.onKeyDown(keyCode, event) : ret;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.a(this, SysEventType.onKeyUp, new Object[]{keyCode, event});
        return ret == false ? super.onKeyUp(keyCode, event) : ret;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.a(this, SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret == false ? super.onKeyLongPress(keyCode, event) : ret;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            int ori = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                // Orientation is read from the current resources, and mEntryProxy is told before
                // super runs. An exception from either is printed and swallowed, so a throw here
                // skips super.
                mEntryProxy.a(this, ori);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        mEntryProxy.a(this, SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});

    }

    class WebviewModeListener implements i.b {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity activity, ViewGroup root) {

            this.activity = activity;
            mRootView = root;
            btns = new LinearLayout(activity);

            mRootView.setBackgroundColor(Color.WHITE);

            // Fires on every layout pass of the root, not only the first.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    webview.a(mRootView);
                }
            });
        }

        @Override
        public void onCoreInitEnd(i coreManager) {
            String huichuan_url = "", imgURL = "";
            String user_id = PreferenceStore.getInstance().getString("user_id", "");
            ApiUrls apiUrls = new ApiUrls();
            huichuan_url = apiUrls.baseUrlReg1;
            apiUrls = new ApiUrls();
            imgURL = apiUrls.ipHostPort51;
            // user_id is "" when none is stored, giving
            // "...chexiantjad.html?user_id=&apiServer=...". All three values are joined in as they
            // are.
            final String url = "file:///android_asset/apps/HTML5/www/chexiantjad.html?user_id=" + user_id + "&apiServer=" + huichuan_url + "&imgURL=" + imgURL;
            webview = SDK.a(activity, url, "TestAppid", new ac() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    // -1 hides the view from l().h() before handing it to SDK.a; 1 shows it and
                    // runs a javascript: URL; other types are ignored. Always returns null.
                    switch (pType) {
                        case -1: {
                            ((ab) pArgs).l().h().setVisibility(View.INVISIBLE);
                            SDK.a(mRootView, (ab) pArgs);
                            break;
                        }
                        case 1: {
                            webview.l().h().setVisibility(View.VISIBLE);
                            String destURL = "javascript:huichuan('" + "sasdas" + "')";
                            webview.f(destURL);
                            break;
                        }
                    }

                    return null;
                }
            });
            final WebView webviewInstance = webview.s();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down acts. Volume keys return false so the system still handles
                    // them; any other key goes back in page history, or finishes the activity when
                    // there is none. Every other event is consumed.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_VOLUME_DOWN:
                            case KeyEvent.KEYCODE_VOLUME_UP: {
                                return false;
                            }
                        }

                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            finish();
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public void onCoreReady(i coreManager) {
            // Any exception here is printed and swallowed.
            try {
                SDK.a(coreManager);
                SDK.a();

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
