/*
 * List item that wraps one match video, passes the video's id to Item as the item id and reports
 * the video layout.
 */
package ru.pelrorex.modules.match.ui.items.video;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model2.MatchVideo;

public class MatchVideoItem extends Item {

	public static final int VIEW_TYPE = R.layout.item_video;

	public final MatchVideo video;

	public MatchVideoItem(MatchVideo video) {
		// video must be non-null, because its id is read in the super call before the field is
		// assigned.
		super(video.getId());
		this.video = video;
	}

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}

	public MatchVideo getVideo() {
		return video;
	}
}
