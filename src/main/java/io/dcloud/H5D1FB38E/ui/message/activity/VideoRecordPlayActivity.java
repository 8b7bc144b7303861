package io.dcloud.H5D1FB38E.ui.message.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.utils.FileUtils2;

/**
 * 小视频播放：plays the clip named by the "URL" extra (a local path or a remote URL) in a loop.
 * After recording (RecordVideoActivity) it offers "使用视频", which returns RESULT_USE_VIDEO with the
 * same "URL", and "重录", which deletes the clip and goes back to recording. With the "flag" extra
 * true (a chat message being played) it only plays.
 */
public class VideoRecordPlayActivity extends BaseActivity {

    /** The result code RecordVideoActivity passes back to its caller. */
    public static final int RESULT_USE_VIDEO = 264;

    private VideoView mVideoView;
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record_play;
    }

    @Override
    protected void initView() {
        mUrl = getIntent().getStringExtra("URL");
        boolean playOnly = getIntent().getBooleanExtra("flag", false);

        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        mVideoView.setVideoPath(mUrl);
        mVideoView.start();

        if (playOnly) {
            findViewById(R.id.ll_record_actions).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.btn_use_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("URL", mUrl);
                setResult(RESULT_USE_VIDEO, data);
                finish();
            }
        });
        findViewById(R.id.btn_rerecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.stopPlayback();
                FileUtils2.deleteFile(mUrl);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
