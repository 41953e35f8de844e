/*
 * Shows a video screen with a horizontal top row and a vertical trending list, both filled from
 * the "VideoFeed" node of the Firebase Realtime Database. onCreate binds the two RecyclerViews to
 * adapters over the two item lists and calls getData, which attaches a value listener or shows an
 * offline view with a retrying refresh button. On each update the listener clears both lists,
 * turns each child into a TopVideoEntity of heading and link, and routes it by its numeric feed
 * type. The bottom navigation bar starts other screens and logs an app event for each tab.
 */
package in.lanrinor.HindiComputerCourse;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;
import in.lanrinor.HindiComputerCourse.Adapters.TopVideoAdapter;
import in.lanrinor.HindiComputerCourse.Adapters.TrendingVideoAdapter;
import in.lanrinor.HindiComputerCourse.Helpers.BottomNavigationViewHelper;
import in.lanrinor.HindiComputerCourse.Models.TopVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity{


    /**
     * Both adapters are assigned in onCreate before getData, because the listener notifies both on
     * every update.
     */
    TopVideoAdapter topVideoAdapter;
    TrendingVideoAdapter trendingVideoAdapter;


    /**
     * Refilled in place on each update; both hold TopVideoEntity objects even though the trending
     * list has its own adapter.
     */
    private List<Object> TopVideoItems = new ArrayList<>();
    private List<Object> TrendingVideoItems = new ArrayList<>();


    /**
     * The activity itself, passed to analytics; the adapters and layout managers below use this
     * directly.
     */
    final Context context = this;

    RecyclerView topRecyclerView;
    RecyclerView trendingRecyclerView;
    NestedScrollView mainScrollView;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private ImageView noInternet;

    /**
     * Shown together with noInternet only while offline, always opposite to mainScrollView.
     */
    private Button refreshbutton;

    /** The live listener on "VideoFeed", removed when the screen is destroyed. */
    private ValueEventListener dataListener;

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the same "VideoFeed" path; dataListener is null if no network was ever
        // found.
        if (dataListener != null) {
            FirebaseDatabase.getInstance().getReference().child("VideoFeed").removeEventListener(dataListener);
        }
        // Only a request for garbage collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    /**
     * Like the shopping screen, each call with a network adds another persistent listener, and
     * onDestroy removes the last one. This one shows no loading dialog.
     */
    private void getData(){
        // Same check as the shopping screen: an active network that is connected or connecting.
        if (isNetworkAvailable()){
            mainScrollView.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);
            refreshbutton.setVisibility(View.GONE);

            FirebaseDatabase root = FirebaseDatabase.getInstance();
            DatabaseReference ref = root.getReference().child("VideoFeed");

            // Stored so onDestroy can remove it; the listener fires with the current data and
            // again after every change.
            dataListener = ref.addValueEventListener(new ValueEventListener() {

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Clearing first means a deleted video also leaves the screen on the next
                    // update.
                    TopVideoItems.clear();
                    TrendingVideoItems.clear();
                    // A list that no child refills must reach its adapter empty.
                    topVideoAdapter.notifyDataSetChanged();
                    trendingVideoAdapter.notifyDataSetChanged();

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        // Only heading and videoLink are carried into the display model; id and
                        // feedType are used here and then dropped.
                        VideoFeedEntity v_model = ds.getValue(VideoFeedEntity.class);

                        String heading = v_model.getHeading();
                        String videoLink = v_model.getVideoLink();

                        TopVideoEntity t_model = new TopVideoEntity(heading , videoLink);

                        // Type 1 goes to the top row and 2 to trending; for example a child with
                        // feedType 3, or none at all so that it reads 0, is skipped.
                        switch (v_model.getFeedType()){
                            case 1:
                                TopVideoItems.add(t_model);
                                topVideoAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                TrendingVideoItems.add(t_model);
                                trendingVideoAdapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                }
                // A cancelled read leaves both lists with their last contents and shows nothing to
                // the user.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) { }
            });
        }
        else
        {
            // Nothing is attached offline; the refresh button calls getData to try again.
            noInternet.setVisibility(View.VISIBLE);
            refreshbutton.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        // Effectively final, so the navigation listener below can use it to log one event per tab.
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        // The title comes from a string resource.
        setTitle(getString(R.string.video));

        // Getting the instance sets up analytics for this context.
        FirebaseAnalytics.getInstance(context);

        // Views are looked up only after setContentView, which they depend on.
        mainScrollView = findViewById(R.id.mainScrollView);
        noInternet = findViewById(R.id.no_internet);
        refreshbutton = findViewById(R.id.refreshNow);
        refreshbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        

        topRecyclerView = findViewById(R.id.top_recycler_view);

        // Each RecyclerView gets its own layout manager, since one cannot serve two lists.
        LinearLayoutManager llm = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false );
        topRecyclerView.setLayoutManager(llm);
        topVideoAdapter = new TopVideoAdapter(this, TopVideoItems);
        topRecyclerView.setAdapter(topVideoAdapter);


        trendingRecyclerView = findViewById(R.id.trending_recycler_view);

        // The trending list uses the default vertical orientation.
        llm = new LinearLayoutManager(this);

        trendingRecyclerView.setLayoutManager(llm);
        trendingVideoAdapter = new TrendingVideoAdapter(this, TrendingVideoItems);
        trendingRecyclerView.setAdapter(trendingVideoAdapter);


        // Runs after both adapters exist, since onDataChange notifies both.
        getData();


        /** Bottom navigation View set up **/
        BottomNavigationView bnv = findViewById(R.id.bottomNavView_Bar);
        BottomNavigationViewHelper.disableShiftMode(bnv);
        Menu menu = bnv.getMenu();
        // Checks the fourth menu item by position, so the menu's item order must keep it there.
        MenuItem menuItem = menu.getItem(3);
        menuItem.setChecked(true);
        bnv.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // bn_video has no case here, so tapping it does nothing.
                        switch (item.getItemId()){
                            case R.id.bn_computer:
                                Intent i_computer = new Intent(VideoActivity.this, MainActivity.class);
                                i_computer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_computer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_computer);
                                // The event is logged after the screen starts, under a fixed name
                                // for each tab.
                                logger.logEvent("Home Tab");
                                break;
                            case R.id.bn_internet:
                                Intent i_internet = new Intent(VideoActivity.this, ArticlesActivity.class);
                                // Only this target gets extras: a Cluster of 0 and a Mode of
                                // "Navigation", under these exact key strings.
                                i_internet.putExtra("Cluster", 0);
                                i_internet.putExtra("Mode", "Navigation");
                                i_internet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_internet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_internet);
                                logger.logEvent("Internet Tab");
                                break;
                            case R.id.bn_latest:
                                Intent i_latest = new Intent(VideoActivity.this, NotificationActivity.class);
                                i_latest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_latest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_latest);
                                logger.logEvent("Notification Tab");
                                break;
                            case R.id.bn_shopping:
                                Intent i_shopping = new Intent(VideoActivity.this, ShoppingActivity.class);
                                i_shopping.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_shopping.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_shopping);
                                logger.logEvent("Shopping Tab");
                                break;
                        }
                        // Returning false keeps the highlight on the video tab.
                        return false;
                    }
                });

    }

    /**
     * Returns false when getActiveNetworkInfo gives null, meaning no default network.
     */
    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
