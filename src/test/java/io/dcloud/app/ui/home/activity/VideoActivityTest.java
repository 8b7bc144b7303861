package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.dcloud.app.R;
import io.dcloud.app.ui.home.fragment.index_Feagment.tab1_;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void theVideosListPageByPageAndATapOpensTheVideosAdvert() throws Exception {
        backend(HOME.substring(0, HOME.length() - 1) + ", " + news(5, "Video", 350, 1, "car video", 1) + "]}");
        MainActivity main = logIn("13800000001", "secret1");
        waitFor("the home menu", () -> fragment(main.getSupportFragmentManager(), tab1_.class) != null
                && shown(main.getWindow().getDecorView(), "视频") != null);
        tap(main.getWindow().getDecorView(), "视频");
        VideoActivity videos = launch(started(VideoActivity.class));
        RecyclerView list = videos.findViewById(R.id.video_view);
        waitFor("the videos", () -> texts(list).contains("video1"));

        waitFor("page 2", () -> scrollThrough(list).containsAll(Arrays.asList("video1", "video10", "video11", "video12")));
        waitFor("the end", () -> scrollThrough(list).contains("没有更多了"));
        assertTrue(!scrollThrough(list).contains("car video1"));

        tap(list, "video4");
        Intent advert = started(IndexGuanggaoDetailActivity.class);
        assertEquals(Arrays.asList("303", "1303", "1"), Arrays.asList(advert.getStringExtra("lx_id"), advert.getStringExtra("detail_id"),
                advert.getStringExtra("advertising")));
    }
}
