/*
 * For each database-backed screen, launches it offline and checks that the offline image and
 * refresh button show, the main scroll view hides and the no_internet toast appears. It then goes
 * online, taps refresh, checks that the views swap back and that the list gets at least one item
 * from the sample tree. A failure message names the screen it came from.
 */
package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.lanrinor.HindiComputerCourse.Activities.ArticleDetailActivity;
import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OfflineTest extends ScreenTestBase {

    /** Each screen's list that the database fills. */
    private static final Object[][] SCREENS = {
            {ShoppingActivity.class, R.id.shopping_list},
            {VideoActivity.class, R.id.trending_recycler_view},
            {ArticlesActivity.class, R.id.list},
            {ArticleDetailActivity.class, R.id.list},
            {NotificationActivity.class, R.id.list},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void offlineScreensShowImageRefreshAndToastAndRefreshLoads() {
        for (Object[] screen : SCREENS) {
            // Connectivity is set before launch because each screen checks it while it sets up.
            setOnline(false);
            // The detail screen shows the sections of this code; the others have no extras.
            Activity activity = launch((Class<? extends Activity>) screen[0], new Intent().putExtra("storyCode", "A1"));
            View refresh = activity.findViewById(R.id.refreshNow);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet).getVisibility());
            assertEquals(View.VISIBLE, refresh.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.mainScrollView).getVisibility());
            assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

            setOnline(true);
            refresh.performClick();
            // Runs the database answer that was posted to the main looper before the item count is
            // read.
            idle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.mainScrollView).getVisibility());
            assertEquals(View.GONE, refresh.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.no_internet).getVisibility());
            RecyclerView list = activity.findViewById((Integer) screen[1]);
            // For ArticleDetailActivity, this needs at least one A1 section in the sample tree.
            assertTrue(screen[0] + " loads on refresh", list.getAdapter().getItemCount() > 0);
        }
    }
}
