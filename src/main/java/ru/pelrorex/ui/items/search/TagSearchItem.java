/*
 * Wraps one tag search result as a list item whose view type is chosen once, in the constructor,
 * from the result's tag type. The star-animation flag and the flag id are plain mutable state that
 * callers set after construction; both start as false and 0.
 */
package ru.pelrorex.ui.items.search;

import ru.pelrorex.api.search.TagSearchResult;
import ru.pelrorex.ui.items.Item;

public class TagSearchItem extends Item {
	private int viewType;
	private TagSearchResult tagSearchResult;
	private boolean animateStar;
	private int flagId;

	public TagSearchItem(TagSearchResult tagSearchResult) {
		this.tagSearchResult = tagSearchResult;
		// Tournament tags get one fixed view type and every other tag type shares the second one.
		switch (tagSearchResult.getTagType()) {
			case TOURNAMENT:
				viewType = 2130903280;
				break;
			default:
				viewType = 2130903279;
		}
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	public TagSearchResult getTagSearchResult() {
		return tagSearchResult;
	}

	public boolean animateStar() {
		return animateStar;
	}

	public int getFlagId() {
		return flagId;
	}

	public void setFlagId(int flagId) {
		this.flagId = flagId;
	}

	public void setAnimateStar(boolean animateStar) {
		this.animateStar = animateStar;
	}
}
