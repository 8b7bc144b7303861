/*
 * Lets the user pick up to 8 group pictures and attach them to a group. Tapping the add icon or
 * the grid footer opens the Boxing single-image picker with cropping, and onActivityResult adds
 * the picks to the grid adapter and to the running count in number. Save uploads all picked files
 * in one multipart request; if the upload reply has code 200, addPhoto sends the returned data
 * with the group id. A reply with ret_code "0" returns result 200 with flag=true to the caller and
 * closes.
 */
package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.BaseStringMode;
import io.dcloud.H5D1FB38E.model.RetModel;
import io.dcloud.app.ui.circle.adapter.ComposeImageAdapter;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class AddPhotoActivity extends BaseActivity implements ComposeImageAdapter.DeleteClickListener, ComposeImageAdapter.FooterClickListener {

    /**
     * Lets onActivityResult tell picker results apart from other activity results.
     */
    private static final int REQUEST_CODE = 1024;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_img_list)
    RecyclerView mRvImgList;
    private ComposeImageAdapter imgListAdapter;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * Count of picked images. Picks add to it and deletes subtract from it, and the footer checks
     * it against the limit of 8.
     */
    private int number;
    /**
     * Taken from the "groupId" extra; it stays null when the activity is started without extras.
     */
    private String mGroupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_photo;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("添加群图片");
        tvRight.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imgListAdapter = new ComposeImageAdapter(this);
        imgListAdapter.setFooterClickListener(this);
        imgListAdapter.setDeleteClickListener(this);
        mRvImgList.setLayoutManager(gridLayoutManager);
        mRvImgList.setAdapter(imgListAdapter);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mGroupId = getIntent().getExtras().getString("groupId");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the grid and count unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<BaseMedia> medias = Boxing.getResult(data);
            switch (requestCode) {
                case REQUEST_CODE:
                    // After the first pick, the large add icon is replaced by the grid; further
                    // picks come through the grid footer.
                    mIvAdd.setVisibility(View.GONE);
                    mRvImgList.setVisibility(View.VISIBLE);
                    imgListAdapter.addMedia(medias);
                    number += medias.size();
                    break;
            }
        }
    }

    private void selectPhoto() {
        String path = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(path)) {
            ToastBuilder.instance.showShortText("设备存储读取出错或暂不可用，请稍候重试");
        } else {
            Uri uri = new Uri.Builder().scheme("file").appendPath(path).appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build();
            // Single-image mode with a camera entry and a crop step, so each picker trip usually
            // adds one image.
            BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white).withCropOption(new BoxingCropOption(uri));
            Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Saving with no picked images does nothing.
                if (imgListAdapter.getMediaList().size() != 0) {
                    upLoadImg();
                }
                break;
            case R.id.iv_add:
                selectPhoto();
                break;
        }
    }

    //上传多张图
    private void upLoadImg() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().uploadToolAltUrl, RequestMethod.POST);
        for(BaseMedia baseMedia : imgListAdapter.getMediaList()) {
            File file = new File(baseMedia.getPath());
            // Each file goes in as its own multipart part, keyed by the file's name.
            stringRequest.add(file.getName(), new FileBinary(file));
        }
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get() + "对....");
                BaseStringMode baseStringMode = BaseStringMode.objectFromData(response.get());
                if (baseStringMode.getCode() == 200) {
                    // The upload reply's data string is passed to addPhoto as the group's picture
                    // value; a code other than 200 ends the save with no message.
                    addPhoto(baseStringMode.getData());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    private void addPhoto(String data) {
        StringRequest request = new StringRequest(new ApiUrls().groupPictureAddUrl, RequestMethod.POST);
        request.add("groupid", mGroupId);
        request.add("lxpicture", data);
        // Uses request rather than dialogRequest, with what=3.
        request(3, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                RetModel retModel = RetModel.objectFromData(response.get());
                if (retModel.getRet_code().equals("0")) {
                    Intent data = new Intent();
                    data.putExtra("flag", true);
                    // The caller must check for result code 200, not RESULT_OK, and read the
                    // "flag" extra.
                    setResult(200, data);
                    finish();
                } else if (retModel.getRet_code().equals("1")){
                    ToastBuilder.instance.showShortText("提交失败").show();
                } else {
                    ToastBuilder.instance.showShortText("服务器错误").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("提交失败").show();
            }
        });
    }

    @Override
    public void OnFooterViewClick() {
        // Allows another pick while fewer than 8 are chosen: with number 7, 8-7=1 opens the
        // picker; with number 8 the limit toast is shown.
        if (8-number>0){
            selectPhoto();
        }else{
            ToastBuilder.instance.showShortText("最多只能选择8张!").show();
        }
    }

    @Override
    public void deleteViewClick() {
        // Called by the adapter after an item is removed; once the count reaches 0, the add icon
        // shows again, while the grid stays visible.
        number--;
        if (number==0){
            mIvAdd.setVisibility(View.VISIBLE);
        }
    }
}
