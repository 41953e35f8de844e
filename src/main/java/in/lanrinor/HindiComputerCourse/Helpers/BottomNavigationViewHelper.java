package in.lanrinor.HindiComputerCourse.Helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;
import in.lanrinor.HindiComputerCourse.MainActivity;
import in.lanrinor.HindiComputerCourse.R;
import in.lanrinor.HindiComputerCourse.ShoppingActivity;
import in.lanrinor.HindiComputerCourse.VideoActivity;

/**
 * Bottom bar set-up shared by the tab screens. TAB_SCREENS must stay in the menu's order.
 */
public class BottomNavigationViewHelper {

    /** The screen of each tab, in the bottom menu's order. */
    private static final Class<?>[] TAB_SCREENS = {MainActivity.class, NotificationActivity.class,
            ArticlesActivity.class, VideoActivity.class, ShoppingActivity.class};

    /**
     * Keeps every tab's label shown and stops the items from shifting when one is selected.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }

    /**
     * Sets up the bottom bar of the activity's tab screen as ShoppingActivity does: the tab at
     * index is checked and stays highlighted, and every other tab starts its screen.
     */
    public static void setUpTabs(final Activity activity, final int index) {
        BottomNavigationView bnv = activity.findViewById(R.id.bottomNavView_Bar);
        disableShiftMode(bnv);
        final Menu menu = bnv.getMenu();
        // The index must be within the menu's size, or getItem throws.
        menu.getItem(index).setChecked(true);
        bnv.setOnNavigationItemSelectedListener(item -> {
            for (int tab = 0; tab < menu.size(); tab++) {
                // Items are matched by identity against this menu. Tapping the screen's own tab
                // starts nothing.
                if (menu.getItem(tab) == item && tab != index) {
                    Intent intent = new Intent(activity, TAB_SCREENS[tab]);
                    if (TAB_SCREENS[tab] == ArticlesActivity.class) {
                        // The same extras as VideoActivity passes to the internet tab.
                        intent.putExtra("Cluster", 0);
                        intent.putExtra("Mode", "Navigation");
                    }
                    // With CLEAR_TOP, a screen already in the task is brought forward and the ones
                    // above it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
            // Returning false keeps the tapped item from being selected, so the highlight stays on
            // the tab at index.
            return false;
        });
    }
}
