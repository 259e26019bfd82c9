/*
 * Shows one video entry of the live feed as its match minute plus a preview image loaded from a
 * URL that the caller supplies. Each constructor inflates the layout and caches both child views,
 * and scatter binds them.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.ui.util.Views;

public class MatchLiveVideoView extends RelativeLayout {

    private TextView minutesText;
    private ImageView imageView;

    public MatchLiveVideoView(Context context) {
        super(context);
        init(context);
    }

    public MatchLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchLiveVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, 2130903390, this);
        minutesText = Views.find(this, 2131427905);
        imageView = Views.find(this, 2131427904);
    }

    /**
     * The URL arrives as a separate argument and message.content is never read. Only minutesString
     * is taken from the message.
     */
    public void scatter(LiveMessage message, String url, ImageLoader imageLoader) {
        minutesText.setText(message.minutesString);

        // A drawable resource handed to the loader together with the URL and the target view.
        int imageRes = 2130838079;
        imageLoader.load(url, imageView, imageRes);
    }
}
