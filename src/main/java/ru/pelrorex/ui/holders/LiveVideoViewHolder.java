/*
 * Shows a video live message and starts playback on tap. bind keeps the message's LiveMessageVideo
 * content and asks the VideoCallback for the url of that video id. It passes that url and the
 * ImageLoader to the MatchLiveVideoView. The click listener, attached once in the constructor,
 * reads the kept video to call playVideo with its url and own flag.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.domain.model.livemessages.LiveMessageVideo;
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.ui.views.match.MatchLiveVideoView;

public class LiveVideoViewHolder extends LiveMessageViewHolder {
	private final MatchViewAdapter.VideoCallback videoCallback;
	private final ImageLoader imageLoader;
	/**
	 * The video from the most recent bind; the click listener reads it at tap time, so a tap acts
	 * on whatever this holder was last bound to.
	 */
	private LiveMessageVideo video;

	public LiveVideoViewHolder(View itemView, MatchViewAdapter.VideoCallback videoCallback, ImageLoader imageLoader) {
		super(itemView);
		this.videoCallback = videoCallback;
		this.imageLoader = imageLoader;
		itemView.setOnClickListener(onVideoClickListener);
	}

	@Override
	public void bind(LiveMessage message, boolean isLive) {
		video = (LiveMessageVideo) message.content;
		MatchLiveVideoView videoView = (MatchLiveVideoView) itemView;
		videoView.scatter(message, videoCallback.getUrl(video.id), imageLoader);
	}

	private View.OnClickListener onVideoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			videoCallback.playVideo(video.url, video.isOwn);
		}
	};
}
