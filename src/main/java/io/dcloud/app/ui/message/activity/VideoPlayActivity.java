package io.dcloud.app.ui.message.activity;

import butterknife.BindView;

import cn.ittiger.player.VideoPlayerView;
import cn.ittiger.player.c_2;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_player_view)
    VideoPlayerView mVideoPlayerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        // When the extra is absent this is null and is passed on unchanged. The title argument is
        // always empty.
        String uri = getIntent().getStringExtra("uri");
        //设置视频地址和视频标题
        mVideoPlayerView.a(uri, "");
        //播放视频
        mVideoPlayerView.a();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback forwards to c_2.b() only after the super call.
        c_2.b().f();
    }

    @Override
    protected void onPause() {
        super.onPause();
        c_2.b().g();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        c_2.b().i();
    }
}
