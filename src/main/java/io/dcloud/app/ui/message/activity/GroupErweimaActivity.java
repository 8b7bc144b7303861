/*
 * Group QR code screen. It reads the image path, group name, group id and phone from the intent,
 * then shows the avatar, the name and the group number. It encodes a link carrying the phone and
 * group id into a 500-pixel black QR bitmap. Tapping the share text builds a runnable and posts it
 * to the main looper; the runnable copies the on-screen share layout's drawing cache into a bitmap
 * and hands it to the share panel. Share results come back through onActivityResult.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class GroupErweimaActivity extends BaseActivity {
  /**
   * These four values are copied from the intent extras "imgPath", "GroupName", "GroupId" and
   * "phone" in initView; each is null when its extra is absent.
   */
  String imgPath;
  String name;
  String id;
  String phone;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.iv_head)
  CircleImageView ivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_username)
  TextView tvUsername;
  @BindView(R.id.iv_code)
  ImageView ivCode;
  @BindView(R.id.share_erweima)
  TextView shareErweima;
  @BindView(R.id.share_LinearLayout)
  LinearLayout shareLinearLayout;
  /**
   * Bitmap taken from the share layout's drawing cache.
   */
  Bitmap cachebmp;
  /**
   * Built by imgtobitmap on each click, then posted. imgtobitmap must run before the post so that
   * the posted runnable is set.
   */
  Runnable runnable;
  @Override
  protected int getLayoutId() {
    return R.layout.grouperweimaactivity;
  }
  @Override
  protected void initView() {
    toolbar.setNavigationIcon(R.drawable.ic_back);
    getmCustomTitleTextView().setText("群二维码");
    imgPath = getIntent().getStringExtra("imgPath");
    name = getIntent().getStringExtra("GroupName");
    id = getIntent().getStringExtra("GroupId");
    phone = getIntent().getStringExtra("phone");
    ImageLoader.load (this, ivHead,imgPath);
    tvName.setText(name);
    tvUsername.setText("群号:" + id);
    creatCode();
  }
  private void creatCode() {
   // The QR content is a URI with the phone and group id appended as query parameters; a null
   // phone or id is appended as the text "null".
   Bitmap bitmap = new QREncode.Builder(mContext)
        .setColor(getResources().getColor(R.color.black)).setParsedResultType(ParsedResultType.URI).setContents("http://www.app.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&phone=" + phone + "&scantype=2&groupid=" + id).setSize(500).build().encodeAsBitmap();
    ivCode.setImageBitmap(bitmap);
    shareErweima.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Posting defers the capture to a later main-loop pass, after the current click handling
        // has returned.
        imgtobitmap();
        Handler handler=new Handler();
        handler.post(runnable);
      }
    });
  }
  private void shareCode(Bitmap bitmap) {
    //友盟图片分享 并加入文字
    UMImage image = new UMImage(this, bitmap);
    // The share panel is limited to four targets, each receiving the captured image plus fixed
    // text. The callbacks are empty, so outcomes are not acted on.
    new ShareAction(this)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
        .withMedia(image)
        .withText("-----来自示例应用的分享------")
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
  private void imgtobitmap(){
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Screen size in pixels, used as the bounds for a freshly inflated copy of this screen's
    // layout.
    int screenWidth = dm.widthPixels;
    int screentHeight = dm.heightPixels;
    // 指定需要截屏的布局
    layoutView(LayoutInflater.from(this).inflate(
        R.layout.grouperweimaactivity, null, false), screenWidth, screentHeight);
    runnable = new Runnable() {
      @Override
      public void run() {
        viewSaveToImage(shareLinearLayout);
      }
    };
  }
  /**
   * Lays the view out at the given size, measures it with width fixed and height capped, then lays
   * it out again at the measured size. For example, a 1080-pixel-wide screen gives a measured
   * width of exactly 1080.
   */
  private void layoutView(View v, int width, int height) {
    // 整个View的大小 参数是左上角 和右下角的坐标
    v.layout(0, 0, width, height);
    //宽度固定为屏幕宽度，高度最多10000
    int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    // AT_MOST lets the measured height be anything up to 10000 pixels.
    int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
    v.measure(measuredWidth, measuredHeight);
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
  }
  //将要截图的layout 进行调用
  public void viewSaveToImage(View view) {
    // Enables the drawing cache so that getDrawingCache renders the view into a bitmap of its
    // current size.
    view.setDrawingCacheEnabled(true);
    cachebmp = view.getDrawingCache();
    //分享截取的图片
    shareCode(cachebmp);
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result to the share API, which uses it to finish a share that returns through
    // another app.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
