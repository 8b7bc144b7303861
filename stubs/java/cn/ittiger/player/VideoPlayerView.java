/* Stand-in for the ittiger video-player library's VideoPlayerView (not served by any registry): a
   FrameLayout over Android's VideoView that plays the bound URL. There are no on-screen controls
   and the title is kept but not shown. */
package cn.ittiger.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class VideoPlayerView extends FrameLayout {
    final VideoView videoView;
    private String url;
    private CharSequence title;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void bind(String url, CharSequence title) {
        this.url = url;
        this.title = title;
    }

    /** Plays the bound URL; with no URL bound there is nothing to play. */
    public void startPlayVideo() {
        if (url == null) {
            return;
        }
        PlayerManager.getInstance().setCurrent(this);
        videoView.setVideoPath(url);
        videoView.start();
    }
}
