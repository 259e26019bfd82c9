/*
 * Wraps a match video as a list item with a fixed view type; the video must not be null, since its
 * id is passed to the base item constructor.
 */
package ru.pelrorex.ui.items.video;

import ru.pelrorex.domain.model.MatchVideo;
import ru.pelrorex.ui.items.Item;

public class MatchVideoItem extends Item {
	public final MatchVideo video;

	public MatchVideoItem(MatchVideo video) {
		super(video.getId());
		this.video = video;
	}

	@Override
	public int getViewType() {
		return 2130903265;
	}

	public MatchVideo getVideo() {
		return video;
	}
}
