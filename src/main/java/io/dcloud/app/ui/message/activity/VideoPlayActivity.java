/*
 * Plays one video. initView reads the address from the intent's uri extra, binds it to the player
 * view with an empty title and starts playback. Resume, pause and destroy are forwarded to the
 * shared PlayerManager.
 */
package io.dcloud.app.ui.message.activity;

import butterknife.BindView;

import cn.ittiger.player.VideoPlayerView;
import cn.ittiger.player.PlayerManager;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Assigned by the view binding from the video_player_view ID.
     */
    @BindView(R.id.video_player_view)
    VideoPlayerView mVideoPlayerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which is passed to bind unchanged.
        String uri = getIntent().getStringExtra("uri");
        //设置视频地址和视频标题
        mVideoPlayerView.bind(uri, "");
        //播放视频
        mVideoPlayerView.startPlayVideo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback forwards to PlayerManager.getInstance() only after the super call.
        PlayerManager.getInstance().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().release();
    }
}
