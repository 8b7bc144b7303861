/*
 * Complaint-detail form: the user writes a description, may attach up to 8 images through the
 * Boxing picker, and submits everything in one POST. That POST also carries the complaint type id
 * and friend id from the intent and the user id from preferences. Picker results come back through
 * onActivityResult and are appended to the ComposeImageAdapter grid. The number field counts the
 * attached images: picks raise it, the adapter's delete callback lowers it, and the grid footer
 * uses it to limit further picks. On a 200 reply this screen and the reason-selection screen are
 * both finished.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.ComplainReasonModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.ComposeImageAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;

/**
 * 填写投诉详情界面
 */
public class ComplainActivity extends BaseActivity implements View.OnClickListener, ComposeImageAdapter.DeleteListener, ComposeImageAdapter.FooterClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.complain_edittext)
    EditText editText;
    @BindView(R.id.complain_submit)
    TextView textView;
    @BindView(R.id.complain_addImg)
    ImageView imageView;
    @BindView(R.id.complain_recycleView)
    RecyclerView recyclerView;
    ComposeImageAdapter adapter;
    /**
     * Sent with every picker start; onActivityResult only appends media for results carrying this
     * code.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Count of attached images as tracked here; it starts at 0 and must stay in step with the
     * adapter for the 8-image cap to hold.
     */
    private int number;
    /**
     * Complaint type id, passed in as a string by ComplainReasonActivity and sent as "type".
     */
    String id;
    String content;
    String friend_id;
    String user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.complaintactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("投诉");
        textView.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        user_id = PreferenceStore.getInstance().getString("user_id", "");
        friend_id = getIntent().getStringExtra("friend_id");
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        adapter = new ComposeImageAdapter(this);
        adapter.setDeleteListener(this);
        adapter.setFooterListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Only attaches the click handler to the first add-image button; after a successful pick
        // that button is hidden, and later picks go through the grid footer.
        ChooseImage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complain_submit:
                complainSubmit();
                break;
        }
    }

    private void ChooseImage() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first pick may take the full 8 images, with camera capture and GIFs allowed.
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                        .needCamera(R.drawable.ic_boxing_camera_white)
                        .needGif()
                        .withMaxCount(8);
                Boxing.of(config)
                        .withIntent(ComplainActivity.this, BoxingActivity.class)
                        .start(ComplainActivity.this, REQUEST_CODE);
            }
        });
    }

    private void complainSubmit() {
        content = editText.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces is still submitted.
        if (content.equals("")) {
            ToastBuilder.instance.showShortText("不能提交空的说明").show();
        } else {
            StringRequest stringRequest = new StringRequest(new ApiUrls().complaintAddUrl, RequestMethod.POST);
            stringRequest.add("user_id", user_id);
            stringRequest.add("contents", content);
            stringRequest.add("type", id);
            stringRequest.add("passiveid", friend_id);
            // Each picked image goes with it as a file part keyed by its file name.
            for (BaseMedia media : adapter.getMedias()) {
                File file = new File(media.getPath());
                stringRequest.add(file.getName(), new FileBinary(file));
            }
            request(1, stringRequest, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    ComplainReasonModel complainReason = new Gson().fromJson(response.get(), ComplainReasonModel.class);
                    if (complainReason.getCode() == 200) {
                        ToastBuilder.instance.showShortText("投诉已受理。").show();
                        // Closes the reason-selection screen as well as this one, so the user
                        // lands back behind both.
                        ActivityNavigator.SessionManager.finishActivity(ComplainReasonActivity.class);

                        ActivityNavigator.SessionManager.finishActivity(ComplainActivity.class);
                    } else {
                        ToastBuilder.instance.showShortText("投诉失败。").show();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    ToastBuilder.instance.showShortText("投诉失败。").show();
                }
            });

        }
    }


    @Override
    public void OnFooterViewClick() {
        // Opens the picker with only the remaining slots; for example, with 5 attached the max is
        // 3, and with 8 attached only the toast appears.
        if (8 - number > 0) {
            Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                    .needCamera(R.drawable.ic_boxing_camera_white)
                    .needGif()
                    .withMaxCount(8 - number))
                    .withIntent(this, BoxingActivity.class)
                    .start(this, REQUEST_CODE);
        } else {
            ToastBuilder.instance.showShortText("最多只能选择8张!").show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing; any OK result hides the first add button.
        if (resultCode == RESULT_OK) {
            imageView.setVisibility(View.GONE);
            ArrayList<BaseMedia> mBaseMedias = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.appendMedias(mBaseMedias);
                // Adds the count actually returned, keeping the footer's remaining-slot math equal
                // to what the adapter holds.
                number += mBaseMedias.size();
            }
        }
    }

    @Override
    public void deleteViewClick() {
        // The adapter calls this when an image is removed, which frees a slot for a later footer
        // pick.
        number--;
    }
}
