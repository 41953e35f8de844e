/*
 * Checks that the latest tab shows the sample tree's two notifications in order, with the likes
 * and views texts formatted through their string resources, and that the tab bar works from tab 1.
 */
package in.lanrinor.HindiComputerCourse.Activities;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import in.lanrinor.HindiComputerCourse.R;
import in.lanrinor.HindiComputerCourse.ShoppingActivity;
import in.lanrinor.HindiComputerCourse.ScreenTestBase;

import org.junit.Test;

import java.util.Arrays;

public class NotificationActivityTest extends ScreenTestBase {

    @Test
    public void notificationsShowAsCardsWithTheirFourValues() {
        NotificationActivity screen = launch(NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.list);

        assertEquals(Arrays.asList("New video", "New article"), texts(list, R.id.notificationHeading));
        assertEquals(Arrays.asList("Learn MS Excel formulas today.", "Read how the internet works."),
                texts(list, R.id.notificationContents));
        // The expected texts are built from the same resources, so the check holds whatever the
        // resource text is.
        assertEquals(Arrays.asList(screen.getString(R.string.likes, "12"), screen.getString(R.string.likes, "5")),
                texts(list, R.id.notificationLike));
        assertEquals(Arrays.asList(screen.getString(R.string.views, "340"), screen.getString(R.string.views, "120")),
                texts(list, R.id.notificationView));

        // Tab 4, tapped from own tab 1, must open the shopping screen with the tab flags.
        assertOpens(ShoppingActivity.class, tapEachTab(screen, 1)[4]);
    }
}
