/*
 * VideoView that sizes itself to cover the display without changing the video's aspect ratio, and
 * that loops playback. The MediaPlayer is stored once media is prepared, and pause and resume do
 * nothing until then. Pause saves the current position and resume seeks back to it before starting
 * again. The paused flag records the most recent of these two calls.
 */
package ru.pelrorex.modules.tour.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class TourVideoView extends VideoView {

    private int playBackPosition = 0;
    private MediaPlayer mediaPlayer;
    private boolean paused = false;

    public TourVideoView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init( context );
    }

    private void init( final Context context ) {
        this.setOnPreparedListener( mp -> {
            mediaPlayer = mp;
            // stretch the view so the video covers the whole screen, keeping its aspect ratio
            double width = context.getResources().getDisplayMetrics().widthPixels;
            double height = context.getResources().getDisplayMetrics().heightPixels;
            double aspectRatio = (double) mp.getVideoWidth() / mp.getVideoHeight();
            double videoWidth = mp.getVideoWidth();
            double videoHeight = mp.getVideoHeight();
            // Example: a 1080x1920 display and a 1280x720 video (ratio 1.78). The width becomes
            // 1280 because the video is wider than the display. The height of 720 is less than
            // 1920, so the width becomes 1920*1.78, giving a 3413x1920 view.
            if (videoWidth < width) {
                videoHeight = width / aspectRatio;
            } else {
                width = videoWidth;
            }
            if (videoHeight < height) {
                width = height * aspectRatio;
            } else {
                height = videoHeight;
            }
            getLayoutParams().width = (int) width;
            getLayoutParams().height = (int) height;
        } );

        // On completion the same player is started again, which replays the video.
        this.setOnCompletionListener( MediaPlayer::start );
    }

    @Override
    public void pause() {
        if ( mediaPlayer != null ) {
            // The position is read before super.pause() so resume can seek back to this exact
            // point.
            playBackPosition = getCurrentPosition();
            super.pause();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if ( mediaPlayer != null ) {
            seekTo( playBackPosition );
            start();
            paused = false;
        }
    }

    public boolean isPaused() {
        return paused;
    }
}
