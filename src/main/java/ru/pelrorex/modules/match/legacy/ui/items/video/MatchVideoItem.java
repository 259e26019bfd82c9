/*
 * List row for one match video, reporting the item_video layout and exposing the video both as a
 * public field and through a getter.
 */
package ru.pelrorex.modules.match.legacy.ui.items.video;

import java.util.Objects;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchVideo;

public class MatchVideoItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_video;

    public final MatchVideo video;

    public MatchVideoItem(MatchVideo video) {
        this.video = video;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public MatchVideo getVideo() {
        return video;
    }

    /**
     * Equality and hashCode compare only the video ids, so two items wrapping different objects
     * with the same id are equal; the video must not be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchVideoItem item = (MatchVideoItem) o;
        return video.getId() == item.video.getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(video.getId());
    }
}
