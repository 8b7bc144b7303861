/*
 * Hosts a news detail page that runs as an HTML5 app inside the io.dcloud runtime, and shares that
 * news item through the Umeng share SDK. initView reads the news and column ids and the stored
 * user data, then starts the runtime with a WebviewModeListener. When the runtime is ready that
 * listener loads its features, and when initialization ends it builds the page URL, creates the
 * webview and shows it. Lifecycle, key, menu, configuration and activity-result events are passed
 * on to mEntryProxy. The share methods store the item's ids in the fields id and detail_id_html,
 * which the share listeners then send to the forward-record API once a share succeeds.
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
import com.umeng.socialize.UMShareAPI;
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
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewDetailActivity extends BaseActivity {

    /**
     * Created in getLayoutView and handed to the webview listener; it must exist before initView
     * runs, because the listener constructor calls methods on it.
     */
    FrameLayout rootView;
    boolean doHardAcc = true;

    /**
     * Null until initView runs. The lifecycle and key overrides call it without a null check, so
     * initView must come first.
     */
    EntryProxy mEntryProxy = null;
    /**
     * Set only in onCoreInitEnd; until then the layout listener's call on it fails and is caught
     * there.
     */
    IWebview webview = null;
    String user_id = "";
    String user_name = "";
    String phone = "";
    String yaoqingma = "";
    String otheryaoqingma = "";
    String detail_id = "";
    String lx_id = "";
    String advertising = "";
    String url = "";
    /**
     * News id from the last single-platform share call, sent by umShareListener as detailsid.
     */
    private String id = "";
    String name = "";
    /**
     * Id stored by the last share call; umShareListener sends it as lx_id and the select_share
     * listener sends it as detailsid.
     */
    String detail_id_html = "";

    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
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
        // Only an intent whose flags are exactly this combination is kept from the runtime; any
        // extra or missing flag means it is forwarded.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        // Stops the runtime after the activity's own teardown.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // These extras fill the page URL in onCoreInitEnd and the lx_id of select_share's report;
        // a missing extra is null and appears as "null" in the URL.
        detail_id = getIntent().getStringExtra("detail_id");
        advertising = getIntent().getStringExtra("advertising");
        lx_id = getIntent().getStringExtra("lx_id");
        // An empty user_id here later chooses the guest URL in onCoreInitEnd.
        user_id = PreferenceStore.getInstance().getString("user_id", "");
        phone = PreferenceStore.getInstance().getString("phone", "");
        LogUtils.d(detail_id);
        // The guard keeps the runtime from being created twice if initView runs again on the same
        // instance.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
    }

    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity activity, ViewGroup yRoot) {
            this.activity = activity;
            mRootView = yRoot;
            btns = new LinearLayout(activity);
            mRootView.setBackgroundColor(Color.WHITE);
            // Passes every root layout pass to the webview; before onCoreInitEnd sets webview,
            // this throws and the catch drops the error.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    try {

                        webview.onRootViewGlobalLayout(mRootView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void onCoreInitEnd(ICore coreManager) {
            // A guest URL carries only newsId and lx_id. A logged-in URL also adds the user id,
            // encoded name, picture, phone and the first_code preference as yqm.
            if (TextUtils.isEmpty(user_id)) {
                LogUtils.d(PreferenceStore.getInstance().getString("user_id", "") + "");
                url = "file:///android_asset/apps/HTML5/www/newsDetail.html?newsId=" + detail_id + "&lx_id=" + lx_id;
            } else {
                try {
                    // The name is encoded twice: the inner call uses the platform default charset,
                    // the outer one UTF-8. A name "A B" becomes "A+B" and then "A%2BB".
                    name = URLEncoder.encode(URLEncoder.encode(PreferenceStore.getInstance().getString("full_name", "")), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                yaoqingma = PreferenceStore.getInstance().getString("first_code", "");
                otheryaoqingma = PreferenceStore.getInstance().getString("user_code", "");
                url = "file:///android_asset/apps/HTML5/www/newsDetail.html?newsId=" + detail_id + "&lx_id=" + lx_id + "&userId=" + user_id + "&username=" + name + "&img=" + PreferenceStore.getInstance().getString("picture", "") + "&phone=" + PreferenceStore.getInstance().getString("phone", "") + "&yqm=" + PreferenceStore.getInstance().getString("first_code", "");
                LogUtils.d(url);
            }
            // Only callback types -1 and 1 are handled and every type returns null. Type -1
            // attaches the webview to the root while it is hidden, and type 1 makes it visible and
            // then calls the page function huichuan.
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {

                public Object onCallBack(int pType, Object pArgs) {
                    switch (pType) {
                        case -1:
                            // 先隐藏页面，再挂到根布局上
                            ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, (IWebview) pArgs);
                            break;
                        case 1:

                            // The null checks protect against a callback that comes before the
                            // frame and main view exist.
                            if (webview != null && webview.obtainFrameView() != null && webview.obtainFrameView().obtainMainView() != null) {
                                webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);

                                webview.loadUrl("javascript:huichuan('sasdas')");
                            }
                            break;
                    }
                    return null;
                }
            });

            // The Android WebView inside the runtime webview, captured for the back-key listener
            // so it can check and walk page history.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {// webview的键按监听

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Keys other than back return false so the page and the system still receive
                    // them. Back key down goes back in page history, or finishes once history is
                    // empty. Every back event, key up included, is consumed.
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

        public void onCoreReady(ICore coreManager) {
            try {
                // initSDK must come before requestAllFeature; an exception from either is only
                // printed, and the page still loads in onCoreInitEnd.
                SDK.initSDK(coreManager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean onCoreStop() {
            // Returning false means this listener does nothing special when the runtime stops.
            return false;
        }
    }


    /**
     * Sets detail_id_html and id before sharing, because umShareListener reads them when the share
     * succeeds. Share_Circle, Share_QQ and Share_weibo work the same way and send to
     * SHARE_MEDIA.WEIXIN_CIRCLE, QZONE and SINA; this method sends to SHARE_MEDIA.WEIXIN.
     */
    public void test(NewDetailActivity activity, String news_id, String title, String detail_ids) {
        detail_id_html = detail_ids;
        UMImage imagelocal = new UMImage(activity, R.mipmap.ic_share);
        UMImage thumb = new UMImage(activity, R.mipmap.ic_share);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;
        // The second compressStyle assignment replaces the first, so QUALITY is the style in
        // effect.
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;
        imagelocal.compressFormat = Bitmap.CompressFormat.PNG;
        imagelocal.setThumb(thumb);
        // title is URL-encoded and inserted into the query twice, while the nested url
        // parameter is already percent-encoded.
        UMWeb web = new UMWeb("http://www.newsapp.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + detail_ids);

        id = news_id;
        web.setTitle(title);
        web.setDescription(title);
        web.setThumb(imagelocal);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(web)//分享内容
                .setCallback(umShareListener)//回调监听器
                .share();
    }


    public void Share_Circle(NewDetailActivity activity, String news_id, String title, String detail_ids) {
        detail_id_html = detail_ids;
        id = news_id;
        LogUtils.d(id);
        UMImage imagelocal = new UMImage(activity, R.mipmap.ic_share);
        UMImage thumb = new UMImage(activity, R.mipmap.ic_share);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;
        imagelocal.compressFormat = Bitmap.CompressFormat.PNG;
        imagelocal.setThumb(thumb);
        UMWeb web = new UMWeb("http://www.newsapp.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + detail_ids);
        web.setTitle(title);
        web.setDescription(title);
        web.setThumb(imagelocal);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .withMedia(web)//分享内容
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    public void Share_QQ(NewDetailActivity activity, String news_id, String title, String detail_ids) {
        detail_id_html = detail_ids;
        id = news_id;
        UMImage imagelocal = new UMImage(activity, R.mipmap.ic_share);
        UMImage thumb = new UMImage(activity, R.mipmap.ic_share);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;
        imagelocal.compressFormat = Bitmap.CompressFormat.PNG;
        imagelocal.setThumb(thumb);
        UMWeb web = new UMWeb("http://www.newsapp.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + detail_ids);
        web.setTitle(title);
        web.setDescription(title);
        web.setThumb(imagelocal);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                .withMedia(web)//分享内容
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    public void Share_weibo(NewDetailActivity activity, String news_id, String title, String detail_ids) {
        detail_id_html = detail_ids;
        id = news_id;
        UMImage imagelocal = new UMImage(activity, R.mipmap.ic_share);
        UMImage thumb = new UMImage(activity, R.mipmap.ic_share);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;
        imagelocal.compressFormat = Bitmap.CompressFormat.PNG;
        imagelocal.setThumb(thumb);
        UMWeb web = new UMWeb("http://www.newsapp.example/share.php?title=" + Uri.encode(title) + "&desc=" + Uri.encode(title) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + detail_ids);
        web.setTitle(title);
        web.setDescription(title);
        web.setThumb(imagelocal);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)//传入平台
                .withMedia(web)//分享内容
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Opens the share board with four platforms. This share does not set id; its own listener
     * reports advertising "1" with the intent's lx_id and news_ids as detailsid. The link is built
     * from the phone field read in initView.
     */
    public void select_share(NewDetailActivity activity, String title, String description, String imagleurl, String news_ids) {
        detail_id_html = news_ids;
        UMWeb web = new UMWeb("http://www.newsapp.example/qrcode.html?&type=ios&city=gy&v1=&v2=&v3=&phone=" + phone);
        web.setTitle("有福同享，好友邀你一起抢金币啦，快点我注册吧!");
        web.setDescription("新用户注册立送88个享金币哦");
        web.setThumb(new UMImage(activity, R.mipmap.ic_share));
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withText("——来自示例新闻的分享内容")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // lx_id is the column the screen was opened with, as the page hands it
                        // to the single-platform shares.
                        StringRequest request = new StringRequest(new ApiUrls().forwardAddUrl, RequestMethod.POST);
                        request.add("advertising", "1");
                        request.add("lx_id", lx_id);
                        request.add("detailsid", detail_id_html);
                        request.add("HYID", PreferenceStore.getInstance().getString("user_id", ""));
                        LogUtils.d(id + "and" + PreferenceStore.getInstance().getString("user_id", ""));
                        // A reply code of 200 shows the success toast and any other code shows the
                        // failure toast; a failed request shows nothing.
                        RequestManager2.getInstance().executeRequest(NewDetailActivity.this, new Object(), 1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                AdvTypeModel advTypeModel = new Gson().fromJson(response.get(), AdvTypeModel.class);
                                if (advTypeModel.getCode() == 200) {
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
                })
                .open();

    }

    /**
     * The dialog opens the login screen only when the user picks the dialog's try action.
     */
    public void jumpLogin(NewDetailActivity activity) {
        new TouristDialog(activity) {
            @Override
            public void doTry() {
                activity.startActivity(LoginActivity.class);
            }
        }.show();
    }
    /**
     * Shared by the four single-platform share methods. It reports with advertising "0", sending
     * detail_id_html as lx_id and id as detailsid.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Sent only when a share succeeds; errors and cancels send nothing. On reply, a code
            // of 200 shows the success toast, any other code the failure toast, and a failed
            // request is silent.
            StringRequest request = new StringRequest(new ApiUrls().forwardAddUrl, RequestMethod.POST);
            request.add("advertising", "0");
            request.add("lx_id", detail_id_html);
            request.add("detailsid", id);
            request.add("HYID", PreferenceStore.getInstance().getString("user_id", ""));
            LogUtils.d(id + "and" + PreferenceStore.getInstance().getString("user_id", ""));
            RequestManager2.getInstance().executeRequest(NewDetailActivity.this, new Object(), 1, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    AdvTypeModel advTypeModel = new Gson().fromJson(response.get(), AdvTypeModel.class);
                    if (advTypeModel.getCode() == 200) {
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
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public boolean onKeyDown(int p_Keycode, KeyEvent event) {
        // If the runtime returns true the key is consumed; only when it returns false does the
        // superclass see the event. onKeyUp and onKeyLongPress follow the same rule.
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{p_Keycode, event});
        return ret ? ret : super.onKeyDown(p_Keycode, event);
    }

    public boolean onKeyUp(int p_Keycode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{p_Keycode, event});
        return ret ? ret : super.onKeyUp(p_Keycode, event);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret ? ret : super.onKeyLongPress(keyCode, event);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation is taken from the resources' current configuration and passed on
            // before super runs; any exception, including one from super, is printed and ignored.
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
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets activity results so share callbacks that come back through an
        // activity result reach the share listeners; then the runtime gets the same result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
    }


}
