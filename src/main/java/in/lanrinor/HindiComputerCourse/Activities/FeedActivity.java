package in.lanrinor.HindiComputerCourse.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.lanrinor.HindiComputerCourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that shows the children of one database node in a vertical list, in the pattern of
 * the shopping and video screens: without a network it shows the offline image, the refresh
 * button and a toast instead.
 */
public abstract class FeedActivity extends AppCompatActivity {

    /**
     * Handed to the adapter in setUp, so it is cleared and refilled in place.
     */
    protected final List<Object> items = new ArrayList<>();

    private RecyclerView.Adapter<?> adapter;
    private NestedScrollView mainScrollView;
    private ImageView noInternet;
    private Button refreshbutton;

    /** The live listener on the node, removed when the screen is destroyed. */
    private ValueEventListener dataListener;

    /**
     * Shows the layout, whose list gets the adapter, and reads the node.
     */
    protected void setUp(int layout, RecyclerView.Adapter<?> adapter) {
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(layout);
        this.adapter = adapter;
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mainScrollView = findViewById(R.id.mainScrollView);
        noInternet = findViewById(R.id.no_internet);
        refreshbutton = findViewById(R.id.refreshNow);
        // Tapping refresh checks the network again and, if it is now up, starts the read.
        refreshbutton.setOnClickListener(v -> getData());
        getData();
    }

    /** The database node that the screen shows. */
    protected abstract String node();

    /** Adds the item that one child of the node makes to items, if it belongs on this screen. */
    protected abstract void add(DataSnapshot child);

    /**
     * Online, this shows the list and starts listening. Offline, it shows the offline image, the
     * refresh button and a toast, and starts no read.
     */
    private void getData() {
        if (isNetworkAvailable()) {
            mainScrollView.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);
            refreshbutton.setVisibility(View.GONE);

            // The listener fires once with the node's current value and again after each change
            // under it, each time on the main thread.
            dataListener = FirebaseDatabase.getInstance().getReference().child(node()).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // The snapshot is the whole node, so the list is rebuilt from empty.
                    items.clear();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        add(ds);
                    }
                    // The whole list may differ from the last answer, so every row is redrawn.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) { }
            });
        } else {
            noInternet.setVisibility(View.VISIBLE);
            refreshbutton.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener stays null for a screen opened offline and never refreshed. Removing it
        // stops answers from reaching a destroyed screen.
        if (dataListener != null) {
            FirebaseDatabase.getInstance().getReference().child(node()).removeEventListener(dataListener);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available. No active network gives null.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
