/*
 * Shows one live-feed entry holding a still image with its match minute. Each constructor inflates
 * the layout and caches the minute label and the image view, and scatter fills both from a
 * LiveMessage through the supplied ImageLoader.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.domain.model.livemessages.LiveMessageImage;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.ui.util.Views;

public class MatchLiveImageView extends RelativeLayout {

    private TextView minutesText;
    private ImageView imageView;

    public MatchLiveImageView(Context context) {
        super(context);
        init(context);
    }

    public MatchLiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchLiveImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, 2130903388, this);
        minutesText = Views.find(this, 2131427905);
        imageView = Views.find(this, 2131427904);
    }

    public void scatter(LiveMessage message, ImageLoader imageLoader) {
        minutesText.setText(message.minutesString);

        // The content must be a LiveMessageImage; any other type fails this cast with
        // ClassCastException.
        LiveMessageImage image = (LiveMessageImage) message.content;

        // The third argument is a drawable resource handed to the loader together with the URL and
        // the target view.
        imageLoader.load(image.url, imageView, 2130837980);
    }
}
