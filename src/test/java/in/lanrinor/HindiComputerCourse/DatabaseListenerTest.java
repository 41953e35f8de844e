package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DatabaseListenerTest extends ScreenTestBase {

    /** Each screen that listens to the database, with the list that the answer fills. */
    private static final Object[][] SCREENS = {
            {ShoppingActivity.class, R.id.shopping_list},
            {VideoActivity.class, R.id.trending_recycler_view},
            {ArticlesActivity.class, R.id.list},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void aScreenClosedBeforeTheAnswerStopsListening() {
        for (Object[] screen : SCREENS) {
            // The cast is unchecked because SCREENS holds plain Objects.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0]);
            // The answer is still on its way when the user leaves.
            controller.create().start().resume().pause().stop().destroy();
            idle();
            RecyclerView list = controller.get().findViewById((Integer) screen[1]);
            // Zero items means no answer reached the adapter after destroy.
            assertEquals(screen[0] + " got no answer", 0, list.getAdapter().getItemCount());
        }
    }
}
