/*
 * Shows one image full screen in a zoomable PhotoView under a black toolbar with an empty title.
 * The image address is ApiUrls.ipHost followed by the path passed in the "url" extra. The
 * navigation icon, a tap on the surrounding layout, a tap on the photo and the hardware back key
 * all close the screen. Only the back key also applies the slide animations.
 */
package io.dcloud.app.ui.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.utils.zoom.PhotoView;
import io.dcloud.H5D1FB38E.utils.zoom.PhotoViewAttacher;

/***
 * 名称：红包广告
 */
public class AdRedpacketDetailActivity extends BaseActivity {

    @BindView(R.id.imgredpacket_photoview)
    PhotoView photoView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Relative image path that is appended to ipHost; it is set only when the intent carries
     * extras.
     */
    String url;
    @BindView(R.id.all_linearLayout)
    LinearLayout linearLayout;
    private ColorDrawable backgroudColor;

    @Override
    protected int getLayoutId() {
        return R.layout.redpacketimgactivity;
    }


    @Override
    protected void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.black));
        toolbar.setNavigationIcon(R.drawable.white_back);
        getmCustomTitleTextView().setText("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both checks guard the read, so an intent without extras leaves url unassigned.
        if (getIntent()!=null&&getIntent().getExtras()!=null){
           url= getIntent().getStringExtra("url");
        }
        // The full address is ipHost + url, so url is expected to be a path relative to that host.
        ImageLoader.load(AdRedpacketDetailActivity.this,photoView,new ApiUrls().ipHost+url);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // A tap on the image closes the screen, just as a tap on the layout behind it does.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {


                finish();
            }
        });
    }

    //方法用来监听手机键盘的按键是否按下
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run as well.
        // overridePendingTransition right after finish swaps the default exit transition for the
        // slide animations.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
