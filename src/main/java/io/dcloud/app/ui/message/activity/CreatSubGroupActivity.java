/*
 * Creates a subgroup under a parent group passed in as a serializable GroupDetailModel extra named
 * "data". The parent's name is shown. The avatar area opens a Boxing single-image picker that
 * crops into a cache file, and the result is uploaded straight away so groupPictureUrl holds the
 * server path. Pressing create checks the password against the parent's secretkey and then the
 * name, and posts the subgroup. On code 200 it opens the new group chat and closes this screen and
 * the group detail screen.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.CreatGroupModel;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.ImageUpLoadModel;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.view.RoundImageView;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 创建子群界面
 */

public class CreatSubGroupActivity extends BaseActivity {

    /**
     * Request code shared by selectPhoto and onActivityResult; only results carrying it are
     * handled.
     */
    private static final int COMPRESS_REQUEST_CODE = 1024;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.Creat_SubGroup_mainName)
    TextView CreatSubGroupMainName;
    @BindView(R.id.Creat_SubGroup_name)
    EditText CreatSubGroupName;
    @BindView(R.id.Creat_SubGroup_password)
    EditText CreatSubGroupPassword;
    @BindView(R.id.Creat_SubGroup)
    TextView CreatSubGroup;
    @BindView(R.id.Creat_SubGroup_headImg)
    RoundImageView CreatSubGroupHeadImg;
    @BindView(R.id.relative_HeadImg)
    RelativeLayout relativeHeadImg;

    private Bundle bundle;
    /**
     * Parent group details taken from the intent extras; the shown name, the password check and
     * every id in the create request are read from it.
     */
    private GroupDetailModel beanData;
    /**
     * Holds the server path returned by the upload, not the local file, and stays null until an
     * upload succeeds.
     */
    private String groupPictureUrl;//头像
    private String phone;
    private String groupName;
    private String passWord;
    private String mainPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.creatsubgroupactivity;
    }

    @Override
    protected void initView() {

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("创建子群");

        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            beanData = (GroupDetailModel) bundle.getSerializable("data");
        }
        CreatSubGroupMainName.setText(beanData.getGroup_name());

        phone = PreferenceStore.getInstance().getString("phone", "");

    }

    @OnClick({R.id.relative_HeadImg, R.id.Creat_SubGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_HeadImg://添加头像
                selectPhoto();
                break;
            case R.id.Creat_SubGroup://创建子群
                // The checks run in order and stop at the first failure: empty password, password
                // not matching the parent key, empty name, then a name that is too short.
                passWord = CreatSubGroupPassword.getText().toString().trim();
                groupName = CreatSubGroupName.getText().toString().trim();
                mainPwd = beanData.getSecretkey();
                if (TextUtils.isEmpty(passWord)) {
                    ToastBuilder.instance.showShortText("建群密码不能为空").show();
                    return;
                }
                // Only the typed password is trimmed before comparing. With parent key "abc",
                // "abc" and " abc " pass, while "ABC" fails.
                if (!passWord.equals(mainPwd)) {
                    ToastBuilder.instance.showShortText("子群密码与母群密码不符").show();
                    return;
                }
                if (TextUtils.isEmpty(groupName)) {
                    ToastBuilder.instance.showShortText("子群昵称不能为空").show();
                    return;
                }
                if (groupName.length() == 1) {
                    ToastBuilder.instance.showShortText("子群昵称不能少于两个字").show();
                    return;
                } else if (AndroidEmoji.isEmoji(groupName) && groupName.length() <= 2) {
                    ToastBuilder.instance.showShortText("子群昵称不能少于两个字").show();
                    return;
                }
                StringRequest request = new StringRequest(new ApiUrls().subGroupAddUrl, RequestMethod.POST);
                request.add("myphone", phone);//建群人
                request.add("group_name", groupName);//群名称
                // Without a successful upload the picture field is sent as an empty string.
                if (groupPictureUrl == null)
                    request.add("group_picture", "");//群头像
                else
                    request.add("group_picture", groupPictureUrl);
                request.add("group_type_id", beanData.getGroup_type_id());//分会编号
                request.add("group_type", beanData.getGroup_type());
                // parent_id and id both carry the parent group's id, and firendid holds only the
                // creator's phone.
                request.add("parent_id", beanData.getId());//该子群的主群编号
                request.add("pid", beanData.getPid());
                request.add("secretkey", passWord);//子群密码==主群密码
                request.add("id", beanData.getId());//母群编号
                request.add("firendid", phone);

                // Only code 200 in the JSON body counts as success. Any other code, or a failed
                // request, shows the same retry toast and leaves the form as it is.
                request(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        CreatGroupModel model = new Gson().fromJson(response.get(), CreatGroupModel.class);
                        if (model.getCode() == 200) {//创建成功
                            // The numeric group id from the reply is turned into a string for
                            // RongIM.startGroupChat.
                            RongIM.getInstance().startGroupChat(CreatSubGroupActivity.this, "" + model.getData().getGroupid(), groupName);
                            ToastBuilder.instance.showShortText("子群创建成功，赶紧去邀请群成员吧").show();
                            ActivityNavigator.SessionManager.finishActivity(CreatSubGroupActivity.class);
                            ActivityNavigator.SessionManager.finishActivity(GroupDetailActivity.class);
                        } else {//创建失败
                            ToastBuilder.instance.showShortText("子群创建失败，请稍后重试").show();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("子群创建失败，请稍后重试").show();
                    }
                });
                break;
            default:
                break;
        }

    }

    private void selectPhoto() {
        //打开相册
        String path = BoxingFileHelper.getCacheDir(this);
        // Boxing's cache directory is the crop destination; when it is unavailable a toast is
        // shown and no picker opens.
        if (TextUtils.isEmpty(path)) {
            ToastBuilder.instance.showShortText("设备存储读取出错或暂不可用，请稍候重试").show();
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.drawable.ic_boxing_camera_white)
                .withCropOption(new BoxingCropOption(destUri));
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, COMPRESS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<BaseMedia> medias = Boxing.getResult(data);
        switch (requestCode) {
            case COMPRESS_REQUEST_CODE:
                // Only the first returned media is used, because the picker runs in SINGLE_IMG
                // mode; its path is uploaded right away.
                String path = medias.get(0).getPath();
                upLoadImg(path);
                break;
        }

    }

    private void upLoadImg(String filePath) {

        final File file = new File(filePath);
        StringRequest request = new StringRequest(new ApiUrls().channelUploadUrl, RequestMethod.POST);//上传图片
        request.add("Filedata", new FileBinary(file));
        request.add("pictureName", file.getName());
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The preview appears only after the upload succeeds. It loads the local file,
                // while groupPictureUrl keeps the server path that the create request sends.
                ImageUpLoadModel imgModel = ImageUpLoadModel.objectFromData(response.get());
                groupPictureUrl = imgModel.getPath();
                // The image is centre-cropped with corners of radius 30 and margin 0 on all sides,
                // and dontAnimate turns off Glide's load animation.
                Glide.with(mContext).load(filePath).centerCrop().bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate().into(CreatSubGroupHeadImg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}
