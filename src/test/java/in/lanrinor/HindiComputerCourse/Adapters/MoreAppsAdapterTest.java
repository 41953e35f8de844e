/*
 * Tests MoreAppsAdapter as a ListView adapter. The first row must show the first app's name and
 * both tags and get some icon drawable. A row passed back as convertView must be reused and
 * rebound to the second app.
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import in.lanrinor.HindiComputerCourse.Models.MoreApps;
import in.lanrinor.HindiComputerCourse.R;
import in.lanrinor.HindiComputerCourse.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class MoreAppsAdapterTest extends ScreenTestBase {

    private static MoreApps app(String name, String tag1, String tag2) {
        MoreApps app = new MoreApps();
        app.app = name;
        app.tag1 = tag1;
        app.tag2 = tag2;
        // An empty URL gives Glide nothing to load, so the icon comes from the adapter's fallback.
        app.image = "";
        return app;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowNameTagsAndIconAndRecycledRowsAreRebound() throws Exception {
        ArrayList<MoreApps> apps = new ArrayList<>();
        apps.add(app("Typing Tutor", "Education", "Free"));
        apps.add(app("Excel Guide", "Office", "Hindi"));
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        MoreAppsAdapter adapter = new MoreAppsAdapter(RuntimeEnvironment.getApplication(), apps);
        list.setAdapter(adapter);

        View row = adapter.getView(0, null, list);
        assertEquals("Typing Tutor", text(row, R.id.appName));
        assertEquals("Education", text(row, R.id.appTag1));
        assertEquals("Free", text(row, R.id.appTag2));
        // drawableOf polls for up to 5 s, because Glide sets the drawable from its own threads.
        assertNotNull("the launcher icon stands in", drawableOf(row.findViewById(R.id.appIcon)));

        // assertSame proves the row was reused rather than inflated again, and the checks below
        // prove that its texts were replaced.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("Excel Guide", text(row, R.id.appName));
        assertEquals("Office", text(row, R.id.appTag1));
        assertEquals("Hindi", text(row, R.id.appTag2));
    }
}
