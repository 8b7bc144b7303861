/*
 * Hosts the bundled search.html page in an embedded DCloud webview and offers public share, chat
 * and login helpers. initView reads the stored user_id and phone and starts EntryProxy in WEBVIEW
 * mode. When the core finishes initializing, WebviewModeListener builds the page URL from the
 * user's stored values, creates the webview and attaches it to rootView. Lifecycle, key, menu,
 * configuration and activity-result events are forwarded to mEntryProxy. Each share method stores
 * id and getDetail_id in fields before sharing, and a successful share posts them to
 * forwardAddUrl.
 */
package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.AdvTypeModel;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.view.dialog.TouristDialog;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener.SysEventType;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;
import io.dcloud.feature.internal.sdk.SDK.IntegratedMode;
import io.rong.imkit.RongIM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchActivity extends BaseActivity {

    // 应用主界面占满整个界面，默认可替换成自己需要显示的任何View
    FrameLayout rootView;
    boolean doHardAcc = true;
    /**
     * Created once in initView; onPause, onResume, onNewIntent, onDestroy, the key handlers and
     * onActivityResult call it without a null check, so they rely on initView having run.
     */
    EntryProxy mEntryProxy = null;

    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true only when EntryProxy reports that it handled the menu creation event.
        return mEntryProxy.onActivityExecute(this, SysEventType.onCreateOptionMenu, menu) ? true : false;
    }

    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(this);
    }

    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(this);
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The comparison is exact equality, so only intents whose flags are precisely these three
        // are kept from the proxy; a superset such as these flags plus CLEAR_TOP is still
        // forwarded.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // The proxy's onStop is tied to destruction here rather than to the activity's own onStop.
        mEntryProxy.onStop(this);
    }

    /**
     * Set in onCoreInitEnd; the root view's global-layout listener and the state callback's type-1
     * branch both read this field.
     */
    IWebview webview = null;

    String name;
    /**
     * These fields start as empty strings so that, with no stored login, the URL gets empty
     * parameter values rather than the text "null".
     */
    String user_id = "";
    String user_name = "";
    String phone = "";
    String yaoqingma = "";
    String otheryaoqingma = "";
    String lx_id = "";
    /**
     * getDetail_id is overwritten by every share method and read only when a share result arrives,
     * so it reflects the most recent share started.
     */
    String url;String getDetail_id = "";


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Only user_id and phone are read here; full_name, first_code and user_code are read later
        // in onCoreInitEnd, and only for a logged-in user.
        user_id = PreferenceStore.getInstance().getString("user_id", "");
        phone = PreferenceStore.getInstance().getString("phone", "");

        // The null check keeps a second initView call from creating another proxy and webview
        // core.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(SearchActivity.this, new WebviewModeListener(
                    SearchActivity.this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, IntegratedMode.WEBVIEW, null);
        }


    }


    /**
     * Receives the webview core's callbacks: onCoreReady initializes the SDK, and onCoreInitEnd
     * builds the page URL, creates the webview and installs its back-key handling.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity activity, ViewGroup rootView) {
            this.activity = activity;
            mRootView = rootView;
            btns = new LinearLayout(activity);
            mRootView.setBackgroundColor(Color.WHITE);
            // Every layout pass of the root view is passed to the webview so the page can follow
            // size changes such as the soft keyboard opening.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            webview.onRootViewGlobalLayout(mRootView);
                        }
                    });

        }


        @Override
        public void onCoreReady(ICore manager) {
            // Any exception from SDK setup is printed and not rethrown, so a failure here does not
            // propagate out of the callback.
            try {
                SDK.initSDK(manager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onCoreInitEnd(ICore manager) {
            // With no stored user_id the other fields keep their initial values, so user_name is
            // sent as an empty value.
            if (TextUtils.isEmpty(user_id)) {
                url = "file:///android_asset/apps/HTML5/www/search.html?user_id=" + user_id + "&user_name=" + user_name + "&phone=" + phone + "&yaoqingma=" + yaoqingma;
            } else {
                user_name = PreferenceStore.getInstance().getString("full_name", "");
                try {
                    // The name is encoded twice, first with the platform default charset and then
                    // with UTF-8; for example "A B" becomes "A+B" and then "A%2BB", so the page
                    // must decode it twice.
                    name = URLEncoder.encode(URLEncoder.encode(user_name), "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                LogUtils.d(otheryaoqingma);

                // yaoqingma comes from first_code and is the only code placed in the URL;
                // otheryaoqingma is stored in its field but not added to the URL.
                yaoqingma = PreferenceStore.getInstance().getString("first_code", "");
                otheryaoqingma = PreferenceStore.getInstance().getString("user_code", "");
                url = "file:///android_asset/apps/HTML5/www/search.html?user_id=" + user_id + "&user_name=" + name + "&phone=" + phone + "&yaoqingma=" + yaoqingma;

            }
            // The state callback hides the passed webview and attaches it to the root for type -1,
            // shows the stored webview and calls the page's huichuan function for type 1, ignores
            // every other type, and always returns null.
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {
                public Object onCallBack(int pType, Object pArgs) {

                    switch (pType) {
                        case -1:
                            // 传入新建的webview：先隐藏再挂到根布局上
                            ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, (IWebview) pArgs);
                            break;
                        case 1:
                            // 显示webview并调用页面脚本
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });

            // The key listener is set on the underlying Android WebView, so it sees key events
            // while that view has focus.
            final WebView webviewInstance = webview.obtainWebview();

            // Keys other than back pass through to the page and the system. Back on ACTION_DOWN
            // goes back in page history, or finishes; every back event is consumed.
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                // 返回键按返回处理，其余按键交给系统处理
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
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
        public boolean onCoreStop() {
            // Returning false reports that this listener does not handle the core stopping.
            return false;
        }
    }



    /**
     * Shared by test, Share_Circle, Share_QQ and Share_weibo. Because id and getDetail_id are read
     * when the result arrives, a later share started before an earlier one returns changes what
     * the earlier one reports.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Posts advertising=1, lx_id, detailsid and HYID (the stored user_id) to record the
            // completed share.
            StringRequest request = new StringRequest(new ApiUrls().forwardAddUrl, RequestMethod.POST);
            request.add("advertising", "1");
            request.add("lx_id",id);
            request.add("detailsid",getDetail_id);
            request.add("HYID", PreferenceStore.getInstance().getString("user_id", ""));
            LogUtils.d(id+"and"+PreferenceStore.getInstance().getString("user_id", ""));
            RequestManager2.getInstance().executeRequest(SearchActivity.this, new Object(), 1, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    // A response code of 200 shows the success toast and any other code shows the
                    // failure toast; a network failure reaches onFailed, which shows nothing.
                    AdvTypeModel model = new Gson().fromJson(response.get(), AdvTypeModel.class);
                    int code = model.getCode();
                    if (code == 200) {
                        ToastBuilder.instance.showShortText("分享成功").show();
                    } else {
                        ToastBuilder.instance.showShortText("分享失败").show();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    // 分享文章到朋友
    public void test(SearchActivity activity, String name, String title, String shareurl,String getDetail_id) {
        // Shares to WeChat friends. name becomes both the reported lx_id and the value appended
        // after the encoded "id=" in the link. title and name are URL-encoded before insertion.
        this.getDetail_id =getDetail_id;
        UMWeb web = new UMWeb("http://www.share-site.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + Uri.encode(name) + "");
        // Stored for the share-result request, where it becomes lx_id.
        id = name;
        web.setTitle(title);//标题
        // The share card shows shareurl as its description, while the link itself is the encoded
        // share address built above.
        web.setDescription(shareurl);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
    }

   /**
    * Holds the name passed to the most recent share call; both share listeners send it as lx_id.
    */
   private String id = "";
   //分享到朋友圈
    public void Share_Circle(SearchActivity activity, String name, String title, String shareurl,String getDetail_id) {
        this.getDetail_id =getDetail_id;
        id = name;
        // The same icon is used as both the card image and that image's thumbnail.
        UMImage thumb = new UMImage(activity, R.mipmap.ic_share);
        UMImage image = new UMImage(activity, R.mipmap.ic_share);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // The second assignment replaces the first, so QUALITY is the compress style in effect,
        // with PNG as the output format.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);
        // 带参数的超链接
        UMWeb web = new UMWeb("http://www.share-site.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + Uri.encode(name) + "");
        web.setTitle(title);//标题
        web.setDescription(shareurl);//描述
        web.setThumb(image);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
    }
//分享到QQ
    public void Share_QQ(SearchActivity activity, String name, String title, String shareurl,String getDetail_id) {
        // Despite the method name, this targets SHARE_MEDIA.QZONE, and unlike the circle and weibo
        // variants it attaches no image.
        this.getDetail_id =getDetail_id;
        id = name;
        // 带参数的超链接
        UMWeb web = new UMWeb("http://www.share-site.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + Uri.encode(name) + "");
        web.setTitle(title);//标题
        web.setDescription(shareurl);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(umShareListener).share();
    }
//分享到微博
    public void Share_weibo(SearchActivity activity, String name, String title, String shareurl,String getDetail_id) {
        this.getDetail_id =getDetail_id;
        id = name;
        // Same card as Share_Circle, but it targets SHARE_MEDIA.SINA.
        UMImage thumb = new UMImage(activity, R.mipmap.ic_share);
        UMImage image = new UMImage(activity, R.mipmap.ic_share);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);
        // 带参数的超链接
        UMWeb web = new UMWeb("http://www.share-site.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + Uri.encode(name) + "");
        web.setTitle(title);//标题
        web.setDescription(shareurl);//描述
        web.setThumb(image);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umShareListener).share();
    }


    public void Chat(SearchActivity context, String str) {
        //p1:本应用的Context
        //p2:要跟他会话的用户ID
        //p3:"会话标题"(可以设置会话页面title标题)
        LogUtils.d(str);

        // Opens a RongIM private conversation with the user whose id is str, titled with the fixed
        // customer-service label.
        RongIM.getInstance().startPrivateChat(context, str, "联系客服");
    }

    public void select_share(final SearchActivity activity, String name, String title, String shareurl,String getDetail_id) {
        // Stores id and getDetail_id like the other share methods, but the link carries only the
        // phone read in initView, which is empty when none is stored.
        this.getDetail_id =getDetail_id;
        id = name;
        UMWeb web = new UMWeb("http://reg.signup-site.example:52/User/Register.html?phone="+phone);
        web.setTitle("有福同享，好友邀你一起抢金币啦，快点我注册吧!");//标题
        web.setDescription("新用户注册立送88个享金币哦");//描述
        web.setThumb(new UMImage(activity, R.mipmap.ic_share));

        // Opens a picker limited to these four platforms instead of sharing straight to one
        // platform.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withText("——来自示例应用的分享内容")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Sends the same record as umShareListener, reading the id and
                        // getDetail_id fields at result time.
                        StringRequest request = new StringRequest(new ApiUrls().forwardAddUrl, RequestMethod.POST);
                        request.add("advertising", "1");
                        request.add("lx_id",id);
                        request.add("detailsid",SearchActivity.this.getDetail_id);
                        request.add("HYID", PreferenceStore.getInstance().getString("user_id", ""));
                        LogUtils.d(id+"and"+PreferenceStore.getInstance().getString("user_id", ""));
                        RequestManager2.getInstance().executeRequest(SearchActivity.this, new Object(), 1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                AdvTypeModel model = new Gson().fromJson(response.get(), AdvTypeModel.class);
                                int code = model.getCode();
                                if (code == 200) {
                                    ToastBuilder.instance.showShortText("分享成功").show();
                                } else {
                                    ToastBuilder.instance.showShortText("分享失败").show();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                }).open();
    }


    public void jumpLogin(final SearchActivity activity) {
        // The dialog's doTry action opens LoginActivity; the dialog is shown over the activity
        // that was passed in.
        new TouristDialog(activity) {
            @Override
            public void doTry() {
                activity.startActivity(LoginActivity.class);
            }
        }.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key event goes to the proxy first, and only events it does not handle fall through
        // to the default Activity handling; onKeyUp and onKeyLongPress follow the same pattern.
        boolean ret = mEntryProxy.onActivityExecute(this, SysEventType.onKeyDown, new Object[]{keyCode, event});
        return ret ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, SysEventType.onKeyUp, new Object[]{keyCode, event});
        return ret ? true : super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret ? true : super.onKeyLongPress(keyCode, event);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation is read from the current resources rather than from newConfig;
            // because super is called inside the try, its exceptions are printed and swallowed as
            // well.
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
        // The request code, result code and data are passed to the proxy as one Object array, in
        // that order.
        mEntryProxy.onActivityExecute(this, SysEventType.onActivityResult, new Object[]{requestCode,
                resultCode, data});
    }

}
