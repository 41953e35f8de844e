/*
 * Tests YoutubePlayer, which takes the title and the video id through the "title" and "detail"
 * extras. The tests read the player view as a TextView whose text is the id it loaded. They cover
 * loading the video, leaving on back, loading only when the player is not restored, and failures:
 * a recoverable result shows a dialog whose result retries, and any other result shows the error
 * toast.
 */
package in.lanrinor.HindiComputerCourse.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import in.lanrinor.HindiComputerCourse.R;
import in.lanrinor.HindiComputerCourse.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YoutubePlayerTest extends ScreenTestBase {

    private YoutubePlayer open() {
        Intent intent = new Intent().putExtra("title", "MS Word for beginners").putExtra("detail", "video000002");
        return launch(YoutubePlayer.class, intent);
    }

    @Test
    public void playerLoadsTheVideoAndBackLeaves() {
        YoutubePlayer player = open();
        assertEquals("video000002", ((TextView) player.findViewById(R.id.player)).getText().toString());

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aNewPlayerLoadsTheVideoOnceAndARestoredOneGoesOn() {
        YoutubePlayer screen = open();
        final List<String> loads = new ArrayList<>();
        // A fake player that records each id passed to loadVideo and plays nothing.
        YouTubePlayer player = new YouTubePlayer() {
            public void setShowFullscreenButton(boolean show) { }

            public void setPlayerStyle(PlayerStyle style) { }

            public void loadVideo(String videoId) {
                loads.add(videoId);
            }
        };
        // false means a new player, so the video is loaded once.
        screen.onInitializationSuccess(screen.getPlayerProvider(), player, false);
        assertEquals(Arrays.asList("video000002"), loads);
        // true means a restored player, which must continue without another loadVideo.
        screen.onInitializationSuccess(screen.getPlayerProvider(), player, true);
        assertEquals("a restored player is not loaded again", Arrays.asList("video000002"), loads);
    }

    @Test
    public void initialisationFailureShowsRecoveryDialogOrErrorToast() {
        YoutubePlayer player = open();
        TextView view = player.findViewById(R.id.player);

        // SERVICE_MISSING is a user-recoverable result, so a recovery dialog is expected.
        player.onInitializationFailure(player.getPlayerProvider(), YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the text lets the next assertion prove that a new load happened.
        view.setText("");
        player.onActivityResult(1, 0, null);
        assertEquals("the recovery retries and loads the video", "video000002", view.getText().toString());

        // INTERNAL_ERROR is not recoverable, so the toast shows error_player with the result's
        // name.
        player.onInitializationFailure(player.getPlayerProvider(), YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals(player.getString(R.string.error_player, "INTERNAL_ERROR"), ShadowToast.getTextOfLatestToast());
    }
}
