/*
 * Gives YouTube player screens one shared way to recover when the player fails to initialize. A
 * subclass supplies its player view through getPlayerProvider and starts initialization itself. On
 * a user-recoverable failure the library's error dialog opens under request code 1, and when that
 * dialog returns, onActivityResult runs initialization again with the same developer key and
 * listener. Any other failure ends in a long toast.
 */
package in.lanrinor.HindiComputerCourse.Activities;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import in.lanrinor.HindiComputerCourse.R;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after returning from the recovery dialog
            getPlayerProvider().initialize(getResources().getString(R.string.YOUTUBE_DEVELOPER_KEY), this);
        }
    }

    @Override
    public void onInitializationFailure(final YouTubePlayer.Provider player, final YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // error_player is used as a format string, and the text of result.toString() fills its
            // placeholder.
            final String errorMessage = String.format(getString(R.string.error_player), result.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    protected abstract YouTubePlayer.Provider getPlayerProvider();

}
