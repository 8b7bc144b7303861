/*
 * Shows a user's avatar, name and phone from intent extras and draws a QR code for the phone with
 * the avatar as its logo. creatCode starts an async Glide load of the avatar at 50x50 and calls
 * showCode when it succeeds or fails, so the code appears only after that load ends; it also wires
 * the share button. A click builds a runnable that snapshots the on-screen share area through its
 * drawing cache and hands that bitmap to the Umeng share panel, posting it to run after the click
 * returns. onActivityResult forwards results to UMShareAPI so the platform screens it opens can
 * report back.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

//我的二维码
public class MyErWeiMaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar        toolbar;
    //要展示的头像
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    //要展示的用户昵称
    @BindView(R.id.tv_name)
    TextView       tvName;
    //要展示的用户号
    @BindView(R.id.tv_username)
    TextView       tvUsername;
    //生成的二维码
    @BindView(R.id.iv_code)
    ImageView      ivCode;
    @BindView(R.id.share_erweima)
    TextView       shareErweima;

    /**
     * imgPath is appended to ApiUrls.ipHost to form the avatar URL; phone goes into the QR
     * content.
     */
    String         imgPath;
    String         name;
    String         phone;

    @BindView(R.id.tv_text)
    TextView       tv;
    @BindView(R.id.share_LinearLayout)
    LinearLayout   shareLinearLayout;
    /**
     * Avatar used as the QR logo; null until the Glide load succeeds.
     */
    Bitmap         mBitmap;
    /**
     * Capture task, rebuilt on every share click before it is posted.
     */
    Runnable       runnable;
    /**
     * Drawing-cache bitmap of the share area, passed to shareCode.
     */
    Bitmap         cachebmp;

    @Override
    protected int getLayoutId() {
        return R.layout.grouperweimaactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("我的二维码");
        //获取上个界面传过来的值
        imgPath = getIntent().getStringExtra("imgPath");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        //展示头像
        ImageLoader.load(this, ivHead, new ApiUrls().ipHost + imgPath);
        tvName.setText(name);
        tvUsername.setText("悦途号:" + phone);
        tv.setText("扫一扫二维码，加为好友");
        creatCode();
    }

    private void creatCode() {
        //二维码上要显示的图标
        Glide.with(this).load(new ApiUrls().ipHost + imgPath).asBitmap().override(50, 50).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Stores the avatar so showCode embeds it.
                mBitmap = resource;
                showCode();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // mBitmap is not set here, so the code is built without a freshly loaded avatar.
                showCode();
            }
        });
        //分享二维码
        shareErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按屏幕尺寸布局后截取分享区域的图片
                imgtobitmap();
                // Posting instead of calling runs the capture on a later pass of the main message
                // loop, after this handler returns.
                new Handler().post(runnable);
            }
        });
    }

    /**
     * Encodes a 500-pixel black QR code whose content is a fixed URL ending in phone= plus the
     * phone extra, which string concatenation writes as null if the extra was absent.
     */
    private void showCode() {
        //生成二维码
        Bitmap codeBitmap = new QREncode.Builder(this)
                .setColor(getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.URI)
                .setContents("http://www.qrcode-host.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&scantype=1&phone="+phone)
                .setSize(500)
                .setLogoBitmap(mBitmap)
                .build()
                .encodeAsBitmap();
        //显示二维码
        ivCode.setImageBitmap(codeBitmap);
    }

    private void shareCode(Bitmap codeBitmap) {

        // The shared image is the captured bitmap itself.
        UMImage image = new UMImage(MyErWeiMaActivity.this, codeBitmap);
        // Offers four platforms with fixed text; every outcome is ignored since all four callbacks
        // are empty.
        new ShareAction(MyErWeiMaActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QZONE,SHARE_MEDIA.SINA)
                .withMedia(image)
                .withText("-----来自悦途的分享------") //自定义显示的内容
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();


    }

    private void imgtobitmap() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size in pixels, e.g. 1080x1920, bounds the layout below.
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        LayoutInflater inflater = LayoutInflater.from(MyErWeiMaActivity.this);
        View view = inflater.inflate(R.layout.grouperweimaactivity, null, false);
        layoutView(view,widthPixels,heightPixels);

        // The task snapshots the bound shareLinearLayout.
        runnable = new Runnable() {
            @Override
            public void run() {
                viewSaveToImage(shareLinearLayout);
            }
        };

    }
    /**
     * Fixes the width and caps the height at 10000 px, then lays out at the measured size; e.g.
     * width 1080 with content 900 px tall gives bounds 0,0,1080,900.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public void viewSaveToImage (View view){
        // With the cache enabled, getDrawingCache renders the view's current content into a
        // bitmap.
        view.setDrawingCacheEnabled(true);
        cachebmp = view.getDrawingCache();
        shareCode(cachebmp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the result of the platform activity it launched to finish the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
