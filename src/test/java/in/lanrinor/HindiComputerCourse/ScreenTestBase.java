/*
 * Shared Robolectric base for screen tests. Before each test, the database is pointed at
 * stubs/database.json through FirebaseDatabase.FILE_PROPERTY, and the Facebook init provider is
 * set up; useDatabase can swap in another tree. The helpers launch activities through the full
 * setup and then drain the main looper, switch connectivity, poll for Glide drawables, read
 * started intents, tap every bottom tab and collect the texts of the visible cards.
 */
package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Starts screens as the app does, over the sample tree in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void startApp() {
        // Reset before every test, because a system property outlives the test, so a tree from an
        // earlier useDatabase call would otherwise leak into the next one.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/database.json");
        // Registers the provider under the app id plus ".FacebookInitProvider" before any screen
        // starts.
        Robolectric.setupContentProvider(FacebookInitProvider.class, BuildConfig.APPLICATION_ID + ".FacebookInitProvider");
    }

    /** Points the database at a file holding this tree, written with ' for ". */
    public static void useDatabase(String tree) throws IOException {
        File file = File.createTempFile("database", ".json");
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        // Single quotes let a tree be written inside Java strings: {'a':1} is written as {"a":1}.
        // A quote character inside a value cannot be expressed this way.
        Files.write(file.toPath(), tree.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and makes the activity visible; idle then runs the work
        // it posted, such as the database answer.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        // Launches with no extras.
        return launch(screen, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online gives a connected Wi-Fi NetworkInfo. Offline sets null, which FeedActivity treats
        // as no network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The drawable that Glide, which loads on its own threads, gives the view within 5 s. */
    public static Drawable drawableOf(ImageView view) throws InterruptedException {
        // 100 tries of 50 ms make the 5 s limit. Each round idles the main looper so that a posted
        // Glide result can reach the view. The method returns null if nothing arrives.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return view.getDrawable();
    }

    public static Intent nextStarted() {
        // Each call takes the oldest intent not yet returned, or null if there is none, so calls
        // consume intents in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The menu ids in the bar's order, so index i matches the tab indexes that setUpTabs uses.
     */
    private static final int[] TABS = {R.id.bn_computer, R.id.bn_latest, R.id.bn_internet, R.id.bn_video, R.id.bn_shopping};

    /** Checks that the screen's own tab is checked, then taps each tab: the intents it started. */
    public static Intent[] tapEachTab(Activity screen, int ownTab) {
        BottomNavigationView bar = screen.findViewById(R.id.bottomNavView_Bar);
        assertTrue(bar.getMenu().getItem(ownTab).isChecked());
        Intent[] started = new Intent[TABS.length];
        for (int tab = 0; tab < TABS.length; tab++) {
            // Selecting by id runs the bar's selection listener the same way a tap does.
            bar.setSelectedItemId(TABS[tab]);
            // Null when the tap started nothing, as for the screen's own tab.
            started[tab] = nextStarted();
            // setUpTabs' listener returns false, so the check stays on the own tab after every
            // tap.
            assertTrue("the highlight stays on the screen's own tab", bar.getMenu().getItem(ownTab).isChecked());
        }
        return started;
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    /** The text of the view with this id in each card that the list shows. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // getChildCount counts only laid-out children, so cards off the screen are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
