/*
 * Tests the internet tab and the article detail screen over the sample tree that ScreenTestBase
 * sets. The first test checks the order of the cards, that tapping the second card starts
 * ArticleDetailActivity with that article's four extras, and how the tab bar behaves. The second
 * test launches the detail screen directly with code A1 and checks that only A1's sections appear,
 * with the second section's headline and image hidden.
 */
package in.lanrinor.HindiComputerCourse.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.lanrinor.HindiComputerCourse.MainActivity;
import in.lanrinor.HindiComputerCourse.R;
import in.lanrinor.HindiComputerCourse.ScreenTestBase;

import org.junit.Test;

import java.util.Arrays;

public class ArticlesActivityTest extends ScreenTestBase {

    @Test
    public void articlesShowAndCardTapOpensTheDetail() {
        ArticlesActivity screen = launch(ArticlesActivity.class);
        RecyclerView list = screen.findViewById(R.id.list);
        // texts reads only the laid-out cards, so this expects both cards to fit on the screen.
        assertEquals(Arrays.asList("What is a computer?", "How the internet works"), texts(list, R.id.storyHeadline));

        // Child 1 is the second article, whose extras below carry code A2.
        list.getChildAt(1).findViewById(R.id.storyCard).performClick();
        Intent detail = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("How the internet works", detail.getStringExtra("storyHeadline"));
        assertEquals("", detail.getStringExtra("storyImage"));
        assertEquals("A2", detail.getStringExtra("storyCode"));
        assertEquals("Internet", detail.getStringExtra("storyType"));

        // Own tab 2: started[0] must open home, and started[2] is null because tapping the
        // screen's own tab starts nothing.
        Intent[] started = tapEachTab(screen, 2);
        assertOpens(MainActivity.class, started[0]);
        assertNull(started[2]);
    }

    @Test
    public void detailShowsOnlyTheSectionsOfItsCodeAndHidesEmptyParts() {
        Intent intent = new Intent().putExtra("storyHeadline", "What is a computer?")
                .putExtra("storyImage", "").putExtra("storyCode", "A1").putExtra("storyType", "Basics");
        ArticleDetailActivity screen = launch(ArticleDetailActivity.class, intent);
        assertEquals("What is a computer?", ((TextView) screen.findViewById(R.id.storyHeadline)).getText().toString());

        RecyclerView sections = screen.findViewById(R.id.list);
        assertEquals(Arrays.asList("A computer is a machine that processes data.",
                "It takes input, processes it and gives output."), texts(sections, R.id.storyItemText));
        assertEquals(View.VISIBLE, sections.getChildAt(0).findViewById(R.id.storyItemHeadline).getVisibility());
        // The second A1 section must have its headline and image views GONE, while the first shows
        // its headline.
        assertEquals(View.GONE, sections.getChildAt(1).findViewById(R.id.storyItemHeadline).getVisibility());
        assertEquals(View.GONE, sections.getChildAt(1).findViewById(R.id.storyItemImage).getVisibility());
    }
}
