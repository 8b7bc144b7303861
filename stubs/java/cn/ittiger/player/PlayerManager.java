/* Stand-in for the ittiger video-player library's PlayerManager (not served by any registry): keeps
   the loaded Config and drives the VideoPlayerView that last started playing. */
package cn.ittiger.player;

public class PlayerManager {
    private static Config config;
    private static final PlayerManager INSTANCE = new PlayerManager();
    private VideoPlayerView current;

    public static void loadConfig(Config config) {
        PlayerManager.config = config;
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrent(VideoPlayerView view) {
        current = view;
    }

    public void resume() {
        if (current != null) {
            current.videoView.start();
        }
    }

    public void pause() {
        if (current != null) {
            current.videoView.pause();
        }
    }

    public void release() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }
}
