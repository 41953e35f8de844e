/*
 * Shows one article: the headline and image come from the launching intent's extras, and
 * FeedActivity fills the list from the "ArticleDetail" node, keeping only the sections whose code
 * equals the storyCode extra.
 */
package in.lanrinor.HindiComputerCourse.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;

import in.lanrinor.HindiComputerCourse.Adapters.StoryDetailAdapter;
import in.lanrinor.HindiComputerCourse.Models.ArticleDetailEntity;
import in.lanrinor.HindiComputerCourse.R;

import java.util.Objects;

/**
 * One article: the headline and image from ArticleAdapter's extras, and the sections of the
 * "ArticleDetail" node whose code is the article's storyCode.
 */
public class ArticleDetailActivity extends FeedActivity {

    private String storyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setUp, because setUp starts the database read whose add calls compare
        // against this value.
        storyCode = getIntent().getStringExtra("storyCode");
        setUp(R.layout.activity_article_detail, new StoryDetailAdapter(this, items));

        TextView storyHeadline = findViewById(R.id.storyHeadline);
        storyHeadline.setText(getIntent().getStringExtra("storyHeadline"));
        ImageView storyImage = findViewById(R.id.storyImage);
        // The placeholder mipmap shows until the image at the storyImage URL has loaded.
        Glide.with(this).load(getIntent().getStringExtra("storyImage")).placeholder(R.mipmap.placeholder).into(storyImage);
    }

    @Override
    protected String node() {
        return "ArticleDetail";
    }

    @Override
    protected void add(DataSnapshot child) {
        ArticleDetailEntity section = child.getValue(ArticleDetailEntity.class);
        // Objects.equals also works when either code is null. For example, storyCode "A1" keeps a
        // section coded "A1" and drops one coded "A2".
        if (Objects.equals(section.getCode(), storyCode)) {
            items.add(section);
        }
    }
}
