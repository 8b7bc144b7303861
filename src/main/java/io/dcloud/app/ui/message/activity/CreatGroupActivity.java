/*
 * Collects a group name and an optional avatar, then passes them to SelectFriendsActivity for
 * member selection. Tapping the portrait opens the Boxing single-image picker, and
 * onActivityResult compresses the pick and shows its thumbnail. The compressed path is kept in
 * groupPictureUrl, which the delete icon clears. On confirm the trimmed name is validated; with an
 * avatar the file is uploaded first and the server path is forwarded as picPath, otherwise picPath
 * is empty. loadCreat posts a group using the comma member list from addGroupList, and on a
 * non-404 reply opens the chat, broadcasts updateGroup and closes both creation screens.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.ImageUpLoadModel;
import io.dcloud.H5D1FB38E.model.RetModel;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.view.ClearWriteEditText;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.widget.AsyncImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员后   创建群组界面
 */

public class CreatGroupActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request code passed to the picker; onActivityResult handles only results that carry it.
     */
    private static final int COMPRESS_REQUEST_CODE = 2048;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_Group_portrait)
    AsyncImageView asyncImageView;
    @BindView(R.id.create_groupname)
    ClearWriteEditText mGroupNameEdit;
    @BindView(R.id.create_ok)
    Button mButton;
    @BindView(R.id.deleteItem)
    ImageView iv_deleteItem;

    private SparseArray<AddressUser> userSparseArray;
    private List<String> memberPhones = new ArrayList<>();

    private int size;
    private String mGroupName;
    private String mMemberIds;
    private String phone;
    /**
     * Local path of the compressed avatar, null while none is chosen; its value decides whether
     * confirm uploads a file before moving on.
     */
    private String groupPictureUrl;//群头像
    private String typeid;
    private String grouptype;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initView() {
        // groupPictureUrl is null when the screen first opens, so the delete icon stays hidden
        // until onActivityResult stores a picture and shows it.
        if (groupPictureUrl == null)
            iv_deleteItem.setVisibility(View.GONE);

        phone = PreferenceStore.getInstance().getString("phone", "");
        // mMemberIds starts as the creator's own phone, so addGroupList only has to append a comma
        // and each member after it.
        mMemberIds = phone;

        typeid = getIntent().getStringExtra("typeid");
        grouptype = getIntent().getStringExtra("grouptype");

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("创建群组");

        asyncImageView.setOnClickListener(this);
        mButton.setOnClickListener(this);
        iv_deleteItem.setOnClickListener(this);
    }

    /**
     * Walks keys 0 to size-1 and skips keys with no user. For example, with phone "A" and users at
     * keys 0 and 1 whose details are "B" and "C", memberPhones becomes A, B, C and mMemberIds
     * becomes "A,B,C".
     */
    private void addGroupList() {

        memberPhones.add(phone);
        for (int i = 0; i < size; i++) {
            AddressUser user = userSparseArray.get(i);
            if (user != null) {
                memberPhones.add(user.getDetail());
                mMemberIds = mMemberIds + "," + user.getDetail();
            }
        }
        LogUtils.d(mMemberIds);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.img_Group_portrait:
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image)).withIntent(this, BoxingActivity.class).start(this, COMPRESS_REQUEST_CODE);
                break;
            case R.id.deleteItem:
                // With the path cleared, the next confirm skips the upload and sends an empty
                // picPath.
                groupPictureUrl = null;
                iv_deleteItem.setVisibility(View.GONE);
                asyncImageView.setImageResource(R.drawable.add_group_head);
                break;
            case R.id.create_ok:
                // The name is trimmed before any check. "  ab " becomes "ab" and passes, while "a"
                // or a name made only of spaces is rejected.
                mGroupName = mGroupNameEdit.getText().toString().trim();

                if (TextUtils.isEmpty(mGroupName)) {
                    ToastBuilder.instance.showShortText(getString(R.string.group_name_not_is_null)).show();

                } else if (mGroupName.length() == 1) {
                    ToastBuilder.instance.showShortText(getString(R.string.group_name_size_is_one)).show();
                } else if (AndroidEmoji.isEmoji(mGroupName) && mGroupName.length() <= 2) {
                    ToastBuilder.instance.showShortText(getString(R.string.group_name_size_is_one)).show();

                } else {

                    if (groupPictureUrl != null) {
                        StringRequest request = new StringRequest(new ApiUrls().channelUploadUrl, RequestMethod.POST);//上传图片
                        File file = new File(groupPictureUrl);
                        LogUtils.d(file.getName());
                        request.add("Filedata", new FileBinary(file));
                        request.add("pictureName", file.getName());
                        // SelectFriendsActivity starts only inside onSucceed, so the next screen
                        // receives the server path from the upload reply rather than the local
                        // file path.
                        dialogRequest(1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {

                                ImageUpLoadModel model = ImageUpLoadModel.objectFromData(response.get());
                                Intent intent = new Intent(CreatGroupActivity.this,SelectFriendsActivity.class);
                                intent.putExtra("createGroup",true);
                                intent.putExtra("typeid",typeid);
                                intent.putExtra("grouptype",grouptype);
                                intent.putExtra("picPath",model.getPath());
                                intent.putExtra("GroupName",mGroupName);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("请检查网络").show();
                            }
                        });
                    } else {//无头像
                        Intent intent = new Intent(this,SelectFriendsActivity.class);
                        intent.putExtra("createGroup",true);
                        intent.putExtra("typeid",typeid);
                        intent.putExtra("grouptype",grouptype);
                        intent.putExtra("picPath","");
                        intent.putExtra("GroupName",mGroupName);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    //创建群组  获取群ID
    private void loadCreat(String groupPicture) {

        // firendid carries the comma list built by addGroupList, and the creator's phone also goes
        // separately as myphone.
        StringRequest request = new StringRequest(new ApiUrls().groupAddUrl, RequestMethod.POST);
        request.add("groupname", mGroupName);
        request.add("userid", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("firendid", mMemberIds);
        if (groupPicture == null) {
            request.add("grouppicture", "");
        } else {
            new ApiUrls();
            // A given picture is a server-relative path, so ApiUrls.ipHost is prefixed to make the
            // full address; without one an empty string is sent.
            request.add("grouppicture", ApiUrls.ipHost + groupPicture);
        }
        request.add("myphone", phone);


        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                RetModel groupModel = RetModel.objectFromData(response.get());
                // The reply's ret_code holds the new group id, except that "404" means the user
                // may not create groups. Any other value is used directly as the chat's group id.
                if (!groupModel.getRet_code().equals("404")) {
                    RongIM.getInstance().startGroupChat(CreatGroupActivity.this, groupModel.getRet_code(), mGroupName);
                    BroadcastHelper.getInstance(CreatGroupActivity.this).sendEvent("updateGroup");
                    // Once the chat is opened, ActivityNavigator closes both this screen and the
                    // member picker.
                    ActivityNavigator.SessionManager.finishActivity(CreatGroupActivity.class);
                    ActivityNavigator.SessionManager.finishActivity(SelectFriendsActivity.class);
                } else
                    ToastBuilder.instance.showShortText("您不是资讯合伙人,不能建群").show();


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return before Boxing.getResult reads the data.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<BaseMedia> medias = Boxing.getResult(data);
        switch (requestCode) {
            case COMPRESS_REQUEST_CODE:
                // The picker runs in SINGLE_IMG mode, so only the first entry is read.
                BaseMedia baseMedia = medias.get(0);
                if (baseMedia instanceof ImageMedia) {
                    ImageMedia media = (ImageMedia) baseMedia;
                    // The preview, path and delete icon change only when compression succeeds;
                    // otherwise the previous picture stays in effect.
                    if (media.compress(new ImageCompressor(this))) {
                        media.removeExif();
                        BoxingMediaLoader.getInstance().displayThumbnail(asyncImageView, media.getThumbnailPath(), 150, 150);
                        groupPictureUrl = media.getCompressPath();
                        iv_deleteItem.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }
}
