/*
 * Checks that the package's launch intent targets MainActivity, and that from the home tab every
 * other tab opens its screen with the tab flags while the home tab starts nothing.
 */
package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends ScreenTestBase {

    @Test
    public void launcherShowsHomeTabAndEachTabOpensItsScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Intent[] started = tapEachTab(launch(MainActivity.class, launch), 0);
        assertNull(started[0]);
        assertOpens(NotificationActivity.class, started[1]);
        assertOpens(ArticlesActivity.class, started[2]);
        // The default of -1 tells a missing extra apart from a real 0.
        assertEquals(0, started[2].getIntExtra("Cluster", -1));
        assertEquals("Navigation", started[2].getStringExtra("Mode"));
        assertOpens(VideoActivity.class, started[3]);
        assertOpens(ShoppingActivity.class, started[4]);
    }
}
