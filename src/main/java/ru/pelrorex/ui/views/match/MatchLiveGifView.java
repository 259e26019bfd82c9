/*
 * Shows one live-feed entry whose content is an animated GIF. Each of the three constructors
 * inflates the same layout and caches the inner GifView. scatter then binds a message by putting
 * the GifView in its progress state and handing the URL to the image loader.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.domain.model.livemessages.LiveMessageGif;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.modules.core.ui.view.GifView;

public class MatchLiveGifView extends FrameLayout {

    private GifView gifView;

    public MatchLiveGifView(Context context) {
        super(context);
        init(context);
    }

    public MatchLiveGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchLiveGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, 2130903387, this);
        gifView = Views.find(this, 2131427903);
    }

    public void scatter(LiveMessage message, ImageLoader imageLoader) {
        // The cast assumes callers pass only messages whose content is a LiveMessageGif; any other
        // content type throws ClassCastException here.
        LiveMessageGif image = (LiveMessageGif) message.content;
        gifView.showProgress();
        imageLoader.loadLiveGif(image.url, gifView);
    }
}
