/*
 * Lets the user write a text post with up to nine images and submits it to one of two endpoints,
 * chosen by the "position" extra. Images come from the Boxing picker, which can be opened from the
 * picture button or from the adapter's footer. onActivityResult appends the chosen images to
 * ComposeImageAdapter and adds their number to selectedImgCount, and deleteViewClick lowers that
 * count by one. On send, text with no images goes out in one request. Text with images first
 * uploads the files to uploadToolAltUrl, then submitWithPics sends the returned data as "pics". A
 * ret_code of "0" broadcasts "refresh" and finishes the activity.
 */
package io.dcloud.app.ui.circle.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.BaseStringMode;
import io.dcloud.app.ui.circle.adapter.ComposeImageAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.hybrid.manager.BroadcastHelper;

import java.io.File;
import java.util.List;

public class IssueActivity extends BaseActivity implements ComposeImageAdapter.DeleteClickListener, ComposeImageAdapter.FooterClickListener {


    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.idea_send)
    TextView idea_send;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ImgList)
    RecyclerView ImgList;  //九宫格图片


    private ComposeImageAdapter adapter; //依赖于九宫格业务的自定义适配器

    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.emoticonbutton)
    ImageView emoticonButton;

    /**
     * A value of 0 sends posts to sendPostUrl with the user id under "userPhone". Any other value
     * uses friendSendUrl with "userId". It is read once, in initView.
     */
    private int position; //代表从哪个活动跳转的

    /**
     * onActivityResult adds images only for results that carry this code.
     */
    private static final int IMAGE_REQUEST_CODE = 1024; //选择图片的请求码
    /**
     * Grows by the size of each picker result and drops by one for each delete callback. Both
     * picker entry points allow at most 9 minus this value.
     */
    private int selectedImgCount;  //加号布局中包含的图片个数

    /**
     * Loaded from preferences, with an empty default. It is sent under "userPhone" or "userId"
     * depending on position.
     */
    private String userId;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.compose_idea_layout;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing extra selects the
            // sendPostUrl path.
            position = getIntent().getExtras().getInt("position");
        }
        userId = PreferenceStore.getInstance().getString("user_id", "");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("");


        // Three columns, so nine images fill a 3x3 grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);

        adapter = new ComposeImageAdapter(this);
        // The adapter reports footer taps and deletes back to this activity, which keeps
        // selectedImgCount in step with them.
        adapter.setFooterClickListener(this);
        adapter.setDeleteClickListener(this);
        ImgList.setLayoutManager(manager);
        ImgList.setAdapter(adapter);

        setClickListeners();
    }

    private void setClickListeners() {

        //点击打开自定义的选择照片库
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when fewer than 9 images are held, and it is limited to the
                // remaining slots.
                if (selectedImgCount < 9) {
                    // For example, with 4 images held the picker allows 5 more.
                    BoxingConfig pickerConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                            .needCamera(R.drawable.ic_boxing_camera_white)
                            .needGif()
                            .withMaxCount(9 - selectedImgCount);
                    Boxing.of(pickerConfig)
                            .withIntent(IssueActivity.this, BoxingActivity.class)
                            .start(IssueActivity.this, IMAGE_REQUEST_CODE);
                } else
                    ToastBuilder.instance.showShortText("最多只能选择9张!").show();

            }
        });

        //点击键盘状表情按钮
        emoticonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastBuilder.instance.showShortText("功能待开发").show();
            }
        });

        //点击发送按钮
        idea_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on the trimmed text, so whitespace-only input is rejected.
                if (TextUtils.isEmpty(idea_content.getText().toString().trim())) {
                    ToastBuilder.instance.showShortText("至少说点什么吧").show();
                    return;
                }

                // Length is measured on the trimmed text: 144 characters pass and 145 are
                // rejected.
                if (idea_content.getText().toString().trim().length() > 144) {
                    ToastBuilder.instance.showShortText("最多只能输入144字").show();
                    return;
                }

                //如果图片列表为空的话
                if (adapter.getMediaList().size() == 0) {
                    StringRequest request;
                    if (position == 0) {
                        request = new StringRequest(new ApiUrls().sendPostUrl, RequestMethod.POST);
                        request.add("userPhone", userId);
                    } else {
                        request = new StringRequest(new ApiUrls().friendSendUrl, RequestMethod.POST);
                        request.add("userId", userId);
                    }
                    // The untrimmed field text is sent, even though the checks above used the
                    // trimmed form.
                    request.add("content", idea_content.getText().toString());
                    request.add("pics", "");  //因为没有图片
                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {

                            // Takes the text between `ret_code":"` and the next quote, so a body
                            // containing "ret_code":"0" gives "0".
                            String code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                            LogUtils.d(response.get());
                            if (code.equals("0")) {  //成功
                                BroadcastHelper.getInstance(IssueActivity.this).sendEvent("refresh");   //通知刷新
                                finish();
                            } else {
                                ToastBuilder.instance.showShortText("提交失败").show();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("请检查网络").show();
                        }
                    });
                    return;


                }

                //发送图片
                StringRequest request = new StringRequest(new ApiUrls().uploadToolAltUrl, RequestMethod.POST);
                for (BaseMedia media : adapter.getMediaList()) {
                    File file = new File(media.getPath());
                    request.add(file.getName(), new FileBinary(file));
                }

                dialogRequest(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        LogUtils.d(response.get() + "对....");

                        // The upload response is parsed into BaseStringMode. Its getData() later
                        // becomes the "pics" value.
                        BaseStringMode stringMode = BaseStringMode.objectFromData(response.get());
                        // Only code 200 leads to the second step. Any other code, or a failed
                        // upload, ends with no further request and shows a message.
                        if (stringMode.getCode() == 200) {
                            submitWithPics(stringMode);  //再发送图片地址
                        } else {
                            ToastBuilder.instance.showShortText("提交失败").show();
                        }


                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("请检查网络").show();
                    }
                });
            }


        });


    }

    /**
     * This is the second step after a successful upload. It builds the same request as the
     * no-image branch, except that "pics" holds the upload result, and it runs with what 2 instead
     * of 1.
     */
    private void submitWithPics(BaseStringMode stringMode) {
        StringRequest request;
        if (position == 0) {
            request = new StringRequest(new ApiUrls().sendPostUrl, RequestMethod.POST);
            request.add("userPhone", userId);
        } else {
            request = new StringRequest(new ApiUrls().friendSendUrl, RequestMethod.POST);
            request.add("userId", userId);
        }
        request.add("content", idea_content.getText().toString());
        request.add("pics", stringMode.getData());
        dialogRequest(2, request, new ResponseCallback<String>() {
            // As in the no-image branch, only ret_code "0" counts as success.
            @Override
            public void onSucceed(int what, Response<String> response) {
                String code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                if (code.equals("0")) {  //成功
                    BroadcastHelper.getInstance(IssueActivity.this).sendEvent("refresh");   //通知刷新
                    finish();
                } else {
                    ToastBuilder.instance.showShortText("提交失败").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the list and count unchanged.
        if (resultCode == RESULT_OK) { //如果返回值正确地话
            List<BaseMedia> medias = Boxing.getResult(data);  //选中的图片

            if (requestCode == IMAGE_REQUEST_CODE) {
                ImgList.setVisibility(View.VISIBLE);  //显示图片列表
                adapter.addMedia(medias);
                // For example, 3 images held plus 4 picked gives 7, so the next pick is limited to
                // 2.
                selectedImgCount = selectedImgCount + medias.size();
            }
        }


    }

    @Override
    public void OnFooterViewClick() {
        // 暂时用最后一张图片也就是加号布局来完成该实现
        int availableCount = 9 - selectedImgCount;
        if (availableCount > 0) {
            BoxingConfig pickerConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                    .needCamera(R.drawable.ic_boxing_camera_white)
                    .needGif()
                    .withMaxCount(availableCount);
            Boxing.of(pickerConfig)
                    .withIntent(this, BoxingActivity.class)
                    .start(this, IMAGE_REQUEST_CODE);
        } else {
            ToastBuilder.instance.showShortText("最多只能选择9张!").show();
        }


    }

    @Override
    public void deleteViewClick() {
        // Only the counter changes here; it frees one slot for the next pick.
        selectedImgCount--;
    }
}
