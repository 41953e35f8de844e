/*
 * Shows a shopping screen with four lists filled from the "Shopping" node of the Firebase Realtime
 * Database. Three horizontal rows hold laptop, computer and mobile items, and one vertical list
 * holds general items. onCreate binds each RecyclerView to an adapter over one of the four item
 * lists and then calls getData. getData either attaches a value listener or switches to an offline
 * view whose refresh button calls getData again. On each database update the listener empties all
 * four lists and files every child into one of them by its category string, and onDestroy detaches
 * the stored listener.
 */
package in.lanrinor.HindiComputerCourse;

import android.app.ProgressDialog;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.lanrinor.HindiComputerCourse.Activities.ArticlesActivity;
import in.lanrinor.HindiComputerCourse.Activities.NotificationActivity;
import in.lanrinor.HindiComputerCourse.Adapters.ComputerAdapter;
import in.lanrinor.HindiComputerCourse.Adapters.MobileAdapter;
import in.lanrinor.HindiComputerCourse.Adapters.ShoppingAdapter;
import in.lanrinor.HindiComputerCourse.Helpers.BottomNavigationViewHelper;

import java.util.ArrayList;
import java.util.Objects;

public class ShoppingActivity extends  AppCompatActivity{

    /**
     * Both ComputerAdapter instances, each over its own list; all four adapters are assigned in
     * onCreate before getData, because the listener notifies every one of them.
     */
    ComputerAdapter laptopAdapter, computerAdapter;
    MobileAdapter mobileAdapter;

    ShoppingAdapter shoppingAdapter;

    /**
     * The listener clears and refills these same list objects in place and then notifies the
     * adapters that were given them in onCreate, so the fields must keep pointing at those
     * objects.
     */
    ArrayList<Object> laptopItems = new ArrayList<>();
    ArrayList<Object> mobileItems = new ArrayList<>();
    ArrayList<Object> computerItems = new ArrayList<>();
    ArrayList<Object> shoppingItems = new ArrayList<>();




    /**
     * The activity itself, used as the context for adapters, layout managers and analytics.
     */
    final Context context = this;


    RecyclerView laptopList;
    RecyclerView computerList;
    RecyclerView mobileList;
    RecyclerView shoppingList;

    private AdView mAdView;


    /**
     * refreshbutton and noInternet are visible only while offline; getData always sets them to the
     * opposite visibility of mainScrollView.
     */
    private Button refreshbutton;
    NestedScrollView mainScrollView;
    private ImageView noInternet;

