/* Stand-in for the ittiger video-player library's Config (not served by any registry): keeps the
   settings it is given; the stand-in player does not use them. */
package cn.ittiger.player;

import android.content.Context;

import cn.ittiger.player.factory.ExoPlayerFactory;

public class Config {
    private final Context context;
    private final ExoPlayerFactory playerFactory;
    private final boolean smallWindowPlay;
    private final boolean cache;

    Config(Builder builder) {
        context = builder.context;
        playerFactory = builder.playerFactory;
        smallWindowPlay = builder.smallWindowPlay;
        cache = builder.cache;
    }

    public static class Builder {
        private final Context context;
        private ExoPlayerFactory playerFactory;
        private boolean smallWindowPlay;
        private boolean cache;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder buildPlayerFactory(ExoPlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder enableSmallWindowPlay() {
            smallWindowPlay = true;
            return this;
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
