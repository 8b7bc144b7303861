/*
 * Builds the profile screen. initView reads the phone, picture and name saved in preferences, and
 * an empty phone puts the screen in tourist mode, where most entries open a login dialog instead
 * of their activity. Each onStart with a phone reloads the profile and the balance from the
 * server, and the profile response also rewrites the saved picture and name. Changing the avatar
 * is a chain: pickHeadImage starts a crop picker, onActivityResult uploads the chosen file,
 * updateHeadOnServer stores the returned path for the user, and on success the profile is
 * reloaded. The withdrawal entry first checks one profile field on the server before it opens its
 * screen.
 */
package io.dcloud.app.ui.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.ImageUpLoadModel;
import io.dcloud.H5D1FB38E.model.PersonModel;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.me.activity.AboutUsActivity;
import io.dcloud.app.ui.me.activity.BangzhuActivity;
import io.dcloud.app.ui.me.activity.ChengweihuobanActivity;
import io.dcloud.app.ui.me.activity.ChongzhiActivity;
import io.dcloud.app.ui.me.activity.CollectActivity;
import io.dcloud.app.ui.me.activity.FanKuiActivity;
import io.dcloud.app.ui.me.activity.HuoBanActivity;
import io.dcloud.app.ui.me.activity.MyErWeiMaActivity;
import io.dcloud.app.ui.me.activity.OrderActivity;
import io.dcloud.app.ui.me.activity.PersonDataActivity;
import io.dcloud.app.ui.me.activity.RiskPacketActivity;
import io.dcloud.app.ui.me.activity.SafeSettingActivity;
import io.dcloud.app.ui.me.activity.WithDrawalActivity;
import io.dcloud.app.ui.me.activity.ZhangHuActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ProfileLabelMapper;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;
import io.dcloud.app.view.dialog.TouristDialog;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Request code given to the picker in pickHeadImage and matched in onActivityResult.
     */
    private final static int REQUEST_PICK_IMAGE = 0x400;

    @BindView(R.id.toolbar)  Toolbar toolbar;
    @BindView(R.id.order_allcount_tv)  TextView order_allcount_tv;
    @BindView(R.id.relative_huoban) RelativeLayout relative_houban;
    @BindView(R.id.myshenfen_iamge)  ImageView shenfen_image;
    @BindView(R.id.mysex_image) ImageView sex_image ;
    @BindView(R.id.view)  View mView;
    @BindView(R.id.nine)  ImageView mNine;
    @BindView(R.id.iv_red)  ImageView mIvRed;
    @BindView(R.id.five)  ImageView mFive;
    @BindView(R.id.huiyuan_type)  TextView huiyuan_Tv;
    @BindView(R.id.yue_tv_me)  TextView yue_tv_me;
    @BindView(R.id.my_order)  LinearLayout order_linearlayout;
    @BindView(R.id.relative_collect)  RelativeLayout relative_collect;
    @BindView(R.id.relative_safesetting)  RelativeLayout relative_safesetting;
    @BindView(R.id.relative_aboutus)  RelativeLayout relative_aboutus;
    @BindView(R.id.myname_tv)  TextView name_tv;
    @BindView(R.id.imageView_head)   CircleImageView head_image;
    @BindView(R.id.relative_bangzhu)  RelativeLayout relative_bangzhu;
    @BindView(R.id.tixian_relative) RelativeLayout tixian_relative;
    @BindView(R.id.chongzhi_relative)  RelativeLayout chongzhi_relative;
    @BindView(R.id.nine_1)  ImageView mNine1;
    @BindView(R.id.relative_personInfo)  RelativeLayout relative_persooInfo;
    @BindView(R.id.relative_fankui)  RelativeLayout relative_fankui;
    @BindView(R.id.relative_packet) RelativeLayout mRelativePacket;
    @BindView(R.id.relative_zhanghuInfo) RelativeLayout relative_zhanghuInfo;
    @BindView(R.id.erweima) ImageView erweima;


    /**
     * Assigned only in initView; an empty value means tourist and is the login check used by
     * onClick and onStart.
     */
    private String phone ;
    /**
     * Start from preferences, are overwritten by loadPersonInfo, and are passed to the QR code
     * screen.
     */
    private String picture ;
    private String fullName ;
    private MainActivity mainActivity ;
    /**
     * Holds the withdrawal prompt so its button listeners, which are created before show()
     * returns, can dismiss it.
     */
    private AlertDialog dialog ;
    /**
     * Path returned by the upload; updateHeadOnServer reads it and builds the avatar URL from it.
     */
    private  String uploadedPicPath ;
    /**
     * Loop counter for the Personal array in the withdrawal check.
     */
    private int personalIndex ;
    /**
     * Level from the last successful loadPersonInfo; the partner entry compares it with "会员".
     */
    String userLevel ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
    @Override protected void initView() {
        // Cast of the host activity; dialogs and the picker below use it as their context.
        mainActivity = (MainActivity) getActivity() ;

        phone =PreferenceStore.getInstance().getString("phone","");
        picture = PreferenceStore.getInstance().getString("picture","") ;
        fullName = PreferenceStore.getInstance().getString("full_name","");

        // Tourist mode only changes labels here; phone is not read anywhere else, so the tourist
        // state lasts until initView runs again.
        if (TextUtils.isEmpty(phone)){
            name_tv.setText("游客");
            huiyuan_Tv.setText("游客");
            sex_image.setVisibility(View.INVISIBLE);
            head_image.setBackgroundResource(R.drawable.ic_empty_picture);
        }

        // One listener serves every entry; onClick dispatches on the view id.
        head_image.setOnClickListener(this);
        tixian_relative.setOnClickListener(this);
        chongzhi_relative.setOnClickListener(this);
        order_linearlayout.setOnClickListener(this);
        relative_aboutus.setOnClickListener(this);
        relative_zhanghuInfo.setOnClickListener(this);
        relative_bangzhu.setOnClickListener(this);
        relative_persooInfo.setOnClickListener(this);
        relative_fankui.setOnClickListener(this);
        relative_houban.setOnClickListener(this);
        relative_collect.setOnClickListener(this);
        relative_safesetting.setOnClickListener(this);
        erweima.setOnClickListener(this);
        mRelativePacket.setOnClickListener(this);
    }

    @Override protected void loadData() {

    }

    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.erweima:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    Intent intent1 = new Intent(getContext(),MyErWeiMaActivity.class) ;
                    intent1.putExtra("imgPath",picture) ;
                    intent1.putExtra("name",fullName) ;
                    intent1.putExtra("phone",phone) ;
                    startActivity(intent1);
                }
                break;
            case R.id.imageView_head:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    pickHeadImage();
                }

                break;

            case R.id.my_order:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    launchActivity(OrderActivity.class);
                }

                break;

            // The packet, safe setting, help and about entries open without the login check; every
            // other entry needs a phone.
            case R.id.relative_packet:
                launchActivity(RiskPacketActivity.class);

                break;

            case R.id.relative_personInfo:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    launchActivity(PersonDataActivity.class);
                }
                break;

            case R.id.relative_zhanghuInfo:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    launchActivity(ZhangHuActivity.class);
                }
                break;

            case R.id.relative_huoban:
                //判断会员类型
                LogUtils.d(userLevel);
                    // Opens HuoBanActivity only when the level is exactly "会员" and
                    // ChengweihuobanActivity otherwise; userLevel is set only once loadPersonInfo
                    // has succeeded.
                    if (TextUtils.isEmpty(phone)){
                        showLoginDialog();
                    }else {
                        if (userLevel.equals("会员")){
                            launchActivity(HuoBanActivity.class);
                        }else {
                            launchActivity(ChengweihuobanActivity.class);
                        }
                    }
                break;

            case R.id.relative_collect:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    launchActivity(CollectActivity.class);
                }
                break;
            case R.id.tixian_relative:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    // Calls the same endpoint as loadPersonInfo, but only to read identity_zhen
                    // before withdrawal is allowed.
                    StringRequest stringRequest = new StringRequest(new ApiUrls().orderTotalUrl,RequestMethod.POST);
                    stringRequest.add("userid",PreferenceStore.getInstance().getString("user_id",""));
                    stringRequest.add("phone",phone);
                    request(1, stringRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            String identity_zhen = null ;
                            try {
                                JSONObject jsonObject = new JSONObject(response.get()) ;
                                String personalString = jsonObject.getString("Personal");
                                JSONArray jsonArray = new JSONArray(personalString);
                                // Only the last element's identity_zhen is kept. Example: with two
                                // entries, "" then "x", the withdrawal screen opens.
                                for (personalIndex = 0; personalIndex < jsonArray.length(); personalIndex++) {
                                    JSONObject subObject = jsonArray.getJSONObject(personalIndex) ;
                                    identity_zhen = subObject.getString("identity_zhen") ;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // null means parsing failed before any identity_zhen was read, or
                            // Personal was empty; the tap then does nothing.
                            if (identity_zhen == null) return;
                            // An empty identity_zhen shows a prompt that reuses the order-delete
                            // dialog layout; its confirm button leads to PersonDataActivity.
                            if (identity_zhen.equals("")){
                                AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(mainActivity);
                                LayoutInflater inflater = LayoutInflater.from(mainActivity) ;
                                View view = inflater.inflate(R.layout.order_delete_dialog, null) ;
                                Button deleteCancle = (Button) view.findViewById(R.id.order_Cancle);
                                Button deleteOk = (Button) view.findViewById(R.id.order_Delete);
                                TextView toast_tv = (TextView) view.findViewById(R.id.toast_tv);
                                TextView toast_tv_1 = (TextView) view.findViewById(R.id.toast_tv_1);
                                toast_tv.setText("完善个人资料才能提现哦");
                                toast_tv_1.setVisibility(View.VISIBLE);
                                toast_tv_1.setText("是否前去完善资料");
                                deleteOk.setText("确定");

                                deleteOk.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        dialog.dismiss();
                                        launchActivity(PersonDataActivity.class);
                                    }
                                });

                                deleteCancle.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                alterDiaglog.setView(view) ;
                                // The dialog returned by show() is the one the listeners above
                                // dismiss.
                                dialog = alterDiaglog.show() ;
                            }else {
                                launchActivity(WithDrawalActivity.class);
                            }
                        }

                        @Override public void onFailed(int what, Response<String> response) {

                        }
                    });
                }
                break;
            case R.id.chongzhi_relative:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    launchActivity(ChongzhiActivity.class);
                }
                break;
            case R.id.relative_safesetting:
                launchActivity(SafeSettingActivity.class);
                break;
            case R.id.relative_fankui:
                if (TextUtils.isEmpty(phone)){
                    showLoginDialog();
                }else {
                    launchActivity(FanKuiActivity.class);
                }
                break;
            case R.id.relative_bangzhu:
                launchActivity(BangzhuActivity.class);
                break;
            case R.id.relative_aboutus:
                launchActivity(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     *1.选取图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a RESULT_OK result from the avatar picker; the path of the first returned
        // media is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            List<BaseMedia> medias = Boxing.getResult(data);
            String path = medias.get(0).getPath();
            uploadHeadImage(path) ;
        }
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from profile edits or the picker reloads name,
        // avatar, level, order count and balance; tourists skip both requests.
        if (!TextUtils.isEmpty(phone)){
            loadPersonInfo();
            loadBalance();
        }
    }

    /**
     *2.上传图片
     */
    private void uploadHeadImage(String path){
        // Sends the file as the multipart field Filedata, together with its file name.
        StringRequest stringRequest = (StringRequest) NoHttp.createStringRequest(new ApiUrls().channelUploadUrl,RequestMethod.POST) ;
        File file = new File(path);
        stringRequest.add("Filedata",new FileBinary(file));
        stringRequest.add("pictureName",file.getName());
        dialogRequest(0, stringRequest, new ResponseCallback<String>() {
            @Override public void onSucceed(int what, Response<String> response) {
                // The returned path is stored in the field before the update call, because
                // updateHeadOnServer reads it from there.
                ImageUpLoadModel mImageUpLoadModel = ImageUpLoadModel.objectFromData(response.get()) ;
                uploadedPicPath = mImageUpLoadModel.getPath() ;
                updateHeadOnServer();
            }

            @Override public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     *3.更换服务器数据
     */
    private void updateHeadOnServer(){
        StringRequest stringRequest = new StringRequest(new ApiUrls().updateHeadPicUrl,RequestMethod.POST) ;
        stringRequest.add("user_id",PreferenceStore.getInstance().getString("user_id",""));
        stringRequest.add("head_pic",uploadedPicPath);
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override public void onSucceed(int what, Response<String> response) {
                // Success means the "jieg" value cut from the raw text is exactly "OK".
                String updateHeadResponse = new StringExtractor().extract(response.get(),"jieg\":\"" ,"\"");
                if (updateHeadResponse.equals("OK")){
                    ToastBuilder.instance.showShortText("更换成功!").show();
                    ImageLoader.load(getContext(), head_image, ApiUrls.ipHost + uploadedPicPath);
                    //更新融云的个人信息

                    String fullName = PreferenceStore.getInstance().getString("full_name","");
                    String userPhone = PreferenceStore.getInstance().getString("phone","");
                    // The chat user is keyed by phone, with the saved full name and the same URL
                    // as the image view, so the chat cache shows the new avatar.
                    Uri userIcon = Uri.parse(ApiUrls.ipHost+uploadedPicPath);
                    UserInfo userInfo = new UserInfo(userPhone,fullName,userIcon);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    //重新请求个人信息
                    loadPersonInfo();
                }else {
                    ToastBuilder.instance.showShortText("更换失败!").show();
                }
            }

            @Override public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     *4.加载个人信息
     */
    private void loadPersonInfo(){
        StringRequest stringRequest = new StringRequest(new ApiUrls().orderTotalUrl,RequestMethod.POST) ;
        stringRequest.add("userid",PreferenceStore.getInstance().getString("user_id",""));
        stringRequest.add("phone",phone);
        stringRequest.setCacheKey("MeFragment_person_info");
        tempRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override public void onSucceed(int what, Response<String> response) {
                //解析Json串
                PersonModel mPersonModel = new Gson().fromJson(response.get(),PersonModel.class);
                // An empty Personal list leaves the screen unchanged; level and order count below
                // are read only after this check, each from index 0 of its list.
                if (mPersonModel.getPersonal().isEmpty()) return;
                //设置参数
                fullName = mPersonModel.getPersonal().get(0).getUser_full_name() ;
                name_tv.setText(fullName);

                // Any value other than exactly "男", empty included, gets the woman icon.
                if (mPersonModel.getPersonal().get(0).getUser_sex().equals("男")){
                    sex_image.setBackgroundResource(R.drawable.men);
                }else {
                    sex_image.setBackgroundResource(R.drawable.woman);
                }
                picture = mPersonModel.getPersonal().get(0).getLx_picture() ;
                //把头像和名字保存到本地配置
                PreferenceStore.getInstance().putString("picture",picture);
                PreferenceStore.getInstance().putString("full_name",fullName);
                // An empty picture falls back to the placeholder; otherwise the URL is ipHost
                // followed by the picture path.
                if (TextUtils.isEmpty(picture)){
                    head_image.setBackgroundResource(R.drawable.ic_empty_picture);
                }else {
                    ImageLoader.load(getContext(),head_image,ApiUrls.ipHost+picture);
                }

                //变更会员级别和标签
                ProfileLabelMapper profileLabelMapper = new ProfileLabelMapper();
                String user_level = mPersonModel.getMyidentity().get(0).getLevel() ;
                userLevel = user_level ;
                huiyuan_Tv.setText(user_level);
                profileLabelMapper.setMemberLevelBackground(user_level,shenfen_image);
                //显示合伙人入口
                relative_houban.setVisibility(View.VISIBLE);

                //订单总数
                String orderCount = mPersonModel.getOrdertotal().get(0).getCount();
                order_allcount_tv.setText(orderCount);

            }

            @Override public void onFailed(int what, Response<String> response) {

            }
        });
    }
    /**
     *5.加载收益余额
     */
    private void loadBalance(){

        StringRequest stringRequest = new StringRequest(new ApiUrls().totalBenefitAltUrl,RequestMethod.POST) ;
        stringRequest.add("hyid",PreferenceStore.getInstance().getString("user_id",""));
        stringRequest.setCacheKey("MeFragment_shouyi");
        tempRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override public void onSucceed(int what, Response<String> response) {

                //返回数组时显示收益，返回对象时显示0
                JsonParser jsonParser = new JsonParser() ;
                JsonElement jsonElement = jsonParser.parse(response.get()) ;
                // An array shows the first p_money value rounded to a whole number with %.0f, so
                // "12.5" becomes "13" and "0.4" becomes "0". An object shows "0", and any other
                // JSON leaves the text as it was.
                if (jsonElement.isJsonArray()){
                    String shouyiS = new StringExtractor().extract(response.get(),"p_money\":\"","\"") ;
                    String shouyiSubS = String.format("%.0f",Double.valueOf(shouyiS));
                    yue_tv_me.setText(shouyiSubS);
                }
                if (jsonElement.isJsonObject()){
                    yue_tv_me.setText("0");
                }

            }

            @Override public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     *  选取并裁剪头像图片
     */
    private void pickHeadImage() {
        // Crop output goes to Boxing's cache directory; an empty path shows a toast and the picker
        // is not opened.
        String path = BoxingFileHelper.getCacheDir(mainActivity);
        if (TextUtils.isEmpty(path)) {
            ToastBuilder.instance.showShortText("设备存储读取出错或暂不可用，请稍候重试").show();
            return;
        }
        // Builds a file URI named after the current milliseconds, so each crop writes a new PNG.
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        // Single-image mode with a camera option; the result comes back to this fragment under
        // REQUEST_PICK_IMAGE.
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white);
        BoxingCropOption option = new BoxingCropOption(uri);
        Boxing.of(singleImgConfig.withCropOption(option)).withIntent(mainActivity, BoxingActivity.class).start(this, REQUEST_PICK_IMAGE);
    }

    private void showLoginDialog(){
        // The try action keeps the dialog's own behaviour through super and then opens
        // LoginActivity.
        TouristDialog touristDialog = new TouristDialog(mainActivity) {
            @Override public void doTry() {
                super.doTry();
                launchActivity(LoginActivity.class);
            }
        };
        touristDialog.show();
    }
}
