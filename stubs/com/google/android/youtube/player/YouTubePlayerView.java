/*
 * Stand-in for the YouTube Android Player API and the YouTube service, which are not here: the
 * view initialises at once and is its own player, showing the id of the video it was asked to load.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, this, false);
    }

    /**
     * Both settings are ignored here.
     */
    @Override
    public void setShowFullscreenButton(boolean show) {
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void loadVideo(String videoId) {
        setText(videoId);
    }
}
