/*
 * Shows account details in a local HTML page hosted by the DCloud webview SDK instead of native
 * views. onCreate builds an empty root layout and starts the SDK through EntryProxy, passing a
 * listener that reacts to the core's status callbacks. onCoreReady initializes the SDK and
 * requests its features. onCoreInitEnd creates the webview on a local asset URL that carries the
 * user id and code. The page stays hidden until it reports loading finished, then it is shown and
 * handed the same values via a JavaScript call. Every lifecycle, key, menu, configuration and
 * result event is forwarded to the EntryProxy.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

public class ZhanghuInfoActivity extends AppCompatActivity {
  boolean doHardAcc = true;
  EntryProxy mEntryProxy = null;
  /**
   * Both values are read once, when the activity is constructed, and feed the page URL and the
   * huichuan call; missing preferences become empty strings.
   */
  String User_id=PreferenceStore.getInstance().getString("user_id", "");
  String yaoqingma=PreferenceStore.getInstance().getString("user_code", "");
  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView, which happens later in this method.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = this.getWindow();
    // The status bar colour set on the next line only takes effect with this flag, and
    // setStatusBarColor needs API 21, which the @RequiresApi on onCreate reflects.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.parseColor("#000000"));


    // mEntryProxy starts as null, so a fresh instance always builds the root layout and starts the
    // SDK here.
    if (mEntryProxy == null) {
      FrameLayout main = new FrameLayout(this);
      mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, main));
      mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
      setContentView(main);
    }
  }

  class WebviewModeListener implements ICore.ICoreStatusListener {
    LinearLayout btns = null;
    Activity activity = null;
    ViewGroup mRootView = null;
    IWebview webview = null;
    ProgressDialog pd = null;

    public WebviewModeListener(Activity act, ViewGroup root) {
      activity = act;
      mRootView = root;
      btns = new LinearLayout(act);
      mRootView.setBackgroundColor(Color.WHITE);
      // Forwards every layout pass of the root to the webview field, which is assigned only in
      // onCoreInitEnd.
      mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          webview.onRootViewGlobalLayout(mRootView);
        }
      });
    }
    @Override
    public void onCoreInitEnd(ICore coreManager) {

      // For user id 42 and code AB this gives …/zhanghuxingxi.html?userid=42&tuijianma=AB.
      String  url="file:///android_asset/apps/HTML5/www/zhanghuxingxi.html?userid="+User_id+"&tuijianma="+yaoqingma;

      LogUtils.d(url);
      // 创建Webview，并监听其状态变化
      webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {


        @Override
        public Object onCallBack(int pType, Object pArgs) {
          // Callback type -1 delivers the new webview in pArgs, and type 1 means the page finished
          // loading; other types are ignored, and the callback always returns null.
          switch (pType) {
            case -1:
              // Webview已创建：先隐藏，再挂到根布局上
              ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
              SDK.attach(mRootView, (IWebview) pArgs);
              break;
            case 1:
              // 页面加载完成：显示并把用户信息传给页面
              LogUtils.d(User_id);
              webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
              // The plus sign is inside the JavaScript string literal, so the page receives one
              // argument: with 42 and AB the call is huichuan('42+AB').
              webview.loadUrl("javascript:huichuan('"+User_id+"+"+yaoqingma+"')");

              break;
            default:
              break;
          }
          return null;
          }

      });
      // Held in a final local so the anonymous key listener below can capture it.
      final WebView webviewInstance =webview.obtainWebview();
      webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                                         @Override
                                         public boolean onKey(View v, int keyCode, KeyEvent event) {
                                           // Acting only on ACTION_DOWN makes one press cause
                                           // exactly one goBack or finish. Keys other than Back
                                           // return false so the page or system still handles
                                           // them, while Back's ACTION_UP is consumed.
                                           if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                                           if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                             if (webviewInstance.canGoBack()) {
                                               webviewInstance.goBack();
                                             } else {
                                               finish();
                                             }

                                             return true;

                                           }
                                           return true;
                                         }
                                       });
    }

    @Override
    public void onCoreReady(ICore coreManager) {
      // SDK初始化完成后回调此方法
      try {
        //设置SDK进入运行模式。
        SDK.initSDK(coreManager);
        // 启动引擎，开始初始化系统组件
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

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Whether the options menu is shown is decided by the SDK's result.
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
    // The comparison is exact equality, so an intent with these three flags plus any other flag is
    // still forwarded to the SDK.
    if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
      mEntryProxy.onNewIntent(this, intent);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The SDK is told to stop only after the activity's own destroy handling.
    mEntryProxy.onStop(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The SDK gets the key first; only when it returns false does default handling run. onKeyUp
    // and onKeyLongPress below follow the same rule.
    boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
    return ret ? true : super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event});
    return ret ? true : super.onKeyUp(keyCode, event);
  }

  @Override
  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
    return ret ? true : super.onKeyLongPress(keyCode, event);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    try {
      // Orientation is read from the current resources rather than from newConfig; any exception,
      // including one from super, is printed and swallowed.
      int ori = getResources().getConfiguration().orientation;
      if (mEntryProxy != null) mEntryProxy.onConfigurationChanged(this, ori);
      super.onConfigurationChanged(newConfig);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // The result is packed in the order requestCode, resultCode, intent, the order the SDK
    // receives the arguments in.
    mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, intent});
  }
}
