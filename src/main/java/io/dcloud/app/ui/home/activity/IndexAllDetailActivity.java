/*
 * Shows the detail screen for one item identified by the "lx_id" intent extra. initView reads that
 * id and the stored user id, attaches a HomeAdvTypeAdapter list, then fires two POST requests.
 * LoadData fills the list with related entries, while LoadDetail copies the first detail record
 * into the title, contact, website and coordinate fields. Those fields are state shared with
 * onViewClicked and the share methods, so they stay null until the detail response arrives. The
 * share buttons build a web card through the social share SDK, and a successful share posts a
 * forward record back to the server.
 */
package io.dcloud.app.ui.home.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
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
import io.dcloud.H5D1FB38E.model.AdvDetailModel;
import io.dcloud.H5D1FB38E.model.AdvTypeModel;
import io.dcloud.app.ui.home.adapter.HomeAdvTypeAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;
import me.weyye.hipermission.HiPermission;

public class IndexAllDetailActivity extends BaseActivity {
    @BindView(R.id.back_homeIndex)
    LinearLayout backHomeIndex;
    @BindView(R.id.today_num)
    TextView todayNum;
    @BindView(R.id.today_redpacket_num)
    TextView todayRedpacketNum;
    @BindView(R.id.toolbar_advdetail)
    Toolbar toolbarConvenience;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.indexdetail_RecycleView)
    RecyclerView indexdetailRecycleView;
    /**
     * Overwritten in initView by the intent extra, and getStringExtra yields null when the extra
     * is absent, so this empty string does not survive in that case.
     */
    String lx_id = "";
    private HomeAdvTypeAdapter adapter;
    /**
     * Empty when no user id is stored. LoadData then omits UserID, while LoadDetail and the share
     * callback still send the empty value.
     */
    private String user_id = "";
    /**
     * Shared by all three share methods. Only onResult acts: it reports the completed share to the
     * forward-comment endpoint with the item id as tid and the user id as hyid.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            StringRequest request = new StringRequest(new ApiUrls().forwardCommentUrl, RequestMethod.POST);
            request.add("tid", lx_id);
            request.add("hyid", user_id);
            LogUtils.d(lx_id + "add" + user_id);
            request.add("url", "111");
            // The success toast appears only after the server answers. A failed report is dropped
            // silently, because onFailed is empty.
            request(1, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    LogUtils.d(response.get());
                    ToastBuilder.instance.showShortText("分享成功").show();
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
    /**
     * These fields are written only by LoadDetail's success callback and are null until it runs.
     * That is why the website, consult and phone handlers test them with TextUtils.isEmpty, which
     * is true for null.
     */
    String title;
    String titleFrom;
    String brief_introduction;
    String onlineChatphone;
    String longitude;
    String latitude;
    String webSite;
    @BindView(R.id.share_WeChat)
    LinearLayout shareWeChat;
    @BindView(R.id.share_FriendsCircle)
    LinearLayout shareFriendsCircle;
    @BindView(R.id.share_XJ)
    LinearLayout shareXJ;
    @BindView(R.id.share_Qzone)
    LinearLayout shareQzone;
    @BindView(R.id.business_WebSite)
    LinearLayout businessWebSite;
    @BindView(R.id.business_Consult)
    LinearLayout businessConsult;
    @BindView(R.id.business_Location)
    LinearLayout businessLocation;
    @BindView(R.id.business_Telphone)
    LinearLayout businessTelphone;

    @Override
    protected int getLayoutId() {
        return R.layout.indexalldetailactivity;
    }

    @Override
    protected void initView() {
        lx_id = getIntent().getStringExtra("lx_id");
        user_id = PreferenceStore.getInstance().getString("user_id", "");

        adapter = new HomeAdvTypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        indexdetailRecycleView.setLayoutManager(layoutManager);
        indexdetailRecycleView.setAdapter(adapter);
        LoadData();
        LoadDetail();
    }

    /**
     * Requests only page 1 of the related list for this item. The JSON body is parsed with Gson
     * into AdvTypeModel, and its data is handed to adapter.addData.
     */
    private void LoadData() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().journalismListUrl, RequestMethod.POST);
        stringRequest.add("ID", lx_id);
        stringRequest.add("PageIndex", 1);
        if (!TextUtils.isEmpty(user_id)) {
            stringRequest.add("UserID", user_id);
        }
        stringRequest.add("Type", "Relationid ");
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson = new Gson();
                AdvTypeModel model = gson.fromJson(response.get(), AdvTypeModel.class);
                adapter.addData(model.getData());

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Posts lx_id and hyid to the detail endpoint and keeps only the first parsed record. An empty
     * result returns early and leaves every detail field null, so the website, consult and phone
     * buttons then act as if the business set none of them.
     */
    private void LoadDetail() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().guanggaoShowUrl, RequestMethod.POST);
        stringRequest.add("lx_id", lx_id);
        stringRequest.add("hyid", user_id);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<AdvDetailModel> details = AdvDetailModel.arrayAdvDetailModelFromData(response.get());
                if (details.isEmpty()) {
                    return;
                }
                LogUtils.d(details.get(0).getSubtitle());
                title = details.get(0).getLx_name();
                brief_introduction = details.get(0).getBrief_introduction();
                titleFrom = details.get(0).getSubtitle();
                webSite = details.get(0).getUrl();
                // The same lx_phone value serves as the chat target id for online consult and as
                // the number dialled by the telephone button.
                onlineChatphone = details.get(0).getLx_phone();
                longitude = details.get(0).getLongitude();
                latitude = details.get(0).getLatitude();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }


    @OnClick({R.id.share_WeChat, R.id.share_FriendsCircle, R.id.share_XJ, R.id.share_Qzone, R.id.business_WebSite, R.id.business_Consult, R.id.business_Location, R.id.business_Telphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_WeChat:
                //分享到微信
                share_WeChat();

                break;
            case R.id.share_FriendsCircle:
                //分享到朋友圈
                share_FriendsCircle();
                break;
            case R.id.share_Qzone:
                //分享到空间
                share_Qzone();
                break;
            case R.id.business_WebSite:
                //商家官网
                if (TextUtils.isEmpty(webSite)) {
                    ToastBuilder.instance.showShortText("该商家没有设置官网").show();
                } else {
                    Intent intent = new Intent(IndexAllDetailActivity.this, ShangjiaWangzhiActivity.class);
                    intent.putExtra("url",webSite);
                    startActivity(intent);
                }
                break;
            case R.id.business_Consult:
                //商家在线咨询
                if (TextUtils.isEmpty(onlineChatphone)) {
                    ToastBuilder.instance.showShortText("该商家没有设置客服").show();
                } else {
                    // Opens a private chat whose target id is the business phone value, with a
                    // fixed conversation title.
                    RongIM.getInstance().startPrivateChat(IndexAllDetailActivity.this, onlineChatphone, "联系客服");
                }


                break;
            case R.id.business_Location:
                //商家百度地图位置
                Intent intent = new Intent(IndexAllDetailActivity.this, BaiDuLoactionActivity.class);
                intent.putExtra("data",longitude);
                intent.putExtra("all",latitude);
                startActivity(intent);
                break;
            case R.id.business_Telphone:
                //拨打咨询商家电话
                if (TextUtils.isEmpty(onlineChatphone)) {
                    ToastBuilder.instance.showShortText("该商家没有设置电话").show();
                    break;
                }
                final List<PermissionItem> permissonItems = new ArrayList<>();
                permissonItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "拨打电话", R.drawable.permission_ic_phone));
                // Asks for CALL_PHONE through HiPermission. The confirm dialog is shown only from
                // onFinish, so no call is attempted unless the permission flow completes. Closing
                // the prompt only shows a failure toast.
                HiPermission.create(IndexAllDetailActivity.this).title("亲爱的用户").permissions(permissonItems)
                        .msg("拨打电话，请开启以下权限吧！")
                        .animStyle(R.style.PermissionAnimModal)
                        .style(R.style.PermissionDefaultGreenStyle)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                                ToastUtils.showShortToast(IndexAllDetailActivity.this, "权限开启失败！");
                            }

                            @Override
                            public void onFinish() {

                                AlertDialog.Builder builder = new AlertDialog.Builder(IndexAllDetailActivity.this);

                                builder.setMessage("确认拨打" + onlineChatphone + "这个号码吗?");
                                builder.setTitle("提示");
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_CALL dials directly instead of opening the
                                        // dialer, which is why the permission flow and the
                                        // confirmation dialog come first. The number is appended
                                        // raw after "tel:", so 4001234567 gives tel:4001234567.
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + onlineChatphone));
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                builder.create().show();
                            }

                            @Override
                            public void onDeny(String permission, int position) {
                            }

                            @Override
                            public void onGuarantee(String permission, int position) {
                            }
                        });
                break;
        }
    }

    /**
     * Builds the share card for WeChat chats. share_FriendsCircle and share_Qzone repeat the same
     * steps with only the target platform changed, so any edit to the card must be made in all
     * three.
     */
    private void share_WeChat() {
        UMImage image = new UMImage(IndexAllDetailActivity.this, R.mipmap.ic_share);//资源文件
        UMImage thumb = new UMImage(IndexAllDetailActivity.this, R.mipmap.ic_share);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // Only QUALITY takes effect, because this assignment replaces the SCALE set on the line
        // above.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

        image.setThumb(thumb);

        // The link carries the encoded title twice, as both title and desc, plus an already
        // percent-encoded detail-page address ending in the raw lx_id. With no title loaded, both
        // parameters are empty strings.
        UMWeb umWeb = new UMWeb("http://www.shareportal.example/share.php?title=" + encodedTitle() + "&desc=" + encodedTitle() + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + lx_id);//连接地址
        // Unlike the URL, the card title and description are passed unencoded and are null if the
        // detail response has not arrived.
        umWeb.setTitle(title);
        umWeb.setDescription(titleFrom);
        umWeb.setThumb(image);


        // umShareListener receives the outcome, and only a successful result triggers the server
        // report.
        new ShareAction(IndexAllDetailActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Builds the same card as share_WeChat and sends it to SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    private void share_FriendsCircle() {
        UMImage image = new UMImage(IndexAllDetailActivity.this, R.mipmap.ic_share);//资源文件
        UMImage thumb = new UMImage(IndexAllDetailActivity.this, R.mipmap.ic_share);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

        image.setThumb(thumb);

        UMWeb umWeb = new UMWeb("http://www.shareportal.example/share.php?title=" + encodedTitle() + "&desc=" + encodedTitle() + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + lx_id);//连接地址
        umWeb.setTitle(title);
        umWeb.setDescription(titleFrom);
        umWeb.setThumb(image);


        new ShareAction(IndexAllDetailActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Builds the same card again and targets SHARE_MEDIA.QZONE.
     */
    private void share_Qzone() {
        UMImage image = new UMImage(IndexAllDetailActivity.this, R.mipmap.ic_share);//资源文件(分享内容里面的图片 ，分享网页显示的缩略图 )
        UMImage thumb = new UMImage(IndexAllDetailActivity.this, R.mipmap.ic_share);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

        image.setThumb(thumb);

        UMWeb umWeb = new UMWeb("http://www.shareportal.example/share.php?title=" + encodedTitle() + "&desc=" + encodedTitle() + "&url=http%3a%2f%2f203.0.113.10%2fadmin%2findexs.aspx%3fid%3d" + lx_id);//连接地址
        umWeb.setTitle(title);  //分享网页标题
        umWeb.setDescription(titleFrom);//分享网页描述
        umWeb.setThumb(image);//分享网页显示的缩略图


        new ShareAction(IndexAllDetailActivity.this)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * Percent-encodes title for use as a query parameter and maps null to an empty string. For
     * example, the title "A&B" becomes "A%26B", so the ampersand cannot split the share URL's
     * query.
     */
    private String encodedTitle() {
        return title == null ? "" : Uri.encode(title);
    }


}
