/*
 * Shows articles as cards in a RecyclerView and opens the detail screen for a tapped card. Every
 * list entry is cast to Articles, so the list must hold only that type. Binding sets the title and
 * loads the image with Glide. A tap starts ArticleDetailActivity with the title, image, code and
 * type as extras, then logs the title and type to Firebase Analytics as "article_select" and to
 * the Facebook app events logger as "Article Detail".
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.lanrinor.HindiComputerCourse.Activities.ArticleDetailActivity;
import in.lanrinor.HindiComputerCourse.Models.Articles;
import in.lanrinor.HindiComputerCourse.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly. Changes made to it show only after the adapter is notified.
     */
    private List<Object> articleListItems = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    public ArticleAdapter(Context context, List<Object> ArticleList) {
        this.context = context;
        articleListItems =ArticleList;
    }

    @Override
    public int getItemCount() {
        return articleListItems.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Both loggers are fetched again on every bind, from the context passed to the
        // constructor.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        // onCreateViewHolder builds only ArticleItemViewHolder whatever the viewType, so this cast
        // holds for every row.
        final ArticleAdapter.ArticleItemViewHolder itemHolder = (ArticleAdapter.ArticleItemViewHolder) holder;
        final Articles story = (Articles) articleListItems.get(position);
        itemHolder.storyHeadline.setText(story.getTitle());
        Glide.with(context).load(story.getImage()).placeholder(R.mipmap.placeholder).into(itemHolder.storyImage);
        // The listener captures this position's story. Binding a recycled card sets a new
        // listener, so a tap reports the item now shown.
        itemHolder.storyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("storyHeadline",story.getTitle());
                intent.putExtra("storyImage",story.getImage());
                intent.putExtra("storyCode",story.getCode());
                intent.putExtra("storyType", story.getType());
                // NEW_TASK lets startActivity work when the context given is not an activity, such
                // as the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("heading", story.getTitle());
                bundle.putString("type", story.getType());
                mFirebaseAnalytics.logEvent("article_select", bundle);
                logger.logEvent("Article Detail", bundle);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.article_card, parent, false);
        return new ArticleAdapter.ArticleItemViewHolder(v);
    }

    public class ArticleItemViewHolder extends RecyclerView.ViewHolder {
        private TextView storyHeadline;
        private ImageView storyImage;
        private CardView storyCard;

        ArticleItemViewHolder(View view)  {
            super(view);
            storyHeadline = view.findViewById(R.id.storyHeadline);
            storyImage = view.findViewById(R.id.storyImage);
            storyCard = view.findViewById(R.id.storyCard);
        }
    }

}
