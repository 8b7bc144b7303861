package io.dcloud.app.ui.message.activity;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.utils.zoom.PhotoView;

/**
 * Shows one photo full screen (the "imageUrl" extra, a full address), zoomable. UserDetailActivity
 * opens it from the friend's avatar.
 */
public class OnePhotoActivity extends BaseActivity {

    @BindView(R.id.onephoto_photoview)
    PhotoView photoView;

    @Override
    protected int getLayoutId() {
        return R.layout.onephotoactivity;
    }

    @Override
    protected void initView() {
        ImageLoader.load(this, photoView, getIntent().getStringExtra("imageUrl"));
    }
}
