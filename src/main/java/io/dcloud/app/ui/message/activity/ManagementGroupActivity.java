/*
 * Shows a group's management screen from a GroupDetailModel passed in the launching intent's
 * extras. From it the user can toggle join approval, rename the group, replace its picture, or
 * open the admin, sub-group password and mute screens. Each change is a POST built as a NoHttp
 * StringRequest and sent through the base class's dialogRequest or request with a
 * ResponseCallback, and successful name and picture changes also refresh RongIM's group info
 * cache. A picture change runs in a fixed order: Boxing picker with crop, onActivityResult, file
 * upload, then changeImg, with revertPicture restoring the earlier values if that last step fails.
 * Leaving by the toolbar or the back key returns type, path and group name under result code 105.
 */
package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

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
import io.dcloud.H5D1FB38E.model.ChangeGroupNameModel;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.ImageUpLoadModel;
import io.dcloud.app.utils.ThrottledClickListener;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.view.RoundImageView;
import io.dcloud.app.view.dialog.InputDialogs;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imlib.model.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ManagementGroupActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.sw_admin)
    Switch swAdmin;
    @BindView(R.id.tv_zgpassword)
    TextView tvZgpassword;
    @BindView(R.id.tv_jinyan)
    TextView tvJinyan;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.ll_groupheadimg)
    LinearLayout llGroupheadimg;
    @BindView(R.id.img_head)
    RoundImageView imgHead;

    /**
     * Join-approval state as text: "0" shows the switch on, "1" shows it off; it is updated after
     * each successful toggle and handed back to the caller on exit.
     */
    private String type;
    /**
     * The launching extras, still holding "data", passed on unchanged to the admin and mute
     * screens.
     */
    private Bundle bundle;
    private GroupDetailModel beanData;
    /**
     * Picture shown locally: the incoming group picture at first, then the local file of the last
     * upload; returned to the caller as "path".
     */
    private String paths;
    private String groupId;
    private String groupname;
    /**
     * Used both to start the picker and to recognise its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Server path from the last upload response, null until an upload succeeds; it is joined to
     * ipHost when building the chat cache URI.
     */
    private String groupPictureUrl;
    /**
     * Values from before the latest upload, kept only so revertPicture can roll back when the
     * server rejects the new picture.
     */
    private String previousPaths;
    private String previousPictureUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_management_group;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("管理群");
        if (null != getIntent()&&null !=getIntent().getExtras()){
            bundle=getIntent().getExtras();
            beanData = (GroupDetailModel) bundle.getSerializable("data");
        }

        // Appending "" turns a null into the text "null", so these fields are never null past this
        // point; for example getTYPE() of 0 gives type "0", which shenHeSwitch turns into a
        // checked switch, so these must be set before that call.
        type = beanData.getTYPE()+"";
        paths=beanData.getGroup_picture()+"";
        groupId=beanData.getId()+"";
        groupname=beanData.getGroup_name()+"";

        groupName.setText(groupname+"");

        //审核与不审核
        shenHeSwitch();

        //群头像
        Glide.with(mContext).load(beanData.getGroup_picture() + "").error(R.drawable.morentouxiang).dontAnimate().into(imgHead);

        tvAdmin.setOnClickListener(this);
        tvZgpassword.setOnClickListener(this);
        tvJinyan.setOnClickListener(this);
        groupName.setOnClickListener(this);
        llGroupheadimg.setOnClickListener(this);


        // Mirrors onBackPressed, so both ways out hand back the same three extras under code 105.
        toolbar.setNavigationOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("type","" + type);
                intent.putExtra("path",paths);
                intent.putExtra("groupname",groupname);
                setResult(105,intent);
                finish();
            }
        });
    }
    private void selectPhoto(){
        String directory = BoxingFileHelper.getCacheDir(this);
        // An empty cache directory means storage is unavailable, so the picker is not started at
        // all.
        if (TextUtils.isEmpty(directory)) {
            ToastBuilder.instance.showShortText("设备存储读取出错或暂不可用，请稍候重试").show();
            return;
        }
        // The crop output gets a new name from the current time in milliseconds plus ".png", so
        // each pick writes a fresh file instead of overwriting the last one.
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(directory)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        // Single-image mode with a camera entry and cropping into that uri; the chosen result
        // comes back through onActivityResult under REQUEST_CODE.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white) .withCropOption(new BoxingCropOption(uri));
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);

    }


    @Override
    public void onClick(View view) {
        // The admin and mute screens get the original bundle with the full model, while the
        // password screen gets only the group id.
        switch (view.getId()){
            case R.id.ll_groupheadimg:
                //修改群头像
                selectPhoto();
                break;
            case R.id.group_name:
                //修改群名称
                groupName();
                break;
            case R.id.tv_admin:
                //设置管理员
                startActivity(SetAdminxqActivity.class, bundle);
                break;
            case R.id.tv_zgpassword:
                //设置创建子群的密码
               Bundle bundles=new Bundle();
               bundles.putString("groupId",groupId+"");
                startActivity(SetCreatSubGroupPwdActivity.class, bundles);
                break;
            case R.id.tv_jinyan:
                //设置禁言
                startActivity(JinYanListActivity.class, bundle);
                break;
        }
    }

    private void groupName(){
        final InputDialogs.InputDialogBuilder inputBuilder = new InputDialogs.InputDialogBuilder(ManagementGroupActivity.this);
        inputBuilder
                .setTitle("修改群名称")
                .setHint("请输入群名称")
                .setMaxLength(20)
                .setLines(2)
                .setPositiveButtonKeepOpen("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The dialog stays open on confirm and hands the typed text over in the
                        // button's tag; empty text and a single character are rejected, as is
                        // emoji text of up to two characters, so "A" is refused while "AB" is
                        // sent.
                        if (TextUtils.isEmpty(view.getTag().toString().trim())) {
                            ToastBuilder.instance.showShortText("群昵称不能为空").show();

                        } else if (view.getTag().toString().trim().length() == 1) {
                            ToastBuilder.instance.showShortText("群昵称不能少于两个字").show();

                        } else if (AndroidEmoji.isEmoji(view.getTag().toString().trim()) && view.getTag().toString().trim().length() <= 2) {
                            if (view.getTag().toString().trim().length() <= 2) {
                                ToastBuilder.instance.showShortText("群昵称不能少于两个字").show();

                            }
                        } else {

                            // Sends the trimmed new name with the group id; the dialog closes only
                            // after the request finishes, either way, while invalid input leaves
                            // it open for another try.
                            StringRequest request = new StringRequest(new ApiUrls().updateGroupNameUrl, RequestMethod.POST);
                            request.add("group_name",view.getTag().toString().trim());
                            request.add("id",groupId);
                            dialogRequest(2, request, new ResponseCallback<String>() {

                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    Gson gson = new Gson();
                                    ChangeGroupNameModel modelBean = gson.fromJson(response.get(),ChangeGroupNameModel.class);
                                    // Only code 200 changes the local name and the label; any
                                    // other code leaves both as they were.
                                    if(modelBean.getCode()==200){

                                        groupname = view.getTag().toString().trim();
                                        groupName.setText(view.getTag().toString().trim());
                                        ToastBuilder.instance.showShortText("修改成功").show();
                                        // The picture URI is ipHost plus groupPictureUrl, which is
                                        // set only by a picture upload on this screen; before that
                                        // the incoming group picture is used.
                                        Uri portrait = groupPictureUrl != null ? Uri.parse(new ApiUrls().ipHost + groupPictureUrl)
                                                : (beanData.getGroup_picture() != null ? Uri.parse(beanData.getGroup_picture() + "") : null);
                                        // Pushing the new name into RongIM's cache lets chat
                                        // screens show it without fetching group info again.
                                        io.rong.imlib.model.Group groupinfo=new Group(groupId+"", groupname+"", portrait);
                                        RongIM.getInstance().refreshGroupInfoCache(groupinfo);
                                    }else {
                                        ToastBuilder.instance.showShortText("修改失败").show();

                                    }
                                    inputBuilder.dismiss();

                                }

                                @Override
                                public void onFailed(int what, Response<String> response) {
                                    inputBuilder.dismiss();//消失
                                }
                            });

                        }

                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<BaseMedia> medias = Boxing.getResult(data);
        if (requestCode == REQUEST_CODE) {
            // The picker runs in single-image mode, so the first entry is the cropped picture.
            upLoadImg(medias.get(0).getPath());

        }
    }

    //上传图片
    private void upLoadImg(final String path){
        // The file goes out as the multipart field "Filedata" with its name; the upload alone
        // stores the file, and changeImg then assigns the returned path to the group.
        final File file = new File(path);
        StringRequest request = new StringRequest(new ApiUrls().channelUploadUrl, RequestMethod.POST);
        request.add("Filedata",new FileBinary(file));
        request.add("pictureName", file.getName());
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ImageUpLoadModel beanModel = ImageUpLoadModel.objectFromData(response.get());

                // The current values are saved before being overwritten so a rejected assignment
                // in changeImg can restore them; the new picture is shown from the local file with
                // 30-pixel rounded corners right away.
                previousPictureUrl = groupPictureUrl;
                groupPictureUrl = beanModel.getPath();
                Glide.with(mContext).load(path).centerCrop()
                        .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                        .dontAnimate()
                        .into(imgHead);
                previousPaths = paths;
                paths = path;
                changeImg();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }

    //开关
    private void shenHeSwitch(){
        // The starting state is set before the listener is attached, so it sends no request; a
        // type other than "0" or "1" leaves the switch as the layout has it.
        if (type.equals("0")){
            swAdmin.setChecked(true);
        }else if(type.equals("1")){
            swAdmin.setChecked(false);
        }
        // Both directions post the same URL with only the group id, so the server flips the
        // setting on each call; on success type follows the switch, on failure the switch is put
        // back.
        swAdmin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Kept so the listener can be reattached after a rollback; detaching it first
                // stops setChecked from firing a second request.
                final CompoundButton.OnCheckedChangeListener listener = this;
                if (isChecked) {

                    StringRequest request = new StringRequest(new ApiUrls().groupClickUrl, RequestMethod.POST);
                    request.add("groupid", groupId);
                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            type="0";
                            ToastBuilder.instance.showShortText("开启加群审核").show();

                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            swAdmin.setOnCheckedChangeListener(null);
                            swAdmin.setChecked(false);
                            swAdmin.setOnCheckedChangeListener(listener);
                        }
                    });


                } else {
                    StringRequest request = new StringRequest(new ApiUrls().groupClickUrl, RequestMethod.POST);
                    request.add("groupid",  groupId);


                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            type="1";
                            ToastBuilder.instance.showShortText("可直接加入该群").show();

                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            swAdmin.setOnCheckedChangeListener(null);
                            swAdmin.setChecked(true);
                            swAdmin.setOnCheckedChangeListener(listener);
                        }
                    });
               }
            }
        });

    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("type","" + type);
        intent.putExtra("path",paths);
        intent.putExtra("groupname",groupname);

        setResult(105,intent);
        ManagementGroupActivity.this.finish();
    }

    //修改头像上传到服务器
    private void changeImg(){

        // Assigns the uploaded path to the group; on code 200 the server message is shown and
        // RongIM gets ipHost plus that path, and on any other code or a failed request the picture
        // rolls back.
        StringRequest request = new StringRequest(new ApiUrls().updateGroupPictureUrl, RequestMethod.POST);
        request.add("group_picture",groupPictureUrl);
        request.add("id", groupId);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson = new Gson();
                ChangeGroupNameModel modelBean = gson.fromJson(response.get(),ChangeGroupNameModel.class);
                if(modelBean.getCode()==200){
                    ToastBuilder.instance.showShortText(modelBean.getMsg()).show();
                    io.rong.imlib.model.Group groupinfo=new Group(groupId+"", groupname+"", Uri.parse(new ApiUrls().ipHost+ groupPictureUrl));
                    RongIM.getInstance().refreshGroupInfoCache(groupinfo);

                }else {
                    ToastBuilder.instance.showShortText(modelBean.getMsg()).show();
                    revertPicture();


                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                revertPicture();

            }
        });
    }

    /**
     * Restores both values together and reloads the earlier picture, falling back to the default
     * drawable if it cannot load; after a first upload is rejected, for example, paths is the
     * incoming picture again and groupPictureUrl is null.
     */
    private void revertPicture() {
        paths = previousPaths;
        groupPictureUrl = previousPictureUrl;
        Glide.with(mContext).load(paths).error(R.drawable.morentouxiang).dontAnimate().into(imgHead);
    }
}
