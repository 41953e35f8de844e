package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;
import in.lanrinor.HindiComputerCourse.Activities.YoutubePlayer;

import org.junit.Test;

import java.util.Arrays;

public class VideoActivityTest extends ScreenTestBase {

    @Test
    public void feedTypesFillTopAndTrendingListsAndCardTapOpensPlayer() {
        VideoActivity screen = launch(VideoActivity.class);
        assertEquals(screen.getString(R.string.video), screen.getTitle().toString());

        assertEquals(Arrays.asList("Computer basics in Hindi"), texts(screen.topRecyclerView, R.id.videoTitle));
        assertEquals("feedType 0 is dropped", Arrays.asList("MS Word for beginners"), texts(screen.trendingRecyclerView, R.id.videoTitle));

        View card = screen.trendingRecyclerView.getChildAt(0);
        View thumbnail = card.findViewById(R.id.yt_thumbnail);
        assertEquals("video000002", thumbnail.getTag(R.id.videoid));
        assertEquals("the thumbnail is initialised", 3, thumbnail.getTag(R.id.initialize));

        card.findViewById(R.id.yt_card).performClick();
        Intent player = nextStarted();
        assertEquals(YoutubePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("MS Word for beginners", player.getStringExtra("title"));
        assertEquals("video000002", player.getStringExtra("detail"));
    }

    @Test
    public void bottomBarOpensEveryOtherTab() {
        Intent[] started = tapEachTab(launch(VideoActivity.class), 3);
        assertOpens(MainActivity.class, started[0]);
        assertOpens(NotificationActivity.class, started[1]);
        assertOpens(ArticlesActivity.class, started[2]);
        assertEquals("Navigation", started[2].getStringExtra("Mode"));
        assertNull(started[3]);
        assertOpens(ShoppingActivity.class, started[4]);
    }
}
