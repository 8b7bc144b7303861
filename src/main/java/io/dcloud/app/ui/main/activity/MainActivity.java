/*
 * Builds the app's home shell each time the activity is created. initView reads the stored phone
 * and token, and only when a phone is present does it connect the chat service, post a user-info
 * request and possibly show PersonInfoDialog. It then starts a location request whose listener
 * stops the client after the first fix, copies usable coordinates into AppState and uploads them.
 * The bottom bar's click handler swaps fragments inside sub_content, using currentFragment and
 * previousFragment as shared state. onDestroy removes the receiver, the unread observer and the
 * location listener that initView set up.
 */
package io.dcloud.app.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.app.RongImEventHandler;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.ItemBean;
import io.dcloud.app.config.AppState;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.ui.home.fragment.HomeFragment;
import io.dcloud.H5D1FB38E.ui.main.helper.ScanResultHandler;
import io.dcloud.app.ui.circle.fragment.CircleFragment;
import io.dcloud.app.ui.me.fragment.MeFragment;
import io.dcloud.app.ui.message.fragment.MessageFragment;
import io.dcloud.app.ui.message.module.MessagePluginModuleProvider;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PersonInfoDialog;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.VersionUtils;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.view.bottombar.BottomBarLayout;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with four tabs (home, circle, me, 生活圈). It connects RongIM, starts a one-shot location
 * request and handles back-to-exit.
 */
