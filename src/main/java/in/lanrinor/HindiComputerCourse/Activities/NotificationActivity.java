package in.lanrinor.HindiComputerCourse.Activities;

import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;

import in.lanrinor.HindiComputerCourse.Adapters.NotificationAdapter;
import in.lanrinor.HindiComputerCourse.Helpers.BottomNavigationViewHelper;
import in.lanrinor.HindiComputerCourse.Models.NotificationEntity;
import in.lanrinor.HindiComputerCourse.R;

/**
 * The latest tab: the notifications of the "Notification" node as cards.
 */
public class NotificationActivity extends FeedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets FeedActivity's own items list, so refills in onDataChange reach it.
        setUp(R.layout.activity_list, new NotificationAdapter(this, items));

        // Index 1 is the latest tab in the bottom menu.
        BottomNavigationViewHelper.setUpTabs(this, 1);
    }

    @Override
    protected String node() {
        return "Notification";
    }

    /**
     * Each field is read as a String, since the adapter hands like and view to the format strings
     * as they are.
     */
    @Override
    protected void add(DataSnapshot child) {
        // NotificationEntity has no empty constructor, so it is made from the child's values.
        items.add(new NotificationEntity(child.child("contents").getValue(String.class),
                child.child("heading").getValue(String.class),
                child.child("like").getValue(String.class),
                child.child("view").getValue(String.class)));
    }
}
