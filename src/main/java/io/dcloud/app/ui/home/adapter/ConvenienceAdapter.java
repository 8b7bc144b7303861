/*
 * Binds ConienceInfoModel entries into list rows that show the first picture, title, subtitle,
 * phone and address, and attaches two click handlers to each row. Tapping the phone text asks for
 * CALL_PHONE through HiPermission, then asks the user to confirm before dialing with ACTION_CALL.
 * Tapping the wanttopoint area opens LookBigPhotoActivity with every picture of the entry and its
 * phone number. The comma-separated pics string feeds both the thumbnail and the picture list.
 */
package io.dcloud.app.ui.home.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.citylist.Toast.ToastUtils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.ConienceInfoModel;
import io.dcloud.H5D1FB38E.model.PhotoModel;
import io.dcloud.app.ui.home.activity.LookBigPhotoActivity;
import io.dcloud.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class ConvenienceAdapter extends BaseQuickAdapter<ConienceInfoModel, BaseViewHolder> {
    public ConvenienceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConienceInfoModel item) {
        bindConvenienceItem(helper, item);
    }

    /**
     * info is final because the anonymous listeners below capture it; each bind installs new
     * listeners on the recycled views, replacing the old ones, so a click always acts on the item
     * last bound there.
     */
    protected void bindConvenienceItem(BaseViewHolder helper, final ConienceInfoModel info) {
        ImageView imageView = helper.getView(R.id.convenience_imageview);
        // pics holds comma-separated paths relative to ApiUrls ipHost, and only the first is
        // loaded here, e.g. "a.jpg,b.jpg" loads ipHost + "a.jpg".
        String[] pics = info.getPics().split(",");
        ImageLoader.load(mContext, imageView, new ApiUrls().ipHost + pics[0]);
        helper.setText(R.id.convenience_name, info.getTitle());
        helper.setText(R.id.convenience_subtitle, info.getSub_title());
        helper.setText(R.id.convenience_phone, "电话:" + info.getTel());
        TextView phone = helper.getView(R.id.convenience_phone);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
                permissonItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "拨打电话", R.drawable.permission_ic_phone));

                // ACTION_CALL dials without further input and needs CALL_PHONE granted at runtime,
                // so the call is only started from onFinish, after HiPermission's check.
                HiPermission.create(mContext)
                        .title("亲爱的用户")//自定义对话框title
                        .permissions(permissonItems)
                        .msg("拨打电话，请开启以下权限吧！")//对话框权限提醒
                        .animStyle(R.style.PermissionAnimModal)//自定义动画
                        .style(R.style.PermissionDefaultGreenStyle)//自定义样式
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                                // When the permission dialog is closed, a toast is shown and no
                                // call is made.
                                ToastUtils.showShortToast(mContext, "权限开启失败！");
                            }

                            @Override
                            public void onFinish() {
                                // A second dialog shows the number and requires a confirm tap
                                // before anything is dialed.
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setMessage("确认拨打" + info.getTel() + "这个号码吗?");
                                builder.setTitle("提示");
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        // The number is put after the tel: scheme, e.g. a getTel()
                                        // of "12345" gives tel:12345.
                                        intent.setData(Uri.parse("tel:" + info.getTel()));
                                        mContext.startActivity(intent);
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

                            // The per-permission deny and grant callbacks do nothing; only onClose
                            // and onFinish act.
                            @Override
                            public void onDeny(String permission, int position) {
                            }

                            @Override
                            public void onGuarantee(String permission, int position) {

                            }
                        });
            }
        });
        helper.setText(R.id.convenience_address, "地址:" + info.getAddr());

        // photoModel is final so the wanttopoint listener can still read it when clicked, after
        // this bind has returned.
        final PhotoModel photoModel = new PhotoModel();
        photoModel.setTel(info.getTel());
        // "\\," matches a literal comma, the same split as above; each path gets the ipHost
        // prefix, so "a.jpg,b.jpg" yields [ipHost + "a.jpg", ipHost + "b.jpg"], and imageList is
        // built as an ArrayList to match the cast in the click handler.
        String[] picUrls = info.getPics().split("\\,");
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < picUrls.length; i++) {
            imageList.add(new ApiUrls().ipHost + picUrls[i]);
            photoModel.setImgList(imageList);
        }
        LinearLayout wanttopoint = helper.getView(R.id.wanttopoint);


        wanttopoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting mContext to Activity requires this adapter to be created with an
                // Activity context; any other Context throws ClassCastException on tap.
                LookBigPhotoActivity.startImagePagerActivity((Activity) mContext, (ArrayList<String>) photoModel.getImgList(), photoModel.getTel(), 0);
            }
        });

    }
}
