/*
 * Starts the app under Robolectric as Android would: it picks the database JSON file, creates the
 * content provider that Android would create at process start, and launches whichever activity the
 * manifest's launch intent names. Once the main looper has run the posted work, such as database
 * answers, it prints the texts that can be seen in the window and renders the decor view to a PNG
 * file.
 */
package in.lanrinor.HindiComputerCourse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the device: prints the texts that the
 * launcher screen shows and writes a picture of it to target/start.png. Run it with
 * mvn test -Dtest=Start (a plain mvn test leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // A file already given with -D on the command line wins, and stubs/database.json is used
        // only when none is set.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY,
                System.getProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/database.json"));
        // Android creates the manifest's content providers at process start; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, BuildConfig.APPLICATION_ID + ".FacebookInitProvider");

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent's component name, so changing the manifest's
        // launcher changes the started screen without touching this test.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work posted to the main looper, such as database answers, runs only when the looper is
        // idled, so the texts are read after it.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getSimpleName());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws on a
        // width or height of zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream file = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view returns before its children are walked, so nothing inside it
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with at least one character print, each indented by two spaces, in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
