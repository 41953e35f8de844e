/*
 * Plays the video named by the "detail" string extra and keeps an interstitial ad loaded for when
 * the user goes back. onCreate stores that string, starts the player view's initialization with
 * this activity as listener, then builds and loads the ad. onInitializationSuccess later passes
 * the stored string to loadVideo. The ad's close callback starts a new load on the same
 * InterstitialAd object, so a finished ad is followed by another.
 */
package in.lanrinor.HindiComputerCourse.Activities;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import in.lanrinor.HindiComputerCourse.R;

public class YoutubePlayer extends YouTubeFailureRecoveryActivity{
    private TextView videoTitle;
    /**
     * This is set in onCreate before initialization starts and read in onInitializationSuccess,
     * which relies on that order.
     */
    private String youtube_url;
    private YouTubePlayerView playerView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube);
        // The extras are read with no null check, so starting this screen without them throws.
        youtube_url = getIntent().getExtras().getString("detail");
        playerView = findViewById(R.id.player);
        // Initialization finishes later; the result arrives through onInitializationSuccess or the
        // inherited onInitializationFailure.
        playerView.initialize(getResources().getString(R.string.YOUTUBE_DEVELOPER_KEY), this);

        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }

    @Override
    protected YouTubePlayer.Provider getPlayerProvider() {
        // This returns the view initialized in onCreate, so a retry after the recovery dialog
        // reinitializes that same view.
        return playerView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setShowFullscreenButton(true);
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        // A restored player goes on where it was, so only a new one loads the video.
        if (!wasRestored) {
            player.loadVideo(youtube_url);
        }
    }
    /**
     * A new request is built on every call; it is called once from onCreate and again each time an
     * ad closes.
     */
    private void loadInterstitial(){
        AdRequest adRequest = (new AdRequest.Builder())
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Video_Interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            // Starting the next load as soon as an ad closes refills the same object instead of
            // building a new InterstitialAd.
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        return interstitialAd;
    }
    @Override
    public void onBackPressed() {
        // The ad is shown before the default back handling finishes this activity.
        mInterstitialAd.show();
        super.onBackPressed();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
