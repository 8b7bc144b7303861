package io.dcloud.app.view.image;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over a list of image urls, opened at the tapped image.
 */
public class BigImagePagerActivity extends BaseActivity {

    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";

    public static void start(Activity activity, ArrayList<String> urls, int position) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image_pager;
    }

    @Override
    protected void initView() {
        ViewPager pager = (ViewPager) findViewById(R.id.big_image_pager);
        pager.setAdapter(new ImagePagerAdapter(this, getIntent().getStringArrayListExtra(EXTRA_URLS)));
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
