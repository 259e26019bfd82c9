/*
 * Displays a GIF live-match message. Each constructor inflates view_match_live_gif into this frame
 * and binds gifView through ButterKnife, and scatter then fills the view from a LiveMessage.
 */
package ru.pelrorex.modules.match.ui.view.match.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.view.GifView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.entities.live.content.GifLiveMessageContent;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

public class LiveMessageGifView extends FrameLayout {

    @BindView(R.id.live_gif_image)
    GifView gifView;

    public LiveMessageGifView(Context context) {
        super(context);

        init(context);
    }

    public LiveMessageGifView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LiveMessageGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        // Inflation has to come first, because ButterKnife.bind looks up live_gif_image among the
        // children that inflate has just added.
        inflate(context, R.layout.view_match_live_gif, this);
        ButterKnife.bind(this);
    }

    public void scatter(LiveMessage message, ImageLoader imageLoader) {
        // The cast throws ClassCastException unless the content is a GifLiveMessageContent, so
        // only GIF messages may be passed here.
        final GifLiveMessageContent image = (GifLiveMessageContent) message.content;
        gifView.showProgress();
        imageLoader.loadLiveGif(image.url, gifView);
    }

}
