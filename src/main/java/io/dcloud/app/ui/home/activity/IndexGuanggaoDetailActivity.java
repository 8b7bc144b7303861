/*
 * Hosts a page bundled in the app's assets inside an embedded web container driven by EntryProxy.
 * It also offers share, chat and login actions that act for that page. initView reads intent
 * extras and stored user data, then starts the proxy with a WebviewModeListener. When the core
 * finishes starting, the listener builds the page URL from those values, creates the webview and
 * attaches it to rootView. Lifecycle, key, menu, configuration and activity-result events are
 * forwarded to the proxy. Each share action stores the ad ids in fields, so a successful share can
 * post them to the server's forward endpoint.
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

import io.dcloud.EntryProxy;
import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.AdvTypeModel;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.view.dialog.TouristDialog;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;
import io.rong.imkit.RongIM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//广告详情
public class IndexGuanggaoDetailActivity extends BaseActivity {
	boolean doHardAcc = true;
	EntryProxy mEntryProxy = null;
	FrameLayout rootView;
	/**
	 * Stays null until onCoreInitEnd assigns it; the root layout listener and the webview callback
	 * both read it.
	 */
	IWebview webview = null;
	String user_id = "";
	String user_name = "" ;
	String phone = "" ;
	String yaoqingma = "" ;
	String otheryaoqingma = "" ;
	String lx_id = "" ;
	String detail_id = "" ;
	/**
	 * Set by every share method just before sharing, and read later by the share listeners when
	 * they post the forward record.
	 */
	String getDetail_id = "";
	String Advertising = "" ;
	String url = "" ;
	/**
	 * Ad id recorded by test and the Share_ methods, and sent as lx_id by umShareListener after a
	 * successful share.
	 */
	private String id = "";
	String name = "";

	/**
	 * Shared by test, Share_Circle, Share_QQ and Share_weibo. Only onResult does work: it posts
	 * the stored id and getDetail_id together with the logged-in user_id.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			//分享成功的回调
			StringRequest stringRequest = new StringRequest(new ApiUrls().forwardAddUrl, RequestMethod.POST);
			stringRequest.add("advertising", "1");
			stringRequest.add("lx_id", id);
			stringRequest.add("detailsid", getDetail_id);
			stringRequest.add("HYID", PreferenceStore.getInstance().getString("user_id", ""));
			LogUtils.d(id + "and" + PreferenceStore.getInstance().getString("user_id", ""));
			// The response is parsed as AdvTypeModel, and only code 200 gives the success toast. A
			// failed request reaches the empty onFailed, so no toast is shown.
			RequestManager2.getInstance().executeRequest(IndexGuanggaoDetailActivity.this, new Object(), 1, stringRequest, new ResponseCallback<String>() {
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
			//分享失败的回调
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			//分享取消的回调
		}
	};

	@Override
	protected View getLayoutView() {
		// Creates the container and stores it in rootView. initView later passes rootView to
		// WebviewModeListener, which adds the webview to it.
		return rootView = new FrameLayout(this);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu creation is handled entirely by the proxy, and its return value decides whether a
		// menu is shown.
		return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu,
				menu);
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
		// An intent is passed to the proxy only when its flags differ from this exact combination
		// of three flags. An intent carrying exactly these flags is ignored here.
		if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
			mEntryProxy.onNewIntent(this, intent);
		}
	}
	
	@Override
	protected void onDestroy() {
        super.onDestroy();
        // Destroying the activity tells the proxy to stop, and this runs after the base class has
        // been destroyed.
        mEntryProxy.onStop(this);
    }

	@Override
	protected int getLayoutId() {
		return 0;
	}


	@Override
	protected void initView() {
		// These extras go unchanged into the page URL built in onCoreInitEnd, and a missing extra
		// appears there as the text null.
		lx_id = getIntent().getStringExtra("lx_id");
		detail_id = getIntent().getStringExtra("detail_id");
		Advertising = getIntent().getStringExtra("advertising");
		user_id = PreferenceStore.getInstance().getString("user_id","");
		phone = PreferenceStore.getInstance().getString("phone","");

		LogUtils.d(lx_id);
		// The guard keeps the proxy to one setup per activity instance, even if initView runs
		// again.
		if (mEntryProxy == null) {
			mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this,
					rootView));
			mEntryProxy.onCreate(this, savedInstanceState,
					SDK.IntegratedMode.WEBVIEW, null);
		}
	}



	/**
	 * Shares a web link to SHARE_MEDIA.WEIXIN. The link's title and desc carry locationname
	 * escaped with Uri.encode, and ID is appended unescaped at the end of the nested url
	 * parameter.
	 */
	public void test(IndexGuanggaoDetailActivity thiz, String ID, String locationname, String location_text, String detailsid){


		getDetail_id = detailsid;
		UMImage thumb =  new UMImage(thiz, R.mipmap.ic_share);
		UMImage image = new UMImage(thiz, R.mipmap.ic_share);//资源文件
		image.compressStyle = UMImage.CompressStyle.SCALE;
		// This second assignment replaces SCALE, so the image is shared with QUALITY compression
		// in PNG format.
		image.compressStyle = UMImage.CompressStyle.QUALITY;
		image.compressFormat = Bitmap.CompressFormat.PNG;
		image.setThumb(thumb);//压缩图等于原图
		UMWeb web = new UMWeb("http://www.appsite.example/share.php?title="+Uri.encode(locationname)+
				"&desc=" + Uri.encode(locationname) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d"
				+ ID);
		// Kept in the field so umShareListener can send it as lx_id after a successful share.
		id = ID;
		web.setTitle(locationname);//标题
		web.setDescription(location_text);  //描述
		web.setThumb(image);

		// share() goes straight to the one platform given, without a chooser, and the result
		// arrives through umShareListener.
		new ShareAction(thiz).setPlatform(SHARE_MEDIA.WEIXIN)
				.withMedia(web)
				.setCallback(umShareListener).share();
	}


	/**
	 * Same link and image as test, but it posts to SHARE_MEDIA.WEIXIN_CIRCLE.
	 */
	public void Share_Circle(IndexGuanggaoDetailActivity thiz, String ID, String locationname, String location_text, String detailsid){
		getDetail_id = detailsid;
		id = ID;
		UMImage image = new UMImage(thiz, R.mipmap.ic_share);//资源文件
		UMImage thumb =  new UMImage(thiz, R.mipmap.ic_share);
		image.compressStyle = UMImage.CompressStyle.SCALE;
		image.compressStyle = UMImage.CompressStyle.QUALITY;
		image.compressFormat = Bitmap.CompressFormat.PNG;
		image.setThumb(thumb);//压缩图等于原图
		UMWeb web = new UMWeb("http://www.appsite.example/share.php?title="+Uri.encode(locationname)+
				"&desc=" + Uri.encode(locationname) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d"
				+ ID);
		web.setTitle(locationname);//标题
		web.setDescription(location_text);
		web.setThumb(image);

		new ShareAction(thiz).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
				.withMedia(web)
				.setCallback(umShareListener).share();
	}




	/**
	 * Same link and image as test, but the platform is SHARE_MEDIA.QZONE.
	 */
	public void Share_QQ(IndexGuanggaoDetailActivity thiz, String ID, String locationname, String location_text, String detailsid){
		getDetail_id = detailsid;
		id = ID;
		UMImage image = new UMImage(thiz, R.mipmap.ic_share);//资源文件
		UMImage thumb =  new UMImage(thiz, R.mipmap.ic_share);
		image.compressStyle = UMImage.CompressStyle.SCALE;
		image.compressStyle = UMImage.CompressStyle.QUALITY;
		image.compressFormat = Bitmap.CompressFormat.PNG;
		image.setThumb(thumb);//压缩图等于原图

		UMWeb web = new UMWeb("http://www.appsite.example/share.php?title="+Uri.encode(locationname)+
				"&desc=" + Uri.encode(locationname) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d"
				+ ID);
		web.setTitle(locationname);//标题
		web.setDescription(location_text);
		web.setThumb(image);

		new ShareAction(thiz).setPlatform(SHARE_MEDIA.QZONE)
				.withMedia(web)
				.setCallback(umShareListener).share();
	}




	/**
	 * Same link and image as test, but the platform is SHARE_MEDIA.SINA.
	 */
	public void Share_weibo(IndexGuanggaoDetailActivity thiz, String ID, String locationname, String location_text, String detailsid){
		getDetail_id = detailsid;
		id = ID;
		UMImage image = new UMImage(thiz, R.mipmap.ic_share);//资源文件
		UMImage thumb =  new UMImage(thiz, R.mipmap.ic_share);
		image.compressStyle = UMImage.CompressStyle.SCALE;
		image.compressStyle = UMImage.CompressStyle.QUALITY;
		image.compressFormat = Bitmap.CompressFormat.PNG;
		image.setThumb(thumb);//压缩图等于原图

		UMWeb web = new UMWeb("http://www.appsite.example/share.php?title="+Uri.encode(locationname)+
				"&desc=" + Uri.encode(locationname) + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d"
				+ ID);
		web.setTitle(locationname);//标题
		web.setDescription(location_text);
		web.setThumb(image);

		new ShareAction(thiz).setPlatform(SHARE_MEDIA.SINA)
				.withMedia(web)
				.setCallback(umShareListener).share();
	}


	public void Chat(IndexGuanggaoDetailActivity thiz, String targetId) {
		LogUtils.d(targetId);

		// Opens a private conversation with targetId, and the conversation title is the fixed text
		// passed here.
		RongIM.getInstance().startPrivateChat(thiz, targetId, "联系客服");

	}



	/**
	 * Opens the share panel for an invite link built from phone. The count request posts ID as
	 * lx_id.
	 */
	public void select_share(IndexGuanggaoDetailActivity thiz, String ID, String locationname, String extra, String selectedEnrollmentId) {

		// Stored in the field read by the listener below, so a later call to another share method
		// before this result arrives would change the detailsid that gets sent.
		getDetail_id = selectedEnrollmentId;

		// The phone read in initView is appended without escaping. If no phone is stored, the link
		// ends with phone=.
		UMWeb web = new UMWeb("http://www.appsite.example/qrcode.html?&type=ios&city=gy&v1=&v2=&v3=&phone="+phone);
		web.setTitle("有福同享，好友邀你一起抢金币啦，快点我注册吧!");//标题
		web.setDescription("新用户注册立送88个享金币哦");
		web.setThumb(new UMImage(thiz, R.mipmap.ic_share));

		// open() shows a chooser limited to the four listed platforms. This differs from the
		// single-platform share() calls above.
		new ShareAction(thiz)
				.setDisplayList(SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
				.withText("——来自示例应用的分享内容")
				.withMedia(web)
				.setCallback(new UMShareListener() {
					@Override
					public void onStart(SHARE_MEDIA platform) {
						//分享开始的回调
					}

					@Override
					public void onResult(SHARE_MEDIA platform) {
						//分享成功的回调
						StringRequest stringRequest = new StringRequest(new ApiUrls().forwardAddUrl, RequestMethod.POST);
						stringRequest.add("advertising", "1");
						// ID is taken from this call's parameter rather than the id field, so this
						// listener does not depend on the other share methods.
						stringRequest.add("lx_id", ID);
						stringRequest.add("detailsid", getDetail_id);
						stringRequest.add("HYID", PreferenceStore.getInstance().getString("user_id", ""));
						LogUtils.d(ID + "and" + PreferenceStore.getInstance().getString("user_id", ""));
						RequestManager2.getInstance().executeRequest(IndexGuanggaoDetailActivity.this, new Object(), 1, stringRequest, new ResponseCallback<String>() {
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
						//分享失败的回调
					}

					@Override
					public void onCancel(SHARE_MEDIA platform) {
						//分享取消的回调
					}
				})
				.open();
	}





	public void jumpLogin(IndexGuanggaoDetailActivity thiz) {
		// The login screen opens only when the dialog's doTry is triggered. Otherwise the activity
		// is left as it is.
		new TouristDialog(thiz) {
			@Override
			public void doTry() {
				thiz.startActivity(LoginActivity.class);
			}
		}.show();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean r = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown,
				new Object[] { keyCode, event });
		// The proxy gets the key first. The default handling runs only if the proxy returns false.
		return r ? r : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean r = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp,
				new Object[] { keyCode, event });
		return r ? r : super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean r = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress,
				new Object[] { keyCode, event });
		return r ? r : super.onKeyLongPress(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			// The orientation is read from the current resources rather than from newConfig. Any
			// exception, including one from the base call, is printed and ignored.
			Configuration config = getResources().getConfiguration();
			int ori = config.orientation;
			if ( mEntryProxy!= null ) {
				mEntryProxy.onConfigurationChanged( this,ori);
			}
			super.onConfigurationChanged(newConfig);
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes first to the share library, so pending share flows can finish, and then
		// to the proxy as an onActivityResult event.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
	}

	/**
	 * Receives the proxy's core status events. It builds the page URL and the webview once the
	 * core is ready, and keeps the root view's layout in step with the webview.
	 */
	class WebviewModeListener implements ICore.ICoreStatusListener {
		LinearLayout btns = null;
		Activity activity = null;
		ViewGroup mRootView = null;
		ProgressDialog pd=null;
		public WebviewModeListener( Activity activity, ViewGroup root) {
			this.activity = activity;
			mRootView = root;
			btns = new LinearLayout(activity);

			mRootView.setBackgroundColor(Color.WHITE);

			// Runs on every layout pass of the root view. Until onCoreInitEnd assigns webview, the
			// call throws and is caught here.
			mRootView.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					try {
						webview.onRootViewGlobalLayout(mRootView);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		@Override
		public boolean onCoreStop() {
			return false;
		}

		@Override
		public void onCoreInitEnd(ICore coreHandler) {
			// With no stored user_id, the URL carries empty user_name, yaoqingma and
			// user_yaoqingma values. With a stored user_id, those values are first loaded from
			// preferences.
			if(TextUtils.isEmpty(user_id)){
				LogUtils.d(""+PreferenceStore.getInstance().getString("user_id",""));
				url = "file:///android_asset/apps/HTML5/www/index.html?user_id=" + user_id + "&user_name=" + name
						+ "&user_phone=" + phone + "&yaoqingma=" + yaoqingma + "&lx_id=" + lx_id
						+ "&user_yaoqingma=" + otheryaoqingma + "&detailsid=" + detail_id + "&Advertising="
						+ Advertising + "&apiServer=" + ApiUrls.host("http://api.appsite.example/");
			}else{
				user_name = PreferenceStore.getInstance().getString("full_name","");
			try {
				// The name is URL-encoded twice. For example, a space becomes + after the first
				// pass and %2B after the second.
				name =  URLEncoder.encode((URLEncoder.encode(user_name) ), "UTF-8" );
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			yaoqingma = PreferenceStore.getInstance().getString("first_code","");
			otheryaoqingma = PreferenceStore.getInstance().getString("user_code","");
			url = "file:///android_asset/apps/HTML5/www/index.html?user_id=" + user_id + "&user_name=" + name
					+ "&user_phone=" + phone + "&yaoqingma=" + yaoqingma + "&lx_id=" + lx_id
					+ "&user_yaoqingma=" + otheryaoqingma + "&detailsid=" + detail_id + "&Advertising="
					+ Advertising + "&apiServer=" + ApiUrls.host("http://api.appsite.example/");
				LogUtils.d(url);
			}
				// The switch handles only -1 and 1, and every callback returns null. Case -1 hides
				// the main view and attaches it to mRootView. Case 1 shows it again and calls the
				// page's huichuan function.
				webview = SDK.createWebview(activity,url,"TestAppid",new IWebviewStateListener() {
					@Override
					public Object onCallBack(int pType, Object pArgs) {
						switch(pType){
							case -1:
								// hide the page until it has finished loading, then attach it
								((IWebview)pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
								SDK.attach(mRootView, (IWebview)pArgs);
								break;
							case 1:
								// Each step is null-checked because this callback can run before
								// the webview field is assigned.
								if (webview != null && webview.obtainFrameView() != null && webview.obtainFrameView().obtainMainView() != null) {
									webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
									webview.loadUrl("javascript:huichuan('sasdas')");
								}

								break;
						}
						return null;
					}
				});
				// Back presses inside the page are handled here rather than by onKeyDown, so page
				// history is used before the activity closes.
				final WebView webviewInstance = webview.obtainWebview();
				webviewInstance.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// Keys other than Back pass through to the page. Back on ACTION_DOWN steps
						// back in history, or closes the activity when there is no history. Other
						// Back events are consumed, including ACTION_UP.
						if (keyCode != KeyEvent.KEYCODE_BACK)
							return false;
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
		public void onCoreReady(ICore coreHandler) {
			try {
				// The SDK must be given the core here before onCoreInitEnd calls createWebview. A
				// failure is only printed.
				SDK.initSDK( coreHandler );
				SDK.requestAllFeature();
			}catch (Exception e) {
				e.printStackTrace();
			}

		}

	}




}
