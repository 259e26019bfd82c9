/*
 * Feed item for one poll answer, copying the variant's title, selection and vote percentage and
 * keeping a reference to its parent poll item. The percentage is also stored preformatted for
 * display.
 */
package ru.pelrorex.modules.feed.extended.ui.items.polls;

import java.util.Locale;

import lombok.Getter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.api.model.polls.Poll;

@Getter
public class PollVariantItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_index_poll_variant;
    private String title;
    private int percent;
    private String percentString;
    boolean selected;
    private IndexPollItem pollItem;

    public PollVariantItem(IndexPollItem pollItem, Poll.Variant variant) {
        super(variant.getId());
        this.pollItem = pollItem;
        this.title = variant.getTitle();
        this.selected = variant.isSelected();
        this.percent = variant.getVotesPercent();
        // Formats with Locale.US so digits stay ASCII in any locale; 42 becomes "42%", with the
        // doubled percent sign giving a literal percent.
        this.percentString = String.format(Locale.US, "%d%%", variant.getVotesPercent());
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * PollsDelegate sets this to true after a successful vote, before putting the item back into
     * the poll's list.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
