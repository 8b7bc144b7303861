/*
 * Lets the user attach one image and returns its path to the activity that started this screen. An
 * incoming "imgpath" extra pre-fills the preview. Tapping the upload text opens the Boxing picker,
 * and onActivityResult shows the picked image and stores its path. Two fields hold the state:
 * imgpath, where empty means nothing is chosen, and number, which counts picked images to cap the
 * selection at one. Removing the preview resets both. "完成" and back finish with code 1 and the
 * path; back with no image asks first, then returns code 0 and an empty path.
 */
package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.ui.circle.adapter.ComposeImageAdapter;
import io.dcloud.app.utils.ToastBuilder;

import java.io.File;
import java.util.ArrayList;

public class ContentActivity extends BaseActivity implements View.OnClickListener, ComposeImageAdapter.DeleteClickListener, ComposeImageAdapter.FooterClickListener  {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_shangchuan)
    LinearLayout llShangchuan;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.tv_shangchuan)
    TextView tvShangchuan;
    /**
     * Path of the chosen image; the empty string means none, and both the 完成 handler and Back test
     * for exactly that value.
     */
    String imgpath = "";
    /**
     * Images picked through the picker; the limit checks compare it with 1, so 0 allows a pick and
     * 1 blocks further picks until removal resets it.
     */
    private int number;//上传图片的数量

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("内容");
        tvRight.setText("完成");
        ivBack.setOnClickListener(this);
        tvShangchuan.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        imgContent.setOnClickListener(this);
        // The preview is filled only when extras exist and imgpath is non-empty; the path is then
        // already set, so 完成 succeeds without a new pick.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("imgpath").length() > 0){
                llShangchuan.setVisibility(View.GONE);
                imgContent.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(new File(getIntent().getStringExtra("imgpath")))
                        .into(imgContent);
                imgpath = getIntent().getStringExtra("imgpath");
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                Back();
                break;

            case R.id.tv_shangchuan:
                if (number < 1) {
                    // Multi-image mode capped to one item by withMaxCount(1); request code 1024 is
                    // the value onActivityResult matches.
                    BoxingConfig picConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                                    .needCamera(R.drawable.ic_boxing_camera_white).needGif().withMaxCount(1);
                    Boxing.of(picConfig).withIntent(this, BoxingActivity.class).start(this, 1024);
                } else {
                    ToastBuilder.instance.showShortText("最多只能选择1张!").show();
                }
                break;

            case R.id.img_content:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否移除该图片?");
                builder.setPositiveButton("移除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removal swaps the preview back for the upload row and clears both state
                        // fields, so the next upload tap passes the number < 1 check again.
                        imgContent.setVisibility(View.GONE);
                        llShangchuan.setVisibility(View.VISIBLE);
                        imgpath = "";
                        number = 0;
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();

                break;

            case R.id.tv_right:
                if (imgpath.equals("")) {
                    Toast.makeText(mContext, "请选择一张图片", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("imgpath", imgpath);
                    // Result code 1 with the path signals a chosen image; Back sends the same pair
                    // when an image exists.
                    setResult(1, intent);
                    finish();
                }


                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves imgpath, number and the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (requestCode == 1024) {
                // number grows by the returned count, e.g. 0 + 1 = 1, after which both upload
                // entry points refuse another pick; only the first media's path is displayed and
                // kept.
                number += medias.size();
                llShangchuan.setVisibility(View.GONE);
                imgContent.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(new File(medias.get(0).getPath()))
                        .into(imgContent);
                imgpath = medias.get(0).getPath();
            }

        }
    }

    @Override
    public void onBackPressed() {
        Back();
    }

    /**
     * With no image, the user must confirm leaving, and the result is code 0 with an empty imgpath
     * extra; "取消" keeps the screen open. With an image, it finishes at once, exactly like 完成.
     */
    private void Back(){
        if (imgpath.equals("")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("没有上传图片，是否退出");
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.putExtra("imgpath","");
                    setResult(0, intent);
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }else {
            Intent intent = new Intent();
            intent.putExtra("imgpath", imgpath);
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void OnFooterViewClick() {
        // Remaining slots are 1 - number: with number 0 the picker opens allowing one image, with
        // 1 the limit toast is shown instead.
        if ((1 - number) > 0) {
            BoxingConfig picConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).
                    needCamera(R.drawable.ic_boxing_camera_white).
                    needGif().
                    withMaxCount((1 - number));
            Boxing.of(picConfig).withIntent(this, BoxingActivity.class).start(this, 1024);
        } else {
            ToastBuilder.instance.showShortText("最多只能选择1张!").show();
        }
    }

    @Override
    public void deleteViewClick() {
        // Lowering the count frees a slot again for the footer check in OnFooterViewClick.
        number--;
    }
}
