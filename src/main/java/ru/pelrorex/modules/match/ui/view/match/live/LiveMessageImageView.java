/*
 * Displays an image live-match message. Every constructor inflates view_match_live_image and looks
 * up the minutes label and the image view, and scatter writes the message's minutes string and has
 * the ImageLoader load the content's URL into the image view.
 */
package ru.pelrorex.modules.match.ui.view.match.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.entities.live.content.ImageLiveMessageContent;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.utils.ui.Views;

public class LiveMessageImageView extends RelativeLayout {

    private TextView minutesText;
    private ImageView imageView;

    public LiveMessageImageView(Context context) {
        super(context);

        init(context);
    }

    public LiveMessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LiveMessageImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_match_live_image, this);

        // These lookups must follow inflate, since both ids are in the layout it has just added.
        minutesText = Views.find(this, R.id.live_image_minutes);
        imageView = Views.find(this, R.id.live_image_image);
    }

    public void scatter(LiveMessage message, ImageLoader imageLoader) {
        minutesText.setText(message.minutesString);

        // Throws ClassCastException unless the content is an ImageLiveMessageContent, so only
        // image messages may be passed here.
        final ImageLiveMessageContent imageContent = (ImageLiveMessageContent) message.content;

        imageLoader.loadLiveImage(imageContent.url, imageView);
    }

}