public class MainActivity extends BaseActivity {
    // 双击BackKey退出时间
    private long lastBackPressTime;
    /**
     * Both are read from PreferenceStore in initView. phone is later sent with the user-info
     * request and becomes the chat user id once connected.
     */
    private String phone, token;
    /**
     * Both are created in startLocation, which initView always calls. onDestroy uses them without
     * a null check, so that call must happen first.
     */
    private LocationClient locationClient;
    private BDLocationListener locationListener;
    /**
     * Parallel arrays indexed by tab position. setupBottomBar walks titles.length entries and
     * reads the same index from both icon arrays, so all three must keep the same length. The last
     * tab uses one drawable for both states.
     */
    private String[] titles = {"首页", "圈圈", "我的", "生活圈"};
    private int[] normalIcons = {R.drawable.bottom_home_normal, R.drawable.bottom_message_normal, R.drawable.bottom_me_normal, R.drawable.circle_tab01};
    private int[] pressIcons = {R.drawable.bottom_home_press, R.drawable.bottom_message_press, R.drawable.bottom_me_press, R.drawable.circle_tab01};
    private int normalTextColor = Color.parseColor("#AAAAAA");
    private int selectTextColor = Color.parseColor("#FF6664");
    private List<ItemBean> tabs;
    public boolean enabled = true;
    private String versionName;
    private int versionCode;
    @BindView(R.id.bottom_nav)
    BottomBarLayout bottomBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tab fragments are kept once created, so later tab switches hide and show them instead of
     * building new ones.
     */
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private MeFragment meFragment;
    private CircleFragment circleFragment;
    /**
     * currentFragment is the tab on screen. previousFragment is captured at each click so the
     * outgoing tab can be hidden.
     */
    private Fragment currentFragment;
    private Fragment previousFragment;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Registered for private, group, system and push-service conversations. onDestroy removes
        // the observer returned by the same getter.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(RongImEventHandler.getUnreadObserver(),
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM,
                Conversation.ConversationType.PUSH_SERVICE);

        //获取版本号和版本名称
        versionName = VersionUtils.getVersionName(this);
        versionCode = VersionUtils.getVersionCode(this);
        LogUtils.debug(versionName + "  " + versionCode);

        phone = PreferenceStore.getInstance().getString("phone", "");
        token = PreferenceStore.getInstance().getString("token", "");
        // With no stored phone, the chat connection, user-info request and dialog are skipped,
        // while location, tabs, the receiver and the upgrade check still run.
        if (!TextUtils.isEmpty(phone)) {
            //使用token连接融云
            connectRongIM(token, this);
            requestUserInfo();
            showFirstLaunchDialog();
        }


        //开始定位
        startLocation();
        //本页不需要actionBar
        hiddenActionBar();
        //加载首页
        showHomeFragment();
        // Runs after showHomeFragment, so the first tab click already sees the home fragment as
        // currentFragment and can hide it.
        setupBottomBar();
        //注册未读消息广播监听
        registerUnreadReceiver();
        //加载特定插件模块
        replaceDefaultExtensionModule();
        //处理升级
        Beta.checkUpgrade();
    }

    /**
     * types为0时显示填写个人信息的弹窗
     */
    private void showFirstLaunchDialog() {
        // Compares the stored string. When types was never saved, the default empty string fails
        // the test and no dialog appears.
        if (PreferenceStore.getInstance().getString("types", "").equals("0")) {
            PersonInfoDialog dialog = new PersonInfoDialog(MainActivity.this);
            // setCancelable(false) stops back presses from dismissing the dialog.
            dialog.setCancelable(false);
            dialog.setWidthRatio(.7f).setHeightRatio(.5f);
            dialog.show();
        }
    }

    private void requestUserInfo() {
        StringRequest request = new StringRequest(new ApiUrls().regSuccUrl, RequestMethod.POST);
        request.add("userId", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("phone", phone);
        // Request id 1. Success only logs the body and failure shows a network hint, so the result
        // changes no state here.
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.debug(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    private void registerUnreadReceiver() {
        BroadcastHelper.getInstance(this).register("unreadMessage", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The text comes from the extra keyed "String". An empty or absent value leaves
                // the badge on tab index 1 unchanged.
                String unReadMsg = intent.getStringExtra("String");
                if (!TextUtils.isEmpty(unReadMsg))
                    bottomBarLayout.setUnreadCount(1, unReadMsg);
            }
        });
    }

    private void setupBottomBar() {
        tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ItemBean bean = new ItemBean();
            bean.setName(titles[i]);
            bean.setNormalIcon(normalIcons[i]);
            bean.setSelectedIcon(pressIcons[i]);
            bean.setIndex(0);
            tabs.add(bean);
        }

        bottomBarLayout.setNormalTextColor(normalTextColor);
        bottomBarLayout.setSelectTextColor(selectTextColor);
        bottomBarLayout.setTabList(tabs);
        bottomBarLayout.setOnItemClickListener(new BottomBarLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Saved before the switch so the tab being left can be hidden in the transaction
                // below.
                previousFragment = currentFragment;
                switch (position) {
                    case 0:
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            toolbar.setTitle("首页");
                        }
                        getmCustomTitleTextView().setText("首页");
                        currentFragment = homeFragment;

                        break;
                    case 1:
                        if (messageFragment == null) {
                            messageFragment = new MessageFragment();
                        }
                        getmCustomTitleTextView().setText("商务圈");
                        currentFragment = messageFragment;
                        break;

                    case 2:
                        if (meFragment == null) {
                            meFragment = new MeFragment();
                        }
                        getmCustomTitleTextView().setText("我的");
                        currentFragment = meFragment;

                        break;
                    case 3:
                        if (circleFragment == null) {
                            circleFragment = new CircleFragment();
                        }
                        // This tab sets no custom title, so the title of the tab shown before
                        // stays visible.
                        currentFragment = circleFragment;
                        break;
                    default:
                        break;
                }
                // Three cases are handled. A fragment not yet added is added, hiding the previous
                // one if there is one; an added fragment is shown after the previous is hidden.
                // Example: after start with home shown, tapping tab 2 hides home and adds
                // meFragment; tapping tab 0 later hides meFragment and shows home again.
                if (!currentFragment.isAdded()) {
                    if (previousFragment == null) {
                        transaction.add(R.id.sub_content, currentFragment).commit();
                    } else {
                        transaction.hide(previousFragment).add(R.id.sub_content, currentFragment).commit();
                    }
                } else {
                    transaction.hide(previousFragment).show(currentFragment).commit();
                }
            }
        });
    }

    private void showHomeFragment() {
        // Created eagerly and put in with replace, so case 0 of the tab handler finds homeFragment
        // already set.
        currentFragment = homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.sub_content, currentFragment).commit();
        getmCustomTitleTextView().setText("首页");
    }


    /**
     * Scans for the first DefaultExtensionModule. Only when one is found is it unregistered and
     * MessagePluginModuleProvider registered in its place. A null list, or one without the default
     * module, leaves the extensions untouched.
     */
    public void replaceDefaultExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule moduleToBeRemove = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    moduleToBeRemove = module;
                    break;
                }
            }
            if (moduleToBeRemove != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(moduleToBeRemove);
                RongExtensionManager.getInstance().registerExtensionModule(new MessagePluginModuleProvider());
            }
        }
    }

    private void connectRongIM(String userToken, Context context) {

        // Connects only when running in the process named by the application info, so any other
        // process of the app skips the connection.
        if (context.getApplicationInfo().processName.equals(App.getCurProcessName(context
                .getApplicationContext()))) {

            Log.i("Tag", "链接融云服务++++++++:");
            RongIM.connect(userToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    handleConnected(userId);
                }

                @Override
                public void onTokenIncorrect() {
                    LogUtils.error("Token错误++++++++++++++:");
                }

                // On success, unread icons are enabled and the current user is set: phone is the
                // id, the stored full_name is the name, and ipHost joined with the stored picture
                // path is the avatar. Turning on attached user info makes outgoing messages carry
                // it.
                public void handleConnected(String userId) {
                    LogUtils.debug("融云链接成功++++++++++++++++ttttt:::" + userId);
                    RongImEventHandler.getInstance().enableUnreadIcons();
                    String full_name = PreferenceStore.getInstance().getString("full_name", "");
                    String pic = PreferenceStore.getInstance().getString("picture", "");
                    //设置当前用户信息
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(phone, full_name, Uri.parse(new ApiUrls().ipHost + pic)));
                    //开启发送消息方的信息
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.debug("--onError" + errorCode);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // 取消未读消息监听
        BroadcastHelper.getInstance(this).unregister("unreadMessage");
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(RongImEventHandler.getUnreadObserver());
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        // SessionManager is cleared only when AppState.sessionExpired is set. This activity is
        // unregistered only after super.onDestroy.
        if (AppState.sessionExpired) {
            ActivityNavigator.SessionManager.clear();
        }
        super.onDestroy();
        ActivityNavigator.SessionManager.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: lastBackPressTime starts at 0, so a press at
        // time 10000 shows the toast and records 10000. A press at 11500 gives 1500, which is not
        // above 2000, so the chat connection is closed and SessionManager cleared.
        // super.onBackPressed is never called.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastBuilder.instance.showShortText("再按一次退出程序").show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            RongIM.getInstance().disconnect();
            ActivityNavigator.SessionManager.clear();
        }
    }

    /**
     * Listener for the single location fix requested in startLocation.
     */
    class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Adding 0.0 turns a negative zero into 0.0 before the text is built, so such a
            // coordinate prints as "0.0" rather than "-0.0".
            String longitude = String.valueOf(bdLocation.getLongitude() + 0.0);
            String latitude = String.valueOf(bdLocation.getLatitude() + 0.0);
            // Stopping on the first callback makes the request one-shot.
            locationClient.stop();
            // "4.9E-324" is how Double.MIN_VALUE prints. When either coordinate has that value,
            // AppState keeps its earlier values, yet uploadLocation still runs and sends whatever
            // AppState holds.
            if (!longitude.equals("4.9E-324") && !latitude.equals("4.9E-324")) {
                //城市
                String city = bdLocation.getCity() == null ? "" : bdLocation.getCity().trim();
                LogUtils.debug(city);
                String province = bdLocation.getProvince() == null ? "" : bdLocation.getProvince().trim();
                AppState.longitude = longitude;
                AppState.latitude = latitude;
                AppState.city = city;
                AppState.province = province;
            }
            uploadLocation();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    private void startLocation() {
        locationListener = new LocationReceiver();
//声明LocationClient类
        locationClient = new LocationClient(this);
//注册监听函数
        locationClient.registerLocationListener(locationListener);
//配置定位
        LocationClientOption option = new LocationClientOption();

//设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
//返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        option.setOpenGps(true);

        option.setIgnoreKillProcess(false);
        option.setEnableSimulateGps(false);
//需要地址信息
        option.setIsNeedAddress(true);
        // The option must be set before the start call below. It asks for address data so the
        // listener receives city and province, and it requests bd09ll coordinates in
        // battery-saving mode.
        locationClient.setLocOption(option);
//启动定位请求
        locationClient.start();
    }

    private void uploadLocation() {
        // Request id 2 sends user_id as hyid along with the AppState coordinates. Both outcomes
        // are ignored apart from logging the body on success.
        StringRequest request = new StringRequest(new ApiUrls().statusUrl, RequestMethod.POST);
        request.add("hyid", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        request(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.debug(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever the request code, before the cases
        // below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Code 201 is handled only with RESULT_OK and reads a contact phone. Code 101 goes to
        // handleScanResult whatever the result code.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            ScanResultHandler handler = new ScanResultHandler(data, this);
            handler.readContactPhone();
        } else if (requestCode == 101) {
            ScanResultHandler handler = new ScanResultHandler(data, this);
            handler.handleScanResult();
        }
    }
}
