/*
 * Shows TopVideoEntity items as cards with a title and a YouTube thumbnail, and starts the
 * YoutubePlayer activity when a card is tapped. A holder begins thumbnail setup when it is built,
 * and the thumbnail view's tags keep the setup state, the loader and the id from the latest bind.
 * The async callbacks and later binds share those tags. Binding writes the id and then either
 * loads it on a ready loader, retries a failed setup, or leaves it for the success callback still
 * to come. Each tap is sent to the Facebook app events logger and to Firebase Analytics.
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.lanrinor.HindiComputerCourse.Activities.YoutubePlayer;
import in.lanrinor.HindiComputerCourse.Models.TopVideoEntity;
import in.lanrinor.HindiComputerCourse.R;

import java.util.ArrayList;
import java.util.List;

public class TrendingVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Codes kept under the R.id.initialize tag; binding reacts to 1 and 3 only, and 2 marks a
     * setup whose callback has not run yet.
     */
    private final int UNINITIALIZED = 1;
    private final int INITIALIZING = 2;
    private final int INITIALIZED = 3;
    private int blackColor = Color.BLACK;
    private Context context = null;
    private int transparentColor = Color.TRANSPARENT;
    /**
     * Items must be TopVideoEntity objects, since the bind casts them; the constructor swaps this
     * empty list for the caller's own list.
     */
    private List<Object> VideoItems = new ArrayList<>();

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView ytCard = null;
        public TextView tvDetail = null;
        public TextView tvTitle = null;
        public ImageView ivYtLogo = null;
        public YouTubeThumbnailView ytThubnailView = null;

        /**
         * Starting setup here gives the holder an initialize tag before any bind, which the bind's
         * unboxing cast depends on.
         */
        public VideoViewHolder(View v) {
            super(v);
            this.ytThubnailView = v.findViewById(R.id.yt_thumbnail);
            this.ivYtLogo = v.findViewById(R.id.iv_yt_logo);
            this.tvTitle = v.findViewById(R.id.videoTitle);
            this.ytCard = v.findViewById(R.id.yt_card);
            initialize();
        }

        /**
         * Reused by the bind after a failed setup; it paints the logo black again and requests a
         * fresh loader with the developer key from resources.
         */
        public void initialize() {
            this.ivYtLogo.setBackgroundColor(TrendingVideoAdapter.this.blackColor);
            // The initialize tag tracks the thumbnail state: 1 uninitialized, 2 initializing, 3 initialized
            this.ytThubnailView.setTag(R.id.initialize, INITIALIZING);
            // The loader is cleared before the async callback can run. The video id stays, so a
            // retry after a failure still loads the id that the bind stored.
            this.ytThubnailView.setTag(R.id.thumbnailloader, null);
            this.ytThubnailView.initialize(this.itemView.getResources().getString(R.string.YOUTUBE_DEVELOPER_KEY), new YouTubeThumbnailView.OnInitializedListener() {
                // Setting the state back to 1 makes the next bind of this holder retry the setup.
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                    VideoViewHolder.this.ytThubnailView.setTag(R.id.initialize, UNINITIALIZED);
                    VideoViewHolder.this.ivYtLogo.setBackgroundColor(VideoViewHolder.this.getAdapter().blackColor);
                }

                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    VideoViewHolder.this.ytThubnailView.setTag(R.id.initialize, INITIALIZED);
                    VideoViewHolder.this.ytThubnailView.setTag(R.id.thumbnailloader, youTubeThumbnailLoader);
                    // Results come back later, possibly after the holder now shows a different
                    // item.
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            VideoViewHolder.this.ivYtLogo.setBackgroundColor(VideoViewHolder.this.getAdapter().blackColor);
                        }

                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                            // Example: a request for video A followed by a rebind to B means a
                            // late result for A meets the tag B, so the logo stays black until B
                            // arrives.
                            if (((String) VideoViewHolder.this.ytThubnailView.getTag(R.id.videoid)).equals(s)) {
                                VideoViewHolder.this.ivYtLogo.setBackgroundColor(VideoViewHolder.this.getAdapter().transparentColor);
                            } else {
                                VideoViewHolder.this.ivYtLogo.setBackgroundColor(VideoViewHolder.this.getAdapter().blackColor);
                            }
                        }
                    });
                    // Picks up the id stored by any bind that happened during setup; with no bind
                    // yet the tag is null and no load starts.
                    String videoId = (String) VideoViewHolder.this.ytThubnailView.getTag(R.id.videoid);
                    if (videoId != null && !videoId.isEmpty()) {
                        youTubeThumbnailLoader.setVideo(videoId);
                    }
                }
            });
        }

        final TrendingVideoAdapter getAdapter() {
            return TrendingVideoAdapter.this;
        }
    }

    public TrendingVideoAdapter(Context context, List<Object> VideoItems) {
        this.context = context;
        this.VideoItems = VideoItems;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.trending_video_item, viewGroup, false));
    }

    /**
     * Storing the id before reading the state lets a setup still at 2 load this item from its
     * success callback; nothing else is done for that state.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Created anew on each bind and kept by the click listener below.
        final AppEventsLogger eventsLogger = AppEventsLogger.newLogger(this.context);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        final VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        final TopVideoEntity topVideoEntity = (TopVideoEntity) this.VideoItems.get(i);
        videoViewHolder.tvTitle.setText(topVideoEntity.getVideoTitle());
        videoViewHolder.ivYtLogo.setVisibility(View.VISIBLE);
        videoViewHolder.ytThubnailView.setTag(R.id.videoid, topVideoEntity.getVideoLink());
        // Black on every bind until a thumbnail with this item's id is reported.
        videoViewHolder.ivYtLogo.setBackgroundColor(this.blackColor);
        int state = (Integer) videoViewHolder.ytThubnailView.getTag(R.id.initialize);
        if (state == UNINITIALIZED) {
            videoViewHolder.initialize();
        } else if (state == INITIALIZED) {
            ((YouTubeThumbnailLoader) videoViewHolder.ytThubnailView.getTag(R.id.thumbnailloader)).setVideo(topVideoEntity.getVideoLink());
        }
        // A fresh listener per bind keeps a recycled card tied to the item it shows now; the link
        // is passed in the "detail" extra.
        videoViewHolder.ytCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TrendingVideoAdapter.this.context, YoutubePlayer.class);
                intent.putExtra("title", topVideoEntity.getVideoTitle());
                intent.putExtra("detail", topVideoEntity.getVideoLink());
                // Without NEW_TASK, startActivity fails when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TrendingVideoAdapter.this.context.startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("VideoName", topVideoEntity.getVideoTitle());
                eventsLogger.logEvent("Video Click", bundle);
                // One bundle, carrying the title as "VideoName", is logged to both services.
                TrendingVideoAdapter.this.mFirebaseAnalytics.logEvent("video_click", bundle);
            }
        });
    }

    /**
     * Uses the caller's list as it stands at each call.
     */
    public int getItemCount() {
        return this.VideoItems.size();
    }
}
