/*
 * Displays a video live-match message as a still image. The constructors inflate
 * view_match_live_video and find the minutes label and the image view, and scatter writes the
 * minutes string and loads a URL into the image view.
 */
package ru.pelrorex.modules.match.ui.view.match.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.utils.ui.Views;

public class LiveMessageVideoView extends RelativeLayout {

    private TextView minutesText;
    private ImageView imageView;

    public LiveMessageVideoView(Context context) {
        super(context);

        init(context);
    }

    public LiveMessageVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LiveMessageVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_match_live_video, this);

        minutesText = Views.find(this, R.id.live_image_minutes);
        imageView = Views.find(this, R.id.live_image_image);
    }

    /**
     * The URL is passed in by the caller rather than taken from the message content, and
     * ic_video_placeholder_big goes to the loader along with it, so the message content is never
     * read here.
     */
    public void scatter(LiveMessage message, String url, ImageLoader imageLoader) {
        minutesText.setText(message.minutesString);
        imageLoader.load(url, R.drawable.ic_video_placeholder_big, imageView);
    }

}
