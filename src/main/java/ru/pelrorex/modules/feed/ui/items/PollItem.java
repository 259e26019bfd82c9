/*
 * Wraps a Poll as a feed list item with a display title and a list of variant items, which
 * PollViewHolder turns into rows. The item id is the poll's id, and a row click reports that id as
 * the first vote argument.
 */
package ru.pelrorex.modules.feed.ui.items;

import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.model.Poll;

public class PollItem extends Item {

    private Poll poll;
    private CharSequence title;
    private String votesCount;
    private List<PollVariantItem> variants;

    public PollItem(Poll poll) {
        super(poll.getId());
        this.poll = poll;
    }

    public PollItem withVotesCount(String votesCount) {
        this.votesCount = votesCount;
        return this;
    }

    public PollItem withTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public PollItem withVariants(List<PollVariantItem> variants) {
        this.variants = variants;
        return this;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    public Poll getPoll() {
        return poll;
    }

    public CharSequence getTitle() {
        return title;
    }

    public List<PollVariantItem> getVariants() {
        return variants;
    }
}