    /** The live listener on "Shopping", removed when the screen is destroyed. */
    private ValueEventListener dataListener;

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal must use the same "Shopping" path the listener was added to; dataListener stays
        // null if getData never found a network.
        if (dataListener != null) {
            FirebaseDatabase.getInstance().getReference().child("Shopping").removeEventListener(dataListener);
        }
        // Only a request for garbage collection after teardown; the runtime may ignore it.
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
     * Attaches a live listener when a network is present. Otherwise it hides the content and shows
     * the offline image, the refresh button and a toast. Each call with a network adds another
     * listener, and onDestroy removes the last one.
     */
    private void getData(){
        // Checks only that an active network exists and is connected or connecting, not that the
        // database can be reached.
        if (isNetworkAvailable()){
            mainScrollView.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);
            refreshbutton.setVisibility(View.GONE);

            FirebaseDatabase root = FirebaseDatabase.getInstance();
            DatabaseReference ref = root.getReference().child("Shopping");

            // addValueEventListener returns the listener it was given and fires once with the
            // current data, then again after each change; keeping it lets onDestroy detach it.
            dataListener = ref.addValueEventListener(new ValueEventListener() {


                // The dialog is created as the anonymous listener is built, so it appears when the
                // listener is attached; the title is a fixed escaped string and the dialog is
                // indeterminate.
                ProgressDialog loadingDialog = ProgressDialog.show(ShoppingActivity.this, "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947", "Loading data...", true);
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Each update rebuilds the lists from scratch, so an item deleted from the
                    // database disappears instead of lingering.
                    laptopItems.clear();
                    mobileItems.clear();
                    computerItems.clear();
                    shoppingItems.clear();
                    // A list that no child refills must reach its adapter empty.
                    laptopAdapter.notifyDataSetChanged();
                    mobileAdapter.notifyDataSetChanged();
                    computerAdapter.notifyDataSetChanged();
                    shoppingAdapter.notifyDataSetChanged();

                    // Children arrive in the order the snapshot gives them, and each one goes to
                    // exactly one list.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        // A child that cannot be read into the entity gives a null model, which
                        // throws in the switch below.
                        ShoppingFeedEntity model = ds.getValue(ShoppingFeedEntity.class);

                        // Matching is exact and case-sensitive. Any category other than these
                        // three strings, or none, goes to the general shopping list.
                        switch (Objects.toString(model.getCategory(), ""))
                        {
                            // Every add triggers a full refresh of its adapter; for example three
                            // "Laptop" children give three notifyDataSetChanged calls on
                            // laptopAdapter, while "laptop" in lower case lands in shoppingItems.
                            case "Laptop":
                                laptopItems.add(model);
                                laptopAdapter.notifyDataSetChanged();
                                break;
                            case "Mobile":
                                mobileItems.add(model);
                                mobileAdapter.notifyDataSetChanged();
                                break;
                            case "Computer":
                                computerItems.add(model);
                                computerAdapter.notifyDataSetChanged();
                                break;
                            default:
                                shoppingItems.add(model);
                                shoppingAdapter.notifyDataSetChanged();
                        }
                    }

                    // Later updates reach the same dialog object, so dismiss is called again on
                    // each of them.
                    loadingDialog.dismiss();
                }

                // On cancellation the lists keep whatever they held last; only the dialog is
                // closed.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) { loadingDialog.dismiss();}
            });
        }
        else
        {
            // The offline branch attaches nothing, so the lists stay as they were until refresh
            // succeeds.
            noInternet.setVisibility(View.VISIBLE);
            refreshbutton.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_shopping);

        // Getting the instance is enough to set up analytics for this context.
        FirebaseAnalytics.getInstance(context);


        mainScrollView = findViewById(R.id.mainScrollView);
        final TextView computerSection = findViewById(R.id.computerSection);
        final TextView laptopSection = findViewById(R.id.laptopSection);
        final TextView mobileSection = findViewById(R.id.mobileSection);

        noInternet = findViewById(R.id.no_internet);
        refreshbutton = findViewById(R.id.refreshNow);
        // Refresh retries the whole of getData, including the network check.
        refreshbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        laptopList = findViewById(R.id.laptop_list);
        // A LinearLayoutManager can be attached to only one RecyclerView, so llm is replaced with
        // a new instance for each list instead of being shared.
        LinearLayoutManager llm = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false );
        laptopList.setLayoutManager(llm);
        laptopAdapter = new ComputerAdapter(context, laptopItems);
        laptopList.setAdapter(laptopAdapter);

        computerList = findViewById(R.id.computer_list);
        llm = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false );
        computerList.setLayoutManager(llm);
        computerAdapter = new ComputerAdapter(context, computerItems);
        computerList.setAdapter(computerAdapter);

        mobileList = findViewById(R.id.mobile_list);
        llm = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false );
        mobileList.setLayoutManager(llm);
        mobileAdapter = new MobileAdapter(context, mobileItems);
        mobileList.setAdapter(mobileAdapter);


        shoppingList = findViewById(R.id.shopping_list);

        // The general list uses the default vertical orientation, unlike the three horizontal
        // rows.
        llm = new LinearLayoutManager(context);
        
        shoppingList.setLayoutManager(llm);
        shoppingAdapter = new ShoppingAdapter(context, shoppingItems);
        shoppingList.setAdapter(shoppingAdapter);


        // Called only after all four adapters are set, since onDataChange notifies every adapter.
        getData();


        /** Bottom navigation View set up **/
        BottomNavigationView bnv = findViewById(R.id.bottomNavView_Bar);
        BottomNavigationViewHelper.disableShiftMode(bnv);
        Menu menu = bnv.getMenu();
        // Checks the fifth menu item by position, so this depends on the order of items in the
        // menu resource.
        MenuItem menuItem = menu.getItem(4);
        menuItem.setChecked(true);
        bnv.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Only these four ids start a screen; any other id, including bn_shopping,
                        // does nothing.
                        switch (item.getItemId()){
                            case R.id.bn_computer:
                                Intent i_computer = new Intent(ShoppingActivity.this, MainActivity.class);
                                // setFlags replaces any earlier flags, then addFlags adds
                                // NEW_TASK; CLEAR_TOP finishes activities above an existing
                                // instance of the target.
                                i_computer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_computer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_computer);
                                break;
                            
                            case R.id.bn_latest:
                                Intent i_latest = new Intent(ShoppingActivity.this, NotificationActivity.class);
                                i_latest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_latest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_latest);
                                break;
                            case R.id.bn_internet:
                                Intent i_internet = new Intent(ShoppingActivity.this, ArticlesActivity.class);
                                i_internet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_internet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_internet);
                                break;
                            case R.id.bn_video:
                                Intent i_video = new Intent(ShoppingActivity.this, VideoActivity.class);
                                i_video.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i_video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i_video);
                                break;
                        }
                        // Returning false tells the view not to mark the tapped item as selected,
                        // so the checked item stays as set above.
                        return false;
                    }
                });

    }

    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // turns into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
