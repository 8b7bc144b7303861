/*
 * Shows a row of images full screen in a swipeable pager, with one indicator dot per image and a
 * button that offers to call a phone number. startImagePagerActivity packs the URL list, phone
 * number and start index into the launching intent, and initView reads them back to build the
 * pager, the dots and the call dialog. A page-change listener and guideViewList keep the selected
 * dot in step with the visible page. Pulling the content (PullBackLayout callbacks) fades the
 * black background and, once the pull completes, closes the screen.
 */
package io.dcloud.app.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.DensityUtils;
import io.dcloud.H5D1FB38E.view.PullBackLayout;
import io.dcloud.app.view.image.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class LookBigPhotoActivity extends BaseActivity implements PullBackLayout.Callback {

    /**
     * Extra keys written by startImagePagerActivity and read back in initView; both sides must use
     * the same constants.
     */
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_PHONE = "tel";
    private Toolbar toolbar;
    private ViewPager mViewPager;
    private LinearLayout guideGroup;
    /**
     * Dot views in the same order as the image URLs, so dot i belongs to page i; filled by
     * addGuideView and read by onPageSelected.
     */
    private List<View> guideViewList = new ArrayList<View>();
    private PullBackLayout mPullBackLayout;
    /**
     * Black drawable whose alpha onPull lowers; only its resulting color is copied onto
     * mPullBackLayout, the drawable itself is never attached to a view.
     */
    private ColorDrawable backgroudColor;
    private TextView call_phone;

    /**
     * imgUrls and position should agree: position is used as the pager index and as the dot to
     * mark selected, and it falls back to 0 when the extra is absent.
     */
    public static void startImagePagerActivity(Activity activity,
                                               ArrayList<String> imgUrls, String tel, int position) {
        Intent intent = new Intent(activity, LookBigPhotoActivity.class);
        intent.putExtra(INTENT_PHONE, tel);
        intent.putStringArrayListExtra(INTENT_IMGURLS, imgUrls);
        intent.putExtra(INTENT_POSITION, position);
        activity.startActivity(intent);
        // Called right after startActivity so the slide animations apply to this transition; the
        // back key path in onKeyDown reuses the same pair.
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lookbigphoto;
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black));
        toolbar.setNavigationIcon(R.drawable.white_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        getmCustomTitleTextView().setText("");
        backgroudColor = new ColorDrawable(Color.BLACK);
        mViewPager = (ViewPager) findViewById(R.id.viewPager_look);
        guideGroup = (LinearLayout) findViewById(R.id.guideGroup_look);
        mPullBackLayout = (PullBackLayout) findViewById(R.id.pullback_look);
        call_phone = (TextView) findViewById(R.id.callphone_look);
        // Routes pull gestures to onPullStart, onPull, onPullCancel and onPullComplete below.
        mPullBackLayout.setCallback(this);

        // Read once and captured by the click listener, so every dialog shows the number from the
        // launching intent.
        final String phone = getIntent().getStringExtra(INTENT_PHONE);
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LookBigPhotoActivity.this);
                builder.setMessage("确认拨打" + phone + "这个号码吗?");

                builder.setTitle("提示");

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //拨打电话
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // Android requires the CALL_PHONE permission for it; without that the
                        // dialer opens with the number. The confirmation dialog is the only step
                        // before dialing.
                        intent.setAction(ActivityCompat.checkSelfPermission(LookBigPhotoActivity.this, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        // The number goes into a "tel:" URI, which both ACTION_CALL and
                        // ACTION_DIAL take as their data.
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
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
        });

        int pagerPosition = getIntent().getIntExtra(INTENT_POSITION, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, urls);
        // Registered before setAdapter and setCurrentItem. guideViewList is still empty at that
        // point, so the initial dot is marked by addGuideView through pagerPosition, not by this
        // listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index equals the new page and clears the rest, e.g.
                // moving to page 2 of 4 leaves dots 0, 1 and 3 unselected.
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(pagerPosition);

        // Must run after the pager is set up; it receives pagerPosition so the starting dot is
        // selected even though onPageSelected found no dots to update.
        addGuideView(guideGroup, pagerPosition, urls);
    }

    /**
     * 设置导航圆点
     */
    private void addGuideView(LinearLayout parentView, int selectedPosition,
                              ArrayList<String> urls) {

        // With a null or empty list no dots are made and guideViewList keeps its old contents.
        if (urls != null && urls.size() > 0) {
            guideViewList.clear();
            for (int i = 0; i < urls.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_guide_bg);
                // True only for the dot at selectedPosition; the selector drawable shows the
                // selected state.
                view.setSelected(!(i != selectedPosition));
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        DensityUtils.toPx(this, 6), DensityUtils.toPx(this, 6));
                // The 10 is in raw pixels while the dot size is converted, and it is a left
                // margin, so the first dot is also offset by 10.
                mParams.setMargins(10, 0, 0, 0);
                parentView.addView(view, mParams);
                guideViewList.add(view);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the slide animation and is consumed; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPullStart() {
        guideGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPull(float progress) {
        // Scales the pull by 3 and caps it at 1: a progress of 0.1 gives 0.3 and an alpha of 178,
        // while any progress of a third or more gives alpha 0, a fully transparent background.
        progress = Math.min(1f, progress * 3f);
        backgroudColor.setAlpha((int) ((1f - progress) * 255f));
        mPullBackLayout.setBackgroundColor(backgroudColor.getColor());
    }

    @Override
    public void onPullCancel() {
        guideGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPullComplete() {
        // Finishes through the support transition call when the pull is released past the
        // completion point.
        supportFinishAfterTransition();
    }
}
