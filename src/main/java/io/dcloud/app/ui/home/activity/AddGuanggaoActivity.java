/*
 * A form screen for publishing a listing: the user picks a category from a server-fetched list
 * shown in a dialog, fills in title, subtitle, phone and address, and picks images through the
 * Boxing picker. Submitting first checks the four text fields, then uploads the chosen image files
 * in one POST. Only when that reply's code is 200 does commit post the text fields, the chosen
 * category id and the upload reply's data as "pic" to a second endpoint. A success reply there
 * closes the screen. The field number counts the images held; picker results raise it, adapter
 * delete callbacks lower it, and the footer uses it to cap further picks at five in total.
 */
package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.BaseStringMode;
import io.dcloud.H5D1FB38E.model.GridViewModel;
import io.dcloud.app.ui.home.adapter.AddGuanggaoAdapter;
import io.dcloud.app.ui.home.adapter.ComposeImageAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddGuanggaoActivity extends BaseActivity implements View.OnClickListener, ComposeImageAdapter.DeleteListener, ComposeImageAdapter.FooterClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.type_relative)
    RelativeLayout type;
    @BindView(R.id.show_type)
    TextView show_type;
    @BindView(R.id.guanggao_title)
    EditText editText_title;
    @BindView(R.id.guanggao_subtitle)
    EditText editText_subtitle;
    @BindView(R.id.guanggao_phone)
    EditText editText_phone;
    @BindView(R.id.guanggao_address)
    EditText editText_address;
    @BindView(R.id.fabu_guanggao)
    Button button;
    @BindView(R.id.guanggao_addphoto)
    ImageView addImage;
    @BindView(R.id.add_imagelist)
    RecyclerView ImgList;
    private String pendingText = null;
    private ComposeImageAdapter imgListAdapter;
    /**
     * Both picker launches use this code, so onActivityResult treats a first pick and a later
     * footer pick the same way.
     */
    private static final int REQUEST_CODE = 1024;
    private int total = 0;
    /**
     * Kept so the item click in the category list can dismiss the dialog; it is assigned by
     * builder.show() on the same tap that starts the category request.
     */
    private AlertDialog alertDialog;
    /**
     * Set only when a category row is tapped, and sent as catgId by commit; the submit checks do
     * not look at it.
     */
    private String gg_id;

    /**
     * Images currently in the grid; for example picking 3, then 2 more, then deleting one leaves
     * 4, so the footer allows 1 more.
     */
    private int number;
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_gaunggaoactivity;
    }

    @Override
    protected void initView() {


        toolbar.setNavigationIcon(R.drawable.ic_back);
        type.setOnClickListener(this);
        button.setOnClickListener(this);
        // Selected images are laid out three to a row; the adapter's footer cell is the add button
        // once images exist.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        imgListAdapter = new ComposeImageAdapter(this);
        //底部添加图标点击监听
        imgListAdapter.setFooterListener(this);
        //图片删除时  被监听
        imgListAdapter.setDeleteListener(this);
        ImgList.setLayoutManager(manager);
        ImgList.setAdapter(imgListAdapter);


        // Only wires the click listener; no picker opens until the add-photo view is tapped.
        ChooseImage();
    }

    private void ChooseImage() {

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first pick may take the full five, since nothing is selected before the
                // first result arrives.
                final BoxingConfig multiConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).needGif().
                        withMaxCount(5);//多张图片
                Boxing.of(multiConfig).withIntent(AddGuanggaoActivity.this, BoxingActivity.class).start(AddGuanggaoActivity.this, REQUEST_CODE);


            }
        });


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Each tap builds a new dialog and adapter and fetches the categories again, so the
            // list reflects the server's current reply.
            case R.id.type_relative:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = LayoutInflater.from(this).inflate(R.layout.all_bank_layout_view, null);

                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.allbank_lrecycleview);

                final AddGuanggaoAdapter addGuanggaoAdapter = new AddGuanggaoAdapter(R.layout.all_bank_layout_view_item);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(addGuanggaoAdapter);
                // The request starts before the dialog is shown; rows appear when the reply lands
                // in the adapter already attached to the dialog's list.
                request(1, new StringRequest(new ApiUrls().newsCatgUrl, RequestMethod.GET),

                        new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                final List<GridViewModel> list = GridViewModel.arrayGridViewModelFromData(response.get());
                                addGuanggaoAdapter.addData(list);

                                // The listener closes over this reply's list, and the adapter is
                                // new for this tap, so position indexes the same data that was
                                // added to it.
                                addGuanggaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        show_type.setText(list.get(position).getName());
                                        gg_id = list.get(position).getId();
                                        alertDialog.dismiss();

                                    }
                                });

                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                                ToastBuilder.instance.showShortText("请检查网络").show();

                            }
                        });

                builder.setView(inflate);
                alertDialog = builder.show();
                break;


            case R.id.fabu_guanggao:
                // Fields are checked in order and only the first empty one is reported; values are
                // trimmed, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(editText_title.getText().toString().trim())) {
                    ToastBuilder.instance.showShortText("标题不能为空").show();
                } else if (TextUtils.isEmpty(editText_subtitle.getText().toString().trim())) {
                    ToastBuilder.instance.showShortText("副标题不能为空").show();
                } else if (TextUtils.isEmpty(editText_phone.getText().toString().trim())) {
                    ToastBuilder.instance.showShortText("电话号码不能为空").show();
                } else if (TextUtils.isEmpty(editText_address.getText().toString().trim())) {
                    ToastBuilder.instance.showShortText("地址不能为空").show();
                } else {
                    // Each selected file is added as its own part, keyed by the file's name; with
                    // no images selected the upload carries no file parts.
                    StringRequest request = new StringRequest(new ApiUrls().uploadToolAltUrl, RequestMethod.POST);
                    List<BaseMedia> medias = imgListAdapter.getMedias();
                    for (BaseMedia media : medias) {
                        File file = new File(media.getPath());
                        request.add(file.getName(), new FileBinary(file));
                    }
                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            LogUtils.debug(response.get()+"对....");

                            BaseStringMode modeFromData = BaseStringMode.objectFromData(response.get());
                            // Only code 200 goes on to commit. Any other code leaves the form open
                            // with no message; a failed request shows a network message.
                            if (modeFromData.getCode()==200){
                                commit(modeFromData);
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("请检查网络").show();
                        }
                    });
                }

                break;

            default:
                break;
        }
    }

    /**
     * Second step of submitting, reached only after the upload returned code 200; mode.getData()
     * from that reply is sent as pic, and userId falls back to an empty string when none is
     * stored.
     */
    private void commit(final BaseStringMode mode) {
        StringRequest request = new StringRequest(new ApiUrls().newsSendUrl, RequestMethod.POST);
        request.add("catgId", gg_id);
        request.add("title", editText_title.getText().toString().trim());
        request.add("subTitle", editText_subtitle.getText().toString().trim());
        request.add("userId", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("pic", mode.getData());
        request.add("addr", editText_address.getText().toString().trim());
        request.add("tel", editText_phone.getText().toString().trim());

        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.debug(response.get());

                BaseStringMode result = BaseStringMode.objectFromData(response.get());
                // Only code 200 closes the screen; any other code keeps the form filled so the
                // user can resubmit.
                if (result.getCode() == 200) {
                    ToastBuilder.instance.showShortText("发布成功!请等待审核!").show();
                    finish();
                } else {
                    ToastBuilder.instance.showShortText("发布失败").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

                ToastBuilder.instance.showShortText("请检查网络").show();

            }
        });

    }

    //底部添加按钮点击
    @Override
    public void OnFooterViewClick() {
        // Remaining slots are five minus number; for example with 3 images the picker allows 2,
        // and with 5 the picker is not opened and a toast is shown.
        if (5-number>0) {
            final BoxingConfig multiConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).needGif()
                    .withMaxCount(5 - number);//多张图片
            Boxing.of(multiConfig).withIntent(AddGuanggaoActivity.this, BoxingActivity.class).start(AddGuanggaoActivity.this, REQUEST_CODE);
        }else {
            ToastBuilder.instance.showShortText("最多只能选择5张!").show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker changes nothing; an accepted one hides the standalone add view for
        // good, leaving the grid's footer as the way to add more.
        if (resultCode == Activity.RESULT_OK) {
            addImage.setVisibility(View.GONE);
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            switch (requestCode) {
                case REQUEST_CODE:
                    ImgList.setVisibility(View.VISIBLE);

                    imgListAdapter.addMedias(medias);

                    // Counts what the picker returned; for example 2 images, then 3 more, gives 5,
                    // which blocks the footer.
                    number+=medias.size();
                    break;

            }
        }
    }
    @Override
    public void deleteViewClick() {
        // Called by the adapter after a delete, freeing one slot for the next footer pick.
        number--;
    }
}
