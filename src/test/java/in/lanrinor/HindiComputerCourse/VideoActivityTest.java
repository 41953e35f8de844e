/*
 * Checks the video screen under Robolectric with the ScreenTestBase helpers: feed entries from the
 * database are split by feedType between the top and trending lists, and card taps open the
 * player. One test hands each list's adapter a holder in the state left by a failed thumbnail
 * setup and binds it again. Another swaps the data with useDatabase and taps refreshNow, then
 * idles so that the answer posted to the main looper runs before the lists are read.
 */
package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // The thumbnail carries the bound video link under R.id.videoid, and the tap below must
        // pass the same id to the player.
        assertEquals("video000002", thumbnail.getTag(R.id.videoid));
        // The R.id.initialize tag is the adapter's record of the thumbnail's setup, and after a
        // normal bind the test expects it to hold 3.
        assertEquals("the thumbnail is initialised", 3, thumbnail.getTag(R.id.initialize));

        card.findViewById(R.id.yt_card).performClick();
        Intent player = nextStarted();
        // The player gets the card's heading as the title extra and its video link as the detail
        // extra.
        assertEquals(YoutubePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("MS Word for beginners", player.getStringExtra("title"));
        assertEquals("video000002", player.getStringExtra("detail"));
    }

    @Test
    public void aThumbnailWhoseSetupFailedLoadsTheBoundVideoOnRetry() {
        VideoActivity screen = launch(VideoActivity.class);
        // Both lists are covered because each has its own adapter, and the assert message names
        // the adapter that was checked.
        for (RecyclerView list : new RecyclerView[] {screen.topRecyclerView, screen.trendingRecyclerView}) {
            RecyclerView.Adapter adapter = list.getAdapter();
            RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list, 0);
            // The state that onInitializationFailure leaves.
            card.itemView.findViewById(R.id.yt_thumbnail).setTag(R.id.initialize, 1);
            // Binding position 0 onto the failed state must load that item's video, and the test
            // judges this by the logo background ending TRANSPARENT.
            adapter.onBindViewHolder(card, 0);
            ColorDrawable logoBackground = (ColorDrawable) card.itemView.findViewById(R.id.iv_yt_logo).getBackground();
            assertEquals(adapter.getClass().getSimpleName(), Color.TRANSPARENT, logoBackground.getColor());
        }
    }

    @Test
    public void anEmptiedFeedClearsItsList() throws Exception {
        useDatabase("{'VideoFeed': {'1': {'feedType': 1, 'heading': 'Top', 'videoLink': 'a'},"
                + " '2': {'feedType': 2, 'heading': 'Trending', 'videoLink': 'b'}}}");
        VideoActivity screen = launch(VideoActivity.class);
        assertEquals(1, screen.topRecyclerView.getChildCount());

        // Only the feedType 2 entry stays, so after the refresh the top list must drop its earlier
        // card and not keep it stale.
        useDatabase("{'VideoFeed': {'2': {'feedType': 2, 'heading': 'Trending', 'videoLink': 'b'}}}");
        screen.findViewById(R.id.refreshNow).performClick();
        idle();
        assertEquals(0, screen.topRecyclerView.getChildCount());
        assertEquals(Arrays.asList("Trending"), texts(screen.trendingRecyclerView, R.id.videoTitle));
    }

    @Test
    public void bottomBarOpensEveryOtherTab() {
        Intent[] started = tapEachTab(launch(VideoActivity.class), 3);
        assertOpens(MainActivity.class, started[0]);
        assertOpens(NotificationActivity.class, started[1]);
        assertOpens(ArticlesActivity.class, started[2]);
        // Only the Articles tab is expected to carry the Mode extra set to Navigation.
        assertEquals("Navigation", started[2].getStringExtra("Mode"));
        // Index 3 is this screen's own tab, and tapping it must start nothing.
        assertNull(started[3]);
        assertOpens(ShoppingActivity.class, started[4]);
    }
}
