/* Stand-in for the ittiger video-player library's ExoPlayerFactory (not served by any registry):
   a marker handed to Config.Builder; playback always uses Android's VideoView. */
package cn.ittiger.player.factory;

import android.content.Context;

public class ExoPlayerFactory {
    public ExoPlayerFactory(Context context) {
    }
}
