/*
 * Binds a video live message row. bind stores the message's video content, then gives the cast
 * LiveMessageVideoView the message, a URL the video callback returns for the content id, and the
 * image loader. A click on the row plays the stored content's url through the same callback, so
 * the click depends on bind having run first.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match.live;

import android.view.View;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.entities.live.content.VideoLiveMessageContent;
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageVideoView;

public class VideoLiveMessageHolder extends LiveMessageViewHolder {

    private final ImageLoader imageLoader;
    private final MatchViewAdapter.VideoCallback videoCallback;
    /**
     * Replaced on each bind and read by the click listener set in the constructor; null until the
     * first bind.
     */
    private VideoLiveMessageContent videoContent;

    public VideoLiveMessageHolder(View itemView, MatchViewAdapter.VideoCallback videoCallback, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.videoCallback = videoCallback;
        itemView.setOnClickListener(v -> videoCallback.playVideo(videoContent.url, videoContent.isOwn));
    }

    @Override
    public void bind(LiveMessage liveMessage, boolean isNew) {
        videoContent  = (VideoLiveMessageContent) liveMessage.content;
        LiveMessageVideoView videoView = (LiveMessageVideoView) itemView;
        videoView.scatter(liveMessage, videoCallback.getUrl(videoContent.id), imageLoader);
    }

}
