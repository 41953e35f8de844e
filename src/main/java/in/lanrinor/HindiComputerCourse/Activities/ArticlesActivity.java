package in.lanrinor.HindiComputerCourse.Activities;

import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;

import in.lanrinor.HindiComputerCourse.Adapters.ArticleAdapter;
import in.lanrinor.HindiComputerCourse.Helpers.BottomNavigationViewHelper;
import in.lanrinor.HindiComputerCourse.Models.Articles;
import in.lanrinor.HindiComputerCourse.R;

/**
 * The internet tab: every article of the "Articles" node as a card that opens its detail.
 */
public class ArticlesActivity extends FeedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_list must hold the list, mainScrollView, no_internet and refreshNow ids that
        // setUp looks up.
        setUp(R.layout.activity_list, new ArticleAdapter(this, items));

        // Index 2 is the internet tab in the bottom menu.
        BottomNavigationViewHelper.setUpTabs(this, 2);
    }

    @Override
    protected String node() {
        return "Articles";
    }

    @Override
    protected void add(DataSnapshot child) {
        // Every child is kept, in the order the snapshot gives them.
        items.add(child.getValue(Articles.class));
    }
}
