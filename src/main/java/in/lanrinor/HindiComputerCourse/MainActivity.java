package in.lanrinor.HindiComputerCourse;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.lanrinor.HindiComputerCourse.Helpers.BottomNavigationViewHelper;

/**
 * The launcher and home tab. It shows the bottom bar, whose other tabs open their screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold bottomNavView_Bar before setUpTabs looks it up.
        setContentView(R.layout.activity_main);

        // Index 0 is the home tab in the bottom menu.
        BottomNavigationViewHelper.setUpTabs(this, 0);
    }
}
