/*
 * Checks the shopping screen under Robolectric: each test launches ShoppingActivity with the
 * ScreenTestBase helpers and asserts on the cards in its four product lists, or drives the three
 * adapters directly. The database client posts each answer to the main looper, so a test that
 * swaps the data with useDatabase and taps refreshNow must idle before it reads the lists again.
 * Link taps are resolved against activities registered in Robolectric's package manager.
 */
package in.lanrinor.HindiComputerCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;
import in.lanrinor.HindiComputerCourse.Adapters.ComputerAdapter;
import in.lanrinor.HindiComputerCourse.Adapters.MobileAdapter;
import in.lanrinor.HindiComputerCourse.Adapters.ShoppingAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingActivityTest extends ScreenTestBase {

    @Test
    public void itemsGoToTheirCategoryListsAsCards() throws Exception {
        // No useDatabase call here, so the screen shows the data it launches with, and each
        // category list is expected to hold exactly one card.
        ShoppingActivity screen = launch(ShoppingActivity.class);

        assertEquals(Arrays.asList("Laptop 15 inch"), texts(screen.laptopList, R.id.product_name));
        assertEquals(Arrays.asList("Phone 6 inch"), texts(screen.mobileList, R.id.product_name));
        assertEquals(Arrays.asList("Desktop PC"), texts(screen.computerList, R.id.product_name));
        assertEquals(Arrays.asList("USB keyboard"), texts(screen.shoppingList, R.id.product_name));
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());

        View card = screen.shoppingList.getChildAt(0);
        TextView description = card.findViewById(R.id.product_description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Wired, 104 keys", description.getText().toString());
        TextView mrp = card.findViewById(R.id.product_mrp);
        assertEquals(screen.getString(R.string.price, "795"), mrp.getText().toString());
        // STRIKE_THRU_TEXT_FLAG is one bit of the paint flags, so masking it and comparing with
        // zero checks the strike-through whatever other flags the TextView carries.
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // R.string.price is a format string filled with the bare number, so the card's MRP must
        // read as the format applied to 795 and its price as the format applied to 599.
        assertEquals(screen.getString(R.string.price, "599"), ((TextView) card.findViewById(R.id.product_price)).getText().toString());

        assertNotNull("the launcher icon stands in for an empty image", drawableOf(card.findViewById(R.id.product_image_view)));

        View phone = screen.mobileList.getChildAt(0);
        assertEquals("an empty description stays hidden", View.GONE, phone.findViewById(R.id.product_description).getVisibility());
    }

    @Test
    public void aRecycledCardHidesAnEmptyDescriptionAgain() {
        ShoppingActivity screen = launch(ShoppingActivity.class);
        // The two items differ in their sixth argument: the first has non-empty text there and the
        // second has an empty string, which the test expects to become the description.
        ArrayList<Object> items = new ArrayList<>(Arrays.asList(
                new ShoppingFeedEntity(1, 20, 10, "Laptop", "Described", "Some text", "", "https://example.com/1"),
                new ShoppingFeedEntity(2, 20, 10, "Laptop", "Plain", "", "", "https://example.com/2")));
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {new ComputerAdapter(screen, items),
                new MobileAdapter(screen, items), new ShoppingAdapter(screen, items)}) {
            RecyclerView.ViewHolder card = adapter.onCreateViewHolder(screen.shoppingList, 0);
            adapter.onBindViewHolder(card, 0);
            View description = card.itemView.findViewById(R.id.product_description);
            assertEquals(View.VISIBLE, description.getVisibility());
            // Rebinding one holder to another item is what a scrolling RecyclerView does, so an
            // adapter must set GONE again and not leave the VISIBLE from the first bind; the
            // assert message names the adapter being checked.
            adapter.onBindViewHolder(card, 1);
            assertEquals(adapter.getClass().getSimpleName(), View.GONE, description.getVisibility());
        }
    }

    @Test
    public void aProductWithoutCategoryIsListedAndAnEmptiedNodeClearsTheLists() throws Exception {
        // org.json's tokenizer accepts single quotes. Item 2 has no category key, so DataSnapshot
        // calls no category setter and the bean keeps that field's default.
        useDatabase("{'Shopping': {'1': {'category': 'Laptop', 'name': 'Laptop', 'description': '', 'image': ''},"
                + " '2': {'name': 'Cable', 'description': '', 'image': ''}}}");
        ShoppingActivity screen = launch(ShoppingActivity.class);
        assertEquals(Arrays.asList("Cable"), texts(screen.shoppingList, R.id.product_name));
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());

        // An empty Shopping object has no children, so the refreshed snapshot lists nothing and
        // both lists must drop the cards they held before.
        useDatabase("{'Shopping': {}}");
        screen.findViewById(R.id.refreshNow).performClick();
        idle();
        assertEquals(0, screen.laptopList.getChildCount());
        assertEquals(0, screen.shoppingList.getChildCount());
    }

    @Test
    public void unreadableDatabaseClosesTheLoadingDialog() {
        // If reading or parsing this path throws, DatabaseReference posts onCancelled instead of
        // onDataChange, and the dialog must still close with no cards shown.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/missing.json");
        ShoppingActivity screen = launch(ShoppingActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, screen.shoppingList.getChildCount());
    }

    @Test
    public void cardTapOpensTheLinkInChromeOrElseAnyBrowser() {
        ShoppingActivity screen = launch(ShoppingActivity.class);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // With checkActivities on, Robolectric's startActivity throws when nothing resolves the
        // intent, so the https browser registered below is what lets the first tap start anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(packages).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(packages).addIntentFilterForActivity(browser, web);

        screen.laptopList.getChildAt(0).findViewById(R.id.productCard).performClick();
        Intent anyBrowser = nextStarted();
        assertNull("no Chrome here", anyBrowser.getPackage());
        assertEquals("https://example.com/laptop", anyBrowser.getDataString());

        ComponentName chrome = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        // Registering Chrome with the same https filter makes it resolvable, so the second tap, on
        // a card with its own link, must now target that package.
        shadowOf(packages).addActivityIfNotPresent(chrome);
        shadowOf(packages).addIntentFilterForActivity(chrome, web);
        screen.shoppingList.getChildAt(0).findViewById(R.id.productCard).performClick();
        Intent inChrome = nextStarted();
        assertEquals("com.android.chrome", inChrome.getPackage());
        assertEquals(Intent.ACTION_VIEW, inChrome.getAction());
        assertEquals("https://example.com/keyboard", inChrome.getDataString());
    }

    @Test
    public void bottomBarOpensEveryOtherTab() {
        Intent[] started = tapEachTab(launch(ShoppingActivity.class), 4);
        assertOpens(MainActivity.class, started[0]);
        assertOpens(NotificationActivity.class, started[1]);
        assertOpens(ArticlesActivity.class, started[2]);
        assertOpens(VideoActivity.class, started[3]);
        // Index 4 is this screen's own tab, and tapping it must start nothing.
        assertNull(started[4]);
    }
}
